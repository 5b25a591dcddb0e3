package com.evmevel.allvideodownloader;

/**
 * Turns a Base64 string into text.
 */
public interface Base64 {
    String decode(String str);
}
