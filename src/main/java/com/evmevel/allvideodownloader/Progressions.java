/*
 * An immutable integer progression, like Kotlin's IntProgression, iterated through
 * ProgressionIterators.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public class Progressions implements Iterable<Integer> {
    private final int first;
    private final int last;
    private final int step;

    public Progressions(int start, int end, int step) {
        // A zero step would never advance. Integer.MIN_VALUE is refused as well, the same
        // restriction Kotlin's IntProgression makes.
        if (step == 0) {
            throw new IllegalArgumentException(Deobfuscator$sources$Release.a(-503787749866612L));
        }
        if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException(Deobfuscator$sources$Release.a(-503749095160948L));
        }
        this.first = start;
        // Snaps end to the last value the step actually reaches. For example, start 1, end 10,
        // step 4 gives last 9 (1, 5, 9), which keeps the equality check in ProgressionIterators
        // exact.
        this.last = kotlin.internal.ProgressionUtilKt.getProgressionLastElement(start, end, step);
        this.step = step;
    }

    @Override
    public kotlin.collections.IntIterator iterator() {
        return new ProgressionIterators(this.first, this.last, this.step);
    }

    public final int getFirst() {
        return this.first;
    }

    public final int getLast() {
        return this.last;
    }
}
