/*
 * Source of two strings, read through getFirst and getSecond.
 */
package com.evmevel.allvideodownloader;

public interface SecurityStringManager {
    String getFirst();

    String getSecond();
}
