/*
 * Value object pairing a suggestion text with the prefix it was matched against, compared and
 * hashed on both fields.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class SearchSuggestion {
    private final String prefix;
    private final String text;

    public SearchSuggestion(String text, String prefix) {
        this.text = text;
        this.prefix = prefix;
    }

    public final String getText() {
        return this.text;
    }

    public final String getPrefix() {
        return this.prefix;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchSuggestion)) {
            return false;
        }
        SearchSuggestion searchSuggestion = (SearchSuggestion) o;
        return StringUtils2.equal(this.text, searchSuggestion.text) && StringUtils2.equal(this.prefix, searchSuggestion.prefix);
    }

    @Override
    public int hashCode() {
        String str = this.text;
        int i = 0;
        // The hash is textHash * 31 + prefixHash, with null counting as 0, and int overflow simply
        // wraps. For text null and prefix "a" that gives 0 * 31 + 97 = 97.
        int intValue = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.prefix;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return intValue + i;
    }

    @Override
    public String toString() {
        // Builds the result from fixed strings placed around the text and prefix values.
        return Deobfuscator$sources$Release.getString(-450598874872948L) + this.text + Deobfuscator$sources$Release.getString(-450590284938356L)
                + this.prefix + Deobfuscator$sources$Release.getString(-450792148401268L);
    }
}
