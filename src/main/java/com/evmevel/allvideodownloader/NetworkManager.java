package com.evmevel.allvideodownloader;

import java.util.Map;

/**
 * Contract for fetching a string given a string and a header map.
 */
public interface NetworkManager {
    String fetch(String str, Map<String, String> map);
}
