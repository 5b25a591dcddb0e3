/*
 * Filled once when the class loads: EXPANDED reads 1 through DRAGGING 5, and any PanelState not
 * listed reads 0.
 */
package app.core;

import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

/**
 * Ordinal lookup table for switches over PanelState.
 */
public abstract class SheetStateIndex {

    public static final int[] ORDINALS = new int[PanelState.values().length];

    static {
        ORDINALS[PanelState.EXPANDED.ordinal()] = 1;
        ORDINALS[PanelState.COLLAPSED.ordinal()] = 2;
        ORDINALS[PanelState.ANCHORED.ordinal()] = 3;
        ORDINALS[PanelState.HIDDEN.ordinal()] = 4;
        ORDINALS[PanelState.DRAGGING.ordinal()] = 5;
    }
}
