/*
 * Callback reporting a minimum and a maximum range value together with a total count.
 */
package app.core;

public interface RangeListener {

    void onRangeChanged(int minRange, int maxRange, int totalCount);
}
