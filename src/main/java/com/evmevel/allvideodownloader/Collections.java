/*
 * Kotlin-style list helpers built on java.util and kotlin's EmptyList. Conversions copy into an
 * ArrayList, and optimizeReadOnlyList swaps size-0 and size-1 results for the shared empty list or
 * a singleton. take and toList return these read-only shapes. toMutableList and shuffled always
 * return a fresh ArrayList the caller may change. first, last and single throw
 * NoSuchElementException on empty input.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.collections.EmptyList;

public class Collections {
    public static <T> List<T> singletonList(T obj) {
        return java.util.Collections.singletonList(obj);
    }

    public static <T> List<T> emptyList() {
        return EmptyList.INSTANCE;
    }

    public static final <T> int lastIndex(List<? extends T> list) {
        // Returns -1 for an empty list.
        return list.size() - 1;
    }

    public static <T> List<T> listOf(T... elements) {
        // Zero arguments give the shared EmptyList instead of wrapping the empty array.
        return elements.length > 0 ? StringSearch.asList(elements) : emptyList();
    }

    /**
     * With two or more items the same list object comes back, not a copy, so later changes to it
     * show through; sizes 0 and 1 get immutable replacements.
     */
    public static <T> List<T> optimizeReadOnlyList(List<? extends T> list) {
        int size = list.size();
        return size == 0 ? emptyList() : size != 1 ? (List<T>) list : singletonList(list.get(0));
    }

    public static <T> List<T> shuffled(Iterable<? extends T> iterable) {
        // Copies first, so the caller's iterable keeps its order.
        List list = toMutableList(iterable);
        java.util.Collections.shuffle(list);
        return list;
    }

    public static <T extends Comparable<? super T>> void sortList(List<T> list) {
        // Lists of 0 or 1 items are skipped since they are already in order.
        if (list.size() > 1) {
            java.util.Collections.sort(list);
        }
    }

    /**
     * For a List this is first(list); for other iterables it returns the first element the
     * iterator gives, and empty input throws.
     */
    public static final <T> T single(Iterable<? extends T> iterable) {
        if (iterable instanceof List) {
            return (T) first((List) iterable);
        }
        Iterator<? extends T> it = iterable.iterator();
        if (it.hasNext()) {
            return it.next();
        }
        throw new NoSuchElementException(Deobfuscator$sources$Release.a(-13899485117556L));
    }

    public static <T> T first(List<? extends T> list) {
        if (!list.isEmpty()) {
            return list.get(0);
        }
        throw new NoSuchElementException(Deobfuscator$sources$Release.a(-13972499561588L));
    }

    public static <T> T last(List<? extends T> list) {
        if (!list.isEmpty()) {
            return list.get(lastIndex(list));
        }
        throw new NoSuchElementException(Deobfuscator$sources$Release.a(-14814313151604L));
    }

    public static <T> List<T> take(Iterable<? extends T> iterable, int n) {
        if (n < 0) {
            throw new IllegalArgumentException((Deobfuscator$sources$Release.a(-14741298707572L) + n + Deobfuscator$sources$Release.a(-13749161262196L)).toString());
        } else if (n == 0) {
            return emptyList();
        } else {
            if (iterable instanceof Collection) {
                // n at or above the size returns a full copy via toList; 3 items with n = 5 give
                // all 3.
                if (n >= ((Collection) iterable).size()) {
                    return toList(iterable);
                }
                if (n == 1) {
                    return singletonList(single(iterable));
                }
            }
            // Copies until n items are taken; a shorter iterable just ends the loop, so 2 items
            // with n = 5 give a 2-item list that optimizeReadOnlyList leaves as is.
            List arrayList = new ArrayList(n);
            int count = 0;
            for (T item : iterable) {
                arrayList.add(item);
                count++;
                if (count == n) {
                    break;
                }
            }
            return optimizeReadOnlyList(arrayList);
        }
    }

    public static final <T, C extends Collection<? super T>> C toCollection(Iterable<? extends T> iterable, C destination) {
        for (T item : iterable) {
            destination.add(item);
        }
        return destination;
    }

    public static <T> List<T> toList(Iterable<? extends T> iterable) {
        if (!(iterable instanceof Collection)) {
            return optimizeReadOnlyList(toMutableList(iterable));
        }
        Collection collection = (Collection) iterable;
        int size = collection.size();
        if (size == 0) {
            return emptyList();
        }
        // Two or more items are copied into a new ArrayList; one item becomes a singleton, read by
        // index for a List and by iterator otherwise.
        return size != 1 ? toArrayList(collection) : singletonList(iterable instanceof List ? ((List<? extends T>) iterable).get(0) : iterable.iterator().next());
    }

    /**
     * Always a new ArrayList, never the argument itself.
     */
    public static final <T> List<T> toMutableList(Iterable<? extends T> iterable) {
        if (iterable instanceof Collection) {
            return toArrayList((Collection) iterable);
        }
        return (List) toCollection(iterable, new ArrayList());
    }

    public static <T> List<T> toArrayList(Collection<? extends T> collection) {
        return new ArrayList(collection);
    }
}
