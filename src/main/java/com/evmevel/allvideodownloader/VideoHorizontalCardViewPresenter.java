/*
 * Handles a horizontal card's actions for the video bound most recently. Each action reads the
 * video id and, only when the video and its id are both non-null, calls the favourite, history,
 * schedule or player service or the view contract. attach registers a theme listener and refreshes
 * the colours, detach removes that listener, and each theme change applies the colours again. bind
 * stores the video and loads its thumbnail with the theme's placeholder, and showMenu checks
 * favourite and history membership to shape the menu.
 */
package com.evmevel.allvideodownloader;

import android.view.View;

import java.util.Objects;

public final class VideoHorizontalCardViewPresenter implements CardUserAction {
    private final HistoryManager historyManager;
    private final ScheduleVideoManager scheduleManager;
    private final VideoPlayer videoPlayer;
    private final DownloadListener downloadListener = createDownloadListener();
    private final CardThemeListener themeListener = createThemeListener();
    private YtDownloader downloader;
    /**
     * Null until bind; every action is silently skipped while it is null.
     */
    private Video1 video;
    public final VideoHorizontalCardViewContract view;
    private final FavoriteManager favoriteManager;
    private final ThemeManager themeManager;

    private final CardThemeListener createThemeListener() {
        return new CardThemeListener(this);
    }

    private final DownloadListener createDownloadListener() {
        return new DownloadListener(this);
    }

    /**
     * Called from attach, so the colours follow the current theme each time the card reappears.
     */
    private final void refresh() {
        applyTheme();
        updateOverflow();
        updateDownloadState();
    }

    @Override
    public void share() {
        // With no bound video or no id, share does nothing; the other actions below follow the
        // same guard.
        Video1 it = video;
        if (it != null) {
            String videoId = it.getVideoId();
            if (videoId != null) {
                view.shareLink(videoId);
            }
        }
    }

    @Override
    public void openPlaylists() {
        Video1 it = video;
        if (it != null) {
            String videoId = it.getVideoId();
            if (videoId != null) {
                view.openPlaylists(videoId);
            }
        }
    }

    @Override
    public void detach() {
        themeManager.removeListener(themeListener);
        YtDownloader ytDownloader = downloader;
        if (ytDownloader != null) {
            ytDownloader.addListener(downloadListener);
        }
    }

    @Override
    public void removeFromHistory() {
        Video1 it = video;
        if (it != null) {
            String videoId = it.getVideoId();
            if (videoId != null) {
                // The id is removed from history, then the view shows its history toast.
                historyManager.remove(videoId);
                view.showHistoryAdded();
            }
        }
    }

    @Override
    public void openDetail() {
        Video1 it = video;
        if (it != null) {
            String videoId = it.getVideoId();
            if (videoId != null) {
                view.openDetail(videoId);
            }
        }
    }

    @Override
    public void bind(Video1 video) {
        YtDownloader ytDownloader = downloader;
        if (ytDownloader != null) {
            ytDownloader.addListener(downloadListener);
        }
        this.video = video;
        // The placeholder comes from the theme current at bind time.
        view.loadThumbnail(video.getChannel(),themeManager.getTheme().getThumbPlaceholderRes());
        updateOverflow();
        updateDownloadState();
    }

    @Override
    public void attach() {
        // Registering and refreshing on each attach keeps the colours right after a theme change
        // that happened while the card was detached.
        themeManager.addListener(themeListener);
        YtDownloader ytDownloader = downloader;
        if (ytDownloader != null) {
            ytDownloader.removeListener(downloadListener);
        }
        refresh();
    }

    public final void applyTheme() {
        Theme theme = themeManager.getTheme();
        // Primary colour goes to the title, secondary to the channel text, and card background to
        // the thumbnail, card and overlay.
        view.setTextPrimaryColorRes(theme.getTextPrimaryColorRes());
        view.setTextSecondaryColorRes(theme.getTextSecondaryColorRes());
        view.setCardBackgroundColorRes(theme.getCardBackgroundColorRes());
    }

    public final void updateOverflow() {
    }

    public final void updateDownloadState() {
    }

    @Override
    public void addFavorite() {
        Video1 it = video;
        if (it != null) {
            String videoId = it.getVideoId();
            if (videoId != null) {
                // No check is made first, so adding an id that is already a favourite still shows
                // the added toast.
                favoriteManager.add(videoId);
                view.showFavoriteAdded();
            }
        }
    }

    @Override
    public void addToSchedule() {
        Video1 it = video;
        if (it != null) {
            String videoId = it.getVideoId();
            if (videoId != null) {
                // The id is handed to the schedule service without any toast.
                scheduleManager.setVideoPath(videoId);
            }
        }
    }

    @Override
    public void play() {
        Video1 it = video;
        if (it != null) {
            String videoId = it.getVideoId();
            if (videoId != null) {
                videoPlayer.loadUrl(videoId);
            }
        }
    }

    @Override
    public void removeFavorite() {
        Video1 it = video;
        if (it != null) {
            String videoId = it.getVideoId();
            if (videoId != null) {
                favoriteManager.remove(videoId);
                view.showFavoriteRemoved();
            }
        }
    }

    @Override
    public void showMenu(View anchor) {
        Video1 it = video;
        if (it != null) {
            String videoId = it.getVideoId();
            if (videoId != null) {
                // Favourite membership becomes the binder's first flag, which picks menu y or z;
                // history membership becomes the flag that shows or hides item vn.
                boolean isFavorite = this.favoriteManager.contains(videoId);
                boolean hasThumb = this.historyManager.contains(videoId);
                Video1 it2 = video;
                Objects.requireNonNull(it2);
                this.view.showMenu(anchor, isFavorite, hasThumb, false, false, it2.isLive());
            }
        }
    }

    /**
     * The second argument is ignored; video starts null and is set only by bind.
     */
    public VideoHorizontalCardViewPresenter(VideoHorizontalCardViewContract view, Object ignored, FavoriteManager favoriteManager, HistoryManager historyManager, ScheduleVideoManager scheduleManager, ThemeManager themeManager, VideoPlayer videoPlayer) {
        this.view = view;
        this.favoriteManager = favoriteManager;
        this.historyManager = historyManager;
        this.scheduleManager = scheduleManager;
        this.themeManager = themeManager;
        this.videoPlayer = videoPlayer;
    }

    /**
     * Applies the colours again whenever the theme manager reports a change while the card is
     * attached.
     */
    public static final class CardThemeListener implements ThemeManager.ThemeChangeListener {
        final VideoHorizontalCardViewPresenter presenter;

        @Override
        public void onThemeChanged() {
            presenter.applyTheme();
        }

        CardThemeListener(VideoHorizontalCardViewPresenter videoHorizontalCardViewPresenter) {
            this.presenter = videoHorizontalCardViewPresenter;
        }
    }

    public static final class DownloadListener implements YtDownloader.Listener {
        /**
         * Does not keep the presenter it is given.
         */
        DownloadListener(VideoHorizontalCardViewPresenter presenter) {
        }
    }

}
