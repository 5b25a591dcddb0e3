/*
 * Drives one video row: it holds the bound Video1, the ids from that video to the end of its list
 * and an optional playlist id. It turns these into calls on RowView and on the favorite, history,
 * playlist, player, schedule and download services. bind stores the values and redraws through
 * updateViews. onAttached registers the video and theme listeners and redraws with the current
 * theme, and onDetach unregisters them. The video listener swaps in a newly loaded Video1 with the
 * same id, while the theme listener only reapplies text colours. Subtitles join a relative upload
 * time from TimeFormatter with a plural string driven by getDurationSeconds.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.view.View;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class VideoRowPresenter implements VideoRowContract {
    /**
     * Public so VideoListenerImpl can replace it. It starts null; updateViews and onMoreClick skip
     * their work while it is null.
     */
    public Video1 video;
    /**
     * Non-null only when the row is bound inside a playlist; it controls the vo menu item and
     * onRemoveFromPlaylist.
     */
    private String playlistId;
    private YtDownloader downloader;
    /**
     * Its contents are replaced on each bind and handed to player.setPlaylist by addToQueue.
     */
    private final ArrayList<String> pendingIds;
    private final VideoListenerImpl videoListener;
    private final ThemeListenerImpl themeListener;
    private final DownloadListenerImpl downloadListener;
    private final HistoryManager history;
    private final PlaylistRepository playlists;
    private final ScheduleVideoManager scheduler;
    private final StringManager strings;
    public final RowView rowView;
    private final VideoManagerImpl videoManager;
    private final PlayerManager player;
    private final ThemeManager themes;
    private final TimeManager time;
    private final FavoriteManager favorites;
    /**
     * Field initializers run before the static block below, but TimeFormatter reads formatHolder
     * only when createFormat is called, by which point the static block has already set it.
     */
    public static final VideoRowPresenter.TimeFormatter timeFormatter = new TimeFormatter();
    public static final VideoRowPresenter.FormatHolder formatHolder;

    public VideoRowPresenter(Context context, RowView row, Object unused, FavoriteManager favorites, HistoryManager history, PlaylistRepository playlists, PlayerManager player, ScheduleVideoManager scheduler, StringManager strings, ThemeManager themes, TimeManager time, VideoManagerImpl vm) {
        super();
        this.pendingIds = new ArrayList<>();
        // The listener objects keep only this presenter reference, so creating them before the
        // fields are assigned is fine. The context and unused arguments are not stored.
        this.videoListener = this.createVideoListener();
        this.themeListener = this.createThemeListener();
        this.downloadListener = this.createDownloadListener();
        this.rowView = row;
        this.favorites = favorites;
        this.history = history;
        this.playlists = playlists;
        this.player = player;
        this.scheduler = scheduler;
        this.strings = strings;
        this.themes = themes;
        this.time = time;
        this.videoManager = vm;
    }

    private final String buildSubtitle(Video1 video) {
        long count = video.getDurationSeconds();
        String dateText = this.formatTitle(video);
        // A negative count returns the date text alone. Otherwise the count is cast to int for
        // choosing the plural form, so values above Integer.MAX_VALUE wrap.
        if (count < 0L) {
            return dateText;
        } else {
            String countText = this.strings.getPluralString(R.plurals.l, (int) count, Video1.MAPPER.formatCount(count));
            // trim surrounding whitespace before comparing
            int end = dateText.length() - 1;
            int start = 0;
            boolean startFound = false;
            while (start <= end) {
                // Characters up to ' ' count as whitespace, the same rule String.trim uses.
                // Example: "  3d " ends with start 2 and end 3, which gives "3d". An
                // all-whitespace string ends with start > end and yields "".
                boolean whitespace = dateText.charAt(!startFound ? start : end) <= ' ';
                if (!startFound) {
                    if (!whitespace) {
                        startFound = true;
                    } else {
                        start++;
                    }
                } else {
                    if (!whitespace) {
                        break;
                    }
                    end--;
                }
            }

            // When the trimmed date equals this fixed string, only the count text is shown;
            // otherwise the result is date, separator, then count.
            if (RuntimeChecks.areEqual(dateText.subSequence(start, end + 1).toString(), Deobfuscator$sources$Release.getString(-390237404494964L))) {
                return countText;
            } else {
                StringBuilder builder = (new StringBuilder()).append(dateText);
                String separator = Deobfuscator$sources$Release.getString(-390224519593076L);
                return (builder.append(separator).append(countText)).toString();
            }
        }
    }

    private final String formatTitle(Video1 video) {
        String uploadDate = video.getUploadDate();
        // Parsing happens only for strings of exactly 24 characters that start with both prefixes;
        // any other upload date is returned unchanged.
        if (!(uploadDate.length() != 24
                || !StringSearch.startsWith(uploadDate, Deobfuscator$sources$Release.getString(-390241699462260L), false, 2, null)
                || !StringSearch.startsWith(uploadDate, Deobfuscator$sources$Release.getString(-389305396591732L), false, 2, null))) {
            TimeFormatter formatter = VideoRowPresenter.timeFormatter;
            // If parsing throws, date keeps the current time, so the elapsed text describes a gap
            // of roughly zero.
            Date date = new Date();

            try {
                date = formatter.createFormat().parse(uploadDate);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (date != null) {
                uploadDate = formatter.formatElapsed(date.getTime(), this.time.getCurrentTimeMillis());
            }
        }

        return uploadDate;
    }

    private final void refresh() {
        // Theme colours are applied before the views are redrawn.
        applyThemeOrCurrent$default(this, null, 1, null);
        this.updateViews();
    }

    private final void applyTheme(Theme theme) {
        this.rowView.setTextPrimaryColorRes(theme.getTextPrimaryColorRes());
        this.rowView.setTextSecondaryColorRes(theme.getTextSecondaryColorRes());
    }

    private final VideoListenerImpl createVideoListener() {
        return new VideoListenerImpl(this);
    }

    private final ThemeListenerImpl createThemeListener() {
        return new ThemeListenerImpl(this);
    }

    private final DownloadListenerImpl createDownloadListener() {
        return new DownloadListenerImpl(this);
    }

    @Override
    public void bind(Video1 video, List<String> ids, String playlistId) {
        YtDownloader downloader = this.downloader;
        if (downloader != null) {
            downloader.addListener(this.downloadListener);
        }

        // Each bind overwrites the video, ids and playlist id and redraws at once, so a reused row
        // does not keep showing the previous video's data.
        this.video = video;
        this.pendingIds.clear();
        this.pendingIds.addAll(ids);
        this.playlistId = playlistId;
        this.updateViews();
    }

    @Override
    public void onAttached() {
        // These registrations are undone in onDetach; VideoRow calls the pair from its window
        // attach and detach. refresh then reapplies the theme, because the theme listener was off
        // while the row was detached.
        VideoManagerImpl.addListener(this.videoListener);
        this.themes.addListener(this.themeListener);
        YtDownloader downloader = this.downloader;
        if (downloader != null) {
            downloader.removeListener(this.downloadListener);
        }

        this.refresh();
    }

    @Override
    public void addToQueue() {
        this.player.setPlaylist(this.pendingIds);
        this.rowView.showPlayError();
    }

    @Override
    public void onFavorite() {
        FavoriteManager manager = this.favorites;
        Video1 video = this.video;
        // Every action below that reads video first sends a null through RuntimeChecks.throwNpe;
        // only onMoreClick returns quietly when no video is bound.
        if (video == null) {
            RuntimeChecks.throwNpe();
        }

        manager.add(video.getVideoId());
        this.rowView.showAddedToFavorites();
    }

    @Override
    public void onPlay() {
        PlayerManager manager = this.player;
        Video1 video = this.video;
        if (video == null) {
            RuntimeChecks.throwNpe();
        }

        manager.setVideoUrl(video.getVideoId());
    }

    @Override
    public void onDetails() {
        RowView row = this.rowView;
        Video1 video = this.video;
        if (video == null) {
            RuntimeChecks.throwNpe();
        }

        row.openDetails(video.getVideoId());
    }

    @Override
    public void onSchedule() {
        ScheduleVideoManager manager = this.scheduler;
        Video1 video = this.video;
        if (video == null) {
            RuntimeChecks.throwNpe();
        }

        manager.setVideoPath(video.getVideoId());
    }

    @Override
    public void onDownload() {
        PlayerManager manager = this.player;
        Video1 video = this.video;
        if (video == null) {
            RuntimeChecks.throwNpe();
        }

        // Uses the application-wide downloader reached through YApp.holder, not the downloader
        // field.
        YApp.holder.getInstance().getDownloader().downloadAll(Collections.singletonList(video.getVideoId()));
    }

    @Override
    public void onMoreClick(View view) {
        Video1 video = this.video;
        if (video != null) {
            String videoId = video.getVideoId();
            // Favorite and history membership are read at click time, so the menu reflects the
            // current state.
            boolean favorite = this.favorites.contains(videoId);
            boolean inHistory = this.history.contains(videoId);
            boolean inPlaylist = this.playlistId != null;
            Video1 current = this.video;
            if (current == null) {
                RuntimeChecks.throwNpe();
            }

            this.rowView.showPopupMenu(view, favorite, inHistory, inPlaylist, current.isLive());
        }
    }

    @Override
    public void onHistoryAdd() {
        HistoryManager manager = this.history;
        Video1 video = this.video;
        if (video == null) {
            RuntimeChecks.throwNpe();
        }

        manager.remove(video.getVideoId());
        this.rowView.showDownloadStarted();
    }

    @Override
    public void onUnfavorite() {
        FavoriteManager manager = this.favorites;
        Video1 video = this.video;
        if (video == null) {
            RuntimeChecks.throwNpe();
        }

        manager.remove(video.getVideoId());
        this.rowView.showRemoved();
    }

    @Override
    public void onAddToPlaylist() {
        RowView row = this.rowView;
        Video1 video = this.video;
        if (video == null) {
            RuntimeChecks.throwNpe();
        }

        row.openPlaylistAdd(video.getVideoId());
    }

    @Override
    public void onDetach() {
        // After this, a detached row no longer redraws on video loads or theme changes.
        VideoManagerImpl.removeListener(this.videoListener);
        this.themes.removeListener(this.themeListener);
        YtDownloader downloader = this.downloader;
        if (downloader != null) {
            downloader.addListener(this.downloadListener);
        }

    }

    @Override
    public void onShare() {
        RowView row = this.rowView;
        Video1 video = this.video;
        if (video == null) {
            RuntimeChecks.throwNpe();
        }

        row.shareLink(video.getVideoId());
    }

    @Override
    public void onRemoveFromPlaylist() {
        // Does nothing unless the row was bound with a playlist; it removes the video only from
        // that playlist.
        if (this.playlistId != null) {
            PlaylistRepository repository = this.playlists;
            String currentPlaylistId = this.playlistId;
            if (currentPlaylistId == null) {
                RuntimeChecks.throwNpe();
            }

            Video1 video = this.video;
            if (video == null) {
                RuntimeChecks.throwNpe();
            }

            repository.removeVideo(currentPlaylistId, video.getVideoId());
        }

    }

    /**
     * updateViews calls this and hideStatus on every redraw of a bound video.
     */
    public final void hideIcon() {
        this.rowView.setIconVisible(false);
    }

    public final void hideStatus() {
        this.rowView.setProgressVisible(false);
        this.rowView.setStatusVisible(false);
    }

    public final void updateViews() {
        RowView row = this.rowView;
        String thumbnailUrl;
        if (this.video != null) {
            thumbnailUrl = this.video.getChannel();

        }
        else {
            thumbnailUrl = null;
        }

        // With no bound video this passes null, which RowViewImpl turns into clearing the image
        // and showing the theme's placeholder; the text and badge are left as they were.
        row.showThumbnail(thumbnailUrl, this.themes.getTheme().getThumbnailPlaceholder());

        Video1 current = this.video;
        if (current != null) {
            this.rowView.setTitle(current.getTitle());
            this.rowView.setSubtitle(this.buildSubtitle(current));
            this.rowView.showBadge(current);
            this.hideIcon();
            this.hideStatus();
        }

    }

    static {
        FormatHolder holder = FormatHolder.INSTANCE;
        formatHolder = holder;
    }

    public static final class DownloadListenerImpl implements YtDownloader.Listener {


        DownloadListenerImpl(VideoRowPresenter presenter) {

        }

    }

    public static final class ThemeListenerImpl implements ThemeManager.ThemeChangeListener {
        final VideoRowPresenter presenter;

        @Override
        public void onThemeChanged() {
            // Mask 1 makes the helper fetch the current theme. Only text colours change; the
            // thumbnail placeholder is refreshed only by updateViews.
            VideoRowPresenter.applyThemeOrCurrent$default(this.presenter, null, 1, null);
        }

        ThemeListenerImpl(VideoRowPresenter presenter) {
            this.presenter = presenter;
        }
    }

    public static final class VideoListenerImpl implements VideoManagerListener {
        final VideoRowPresenter presenter;

        @Override
        public void onVideoLoaded(String videoId, Video1 loaded) {
            // Only the row bound to the loaded id updates. The loaded object replaces the bound
            // one; a failed fetch (null) keeps it.
            if (this.presenter.video != null && loaded != null) {
                Video1 current = this.presenter.video;
                if (current == null) {
                    RuntimeChecks.throwNpe();
                }

                if (RuntimeChecks.areEqual(videoId, current.getVideoId())) {
                    this.presenter.video = loaded;
                    this.presenter.updateViews();
                }
            }

        }

        VideoListenerImpl(VideoRowPresenter presenter) {
            this.presenter = presenter;
        }
    }

    public static final class TimeFormatter {
        public final String formatElapsed(long time, long now) {
            // abs makes future and past dates read the same. Each branch is reached only when all
            // larger units are zero. Because 12 × 31 = 372 exceeds 365, months wraps to zero only
            // once years is already nonzero. Examples: 125 s gives minutes 2 and seconds 5; 40
            // days gives days 9, months 1, years 0, and so takes the months branch; 400 days gives
            // years 1.
            long elapsed = Math.abs(time - now);
            TimeUnit unit = TimeUnit.MILLISECONDS;
            long seconds = unit.toSeconds(elapsed) % (long) 60;
            long minutes = unit.toMinutes(elapsed) % (long) 60;
            long hours = unit.toHours(elapsed) % (long) 24;
            long days = unit.toDays(elapsed) % (long) 31;
            long months = unit.toDays(elapsed) / (long) 31 % (long) 12;
            long years = unit.toDays(elapsed) / (long) 365;
            String unitText;
            if (years == 0L && months == 0L && days == 0L && hours == 0L) {
                StringBuilder builder = (new StringBuilder()).append(minutes);
                unitText = Deobfuscator$sources$Release.getString(-390022656130164L);
                return (builder.append(unitText).append(seconds).append(Deobfuscator$sources$Release.getString(-389923871882356L))).toString();
            } else if (years == 0L && months == 0L && days == 0L) {
                StringBuilder builder = (new StringBuilder()).append(hours);
                unitText = Deobfuscator$sources$Release.getString(-389932461816948L);
                StringBuilder withMinutes = builder.append(unitText).append(minutes);
                String minutesText = Deobfuscator$sources$Release.getString(-389962526588020L);
                return (withMinutes.append(minutesText)).toString();
            } else if (years == 0L && months == 0L) {
                return ((new StringBuilder()).append(days).append(Deobfuscator$sources$Release.getString(-390134325279860L))).toString();
            } else if (years == 0L) {
                return ((new StringBuilder()).append(months).append(Deobfuscator$sources$Release.getString(-390142915214452L))).toString();
            } else {
                StringBuilder builder = (new StringBuilder()).append(years);
                String yearsText = Deobfuscator$sources$Release.getString(-390052720901236L);
                return (builder.append(yearsText)).toString();
            }
        }

        public final SimpleDateFormat createFormat() {
            // SimpleDateFormat holds mutable parse state, and a new instance per call means no two
            // parses share one.
            SimpleDateFormat format = VideoRowPresenter.formatHolder.createDateFormat();
            return format;
        }

        /**
         * Private, so the static timeFormatter field is the only instance.
         */
        private TimeFormatter() {
        }
    }

    static final class FormatHolder {
        public static final VideoRowPresenter.FormatHolder INSTANCE;
        public final SimpleDateFormat createDateFormat() {
            // Locale.ENGLISH makes any text fields in the pattern match in English whatever the
            // device locale.
            return new SimpleDateFormat(Deobfuscator$sources$Release.getString(-389898102078580L), Locale.ENGLISH);
        }

        static {
            VideoRowPresenter.FormatHolder holder = new VideoRowPresenter.FormatHolder();
            INSTANCE = holder;
        }
    }


    static void applyThemeOrCurrent$default(VideoRowPresenter presenter, Theme theme, int mask, Object marker) {
        // Bit 1 replaces the theme argument with themes.getTheme(). Example: (presenter, null, 1,
        // null) applies the current theme, and mask 0 would pass the given theme through
        // unchanged.
        if ((mask & 1) != 0) {
            theme = presenter.themes.getTheme();
        }

        presenter.applyTheme(theme);
    }
}
