/*
 * Presents one queue row. bindVideo stores the entry and pushes the title, subtitle, thumbnail and
 * selection state to the contract, and the click handlers pass the stored video's id to the video
 * player. onAttach registers a theme listener and applies the current theme, and onDetach removes
 * it, so theme changes reach the row only while it is attached. The subtitle joins the date text
 * with a pluralized count. A date in one fixed 24-character form is turned into elapsed time
 * against the time manager's clock. The date parser and the elapsed-time formatter are static and
 * shared by every presenter.
 */
package com.evmevel.allvideodownloader;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class QueueVideoPresenter implements QueueVideoPresenterContract {

    /**
     * SimpleDateFormat is not thread-safe, and this one instance is shared by every presenter.
     */
    private static SimpleDateFormat dateFormat;

    public static final ElapsedTimeFormatter elapsedFormatter;

    private QueueVideo currentVideo;

    private final QueueVideoContract contract;

    private final ThemeManager themeManager;

    private final ThemeChangeListener themeListener;

    private final TimeManager timeManager;

    private final VideoPlayer videoPlayer;

    public static final class ElapsedTimeFormatter {
        private ElapsedTimeFormatter() {
        }

        public final String format(long from, long to) {
            // The absolute difference is taken, so argument order does not matter. Months count as
            // 31-day blocks taken modulo 12, and years as 365-day blocks.
            long abs = Math.abs(from - to);
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            long seconds = timeUnit.toSeconds(abs) % 60;
            long minutes = timeUnit.toMinutes(abs) % 60;
            long hours = timeUnit.toHours(abs) % 24;
            long days = timeUnit.toDays(abs) % 31;
            long months = timeUnit.toDays(abs) / 31 % 12;
            long years = timeUnit.toDays(abs) / 365;
            // The output shows the largest unit group present. Example: 5,400,000 ms gives hours 1
            // and minutes 30, so the second branch is used. 40 days gives days 9 and months 1, so
            // the months branch prints 1.
            if (years == 0 && months == 0 && days == 0 && hours == 0) {
                return minutes + Deobfuscator$sources$Release.a(-501902259223668L) + seconds
                        + Deobfuscator$sources$Release.a(-501923734060148L);
            } else if (years == 0 && months == 0 && days == 0) {
                return hours + Deobfuscator$sources$Release.a(-501794885041268L) + minutes
                        + Deobfuscator$sources$Release.a(-501807769943156L);
            } else if (years == 0 && months == 0) {
                return days + Deobfuscator$sources$Release.a(-501842129681524L);
            } else {
                if (years == 0) {
                    return months + Deobfuscator$sources$Release.a(-483330820635764L);
                }
                return years + Deobfuscator$sources$Release.a(-483360885406836L);
            }
        }
    }

    public static final class ThemeChangeListener implements ThemeManager.ThemeChangeListener {
        final QueueVideoPresenter presenter;

        ThemeChangeListener(QueueVideoPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onThemeChanged() {
            // Mask 1 makes applyThemeOrDefault read the manager's current theme, so the null theme
            // is never used.
            QueueVideoPresenter.applyThemeOrDefault(this.presenter, null, 1, null);
        }
    }

    static {
        ElapsedTimeFormatter elapsedTimeFormatter = new ElapsedTimeFormatter();
        elapsedFormatter = elapsedTimeFormatter;
        dateFormat = new SimpleDateFormat(Deobfuscator$sources$Release.a(-483292165930100L), Locale.ENGLISH);
    }

    public QueueVideoPresenter(QueueVideoContract contract, ThemeManager themeManager, TimeManager timeManager, VideoPlayer videoPlayer) {
        this.contract = contract;
        this.themeManager = themeManager;
        this.timeManager = timeManager;
        this.videoPlayer = videoPlayer;
        this.themeListener = createThemeListener();
    }

    private final ThemeChangeListener createThemeListener() {
        return new ThemeChangeListener(this);
    }

    /** Applies the given theme, or the current one when bit 1 of {@code mask} is set. */
    static void applyThemeOrDefault(QueueVideoPresenter queueVideoPresenter, Theme theme, int mask, Object obj) {
        if ((mask & 1) != 0) {
            theme = queueVideoPresenter.themeManager.getTheme();
        }
        // With bit 1 clear and a null theme, applyTheme throws NullPointerException on its first
        // getter.
        queueVideoPresenter.applyTheme(theme);
    }

    private final void applyTheme(Theme theme) {
        int titleColor = theme.getTitleColor();
        int subtitleColor = theme.getSubtitleColor();
        int backgroundColor = theme.getBackgroundColor();
        this.contract.setTitleColor(titleColor);
        this.contract.setSubtitleColor(subtitleColor);
        // The overlay tint reuses the subtitle color; QueueVideoView draws it at 30% of that
        // color's alpha.
        this.contract.setOverlayColor(subtitleColor);
        this.contract.setBackgroundColorRes(backgroundColor);
    }

    private final String buildSubtitle(Video1 video1) {
        long count = video1.getCount();
        String formatDate = formatDate(video1);
        // A negative count means the count is not shown, and the subtitle is only the date text.
        if (count < 0) {
            return formatDate;
        }
        // The plural form is chosen from the count narrowed to int, while the displayed number is
        // formatted from the full long by Video1.MAPPER.
        String pluralText = this.contract.getPluralText(R.plurals.l, (int) count, Video1.MAPPER.formatCount(count));
        int length = formatDate.length();
        // trims characters <= ' ' from both ends of the date text
        int end = length - 1;
        int start = 0;
        boolean startFound = false;
        // Worked trim: " ab " starts at start 0, end 3. Index 0 is a space, so start becomes 1.
        // Index 1 is 'a', so startFound is set. Index 3 is a space, so end becomes 2. Index 2 is
        // 'b', so the loop stops, leaving "ab".
        while (start <= end) {
            boolean isWhitespace = formatDate.charAt(!startFound ? start : end) <= ' ';
            if (!startFound) {
                if (!isWhitespace) {
                    startFound = true;
                } else {
                    start++;
                }
            } else if (!isWhitespace) {
                break;
            } else {
                end--;
            }
        }
        // When the trimmed date equals one fixed string, the date is dropped and the plural text
        // is shown alone, or a fixed fallback when that text is empty.
        if (StringEquality.areEqual(formatDate.subSequence(start, end + 1).toString(), Deobfuscator$sources$Release.a(-483266396126324L))) {
            return pluralText.length() == 0 ? Deobfuscator$sources$Release.a(-483253511224436L) : pluralText;
        }
        // Otherwise the untrimmed date text, a separator and the plural text are joined.
        return formatDate + Deobfuscator$sources$Release.a(-483257806191732L) + pluralText;
    }

    private final String formatDate(Video1 video1) {
        String dateText = video1.getDateText();
        Date date = new Date();
        try {
            // When parsing throws, date keeps its initial value of the current time. Text that
            // still passes the check below then gives an elapsed time of about zero.
            date = dateFormat.parse(dateText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only text of exactly 24 characters that contains both fixed substrings becomes elapsed
        // time; anything else is shown as given.
        if (dateText.length() != 24 || !StringMatcher.contains(dateText, Deobfuscator$sources$Release.a(-483274986060916L), false, 2, null)
                || !StringMatcher.contains(dateText, Deobfuscator$sources$Release.a(-483300755864692L), false, 2, null) || date == null) {
            return dateText;
        }
        ElapsedTimeFormatter instance = elapsedFormatter;
        // Example: a date parsed as 2 hours 5 minutes before the time manager's current time gives
        // the hours-and-minutes form with 2 and 5.
        return instance.format(date.getTime(), this.timeManager.getCurrentTimeMillis());
    }

    @Override
    public void onAttach() {
        this.themeManager.addListener(this.themeListener);
        // Colors the row immediately instead of waiting for the next theme change event.
        applyThemeOrDefault(this, null, 1, null);
    }

    @Override
    public void onInfoClick() {
        VideoPlayer videoPlayer = this.videoPlayer;
        QueueVideo queueVideo = this.currentVideo;
        // The click handlers need bindVideo to have run first; otherwise requireNonNull throws
        // NullPointerException.
        Objects.requireNonNull(queueVideo);
        videoPlayer.setAudioTrack(queueVideo.getVideo().getVideoId());
    }

    @Override
    public void onItemClick() {
        VideoPlayer videoPlayer = this.videoPlayer;
        QueueVideo queueVideo = this.currentVideo;
        Objects.requireNonNull(queueVideo);
        videoPlayer.setSubtitleUrl(queueVideo.getVideo().getVideoId());
    }

    @Override
    public void onMenuClick() {
        this.contract.showMenu();
    }

    @Override
    public void onPlayClick() {
        VideoPlayer videoPlayer = this.videoPlayer;
        QueueVideo queueVideo = this.currentVideo;
        Objects.requireNonNull(queueVideo);
        // Makes the same player call as onInfoClick, with the bound video's id.
        videoPlayer.setAudioTrack(queueVideo.getVideo().getVideoId());
    }

    @Override
    public void onDetach() {
        // Matches onAttach. A detached row keeps its last colors, and the next onAttach reapplies
        // the current theme.
        this.themeManager.removeListener(this.themeListener);
    }

    @Override
    public void bindVideo(QueueVideo queueVideo) {
        this.currentVideo = queueVideo;
        Video1 video = queueVideo.getVideo();
        String title = video.getTitle();
        String buildSubtitle = buildSubtitle(video);
        String thumbnail = video.getThumbnail();
        // The placeholder shown while the thumbnail loads comes from the current theme.
        int thumbnailResource = this.themeManager.getTheme().getThumbnailResource();
        boolean isSelected = queueVideo.isSelected();
        this.contract.setTitle(title);
        this.contract.setSubtitle(buildSubtitle);
        this.contract.setDate(thumbnail);
        this.contract.loadThumbnail(video.getChannel(), thumbnailResource);
        if (isSelected) {
            this.contract.showSelectionOverlay();
        } else {
            this.contract.hideSelectionOverlay();
        }
    }
}
