/*
 * Builds maps from Tuples pairs. mapOf returns the shared empty map when given no pairs, and
 * otherwise fills a LinkedHashMap sized by mapCapacity. linkedMapOf always makes a new
 * LinkedHashMap, even for no pairs. putPairs calls put in array order, so the result keeps
 * insertion order and a later pair with a repeated key overwrites the earlier value.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.TypeCastException;

public class Maps {
    /**
     * Returns the shared app.core.EmptyMap instance and throws TypeCastException if that instance
     * is null.
     */
    public static final <K, V> Map<K, V> emptyMap() {
        app.core.EmptyMap emptyMapHolder = app.core.EmptyMap.INSTANCE;
        if (emptyMapHolder != null) {
            return emptyMapHolder;
        }
        throw new TypeCastException(Deobfuscator$sources$Release.a(-541957124226164L));
    }

    public static Object mapGet(Map map, Object obj) {
        return map.get(obj);
    }

    public static <K, V> Map<K, V> mapOf(Tuples<? extends K, ? extends V>... pairs) {
        if (pairs.length <= 0) {
            return emptyMap();
        }
        LinkedHashMap<K, V> map = new LinkedHashMap<>(mapCapacity(pairs.length));
        putPairsTo(pairs, map);
        return map;
    }

    public static Map linkedMapOf(Tuples... pairs) {
        LinkedHashMap map = new LinkedHashMap<>(mapCapacity(pairs.length));
        putPairs(map, pairs);
        return map;
    }

    public static final <K, V> void putPairs(Map<? super K, ? super V> map, Tuples<? extends K, ? extends V>[] pairs) {
        for (Tuples<? extends K, ? extends V> pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
    }

    public static final <K, V, M extends Map<? super K, ? super V>> M putPairsTo(Tuples<? extends K, ? extends V>[] pairs, M destination) {
        putPairs(destination, pairs);
        return destination;
    }

    public static <K, V> Map<K, V> singletonPairMap(Tuples<? extends K, ? extends V> pair) {
        // Builds a single-entry map from the pair's two components through
        // Collections.singletonMap.
        return Collections.singletonMap(pair.component1(), pair.component2());
    }

    /**
     * Chooses a capacity that holds expectedSize entries at the 0.75 load factor without a resize.
     * For example, 2 gives 3, and 4 gives (int)(4 / 0.75 + 1) = 6. A negative size is returned
     * unchanged, and sizes of 2^30 and above give Integer.MAX_VALUE.
     */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < 1073741824) {
            return (int) ((((float) expectedSize) / 0.75f) + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
