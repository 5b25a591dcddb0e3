package com.evmevel.allvideodownloader;

import android.view.View;

import androidx.annotation.NonNull;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.Collections;
import java.util.List;

public final class YoutubePlaylistRowPresenter implements YoutubePlaylistRow.RowPresenter {

    private final ThemeListener themeListener = this.createThemeListener();
    private final PlaylistChangeListener playlistListener = this.createPlaylistListener();

    private final ThemeManager themeManager;
    private final PlayerManager player;
    @NonNull
    public final YoutubePlaylistManager playlistManager;
    private final YoutubePlaylistRowContract view;
    public YoutubePlaylist playlist;

    private final ThemeListener createThemeListener() {
        return new ThemeListener(this);
    }

    private final PlaylistChangeListener createPlaylistListener() {
        return new PlaylistChangeListener(this);
    }

    public static final class ThemeListener implements ThemeManager.ThemeChangeListener {

        @Override
        public void onThemeChanged() {
            YoutubePlaylistRowPresenter.applyThemeWithDefaults$default(this.presenter, (Theme) null, 1, (Object) null);
        }

        final YoutubePlaylistRowPresenter presenter;

        ThemeListener(YoutubePlaylistRowPresenter presenter) {
            this.presenter = presenter;
        }
    }

    public static final class PlaylistChangeListener implements com.evmevel.allvideodownloader.YoutubePlaylistManager.Listener {

        @Override
        public void onUpdate(@NonNull String query) {
            YoutubePlaylist current = this.presenter.playlist;
            if (current == null) {
                StringUtils2.throwNpe();
            }

            if (StringUtils2.equal(query, current.getId())) {
                YoutubePlaylistResult result = this.presenter.playlistManager.getResult(query);
                if (StringUtils2.equal(result.getStatus(), Deobfuscator$sources$Release.a(-1921015288396916L))) {
                    this.presenter.playlistManager.removeListener(this);
                    this.presenter.playItems(Video1.MAPPER.toIds(result.getVideos()));
                }
            }
        }

        final YoutubePlaylistRowPresenter presenter;

        PlaylistChangeListener(YoutubePlaylistRowPresenter presenter) {
            this.presenter = presenter;
        }
    }

    private final void loadPlaylist() {
        YoutubePlaylist current = this.playlist;
        if (current == null) {
            StringUtils2.throwNpe();
        }

        String query = current.getId();

        YoutubePlaylistResult result = this.playlistManager.getResult(query);
        if (StringUtils2.equal(result.getStatus(), Deobfuscator$sources$Release.a(-1921195677023348L))) {
            this.playItems(Video1.MAPPER.toIds(result.getVideos()));
        } else {
            this.playlistManager.addListener(this.playlistListener);
            this.playlistManager.load(Collections.singletonList(query));
        }
    }

    @Override
    public void openPlaylist() {
        this.loadPlaylist();
    }

    private void applyTheme(Theme theme) {
        this.view.setTextPrimaryColorRes(theme.getPrimaryTextColorRes());
        this.view.setTextSecondaryColorRes(theme.getSecondaryTextColorRes());
        YoutubePlaylist current = this.playlist;
        if (current != null) {
            this.view.loadThumbnail(current.getThumbnailUrl(), theme.getPlaceholderRes());
        }
    }

    // Bit 1 of the mask falls back to the current theme.
    static void applyThemeWithDefaults$default(YoutubePlaylistRowPresenter presenter, Theme theme, int mask, Object unused) {
        if ((mask & '\u0001') != 0) {
            theme = presenter.themeManager.getTheme();
        }

        presenter.applyTheme(theme);
    }

    @Override
    public void onAttach() {
        this.themeManager.addListener(this.themeListener);
        applyThemeWithDefaults$default(this, (Theme) null, 1, (Object) null);
    }

    @Override
    public void bind(@NonNull YoutubePlaylist item) {
        this.playlist = item;
        String title = item.getTitle();
        String thumbnailUrl = item.getThumbnailUrl();
        int size = item.getSize();
        this.view.setTitle(title);
        this.view.setSubtitle(Deobfuscator$sources$Release.a(-1921135547481204L));
        this.view.loadThumbnail(thumbnailUrl, this.themeManager.getTheme().getPlaceholderRes());
        String countText = size > 1 ? (size + Deobfuscator$sources$Release.a(-1921157022317684L))
                : (size + Deobfuscator$sources$Release.a(-1921328821009524L));
        this.view.setCount(countText);
    }

    @Override
    public void onDetach() {
        this.themeManager.removeListener(this.themeListener);
        this.playlistManager.removeListener(this.playlistListener);
    }

    @Override
    public void onMenuRequested(@NonNull View anchor) {
        this.view.showMenu(anchor);
    }

    @Override
    public void refresh() {
        this.loadPlaylist();
    }

    public final void playItems(@NonNull List<String> ids) {
        this.player.setPlaylist(ids);
    }

    public YoutubePlaylistRowPresenter(@NonNull YoutubePlaylistRowContract view,
                                       @NonNull PlayerManager player,
                                       @NonNull YoutubePlaylistManager playlistManager,
                                       @NonNull ThemeManager themeManager) {
        this.view = view;
        this.player = player;
        this.playlistManager = playlistManager;
        this.themeManager = themeManager;
    }
}
