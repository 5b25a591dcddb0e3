/*
 * Parses an incoming link string into sharedUrl and sourceId, which stay set until clear resets
 * both. setSharedUrl first checks for the marker text from Constants. A link carrying it in one of
 * three wrapped forms yields the text after the first wrapped marker as sourceId; other links with
 * the marker take sharedUrl from query parameters. Links without the marker are rewritten or cut
 * by prefix and substring rules. Non-null input that matches no rule leaves both fields unchanged.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.TypeCastException;
import kotlin.text.Regex;

public final class ShareReceiverManagerImpl implements ShareReceiverManager {

    private String sharedUrl;
    /**
     * Public and writable from outside, unlike sharedUrl; within this class only the
     * wrapped-marker branches set it.
     */
    public String sourceId;

    @Override // com.evmevel.allvideodownloader.ShareReceiverManager
    public String getSharedUrl() {
        return this.sharedUrl;
    }

    @Override // com.evmevel.allvideodownloader.ShareReceiverManager
    public String getSourceId() {
        return this.sourceId;
    }

    @Override // com.evmevel.allvideodownloader.ShareReceiverManager
    public void clear() {
        this.sharedUrl = null;
        this.sourceId = null;
    }

    @Override // com.evmevel.allvideodownloader.ShareReceiverManager
    public void setSharedUrl(String str) {
        List<String> list;
        // Default for the first and third wrapped forms: if every split part is empty it stays
        // empty, and the size check below returns.
        List<String> list2 = Collections.emptyList();
        if (str == null) {
            // A null link clears only sharedUrl; sourceId keeps its value.
            this.sharedUrl = null;
        } else if (app.core.StringUtils.containsString(str, Constants.getApiSecret(), false, 2, null)) {
            if (app.core.StringUtils.containsString(str, Deobfuscator$sources$Release.a(-425932877692020L) + Constants.getApiSecret() + Deobfuscator$sources$Release.a(-425984417299572L), false, 2, null)) {
                String quote = Pattern.quote(Deobfuscator$sources$Release.a(-425091064102004L) + Constants.getApiSecret() + Deobfuscator$sources$Release.a(-425005164756084L));
                // Regex.split with limit 0 keeps trailing empty strings, which is why the loop
                // trims them. With W as the wrapped marker, a + W + b + W splits to [a, b, empty]
                // and becomes [a, b].
                List<String> parts = new Regex(quote).split(str, 0);
                // Drop trailing empty parts
                if (!parts.isEmpty()) {
                    ListIterator<String> listIterator = parts.listIterator(parts.size());
                    while (true) {
                        if (!listIterator.hasPrevious()) {
                            break;
                        } else if (!(listIterator.previous().length() == 0)) {
                            // After previous, nextIndex is the index of the last non-empty part,
                            // so adding one gives the count to keep. For [a, b, empty], "b" is
                            // found at index 1, so 2 parts are taken.
                            list2 = Collections.take(parts, listIterator.nextIndex() + 1);
                            break;
                        }
                    }
                }
                // Fewer than two parts means nothing follows the marker, so both fields stay as
                // they were.
                if (list2.size() < 2) {
                    return;
                }
                Object[] array = list2.toArray(new String[0]);
                if (array != null) {
                    // Index 1 is the text after the first marker. "x" + marker + "id" splits to
                    // ["x", "id"], so sourceId is "id"; fewer than two parts returned above.
                    this.sourceId = ((String[]) array)[1];
                    StringsJVM.replace$default(str, Deobfuscator$sources$Release.a(-425211323186292L) + Constants.getApiSecret() + Deobfuscator$sources$Release.a(-425125423840372L) + this.sourceId, Deobfuscator$sources$Release.a(-425331582270580L), false, 4, null);
                    // This form sets only sourceId; sharedUrl keeps whatever it held before.
                    return;
                }
                throw new TypeCastException(Deobfuscator$sources$Release.a(-425335877237876L));
            } else if (app.core.StringUtils.containsString(str, Deobfuscator$sources$Release.a(-425396006780020L) + Constants.getApiSecret() + Deobfuscator$sources$Release.a(-424506948549748L), false, 2, null)) {
                String quote2 = Pattern.quote(Deobfuscator$sources$Release.a(-424438229073012L) + Constants.getApiSecret() + Deobfuscator$sources$Release.a(-424631502601332L));
                List<String> parts2 = new Regex(quote2).split(str, 0);
                // If the split returns no parts, this branch ends without setting either field.
                if (!parts2.isEmpty()) {
                    ListIterator<String> listIterator2 = parts2.listIterator(parts2.size());
                    while (true) {
                        if (!listIterator2.hasPrevious()) {
                            // Here an all-empty split gives null instead of an empty list; both
                            // cases reach the early return below.
                            list = null;
                            break;
                        } else if (!(listIterator2.previous().length() == 0)) {
                            list = Collections.take(parts2, listIterator2.nextIndex() + 1);
                            break;
                        }
                    }
                    if (list == null || list.size() < 2) {
                        return;
                    }
                    Object[] array2 = list.toArray(new String[0]);
                    if (array2 != null) {
                        this.sourceId = ((String[]) array2)[1];
                        this.sharedUrl = this.sourceId;
                        StringsJVM.replace$default(str, Deobfuscator$sources$Release.a(-424562783124596L) + Constants.getApiSecret() + Deobfuscator$sources$Release.a(-424601437830260L) + this.sourceId, Deobfuscator$sources$Release.a(-424807596260468L), false, 4, null);
                        return;
                    }
                    throw new TypeCastException(Deobfuscator$sources$Release.a(-424811891227764L));
                }
            } else {
                // Third wrapped form, checked only after the first two fail; handled like the
                // first, and it sets only sourceId.
                if (app.core.StringUtils.containsString(str, Deobfuscator$sources$Release.a(-423944307833972L) + Constants.getApiSecret() + Deobfuscator$sources$Release.a(-423871293389940L), false, 2, null)) {
                    String quote3 = Pattern.quote(Deobfuscator$sources$Release.a(-424077451820148L) + Constants.getApiSecret() + Deobfuscator$sources$Release.a(-424124696460404L));
                    List<String> parts3 = new Regex(quote3).split(str, 0);
                    if (!parts3.isEmpty()) {
                        ListIterator<String> listIterator3 = parts3.listIterator(parts3.size());
                        while (true) {
                            if (!listIterator3.hasPrevious()) {
                                break;
                            } else if (!(listIterator3.previous().length() == 0)) {
                                list2 = Collections.take(parts3, listIterator3.nextIndex() + 1);
                                break;
                            }
                        }
                    }
                    if (list2.size() < 2) {
                        return;
                    }
                    Object[] array3 = list2.toArray(new String[0]);
                    if (array3 != null) {
                        this.sourceId = ((String[]) array3)[1];
                        StringsJVM.replace$default(str, Deobfuscator$sources$Release.a(-424055976983668L) + Constants.getApiSecret() + Deobfuscator$sources$Release.a(-424257840446580L) + this.sourceId, Deobfuscator$sources$Release.a(-424189120969844L), false, 4, null);
                        return;
                    }
                    throw new TypeCastException(Deobfuscator$sources$Release.a(-424193415937140L));
                }
                // The marker is present but in no wrapped form, so the link is read as a query
                // string.
                Map<String, String> parseQueryParams = StringUtils.parseQueryParams(str);
                if (parseQueryParams.containsKey(Deobfuscator$sources$Release.a(-423325832543348L))) {
                    this.sharedUrl = parseQueryParams.get(Deobfuscator$sources$Release.a(-423317242608756L));
                }
                // Checked after the first key, so when both keys are present the second key's
                // value wins.
                if (parseQueryParams.containsKey(Deobfuscator$sources$Release.a(-423343012412532L))) {
                    this.sharedUrl = parseQueryParams.get(Deobfuscator$sources$Release.a(-423347307379828L));
                }
            }
        } else if (StringsJVM.startsWith(str, Deobfuscator$sources$Release.a(-423368782216308L), false, 2, null)) {
            this.sharedUrl = StringsJVM.replace$default(str, Deobfuscator$sources$Release.a(-423463271496820L), Deobfuscator$sources$Release.a(-423660839992436L), false, 4, null);
        } else {
            // Otherwise both rules below can apply in turn; the length cut runs last and replaces
            // the prefix rewrite.
            if (StringsJVM.startsWith(str, Deobfuscator$sources$Release.a(-423682314828916L), false, 2, null)) {
                this.sharedUrl = StringsJVM.replace$default(str, Deobfuscator$sources$Release.a(-423617890319476L), Deobfuscator$sources$Release.a(-423811163847796L), false, 4, null);
            }
            // The cut keeps the first 11 characters of the original input, and only when the input
            // is longer than 11. A 20-character input becomes its first 11 characters, while an
            // 11-character one keeps the earlier result.
            if (app.core.StringUtils.containsString(str, Deobfuscator$sources$Release.a(-423815458815092L), false, 2, null) && 11 < str.length()) {
                this.sharedUrl = str.substring(0, 11);
            }
        }
    }
}
