/*
 * Presents one playlist row through an ItemUi. bind stores the playlist and writes its title,
 * subtitle, thumbnail and video count. The theme colours are applied on attach and again whenever
 * the download manager reports a change. Both the primary and the secondary action call loadItem,
 * and loadItem needs a bound item. It sends a non-empty cached list to the result sink. Otherwise
 * it tries to start playback of the playlist id, and if that is skipped or fails it listens on the
 * cache and asks the cache to store the id.
 */
package com.milevik.app;

import android.text.TextUtils;
import android.view.View;

import java.util.Collections;
import java.util.List;

import app.core.AbstractThemeBase;
import core.ItemPresenter;
import core.ItemUi;
import app.strings.StringDecoder;

public final class PlaylistItemPresenter implements ItemPresenter {

    public YoutubePlaylist currentItem;
    public final ItemUi view;
    public final ResultSink resultSink;
    public final PlaylistCache cache;
    public final DownloadManager settings;
    public final RetryListener retryListener = createRetryListener();
    public final ItemChangeListener itemListener = createItemListener();

    public PlaylistItemPresenter(ItemUi view, ResultSink resultSink, PlaylistCache cache,
                DownloadManager settings) {
        this.view = view;
        this.resultSink = resultSink;
        this.cache = cache;
        this.settings = settings;
    }

    /**
     * When bit 1 of mask is set, the theme argument is replaced by the settings' current theme;
     * for example, onAttach passes mask 1 with a null theme.
     */
    public static void bindItem$default(PlaylistItemPresenter presenter, AbstractThemeBase theme, int mask, Object marker) {
        if ((mask & 1) != 0)
            theme = presenter.settings.getTheme();

        presenter.bindItem(theme);
    }

    @Override
    public void onPrimaryAction() {
        this.loadItem();
    }

    @Override
    public void onAttach() {
        this.settings.addListener(this.retryListener);
        bindItem$default(this, null, 1, null);
    }

    @Override
    public void onDetach() {
        this.settings.removeListener(this.retryListener);
        // Removing itemListener here also undoes the registration that loadItem makes on a cache
        // miss.
        this.cache.removeListener(this.itemListener);
    }

    @Override
    public void onMenuRequested(View anchor) {
        this.view.showMenu(anchor);
    }

    @Override
    public void bind(YoutubePlaylist item) {
        // Kept for bindItem, which reloads the thumbnail on theme changes, and for loadItem and
        // ItemChangeListener, which read its id.
        this.currentItem = item;
        String title = item.getTitle();
        String thumbnailUrl = item.getThumbnailUrl();
        int videoCount = item.getVideoCount();

        this.view.setTitle(title);
        this.view.setSubtitle(StringDecoder.decode(-2943092398265896L));
        this.view.loadThumbnail(thumbnailUrl, this.settings.getTheme().getSelectedRes());

        // Counts above 1 get one decoded suffix, and 0 or 1 get the other: 5 becomes "5" plus the
        // first suffix, 1 becomes "1" plus the second.
        String count = videoCount > 1 ? (videoCount + StringDecoder.decode(-2943131052971560L)) :
                (videoCount + StringDecoder.decode(-2943165412709928L));

        this.view.setVideoCount(count);
    }

    @Override
    public void onSecondaryAction() {
        this.loadItem();
    }

    public final RetryListener createRetryListener() {
        return new RetryListener(this);
    }

    public final ItemChangeListener createItemListener() {
        return new ItemChangeListener(this);
    }

    public final void submitItems(List items) {
        this.resultSink.accept(items);
    }

    /**
     * The title takes the theme's divider colour and the subtitle its hint colour; the thumbnail
     * is reloaded only when an item is bound, so an attach before bind changes only the colours.
     */
    public final void bindItem(AbstractThemeBase theme) {
        this.view.setTextPrimaryColorRes(theme.getDividerRes());
        this.view.setSubtitleColor(theme.getHintRes());
        if (this.currentItem != null) {
            String thumbnailUrl = this.currentItem.getThumbnailUrl();

            this.view.loadThumbnail(thumbnailUrl, theme.getSelectedRes());
        }

    }

    public final void loadItem() {
        // Without a bound item this calls nb.u0_2.d() and then throw null, which raises a
        // NullPointerException.
        if (this.currentItem == null) {
            nb.u0_2.d();
            throw null;
        } else {
            YoutubePlaylist item = this.currentItem;

            String albumId = item.getId();
            List cachedItems = this.cache.lookup(albumId);
            // An empty list counts as a miss, the same as null, and only a non-empty hit is
            // submitted after passing through k2.m.d.
            if (cachedItems != null && cachedItems.size() > 0) {
                this.submitItems(k2.m.d(cachedItems));
            } else {
                try {
                    String playlistId = item.getId();
                    // Playback is tried only for a non-empty id; when playUrl returns normally the
                    // method ends, so the cache is never asked to store the id.
                    if (!TextUtils.isEmpty(playlistId)) {
                        // The back stack entry wraps the playUrl call and is popped once the call
                        // returns or throws.
                        App.backStack.push(App.Flags.SEARCH);
                        try {
                            MainActivity2.instance.getPlayerController().playback.playUrl(playlistId, false,
                                    StringDecoder.decode(-2943088103298600L));
                        } finally {
                            App.backStack.pop();
                        }
                        return;
                    }
                } catch (Exception ignored) {
                    // fall through to loading the playlist into the cache
                }

                // The listener is added before store is called, so a change reported for this id
                // during or after the store call reaches ItemChangeListener.
                this.cache.addListener(this.itemListener);
                this.cache.store(Collections.singletonList(albumId));
            }

        }
    }

    public static final class RetryListener implements DownloadManager.Listener {
        public final PlaylistItemPresenter presenter;

        public RetryListener(PlaylistItemPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onDownloadsChanged() {
            // The row's colours follow the current theme each time downloads change.
            bindItem$default(this.presenter, null, 1, null);
        }
    }

    public static final class ItemChangeListener implements PlaylistCache.CacheListener {
        public final PlaylistItemPresenter presenter;

        public ItemChangeListener(PlaylistItemPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onCacheChanged(String id) {
            if (this.presenter.currentItem == null) {
                nb.u0_2.d();
                throw null;
            } else {
                YoutubePlaylist item = this.presenter.currentItem;

                // Notifications are acted on only when nb.u0_2.a accepts the reported id against
                // the bound item's id; all other ids are ignored.
                if (nb.u0_2.a(id, item.getId())) {
                    List cachedItems = this.presenter.cache.lookup(id);
                    // A missing or empty lookup submits nothing, and the listener stays registered
                    // until onDetach.
                    if (cachedItems != null && cachedItems.size() > 0) {
                        this.presenter.submitItems(k2.m.d(cachedItems));
                    }

                }
            }
        }
    }
}
