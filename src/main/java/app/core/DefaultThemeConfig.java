/*
 * A fixed theme with dark and rounded both set to true. It passes sixteen resource ids to
 * AbstractThemeBase in that class's parameter order, with text color first and background second.
 */
package app.core;

public final class DefaultThemeConfig extends AbstractThemeBase {

    public DefaultThemeConfig() {
        super(
                2131099949,
                2131099943,
                true,
                2131099941,
                true,
                2131099947,
                2131099945,
                2131099946,
                2131099944,
                2131099948,
                2131099940,
                2131099939,
                2131099936,
                2131099942,
                2131099937,
                2131099938
        );
    }
}
