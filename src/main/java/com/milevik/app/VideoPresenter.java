/*
 * Presents the player screen. It fills the view with a video's title, subtitle, description and
 * queue from the repository. It turns playback state and progress events into the play icon and
 * time labels, and it colors the UI from either a palette taken from the thumbnail or the current
 * theme. onStart and onResume register the three listeners; onStop removes them. next/previous
 * controls are swapped when night mode is on outside TV mode. Date and time strings are built from
 * encoded constants through TimeFormatter.
 */
package com.milevik.app;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.core.AbstractThemeBase;
import app.core.Clock;
import core.PlayerPresenter;
import core.PlayerView;
import core.QueueItem;
import app.core.RangeListener;
import core.VideoRepository;

public final class VideoPresenter implements PlayerPresenter {

    public final PlayerView view;
    public final PlaybackController player;
    public final VideoRepository repository;
    public final ContentSource contentSource;
    public final DownloadManager sessionManager;
    public final Clock clock;
    public final int pausedIconRes;
    public final int playingIconRes;

    public final PlayStateListener playStateListener = newPlayStateListener();
    public final PositionListener positionListener = newPositionListener();
    public final ControlsListener controlsListener = newControlsListener();

    public static SimpleDateFormat dateFormat = new SimpleDateFormat(oe.b_2.a(-2818933483673128L), Locale.ENGLISH);

    public static final TimeFormatter timeFormatter = new TimeFormatter();

    /**
     * Static, so every presenter shares the last palette colors computed in applyPalette's legacy
     * path.
     */
    public static int paletteVibrant = 0;
    public static int paletteMuted = 0;
    public static int paletteDominant = 0;
    public static boolean paletteIsDark = false;
    /**
     * Set by showVideo even when the lookup returns null. loadThumbnail reads it as a fallback
     * source.
     */
    public VideoItem currentVideo;

    public VideoPresenter(
            PlayerView view,
            PlaybackController player,
            VideoRepository repository,
            ContentSource contentSource,
            DownloadManager sessionManager,
            Clock clock,
            int pausedIconRes,
            int playingIconRes) {
        this.view = view;
        this.player = player;
        this.repository = repository;
        this.contentSource = contentSource;
        this.sessionManager = sessionManager;
        this.clock = clock;
        this.pausedIconRes = pausedIconRes;
        this.playingIconRes = playingIconRes;
    }

