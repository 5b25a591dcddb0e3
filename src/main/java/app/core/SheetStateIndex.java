package app.core;

import app.sheet.SheetState;

/**
 * Ordinal lookup table for switches over SheetState.
 */
public abstract class SheetStateIndex {

    public static final int[] ORDINALS = new int[SheetState.values().length];

    static {
        ORDINALS[SheetState.EXPANDED.ordinal()] = 1;
        ORDINALS[SheetState.COLLAPSED.ordinal()] = 2;
        ORDINALS[SheetState.ANCHORED.ordinal()] = 3;
        ORDINALS[SheetState.HIDDEN.ordinal()] = 4;
        ORDINALS[SheetState.DRAGGING.ordinal()] = 5;
    }
}
