/*
 * Holds the integer resource ids and two boolean flags that describe a visual theme. The
 * constructor fills all sixteen values at once, and callers read them through public fields or
 * final getters. Every value except extraColorRes is final. Subclasses such as a fixed
 * configuration supply all values in a single super call.
 */
package app.core;

public abstract class AbstractThemeBase {
    public final int backgroundRes;
    public final int textColorRes;
    public final int accentRes;
    public final int hintRes;
    public final int dividerRes;
    public final int selectedRes;
    public final int strokeRes;
    public final int borderRes;
    public final int shadowRes;
    public final int pressedRes;
    public final int iconRes;
    public final int tintRes;
    public final int rippleRes;
    /**
     * This is the only non-final field, so it can be reassigned after construction, and no getter
     * here exposes it.
     */
    public int extraColorRes;
    public final boolean dark;
    public final boolean rounded;

    /**
     * Arguments are positional, and their order differs from the field declaration order: text
     * color first, background second, the dark flag third. A subclass must follow this parameter
     * list rather than the field list, or values land in the wrong fields.
     */
    public AbstractThemeBase(
            int textColorRes,
            int backgroundRes,
            boolean dark,
            int accentRes,
            boolean rounded,
            int strokeRes,
            int dividerRes,
            int hintRes,
            int borderRes,
            int selectedRes,
            int pressedRes,
            int tintRes,
            int shadowRes,
            int iconRes,
            int rippleRes,
            int extraColorRes
    ) {
        this.textColorRes = textColorRes;
        this.backgroundRes = backgroundRes;
        this.dark = dark;
        this.accentRes = accentRes;
        this.rounded = rounded;
        this.strokeRes = strokeRes;
        this.dividerRes = dividerRes;
        this.hintRes = hintRes;
        this.selectedRes = selectedRes;
        this.pressedRes = pressedRes;
        this.borderRes = borderRes;
        this.tintRes = tintRes;
        this.shadowRes = shadowRes;
        this.iconRes = iconRes;
        this.rippleRes = rippleRes;
        this.extraColorRes = extraColorRes;
    }

    /**
     * Getters are final, so subclasses cannot change what a field reports. borderRes, rippleRes
     * and extraColorRes have no getter and are read through their public fields.
     */
    public final int getTextColorRes() {
        return textColorRes;
    }

    public final int getAccentRes() {
        return accentRes;
    }

    public final int getIconRes() {
        return iconRes;
    }

    public final int getBackgroundRes() {
        return backgroundRes;
    }

    public final boolean isDark() {
        return dark;
    }

    public final boolean isRounded() {
        return rounded;
    }

    public final int getStrokeRes() {
        return strokeRes;
    }

    public final int getDividerRes() {
        return dividerRes;
    }

    public final int getHintRes() {
        return hintRes;
    }

    public final int getSelectedRes() {
        return selectedRes;
    }

    public final int getPressedRes() {
        return pressedRes;
    }

    public final int getTintRes() {
        return tintRes;
    }

    public final int getShadowRes() {
        return shadowRes;
    }
}
