/*
 * Stand-in for the generated string table of the paranoid obfuscator, which is lost.
 * It holds no text and decodes nothing: each id answers an opaque token made from the id
 * alone (its high 32 bits as a positive whole number, distinct per id in this tree), so
 * a value can be stored, compared and parsed as a number. Ids that the code itself shows
 * to carry one value (a key written here and read there, an action sent and the action
 * handled) are answered with the token of the first id of their group.
 */
package io.michaelrocks.paranoid;

import java.util.HashMap;
import java.util.Map;

public final class Deobfuscator$sources$Release {
    private static final long[][] GROUPS = {
            // start and shell
            {-278757233359988L, -279732190936180L}, // onboarding close action: registered, sent
            {-279191025056884L, -278907557215348L}, // onboarding-done flag: written, read
            {-279233974729844L, -279105125710964L}, // second onboarding flag: written, read
            {-410015728893044L, -410007138958452L}, // theme mode: written, read
            {-267388454927476L, -267392749894772L, -267414224731252L}, // "no stored value" marker
            {-504818542017652L, -505419837439092L}, // policy accepted: written, read
            {-425576395406452L, -426409619061876L}, // unlock-code flag: written, read
    };

    private static final Map<Long, Long> SAME = new HashMap<>();

    static {
        for (long[] group : GROUPS) {
            for (long id : group) {
                SAME.put(id, group[0]);
            }
        }
    }

    private Deobfuscator$sources$Release() {
    }

    public static String a(long id) {
        Long first = SAME.get(id);
        return String.valueOf(-((first != null ? first : id) >> 32));
    }

    public static String getString(long id) {
        return a(id);
    }
}
