/*
 * Presenter for a full video row. bind turns a Video1 into title, info, channel and thumbnail
 * calls on the view contract and keeps the video for later row and menu-play clicks. onAttach
 * registers a theme listener and applies the current theme, onDetach removes the listener, and
 * each theme change applies the text and overlay colours again. formatInfo joins the upload date
 * with a plural duration text.
 */
package com.evmevel.allvideodownloader;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.Objects;

public final class VideoFullRowViewPresenter implements VideoFullRowView.RowPresenter {
    /**
     * Null until bind; onRowClick and onMenuPlay throw NullPointerException if they run before it
     * is set.
     */
    private Video1 video;
    /**
     * Field initialisers run before the constructor body, and the listener only keeps a reference
     * to this presenter.
     */
    private final ThemeChangeListener themeListener = createThemeListener();
    private final VideoFullRowViewContract view;
    private final ThemeManager themeManager;
    private final VideoPlayer videoPlayer;
    private final PlayerManager playerManager;

    private final ThemeChangeListener createThemeListener() {
        return new ThemeChangeListener(this);
    }

    /**
     * A negative duration returns the date alone. Otherwise the duration text comes from plurals,
     * with the count cast to int. If the trimmed date equals one fixed string, only the duration
     * text is returned; any other date is joined to it with a fixed separator.
     */
    private final String formatInfo(Video1 video) {
        long duration = video.getDurationSeconds();
        String date = video.getUploadDate();
        if (duration < 0) {
            return date;
        }
        String durationStr = view.getQuantityText(R.plurals.l, (int) duration, Video1.MAPPER.format(duration));
        // Trim whitespace from both ends of the date
        CharSequence text = date;
        int startIndex = 0;
        int endIndex = text.length() - 1;
        int startFound = 0;
        // Any char up to ' ' counts as blank. The start index advances first, then the end index
        // moves back. Example: "  ab " gives start 2 and end 3, so "ab". An empty date skips the
        // loop and yields "".
        while (startIndex <= endIndex) {
            char ch = text.charAt(startFound == 0 ? startIndex : endIndex);
            boolean isBlank = ch <= ' ';
            if (startFound == 0) {
                if (!isBlank) {
                    startFound = 1;
                } else {
                    startIndex++;
                }
            } else if (!isBlank) {
                break;
            } else {
                endIndex--;
            }
        }
        if (StringEquality.isEqual(text.subSequence(startIndex, endIndex + 1).toString(), Deobfuscator$sources$Release.a(-415066610433140L))) {
            return durationStr;
        }
        return date + Deobfuscator$sources$Release.a(-415070905400436L) + durationStr;
    }

    /**
     * Info text and overlay share the secondary colour; the binder then lowers the overlay alpha
     * to 30%.
     */
    private final void applyTheme(Theme theme) {
        int large = theme.getTextPrimaryColorRes();
        int small = theme.getTextSecondaryColorRes();
        view.setTitleColorRes(large);
        view.setInfoColorRes(small);
        view.setOverlayColorRes(small);
    }

    @Override
    public void onAttach() {
        themeManager.addListener(themeListener);
        applyTheme(themeManager.getTheme());
    }

    @Override
    public void onDetach() {
        themeManager.removeListener(themeListener);
    }

    /**
     * A row tap sends the video id to the player manager's setVideoUrl, while the menu's play item
     * goes straight to videoPlayer.loadUrl.
     */
    @Override
    public void onRowClick() {
        Video1 video1 = video;
        Objects.requireNonNull(video1);
        playerManager.setVideoUrl(video1.getVideoId());
    }

    @Override
    public void onMenuPlay() {
        Video1 video1 = video;
        Objects.requireNonNull(video1);
        videoPlayer.loadUrl(video1.getVideoId());
    }

    @Override
    public void onMenuButtonClick() {
        view.showMenu();
    }

    @Override
    public void bind(Video1 video) {
        this.video = video;
        String title = video.getTitle();
        String info = formatInfo(video);
        String channel = video.getThumbnail();
        String thumb = video.getChannel();
        // The placeholder is read from the theme current at bind time and does not follow later
        // theme changes.
        int placeholderRes = themeManager.getTheme().getThumbnailPlaceholder();
        view.setTitle(title);
        view.setInfo(info);
        view.setChannel(channel);
        view.loadThumbnail(thumb, placeholderRes);
    }

    public VideoFullRowViewPresenter(VideoFullRowViewContract view, ThemeManager themeManager, VideoPlayer videoPlayer, PlayerManager playerManager) {
        this.view = view;
        this.themeManager = themeManager;
        this.videoPlayer = videoPlayer;
        this.playerManager = playerManager;
    }

    public static final class ThemeChangeListener implements ThemeManager.ThemeChangeListener {
        final VideoFullRowViewPresenter presenter;

        @Override
        public void onThemeChanged() {
            VideoFullRowViewPresenter videoFullRowViewPresenter = presenter;
            videoFullRowViewPresenter.applyTheme(videoFullRowViewPresenter.themeManager.getTheme());
        }

        ThemeChangeListener(VideoFullRowViewPresenter videoFullRowViewPresenter) {
            this.presenter = videoFullRowViewPresenter;
        }
    }

}
