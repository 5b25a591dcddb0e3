/*
 * An immutable two-value holder whose fields are set once at construction. getFirst and component1
 * return the same field, as do getSecond and component2. Equality compares both values with a
 * null-tolerant check.
 */
package app.core;

import java.io.Serializable;

import app.strings.StringDecoder;

public final class Pair implements Serializable {
    private final Object first;
    private final Object second;

    public Pair(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    public final Object getFirst() {
        return this.first;
    }

    public final Object getSecond() {
        return this.second;
    }

    public final Object component1() {
        return this.first;
    }

    public final Object component2() {
        return this.second;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Pair) {
            Pair pair = (Pair) obj;
            if (ExceptionUtils.equalsSafe(this.first, pair.first) && ExceptionUtils.equalsSafe(this.second, pair.second)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Multiplies the first value's hash by 31 and adds the second's, using 0 for null. First hash
     * 2 and second hash 3 give 2*31+3 = 65.
     */
    public int hashCode() {
        Object obj = this.first;
        int i = 0;
        int hashCode = (obj != null ? obj.hashCode() : 0) * 31;
        Object obj2 = this.second;
        if (obj2 != null) {
            i = obj2.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(-2891475481302568L));
        sb.append(this.first);
        sb.append(StringDecoder.decode(-2891484071237160L));
        sb.append(this.second);
        // The closing parenthesis is appended literally after the second value.
        sb.append(')');
        return sb.toString();
    }
}
