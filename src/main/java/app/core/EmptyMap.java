/*
 * An always-empty raw Map shared through the single INSTANCE. The final Map methods (size, get,
 * keySet, entrySet, values, containsValue) forward to overridable helpers that return fixed empty
 * results. Every mutator throws UnsupportedOperationException.
 */
package app.core;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import app.strings.StringDecoder;

public final class EmptyMap implements Map, Serializable {
    public static final EmptyMap INSTANCE = new EmptyMap();

    public boolean containsVoidValue(Void voidR) {
        return false;
    }

    public Void getVoid(Object obj) {
        return null;
    }

    public Set entries() {
        return kotlin.collections.EmptySet.INSTANCE;
    }

    public void clear() {
        throw new UnsupportedOperationException(StringDecoder.decode(-2665152179639848L));
    }

    public boolean containsKey(Object obj) {
        return false;
    }

    /**
     * Only a Void argument reaches the helper, and that helper answers false too, so the result is
     * false for every input.
     */
    public final boolean containsValue(Object obj) {
        if (obj instanceof Void) {
            return containsVoidValue((Void) obj);
        }
        return false;
    }

    public Set keys() {
        return kotlin.collections.EmptySet.INSTANCE;
    }

    public int count() {
        return 0;
    }

    public final Set entrySet() {
        return entries();
    }

    /**
     * Equal to any Map that reports itself empty, as the Map contract requires, so an empty
     * HashMap and this instance compare equal.
     */
    public boolean equals(Object obj) {
        return (obj instanceof Map) && ((Map) obj).isEmpty();
    }

    public Collection valueList() {
        return java.util.Collections.emptyList();
    }

    public final Object get(Object obj) {
        return getVoid(obj);
    }

    /**
     * Zero is the hash the Map contract gives an empty map, since that hash is the sum of entry
     * hashes and there are no entries.
     */
    public int hashCode() {
        return 0;
    }

    public boolean isEmpty() {
        return true;
    }

    public final Set keySet() {
        return keys();
    }

    /**
     * Mutators throw rather than silently ignore the call, so the shared instance can never hold
     * entries.
     */
    public Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException(StringDecoder.decode(-2665375517939240L));
    }

    public void putAll(Map map) {
        throw new UnsupportedOperationException(StringDecoder.decode(-2665598856238632L));
    }

    public Object remove(Object obj) {
        throw new UnsupportedOperationException(StringDecoder.decode(-2665822194538024L));
    }

    public final int size() {
        return count();
    }

    public String toString() {
        return StringDecoder.decode(-2666045532837416L);
    }

    public final Collection values() {
        return valueList();
    }
}
