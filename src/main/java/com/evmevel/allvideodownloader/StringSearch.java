package com.evmevel.allvideodownloader;

import java.util.List;

/**
 * The string helpers in their "$default" call forms (StringMatcher and StringMatching extend
 * this class); app.core.StringUtils and StringsJVM do the work.
 */
public class StringSearch {
    public static List asList(Object[] array) {
        return app.core.StringUtils.asList(array);
    }

    public static boolean contains(String str, String other, boolean ignoreCase, int mask, Object obj) {
        return app.core.StringUtils.containsString(str, other, ignoreCase, mask, obj);
    }

    public static int indexOf(String str, String other, int index, boolean ignoreCase, int mask, Object obj) {
        return app.core.StringUtils.indexOfDefaults(str, other, index, ignoreCase, mask, obj);
    }

    public static int indexOf(String str, char chr, int index, boolean ignoreCase, int mask, Object obj) {
        return indexOf(str, String.valueOf(chr), index, ignoreCase, mask, obj);
    }

    public static boolean startsWith(String str, String prefix, boolean ignoreCase, int mask, Object obj) {
        return StringsJVM.startsWith(str, prefix, ignoreCase, mask, obj);
    }

    public static List split(String str, String[] patterns, boolean ignoreCase, int limit, int mask, Object obj) {
        return app.core.StringUtils.splitWith(str, patterns, ignoreCase, limit, mask, obj);
    }

    public static CharSequence trim(CharSequence input) {
        return app.core.StringUtils.trimSpaces(input);
    }
}
