/*
 * Two identical tables map each Tab ordinal to case numbers 1 to 5, HOME through SHOFO, and are
 * filled once at class load. Any Tab not listed reads 0.
 */
package app.core;

/**
 * Ordinal lookup tables for switches over Tab.
 */
public abstract class TabIndexMap {
    public static final int[] tabIndices = new int[Tab.values().length];

    static {
        tabIndices[Tab.HOME.ordinal()] = 1;
        tabIndices[Tab.DOWNLOAD.ordinal()] = 2;
        tabIndices[Tab.SUBSCRIPTION.ordinal()] = 3;
        tabIndices[Tab.SETTINGS.ordinal()] = 4;
        tabIndices[Tab.SHOFO.ordinal()] = 5;
    }

    /**
     * Holds the same values as tabIndices but is filled separately.
     */
    public static final int[] tabIndicesAlt = new int[Tab.values().length];

    static {
        tabIndicesAlt[Tab.HOME.ordinal()] = 1;
        tabIndicesAlt[Tab.DOWNLOAD.ordinal()] = 2;
        tabIndicesAlt[Tab.SUBSCRIPTION.ordinal()] = 3;
        tabIndicesAlt[Tab.SETTINGS.ordinal()] = 4;
        tabIndicesAlt[Tab.SHOFO.ordinal()] = 5;
    }

}
