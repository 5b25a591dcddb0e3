/*
 * Turns a string list into one string and back, delegating both directions to StringUtils.
 */
package com.evmevel.allvideodownloader;

import java.util.List;

public final class ConverterListString {
    public final String join(List<String> list) {
        return StringUtils.toJsonArray(list);
    }

    public final List<String> split(String jsonArray) {
        return StringUtils.parseJsonList(jsonArray);
    }
}
