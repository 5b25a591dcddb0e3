/*
 * Walks an integer progression from first to last by step, for positive or negative steps. last
 * must be reachable from first in whole steps, which Progressions ensures.
 */
package com.evmevel.allvideodownloader;

import java.util.NoSuchElementException;

public final class ProgressionIterators extends kotlin.collections.IntIterator {
    private final int last;
    private boolean hasNextValue;
    private int nextValue;
    private final int step;

    public ProgressionIterators(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean hasElements = true;
        // The progression is empty when the range runs against the step. For example, (5, 1, 1) is
        // empty, while (5, 1, -2) yields 5, 3, 1.
        if (step <= 0 ? first < last : first > last) {
            hasElements = false;
        }
        this.hasNextValue = hasElements;
        // An empty iterator parks nextValue at last with hasNextValue false, so its first nextInt
        // throws.
        this.nextValue = !hasElements ? last : first;
    }

    @Override
    public int nextInt() {
        int value = this.nextValue;
        // Iteration ends by an equality check against last, not a range check. Returning last
        // clears hasNextValue, and any later call throws NoSuchElementException.
        if (value != this.last) {
            this.nextValue = this.step + value;
        } else {
            if (!this.hasNextValue) {
                throw new NoSuchElementException();
            }
            this.hasNextValue = false;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return this.hasNextValue;
    }
}
