package com.evmevel.allvideodownloader;

/**
 * Makes the pairs Maps consumes (Pairs extends this class).
 */
public class TupleFactory {
    public static <A, B> Tuples<A, B> of(A first, B second) {
        return new Tuples<>(first, second);
    }

    public static <A, B> Tuples<A, B> to(A first, B second) {
        return new Tuples<>(first, second);
    }
}
