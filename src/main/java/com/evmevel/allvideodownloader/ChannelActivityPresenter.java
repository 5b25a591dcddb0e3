/*
 * Drives one channel screen. loadChannel looks up a Channel by id, stores it, shows its title and
 * thumbnail, registers theme and video listeners, and calls refresh, which sets the theme, the
 * video list and the favorite state. Later theme or video changes come back through the two nested
 * listener classes, which call applyTheme or updateVideoState again on this presenter; onStop
 * unregisters both. The channel field is read by refresh, playRandomVideos, onFavoriteToggled,
 * updateVideoState and updateFavoriteState. A successful loadChannel must come first, or
 * Objects.requireNonNull throws NullPointerException in those methods.
 */
package com.evmevel.allvideodownloader;

import android.os.Build;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ChannelActivityPresenter implements ChannelActivityCallback {
    private final StringResolver stringResolver;
    private final ChannelActivityContract view;
    private final ChannelRepository repository;
    private final ChannelVideoManager videoManager;
    private final ThemeManager themeManager;
    private final PlayerManager playerManager;
    private final Object host;
    private final ToastManager toastManager;
    private final DeviceManager deviceManager;
    private final ChannelFavoriteManager favoriteManager;
    /**
     * Resource id shown as a toast when loadChannel finds no channel for the id.
     */
    private final int errorMessageId;
    /**
     * Null until loadChannel finds a channel, and it stays null when that lookup fails.
     */
    private Channel channel;
    /**
     * Built during field initialisation, so the same instance is passed to addListener in
     * loadChannel and to removeListener in onStop.
     */
    private final ChannelThemeListener themeListener = createThemeListener();
    private final VideoChangeListener videoListener = createVideoListener();

    /**
     * Maps a resource id to its text; loadChannel calls it with errorMessageId.
     */
    public interface StringResolver {
        String getString(int id);
    }

    public ChannelActivityPresenter(ChannelActivityContract view, ChannelRepository repository, ChannelVideoManager videoManager, ThemeManager themeManager, PlayerManager playerManager, Object host, ToastManager toastManager, DeviceManager deviceManager, AppRequiredManager manager, RemoteConfig config, ChannelFavoriteManager favoriteManager, int errorMessageId, StringResolver stringResolver) {
        this.view = view;
        this.repository = repository;
        this.videoManager = videoManager;
        this.themeManager = themeManager;
        this.playerManager = playerManager;
        this.host = host;
        this.toastManager = toastManager;
        this.deviceManager = deviceManager;
        this.favoriteManager = favoriteManager;
        this.errorMessageId = errorMessageId;
        this.stringResolver = stringResolver;
    }

    /**
     * Sets the theme first, then the videos, then the favorite state. applyTheme also ends with
     * updateFavoriteState, so the favorite subtitle and color are set twice per refresh.
     */
    private final void refresh() {
        applyTheme$default(this, null, 1, null);
        updateVideoState();
        updateFavoriteState();
    }

    /**
     * Picks one of two subtitle strings and a color by favorite state: a favorite gets the theme's
     * favorite color, any other channel gets R.color.bj.
     */
    private final void updateFavoriteState() {
        Channel channel = this.channel;
        boolean isFavorite = this.favoriteManager.isFavorite(Objects.requireNonNull(channel).getId());
        String text = Deobfuscator$sources$Release.getString(isFavorite ? -3690347854964L : -3600153541748L);
        int textId = isFavorite ? this.themeManager.getTheme().getFavoriteColor() : R.color.bj;
        this.view.setSubtitle(text);
        this.view.setBackgroundColor(textId);
    }

    /**
     * Passes theme values to the view in steps gated by API level: background and text color
     * always, accent color from 21, the isEnabled flag from 23, and status bar color plus
     * isEnabled again from 26. Below a threshold that view call is skipped, so the view keeps what
     * it already had.
     */
    private final void applyTheme(Theme theme) {
        int backgroundColor = theme.getBackgroundColor();
        int progressColor = theme.getTextColor();
        this.view.showLoadingIndicator(backgroundColor);
        this.view.showErrorCode(progressColor);
        this.view.setTabPosition(progressColor);
        if (Build.VERSION.SDK_INT >= 21) {
            int tabColor = theme.getAccentColor();
            this.view.setTextColor(tabColor);
        }
        if (Build.VERSION.SDK_INT >= 23) {
            boolean refreshToggle = theme.isEnabled();
            this.view.setRefreshing(refreshToggle);
        }
        if (Build.VERSION.SDK_INT >= 26) {
            int statusBarColor = theme.getStatusBarColor();
            this.view.setPadding(statusBarColor);
            boolean statusBarVisible = theme.isEnabled();
            this.view.setVisible(statusBarVisible);
        }
        updateFavoriteState();
    }

    // Bit 0 of defaultsMask set: use the current theme instead of the given one.
    static void applyTheme$default(ChannelActivityPresenter channelActivityPresenter, Theme theme, int defaultsMask, Object obj) {
        if ((defaultsMask & 1) != 0) {
            theme = channelActivityPresenter.themeManager.getTheme();
        }
        // With mask 1, as used by refresh and the theme listener, the passed theme is replaced, so
        // callers may pass null.
        channelActivityPresenter.applyTheme(theme);
    }

    @Override
    public void loadChannel(String id) {
        Channel ch = this.repository.getChannel(id);
        // On an unknown id the error toast and empty state are shown and the method returns before
        // any listener is registered.
        if (ch == null) {
            int messageId = this.errorMessageId;
            this.stringResolver.getString(messageId);
            ToastManager.DefaultImpls.showToastResDefault(this.toastManager, messageId, false, 2, null);
            this.view.showEmptyState();
            return;
        }
        this.channel = ch;
        ChannelActivityContract channelActivityContract = this.view;
        String title = ch.getTitle();
        channelActivityContract.showTitle(title);
        ChannelActivityContract channelActivityContract2 = this.view;
        String profileImg = ch.getThumbnailUrl();
        int highlightColor = this.themeManager.getTheme().getHighlightColor();
        channelActivityContract2.showMessage(profileImg, highlightColor);
        // Listeners are added only after channel is set, because both callbacks end up reading it
        // through updateVideoState or updateFavoriteState.
        this.themeManager.addListener(this.themeListener);
        this.videoManager.addListener(this.videoListener);
        refresh();
    }

    @Override
    public void onStop() {
        // Pairs with the addListener calls in loadChannel and uses the same listener objects.
        this.themeManager.removeListener(this.themeListener);
        this.videoManager.removeListener(this.videoListener);
    }

    @Override
    public void playRandomVideos() {
        Channel channel = this.channel;
        String id = Objects.requireNonNull(channel).getId();
        // Uses whatever result the video manager holds now; an empty list returns without touching
        // the player.
        ChannelVideoResult result = this.videoManager.getResult(id);
        List<Video1> videos = result.getVideos();
        if (videos.isEmpty()) {
            return;
        }
        List<String> videoUrls = Video1.MAPPER.toUrls(videos);
        // Shuffles the URL list in place before it is handed to the player, so the playlist order
        // can differ on each call.
        Collections.shuffle(videoUrls);
        this.playerManager.setPlaylist(videoUrls);
    }

    @Override
    public void onClose() {
        this.view.showEmptyState();
    }

    @Override
    public void onFavoriteToggled(String actionId) {
        Channel channel = this.channel;
        String id = Objects.requireNonNull(channel).getId();
        // actionId is compared with one fixed string. A match removes the channel from favorites;
        // any other value adds it, and ChannelFavoriteManagerImpl.addFavorite ignores an id that
        // is already present.
        String action = Deobfuscator$sources$Release.getString(-3625923345524L);
        if (app.core.ExceptionUtils.equalsSafe(actionId, action)) {
            this.favoriteManager.removeFavorite(id);
            updateFavoriteState();
        } else {
            this.deviceManager.isSuspended();
            this.favoriteManager.addFavorite(id);
            updateFavoriteState();
        }
    }

    /**
     * Status 0 starts a fetch and leaves the view unchanged, 1 hides the list and shows progress,
     * and 2 hides progress and shows the videos. Any other status does nothing. When the video
     * manager calls onVideosChanged, VideoChangeListener runs this method again.
     */
    public final void updateVideoState() {
        Channel channel = this.channel;
        String id = Objects.requireNonNull(channel).getId();
        ChannelVideoResult result = this.videoManager.getResult(id);
        int status = result.getStatus();
        if (status == 0) {
            this.videoManager.fetchVideos(id);
        } else if (status == 1) {
            this.view.hideVideoList();
            this.view.showProgress();
        } else if (status == 2) {
            this.view.hideProgress();
            this.view.showVideos(result.getVideos());
        }
    }

    private final VideoChangeListener createVideoListener() {
        return new VideoChangeListener(this);
    }

    /**
     * Holds the presenter it was built with and forwards each video change to updateVideoState.
     */
    public static final class VideoChangeListener implements ChannelVideoManager.VideoListener {
        final ChannelActivityPresenter presenter;

        VideoChangeListener(ChannelActivityPresenter channelActivityPresenter) {
            this.presenter = channelActivityPresenter;
        }

        @Override
        public void onVideosChanged() {
            this.presenter.updateVideoState();
        }
    }

    private final ChannelThemeListener createThemeListener() {
        return new ChannelThemeListener(this);
    }

    /**
     * Holds the presenter it was built with and re-applies the current theme on each change.
     */
    public static final class ChannelThemeListener implements ThemeManager.ThemeChangeListener {
        final ChannelActivityPresenter presenter;

        ChannelThemeListener(ChannelActivityPresenter channelActivityPresenter) {
            this.presenter = channelActivityPresenter;
        }

        @Override
        public void onThemeChanged() {
            // Mask 1 makes applyTheme$default read the current theme from themeManager.
            ChannelActivityPresenter.applyTheme$default(this.presenter, null, 1, null);
        }
    }
}
