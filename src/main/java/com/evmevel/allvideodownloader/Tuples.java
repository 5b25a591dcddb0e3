/*
 * Immutable, serializable pair of two values with value-based equality. equals and hashCode look
 * only at first and second, so two tuples holding equal parts are equal and hash alike. component1
 * and component2 return the same fields as the getters.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.io.Serializable;

public final class Tuples<A, B> implements Serializable {
    /**
     * Writing a tuple with Java serialization fails if either part is not serializable.
     */
    private final A first;
    private final B second;

    public final A getFirst() {
        return this.first;
    }

    public final B getSecond() {
        return this.second;
    }

    public final A component1() {
        return this.first;
    }

    public final B component2() {
        return this.second;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The text is a fixed prefix, first, a fixed separator, second, and a closing parenthesis.
        builder.append(Deobfuscator$sources$Release.a(-407567597534324L));
        builder.append(this.first);
        builder.append(Deobfuscator$sources$Release.a(-407559007599732L));
        builder.append(this.second);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public int hashCode() {
        A first = this.first;
        // A null part counts as 0. Example: parts hashing to 1 and 2 give 1*31 + 2 = 33.
        int result = (first != null ? first.hashCode() : 0) * 31;
        B second = this.second;
        return result + (second != null ? second.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once. Otherwise the other object must be a Tuples whose
        // parts match pairwise through StringUtils2.areEqual. Generic types are not checked, so
        // tuples of different declared types with equal parts compare equal.
        if (this != other) {
            if (!(other instanceof com.evmevel.allvideodownloader.Tuples)) {
                return false;
            }

            com.evmevel.allvideodownloader.Tuples<?, ?> tuples = (com.evmevel.allvideodownloader.Tuples<?, ?>)other;
            if (!StringUtils2.areEqual(this.first, tuples.first) ||
                    !StringUtils2.areEqual(this.second, tuples.second)) {
                return false;
            }
        }

        return true;
    }

    public Tuples(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
