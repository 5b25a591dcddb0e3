/*
 * Immutable value describing one native ad row: a kind string plus five resource ids for the icon,
 * text, background color, text color and button tint. equals and hashCode cover all six fields, so
 * two rows built from the same arguments compare equal and can serve as map keys or set members.
 * toString joins every field into one string.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class AdsNativeRow {
    private final String kind;
    private final int iconRes;
    private final int textRes;
    private final int backgroundColorRes;
    private final int textColorRes;
    private final int buttonTintRes;

    public AdsNativeRow(String kind, int iconRes, int textRes, int backgroundColorRes, int textColorRes, int buttonTintRes) {
        this.kind = kind;
        this.iconRes = iconRes;
        this.textRes = textRes;
        this.backgroundColorRes = backgroundColorRes;
        this.textColorRes = textColorRes;
        this.buttonTintRes = buttonTintRes;
    }

    public final int getBackgroundColorRes() {
        return this.backgroundColorRes;
    }

    public final int getButtonTintRes() {
        return this.buttonTintRes;
    }

    public final int getTextColorRes() {
        return this.textColorRes;
    }

    public final int getTextRes() {
        return this.textRes;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    /**
     * !(x ^ true) reduces to x, so kind equality comes from StringUtils2.areEqual, and the five
     * ints are compared with ==.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdsNativeRow)) {
            return false;
        }
        AdsNativeRow adsNativeRow = (AdsNativeRow) obj;
        return !(StringUtils2.areEqual(this.kind, adsNativeRow.kind) ^ true) && this.iconRes == adsNativeRow.iconRes && this.textRes == adsNativeRow.textRes && this.backgroundColorRes == adsNativeRow.backgroundColorRes && this.textColorRes == adsNativeRow.textColorRes && this.buttonTintRes == adsNativeRow.buttonTintRes;
    }

    public final String getKind() {
        return this.kind;
    }

    /**
     * Uses the standard 31-multiplier fold, with a null kind counting as 0. For a null kind and
     * all five ints set to 1, the steps give 1, 32, 993, 30784 and 954305. Overflow wraps
     * silently, which is allowed for hash codes.
     */
    public int hashCode() {
        String str = this.kind;
        return ((((((((((str != null ? str.hashCode() : 0) * 31) + this.iconRes) * 31) + this.textRes) * 31) + this.backgroundColorRes) * 31) + this.textColorRes) * 31) + this.buttonTintRes;
    }

    public String toString() {
        return Deobfuscator$sources$Release.a(-271434314120308L) + this.kind + Deobfuscator$sources$Release.a(-271528803400820L) + this.iconRes + Deobfuscator$sources$Release.a(-271455788956788L) + this.textRes + Deobfuscator$sources$Release.a(-270553845824628L) + this.backgroundColorRes + Deobfuscator$sources$Release.a(-270528076020852L) + this.textColorRes + Deobfuscator$sources$Release.a(-270626860268660L) + this.buttonTintRes + Deobfuscator$sources$Release.a(-270884558306420L);
    }
}
