/*
 * Light theme that passes a fixed set of resource ids and two false flags to AbstractThemeBase.
 * Changing the argument order changes which id fills which theme slot.
 */
package app.core;

public final class LightThemeConfig extends AbstractThemeBase {

    // color resource ids
    public LightThemeConfig() {
        super(2131099848,
                2131099835, false,
                2131099835, false,
                2131099844,
                2131099839,
                2131099841,
                2131099837,
                2131099846,
                2131099831,
                2131099829,
                2131099824,
                2131099833,
                2131099826,
                2131099827);
    }
}