    /**
     * The highlighted queue item is the one whose id equals the playback manager facade's current
     * id, not the currentId argument. Any exception is printed and leaves the view's queue as it
     * was.
     */
    public final void showQueue(String currentId, List ids) {
        try {
            List<VideoItem> videos = repository.getVideos(ids);
            List<QueueItem> items = new ArrayList<>();
            String facadeName = ((PlaybackManager) App.componentHolder.get()
                .getPlaybackManager()).facade.getCurrentId();
            for (VideoItem video : videos) {
                items.add(new QueueItem(
                        video,
                        TextUtils.equals(video.getId(), facadeName)));
            }
            view.setQueue(items, true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onPlayPauseClicked() {
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.play();
        }
    }

    @Override
    public final void showVideo(String id, boolean scrollTop) {
        VideoItem current = repository.getVideo(id);
        currentVideo = current;
        // When scrollTop is false, progress is reset to zero before the new video is shown, so old
        // timing from the previous video does not stay on screen.
        if (!scrollTop) {
            view.setProgress(oe.b_2.a(-2818886239032872L), oe.b_2.a(-2818907713869352L), 0, 0);
        }
        // A missing video only sets a fallback title. Subtitle, description and thumbnail keep
        // their previous values.
        if (current == null) {
            view.setTitle(oe.b_2.a(-2818929188705832L));
            return;
        }
        view.setTitle(current.getTitle());
        view.setSubtitle(formatSubtitle(current));
        view.setDescription(current.getDescription(), sessionManager.getTheme().getLinkColor());
        view.setVideo(current);
        loadThumbnail(current.thumbnail);
    }

    @Override
    public void onStop() {
        player.removeStateListener(playStateListener);
        player.removeProgressListener(positionListener);
        sessionManager.removeThemeListener(controlsListener);
    }

    @Override
    public void onSeek(float value) {
        // The fraction is scaled to milliseconds. For example, 0.25 on a 200000 ms video seeks to
        // 50000. In night mode outside TV mode the same position is also sent to the remote
        // controller before the local player.
        long duration = player.getDuration();
        long seek = (long) (value * (float) duration);
        if (App.isNightMode && !App.isTvMode) {
            MainActivity2.instance.remoteController
                .seekTo(seek);
        }
        player.seekTo(seek);
    }

    @Override
    public void onStopClicked() {
        // In night mode the remote session is ended and remote mode turned off instead of stopping
        // the local player. A failure there is only printed.
        if (App.isNightMode) {
            try {
                MainActivity2.instance.setRemoteMode(false);
                MainActivity2.instance.remoteController
                    .getSession()
                    .end();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            player.stop();
        }
    }

    @Override
    public void onHide() {
        view.hidePanel();
        view.hideList();
    }

    @Override
    public void onQueueItemClicked(QueueItem item) {
        player.addItem(item.getVideo().getId());
    }

    public void loadThumbnail(String url) {
        // A null url falls back to the current video's thumbnail. If that is also empty, nothing
        // is loaded and the colors stay as they are.
        if (url == null) {
            if (currentVideo != null && !TextUtils.isEmpty(currentVideo.thumbnail)) {
                url = currentVideo.thumbnail;
            } else
                return;
        }
        v2.b_2.e(MainActivity2.instance)
            .c()
            .P0(url)
            .E0(new A4.c_2() {
                    @Override
                    public void i(Drawable placeholder) {
                    }

                    public void onBitmapReady(Bitmap bitmap, B4.d_2 transition) {
                        applyPalette(bitmap);
                    }

                    // The loaded resource arrives as an Object and is cast to Bitmap before being
                    // passed to applyPalette.
                    @Override
                    public void b(Object resource, B4.d_2 transition) {
                        onBitmapReady((Bitmap) resource, transition);
                    }

                    @Override
                    public void e(Drawable errorDrawable) {
                    }
                });
    }

    public void applyPalette(Bitmap bitmap) {
        // The legacy path computes colors from the bitmap in a callback, stores them in the static
        // fields, and then pushes them to the view and every registered color listener. The other
        // path ignores the bitmap and uses the activity's current theme.
        if (App.useLegacyPalette) {
            new P2.e_2(MainActivity2.instance).l(new P2.e_2.a_2() {
                    @Override
                    public void a(P2.e_2 palette) {
                        paletteIsDark = palette.t();
                        paletteVibrant = palette.n();
                        paletteMuted = palette.o();
                        paletteDominant = palette.j();

                        view.setPrimaryColor(paletteVibrant);
                        view.setSecondaryColor(paletteMuted);
                        view.setTertiaryColor(paletteDominant);

                        for (RangeListener listener : (ArrayList<RangeListener>) MainActivity2.colorListeners) {
                            listener.onColorsChanged(paletteVibrant, paletteMuted, paletteDominant);
                        }
                    }
                }, bitmap);
        } else {
            AbstractThemeBase theme = MainActivity2.currentTheme;
            applyTheme(theme);

            // Listeners receive colors resolved from the theme's background, hint and accent
            // values, in the same order as vibrant, muted and dominant in the legacy path.
            for (RangeListener listener : (ArrayList<RangeListener>) MainActivity2.colorListeners) {
                listener.onColorsChanged(
                    I.c_2.getColor(MainActivity2.instance, theme.getBackgroundColor()),
                    I.c_2.getColor(MainActivity2.instance, theme.getHintColor()),
                    I.c_2.getColor(MainActivity2.instance, theme.getAccentColor())
                );
            }
        }
    }

    @Override
    public void onNextClicked() {
        // Same swap as onSwipeNext and onPreviousClicked: in night mode outside TV mode, "next"
        // moves to the previous item and "previous" moves to the next.
        if (!App.isTvMode && App.isNightMode) {
            player.previous();
        } else {
            player.next();
        }
    }

    @Override
    public void onSwipeNext() {
        if (!App.isTvMode && App.isNightMode) {
            player.previous();
        } else {
            player.next();
        }
    }

    /**
     * Registers the listeners and applies the session theme. onStop is the counterpart that
     * removes all three.
     */
    @Override
    public void onStart() {
        player.addStateListener(playStateListener);
        player.addProgressListener(positionListener);
        sessionManager.addThemeListener(controlsListener);
        ensurePlayerState();
        applyDefaultTheme(null);
    }

    @Override
    public void onPreviousClicked() {
        if (!App.isTvMode && App.isNightMode) {
            player.next();
        } else {
            player.previous();
        }
    }

    @Override
    public void onTogglePlayback() {
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.play();
        }
    }

    /**
     * Unlike onStart, this also refreshes the play icon right away instead of waiting for the next
     * state event.
     */
    @Override
    public void onResume() {
        player.addStateListener(playStateListener);
        player.addProgressListener(positionListener);
        sessionManager.addThemeListener(controlsListener);
        updatePlayIcon();
        applyDefaultTheme(null);
    }

    @Override
    public void showVideoWithQueue(String currentId, List ids) {
        showVideo(currentId, false);
        showQueue(currentId, ids);
    }

    @Override
    public void onShow() {
        view.showPanel();
        view.showList();
        updatePlayIcon();
    }

    public final PlayStateListener newPlayStateListener() {
        return new PlayStateListener(this);
    }

    public final PositionListener newPositionListener() {
        return new PositionListener(this);
    }

    public final ControlsListener newControlsListener() {
        return new ControlsListener(this);
    }

    public static final class PlayStateListener implements PlaybackEvents.StateListener {

        public final VideoPresenter outer;

        public PlayStateListener(VideoPresenter outer) {
            this.outer = outer;
        }

        @Override
        public void onStateChanged() {
            outer.updatePlayIcon();
        }
    }

    public static final class PositionListener implements PlaybackEvents.ProgressListener {

        public final VideoPresenter outer;

        public PositionListener(VideoPresenter outer) {
            this.outer = outer;
        }

        @Override
        public void onProgress(long elapsedMillis, long totalMillis, float playbackSpeed) {
            // Times are passed as whole seconds. The fraction uses float division, so a zero total
            // gives NaN or infinity instead of an exception.
            outer.view.setProgress(
                    timeFormatter.formatTime(elapsedMillis / 1000),
                    timeFormatter.formatTime(totalMillis / 1000),
                    (float) elapsedMillis / (float) totalMillis,
                    playbackSpeed);
        }
    }

    public static final class TimeFormatter {

        public TimeFormatter() {
        }

        /**
         * Negative input returns a constant. Example: 125 s gives mins 2 and secs 5, and the short
         * form joins minutes, a separator and seconds. 3725 s gives hours 1, mins (3725/60)%60 = 2
         * and secs 5 in the long form. In both forms, a value under 10 gets a different prefix
         * constant.
         */
        public final String formatTime(long seconds) {
            if (seconds < 0) {
                return oe.b_2.a(-2818791749752360L);
            }

            int mins = (int) (seconds / 60) % 60;
            int secs = (int) (seconds % 60);
            if (seconds < 3600) {
                return String.valueOf(mins) + oe.b_2.a(-2818796044719656L)
                        + ((secs < 10) ? oe.b_2.a(-2818804634654248L) : oe.b_2.a(-2818791749752360L)) + secs;
            }

            int hours = (int) (seconds / 3600);
            return String.valueOf(hours) + oe.b_2.a(-2818813224588840L)
                        + ((mins < 10) ? oe.b_2.a(-2818821814523432L) : oe.b_2.a(-2818791749752360L)) + mins + oe.b_2.a(-2818830404458024L)
                        + ((secs < 10) ? oe.b_2.a(-2818838994392616L) : oe.b_2.a(-2818791749752360L)) + secs;
        }

        /**
         * Order does not matter because the difference is taken as an absolute value. Months are
         * counted as 31-day blocks and years as 365 days. Example: 90061000 ms gives 1 day, so the
         * days branch is used. 364 days gives years 0, months 11, and the months branch is used.
         */
        public final String formatElapsed(long startTime, long endTime) {
            Date past = new Date(startTime);
            Date now = new Date(endTime);
            long millis = Math.abs(past.getTime() - now.getTime());
            long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60;
            long mins = TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
            long hours = TimeUnit.MILLISECONDS.toHours(millis) % 24;
            long days = TimeUnit.MILLISECONDS.toDays(millis) % 31;
            long months = (TimeUnit.MILLISECONDS.toDays(millis) / 31) % 12;
            long years = TimeUnit.MILLISECONDS.toDays(millis) / 365;

            // Only the largest non-zero unit decides the form. The first two branches show two
            // units; the others show one.
            if (years == 0 && months == 0 && days == 0 && hours == 0) {
                return mins + oe.b_2.a(-2818598476224040L)
                         + seconds + oe.b_2.a(-2818619951060520L);

            } else if (years == 0 && months == 0 && days == 0) {
                return hours + oe.b_2.a(-2818645720864296L)
                         + mins + oe.b_2.a(-2818658605766184L);

            } else if (years == 0 && months == 0) {
                return days + oe.b_2.a(-2818692965504552L);

            } else if (years == 0) {
                return months + oe.b_2.a(-2818718735308328L);

            } else {
                return years + oe.b_2.a(-2818765979948584L);
            }
        }
    }

    public final void updatePlayIcon() {
        // The main and mini play buttons always get the same icon, chosen from the live player
        // state.
        int image = player.isPlaying() ? playingIconRes : pausedIconRes;
        view.setPlayIcon(image);
        view.setMiniPlayIcon(image);
    }

    public final void ensurePlayerState() {
        if (!player.isPlaying()) {
        } else {
        }
    }

    public final String formatDate(VideoItem content) {
        // date starts as the current time, so a failed parse still leaves a non-null date.
        Date date = new Date();
        try {
            date = dateFormat.parse(content.getDate());
        } catch (Exception e) {
        }

        String d = content.getDate();

        // A raw date string is replaced by elapsed time since that date only if it is exactly 24
        // characters and contains both marker constants. Any other string is returned as it is,
        // and a null date string stays null.
        if (d != null && d.length() == 24 && d.contains(oe.b_2.a(-2818869059163688L))
                && d.contains(oe.b_2.a(-2818877649098280L)) && date != null) {
            d = timeFormatter.formatElapsed(date.getTime(), clock.now());
        }

        return d;
    }

    public final String formatSubtitle(VideoItem content) {
        long viewCount = content.getViews();
        String date = formatDate(content);

        // Views are combined with the date only when the count is not negative and the date is
        // non-null and differs from a constant. Otherwise the date alone is returned, which may be
        // null.
        if (viewCount >= 0 && date != null && !date.equals(oe.b_2.a(-2818847584327208L))) {
            // The count is narrowed to int to pick the plural form, while the full long value is
            // passed to formatViews for display.
            String views = view.getQuantityString(2131886098, (int) viewCount, VideoItem.Companion.formatViews(viewCount));
            // A date that trims to the second constant is dropped and only the views text is
            // returned.
            return date.trim().equals(oe.b_2.a(-2818851879294504L)) ? views : views + oe.b_2.a(-2818856174261800L) + date;
        }

        return date;
    }

    public final void applyTheme(AbstractThemeBase theme) {
        int base = theme.getBackgroundColor();

        boolean animate = false;
        int hint = theme.getHintColor();
        int icon = theme.getIconColor();

        // The background color is reused for the seek bar and the queue. All changes are applied
        // without animation.
        view.setBackgroundColor(base, animate);
        view.setHintColor(hint, animate);
        view.setIconColor(icon, animate);
        view.setSeekBarColor(base, animate);
        view.setQueueColor(base, animate);
        view.setPlayColor(theme.playColor, animate);
    }

    private final void applyDefaultTheme(AbstractThemeBase theme) {
        // A null argument falls back to the session manager's current theme, and every caller in
        // this class passes null.
        applyTheme((theme == null) ?
                sessionManager.getTheme() : theme);
    }

    public static final class ControlsListener implements DownloadManager.ThemeListener {

        public final VideoPresenter outer;

        public ControlsListener(VideoPresenter outer) {
            this.outer = outer;
        }

        @Override
        public void onThemeChanged() {
            outer.applyDefaultTheme(null);
        }
    }
}
