/*
 * A RecyclerView adapter whose items are prebuilt page views kept in a list. Each holder is a
 * full-size HomeViewPageContainer, and binding moves the page view for that position into it.
 * setPages replaces the list and notifies the RecyclerView, while getPages hands out a copy.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class HomeViewPagerAdapter extends RecyclerView.Adapter<HomeViewPagerAdapter.PageViewHolder> {
    public static final PageLayoutFactory layoutFactory = new PageLayoutFactory();
    private final ArrayList<View> pages = new ArrayList<>();
    MainView view;

    public HomeViewPagerAdapter(MainView mainView) {
        this.view = mainView;
    }

    public final List<View> getPages() {
        // A copy, so callers cannot change the list the adapter counts without going through
        // setPages.
        return new ArrayList<>(this.pages);
    }

    @Override
    public int getItemCount() {
        return this.pages.size();
    }

    public final void setPages(List<? extends View> list) {
        this.pages.clear();
        this.pages.addAll(list);
        // The change notice is sent immediately, so getItemCount and the notice agree.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(PageViewHolder pageViewHolder, int i) {
        // Moves pages[i] into this holder's container, which takes it out of the container that
        // held it before.
        pageViewHolder.bindView(this.pages.get(i));
    }

    @Override
    public PageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        // Mask 6 makes the container use a null attribute set and a default style of 0.
        HomeViewPageContainer homeViewPageContainer = new HomeViewPageContainer(context, null, 0, 6, null);
        homeViewPageContainer.setLayoutParams(layoutFactory.createLayoutParams());
        return new PageViewHolder(homeViewPageContainer);
    }

    public static final class PageViewHolder extends RecyclerView.ViewHolder {
        private final HomeViewPageContainer container;

        public PageViewHolder(HomeViewPageContainer homeViewPageContainer) {
            super(homeViewPageContainer);
            this.container = homeViewPageContainer;
        }

        public final void bindView(View view) {
            this.container.setView(view);
        }
    }

    public static final class PageLayoutFactory {
        private PageLayoutFactory() {
        }

        public final ViewGroup.LayoutParams createLayoutParams() {
            // -1 is MATCH_PARENT, so each page fills the pager in both directions.
            return new RecyclerView.LayoutParams(-1, -1);
        }
    }
}
