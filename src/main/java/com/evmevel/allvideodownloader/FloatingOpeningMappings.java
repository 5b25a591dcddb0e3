package com.evmevel.allvideodownloader;

/**
 * Branch tables for the floating-opening setting, indexed by PlayerFloatingSizeOpening.ordinal():
 * FIRST is 1, SECOND 2, THIRD 3. forLabel picks the label (a7b, a7e, a7c) and forNextOpening the
 * next opening (FIRST to SECOND to THIRD to FIRST).
 */
public final class FloatingOpeningMappings {
    public static final int[] forLabel = new int[PlayerFloatingSizeOpening.values().length];
    public static final int[] forNextOpening = new int[PlayerFloatingSizeOpening.values().length];

    static {
        forLabel[PlayerFloatingSizeOpening.FIRST.ordinal()] = 1;
        forLabel[PlayerFloatingSizeOpening.SECOND.ordinal()] = 2;
        forLabel[PlayerFloatingSizeOpening.THIRD.ordinal()] = 3;
        forNextOpening[PlayerFloatingSizeOpening.FIRST.ordinal()] = 1;
        forNextOpening[PlayerFloatingSizeOpening.SECOND.ordinal()] = 2;
        forNextOpening[PlayerFloatingSizeOpening.THIRD.ordinal()] = 3;
    }

    private FloatingOpeningMappings() {
    }
}
