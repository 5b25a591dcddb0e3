/*
 * Keeps the current home pager page and the listener list in static fields, so every instance and
 * every static caller share one state. setCurrentPage stores the new page and tells each listener
 * the origin and whether the page stayed the same.
 */
package com.evmevel.allvideodownloader;

import java.util.ArrayList;

public final class HomeViewPagerManagerImpl {
    private static final ArrayList<HomeViewPagerManager$Listener> listeners = new ArrayList<>();
    public static HomeViewPagerPage currentPage = HomeViewPagerPage.HOME;

    public static HomeViewPagerPage getCurrentPage() {
        return currentPage;
    }

    public static void addListener(HomeViewPagerManager$Listener listener) {
        ArrayList<HomeViewPagerManager$Listener> arrayList = listeners;
        // Duplicates are ignored, so each listener is told once per change.
        if (!arrayList.contains(listener)) {
            arrayList.add(listener);
        }
    }

    public static void setCurrentPage(HomeViewPagerPage homeViewPagerPage, HomeViewPagerFrom homeViewPagerFrom) {
        // True when the page stays the same, for example setting HOME while HOME is current;
        // listeners are notified either way.
        boolean z = currentPage == homeViewPagerPage;
        currentPage = homeViewPagerPage;
        for (HomeViewPagerManager$Listener listener : listeners) {
            listener.onPageChanged(homeViewPagerFrom, z);
        }
    }

    public void removeListener(HomeViewPagerManager$Listener listener) {
        listeners.remove(listener);
    }
}
