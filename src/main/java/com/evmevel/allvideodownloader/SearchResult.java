/*
 * Holds one page of search output for a query: a type code, the page number, whether more pages
 * follow, and a private copy of the content items. Instances come only from ofEmpty, which uses
 * type 1 and no items, and from ofItems, which uses type 2 with the given list.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.ArrayList;
import java.util.List;

public class SearchResult {
    private final List<Content> items;
    private final String query;
    private final int type;
    private final int page;
    private final boolean hasMore;

    private SearchResult(String query, int type, List<Content> list, int page, boolean hasMore) {
        Preconditions.checkNotNull(query);
        // Pages count from 1. A page of 0 or below throws, with the bad value appended to the
        // message.
        if (page < 1) {
            throw new IllegalArgumentException(Deobfuscator$sources$Release.getString(-450354061737076L) + page);
        }
        this.query = query;
        this.type = type;
        this.items = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            this.items.addAll(list);
        }
        this.page = page;
        this.hasMore = hasMore;
    }

    static SearchResult ofEmpty(String query, int page, boolean hasMore) {
        Preconditions.checkNotNull(query);
        return new SearchResult(query, 1, (List<Content>) null, page, hasMore);
    }

    static SearchResult ofItems(String query, List<Content> list, int page, boolean hasMore) {
        Preconditions.checkNotNull(query);
        return new SearchResult(query, 2, list, page, hasMore);
    }

    int getPage() {
        return page;
    }

    int getType() {
        return type;
    }

    String getQuery() {
        return query;
    }

    boolean isHasMore() {
        return hasMore;
    }

    List<Content> getItems() {
        // Returns a fresh copy so that callers cannot change the stored items.
        return new ArrayList<>(items);
    }
}
