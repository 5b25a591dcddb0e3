/*
 * List and string helpers. Some methods take extra trailing parameters: in lastIndexOfChar and
 * indexOfDefaults, set mask bits reset arguments to defaults, and the other extra parameters are
 * unused.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public abstract class StringUtils {
    public static List asList(Object[] array) {
        ArrayList list = new ArrayList();
        for (Object item : array) {
            list.add(item);
        }

        return list;
    }

    public static final boolean isBlankChar(char chr) {
        // isSpaceChar also accepts Unicode spaces such as the no-break space, which isWhitespace
        // rejects.
        return Character.isWhitespace(chr) || Character.isSpaceChar(chr);
    }

    public static int lastIndexOfChar(String str, char chr, int start, boolean ref, int mask, Object obj) {
        // Bit 2 searches from the last character, so '/' in "a/b/c" gives 3.
        if ((mask & 2) != 0) {
            start = str.length() - 1;
        }

        return str.lastIndexOf(chr, start);
    }

    public static List splitWith(String str, String[] patterns, boolean anotherPattern, int x, int i, Object obj) {
        // Only patterns[0] is used, as a regular expression, and String.split drops trailing empty
        // strings.
        String[] parts = str.split(patterns[0]);
        ArrayList list = new ArrayList();
        for (String part : parts) {
            list.add(part);
        }

        return list;
    }

    public static CharSequence trimSpaces(CharSequence input) {
        int end = input.length() - 1;
        int start = 0;
        boolean flag = false;

        // First advances start past leading blanks. Once a non-blank is found, it moves end back
        // past trailing blanks. For example, "  ab " ends with start 2 and end 3, giving "ab". An
        // all-blank input ends with start past end and gives an empty sequence.
        while (start <= end) {
            char c = input.charAt(!flag ? start : end);
            boolean isBlank = Character.isWhitespace(c) || Character.isSpaceChar(c);

            if (!flag) {
                if (!isBlank) {
                    flag = true;
                } else {
                    start++;
                }
            } else {
                if (!isBlank) {
                    break;
                }
                end--;
            }
        }

        return input.subSequence(start, end + 1);
    }

    public static boolean containsText(String str, CharSequence sequence, boolean ignoreCase, int index, Object obj) {
        String actualSequence = sequence.toString();
        if (ignoreCase) {
            return indexOfString(str, actualSequence, 0, true) >= 0;
        }
        return str.contains(actualSequence);
    }

    public static boolean containsString(String str, String other, boolean ignoreCase, int index, Object obj) {
        if (ignoreCase) {
            return indexOfString(str, other, 0, true) >= 0;
        }
        return str.contains(other);
    }

    public static final int indexOfString(String str, String other, int index, boolean ignoreCase) {
        if (!ignoreCase) {
            return str.indexOf(other, index);
        }
        // Tries each start position from max(index, 0) with case-insensitive regionMatches, so
        // "LL" in "Hello" returns 2. An empty other matches at the first start position that is
        // not past the end.
        for (int i = Math.max(index, 0); i <= str.length() - other.length(); i++) {
            if (str.regionMatches(true, i, other, 0, other.length())) {
                return i;
            }
        }
        return -1;
    }

    public static int indexOfDefaults(String str, String other, int index, boolean ignoreCase, int mask, Object obj) {
        // Bit 2 resets index to 0, and bit 4 forces a case-sensitive search.
        if ((mask & 2) != 0) {
            index = 0;
        }

        if ((mask & 4) != 0) {
            ignoreCase = false;
        }

        return indexOfString(str, other, index, ignoreCase);
    }
}
