/*
 * Presents one bound download item: onBind stores the item, a copy of the related items and an
 * optional source URL, then fills the view with thumbnail, title, a subtitle built from size and
 * date, and button states. onAttach registers an item-change listener on the event bus, a theme
 * listener on the download manager and a progress listener on the main activity, then reapplies
 * colours and views; onStop removes the same three. Most item commands (open URL, sheet, save,
 * delete, favourite, share, info) act on currentItem's id and throw NullPointerException when no
 * item is bound. TextFormatter turns byte counts and time gaps into short strings for the subtitle
 * and progress text.
 */
package com.milevik.app;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.core.AbstractThemeBase;
import app.core.Clock;
import core.CoreMarker;
import app.core.DownloadView;
import core.EventBus;
import core.FavoritesStore;
import app.core.ExceptionUtils;
import app.core.AppConfig;
import app.core.ItemChangeListener;
import core.NetworkUtils;
import app.core.PresenterContract;
import app.core.StringResources;
import app.core.StringUtils;
import prefs.PrefsStore;
import app.strings.StringDecoder;

public final class DownloadPresenter implements PresenterContract {
    /**
     * One shared holder; each date pattern request builds a fresh format from it.
     */
    public static final DateFormatHolder dateFormatHolder = DateFormatHolder.INSTANCE;
    /**
     * Shared across all presenters for byte and duration formatting; it keeps no state of its own.
     */
    public static final TextFormatter formatter = new TextFormatter(null);
    public final DownloadManager downloadManager;
    public final Clock settings;
    public final EventBus eventBus;
    /**
     * Set by onBind and replaced by ItemUpdateListener when an event carries the same id; null
     * until the first bind.
     */
    public DownloadItem currentItem;
    /**
     * Optional; when null, onNotify does nothing and the menu is told there is no URL.
     */
    public String sourceUrl;
    public Downloader downloader;
    /**
     * Owned copy of the items passed to onBind, handed to the actions manager on detach.
     */
    public final ArrayList items = new ArrayList();
    public final ItemUpdateListener itemListener = createItemListener();
    public final RefreshListener refreshListener = createRefreshListener();
    /**
     * The same instance is added and removed on the activity and downloader, so registration and
     * removal match.
     */
    public final DownloadProgressListener progressListener = createProgressListener();
    public Context context;
    public final DownloadView view;
    public final Connectivity connectivity;
    public final FileStore fileStore;
    public final FavoritesStore favorites;
    public final Notifier notifier;
    public final ActionsManager actions;
    public final StringResources resources;

    public DownloadPresenter(Context context, DownloadView view, Connectivity connectivity, FileStore fileStore, FavoritesStore favorites, Notifier notifier, ActionsManager actions, Object extra, StringResources resources, DownloadManager downloadManager, Clock settings, EventBus eventBus) {
        this.context = context;
        this.view = view;
        this.connectivity = connectivity;
        this.fileStore = fileStore;
        this.favorites = favorites;
        this.notifier = notifier;
        this.actions = actions;
        this.resources = resources;
        this.downloadManager = downloadManager;
        this.settings = settings;
        this.eventBus = eventBus;
    }

    /**
     * Default-argument helper: bit 0 of i swaps the theme argument for the download manager's
     * default theme. All callers pass (null, 1, null), so colours always come from the default
     * theme; obj is ignored.
     */
    public static void applyColorsDefault(
            DownloadPresenter downloadPresenter,
            AbstractThemeBase abstractThemeBase,
            int i, Object obj
    ) {
        if ((i & 1) != 0) {
            abstractThemeBase = downloadPresenter.downloadManager.getDefaultTheme();
        }
        downloadPresenter.applyColors(abstractThemeBase);
    }

    public final DownloadProgressListener createProgressListener() {
        return new DownloadProgressListener(this);
    }

    public final void updateDownloadButtons(Downloader.State state) {
        // Any state other than DOWNLOADING, including null, disables cancel and hides progress.
        boolean downloading = state == Downloader.State.DOWNLOADING;
        view.setCancelEnabled(downloading);
        view.setProgressVisible(downloading);
    }

    public final void updateInstallButton(Downloader.State state) {
        // Only the DOWNLOADED state shows the install control; null hides it.
        boolean downloaded = state == Downloader.State.DOWNLOADED;
        view.setInstallVisible(downloaded);
    }

    @Override
    public void onDetach() {
        // Passes the presenter's own list, so later changes from onBind also reach the actions
        // manager.
        actions.setItems(items);
        view.refresh();
    }

    @Override
    public DownloadItem getItem() {
        return currentItem;
    }

    @Override
    public void onAttach() {
        // Registration order is mirrored in onStop; reload then paints the view with the default
        // theme colours and current item.
        EventBus.register(itemListener);
        downloadManager.addListener(refreshListener);
        if (MainActivity2.instance != null)
            MainActivity2.instance.addProgressListener(progressListener);
        // reload runs after the listeners are registered.
        reload();
    }

    @Override
    public void onOpen() {
        DownloadItem item = currentItem;
        // Unlike the other commands, a missing item here does not propagate: the
        // NullPointerException is thrown inside the try, caught and reported, and play failures
        // are only printed.
        if (item != null) {
            try {
                MainActivity2.instance.play(item, item.getId());
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else {
            try {
                ExceptionUtils.throwNpe();
                throw null;
            } catch (Exception e3) {
                AppConfig.reportError(StringDecoder.decode(-2909935250740776L), e3);
            }
        }
    }

    @Override
    public void onOpenUrl() {
        DownloadItem item = currentItem;
        if (item != null) {
            view.openUrl(item.getId());
        } else {
            ExceptionUtils.throwNpe();
            throw null;
        }
    }

    @Override
    public void onSheet() {
        DownloadItem item = currentItem;
        if (item != null) {
            actions.getSheet().show(item.getId());
        } else {
            ExceptionUtils.throwNpe();
            throw null;
        }
    }

    @Override
    public void onMoreClick(View view) {
        // Without a bound item the menu is simply not shown.
        DownloadItem id = currentItem;
        if (id != null) {
            String itemId = id.getId();
            boolean isStored = fileStore.isStored(itemId);
            boolean isFavorite = favorites.isFavorite(itemId);
            boolean hasUrl = sourceUrl != null;
            DownloadItem item = currentItem;
            if (item != null) {
                boolean isLocked = item.isLocked();
                boolean isOnline = connectivity.isOnline();
                Downloader downloader = currentDownloader();
                Downloader.State state = downloader != null ? downloader.getState() : null;
                // The last flag is true only for an item that is not locked, while online, and not
                // already downloaded; a null downloader gives a null state, which counts as not
                // downloaded.
                this.view.showMenu(view, isStored, isFavorite, hasUrl, !isLocked && isOnline && state != Downloader.State.DOWNLOADED);
            } else {
                ExceptionUtils.throwNpe();
                throw null;
            }
        }
    }

    @Override
    public void onSave() {
        DownloadItem id = currentItem;
        if (id != null) {
            fileStore.store(id.getId());
            view.showStored();
        } else {
            ExceptionUtils.throwNpe();
            throw null;
        }
    }

    @Override
    public void onNotify() {
        String url = sourceUrl;
        // No source URL means no notification; a URL without a bound item throws
        // NullPointerException.
        if (url != null) {
            Notifier notifier = this.notifier;
            DownloadItem item = currentItem;
            if (item != null) {
                notifier.notifyItem(url, item.getId());
            } else {
                ExceptionUtils.throwNpe();
                throw null;
            }
        }
    }

    @Override
    public void onDownloadClick() {
        // When connected or when mobile downloads are not allowed, the counter is incremented with
        // 0 and a toast is shown; otherwise it is incremented with 1 and the current downloader,
        // if any, is started.
        if (NetworkUtils.isConnected(context) || !AppSettings.allowDownloadOnMobile) {
            PrefsStore.get().increment(StringDecoder.decode(-2909961020544552L), 0);
            Toast.makeText(context, 2132018043, 0).show();
        } else {
            PrefsStore.get().increment(StringDecoder.decode(-2909995380282920L), 1);
            Downloader downloader = currentDownloader();
            if (downloader != null) {
                downloader.start(context);
            }
        }
    }

    @Override
    public void onDelete() {
        DownloadItem id = currentItem;
        if (id != null) {
            fileStore.remove(id.getId());
            view.showRemoved();
        } else {
            ExceptionUtils.throwNpe();
            throw null;
        }
    }

    @Override
    public void onCheck() {
        // Only checks that an item is bound; with none it throws NullPointerException.
        if (currentItem == null) {
            ExceptionUtils.throwNpe();
            throw null;
        }
    }

    @Override
    public void onFavoriteClick() {
        DownloadItem id = currentItem;
        if (id != null) {
            favorites.toggleFavorite(id.getId());
            view.showFavoriteChanged();
        } else {
            ExceptionUtils.throwNpe();
            throw null;
        }
    }

    @Override
    public void onShare() {
        DownloadItem id = currentItem;
        if (id != null) {
            view.shareItem(id.getId());
        } else {
            ExceptionUtils.throwNpe();
            throw null;
        }
    }

    @Override
    public void onBind(DownloadItem item, List items, String url) {
        // Detaches the progress listener from the previous downloader and the activity before the
        // item changes, so the old registration is dropped.
        Downloader downloader = this.downloader;
        if (downloader != null) {
            downloader.removeListener(progressListener);
        }
        if (MainActivity2.instance != null)
            MainActivity2.instance.removeProgressListener(progressListener);
        currentItem = item;
        // Clears then copies, so the caller's list is not kept; a null list makes addAll throw
        // NullPointerException.
        this.items.clear();
        this.items.addAll(items);
        sourceUrl = url;
        refreshViews();
    }

    @Override
    public void onStop() {
        // Mirrors onAttach so no callback reaches this presenter after it stops.
        EventBus.unregister(itemListener);
        downloadManager.removeListener(refreshListener);
        Downloader downloader = this.downloader;
        if (downloader != null) {
            downloader.removeListener(progressListener);
        }
        if (MainActivity2.instance != null)
            MainActivity2.instance.removeProgressListener(progressListener);
    }

    @Override
    public void onInfo() {
        DownloadItem id = currentItem;
        if (id != null) {
            view.openSource(id.getId());
        } else {
            ExceptionUtils.throwNpe();
            throw null;
        }
    }

    public final String formatSubtitle(DownloadItem item) {
        long sizeBytes = item.getSizeBytes();
        String dateString = formatDate(item);
        // A negative size means the subtitle is just the date string.
        if (sizeBytes < 0) {
            return dateString;
        }
        String formattedSize =
                resources.getString(
                        2131886098,
                        (int) sizeBytes,
                        DownloadItem.sizeFormatter.formatBytes(sizeBytes)
                );
        // Strip leading and trailing characters up to and including the space
        int end = dateString.length() - 1;
        // Walks start forward and then end backward over characters up to and including ' ', like
        // String.trim: for "  x " start becomes 2 and end 2, giving "x"; an all-blank string ends
        // with start past end and an empty result.
        int start = 0;
        boolean startFound = false;
        while (start <= end) {
            boolean isBlank = dateString.charAt(!startFound ? start : end) <= ' ';
            if (!startFound) {
                if (!isBlank) {
                    startFound = true;
                } else {
                    start++;
                }
            } else {
                if (!isBlank) {
                    break;
                }
                end--;
            }
        }
        CharSequence subSequence = dateString.subSequence(start, end + 1);
        // When the trimmed date equals the decoded constant, only the size is shown; otherwise the
        // untrimmed date, a separator and the size are joined.
        if (ExceptionUtils.equalsSafe(subSequence.toString(), StringDecoder.decode(-2909896596035112L))) {
            return formattedSize;
        }
        return dateString + StringDecoder.decode(-2909900891002408L) + formattedSize;
    }

    public final String formatDate(DownloadItem item) {
        String dateString = item.getDateString();
        // Only a non-null string of exactly 24 characters that contains both decoded markers is
        // parsed; anything else is returned unchanged.
        if (dateString != null && dateString.length() == 24 && StringUtils.containsText(dateString, StringDecoder.decode(-2909918070871592L), false, 2, null) && StringUtils.containsText(dateString, StringDecoder.decode(-2909926660806184L), false, 2, null)) {
            TextFormatter formatter = DownloadPresenter.formatter;
            Date date = new Date();
            try {
                // On a parse failure the trace is printed and date keeps its new Date() value, so
                // the gap is measured from that moment.
                date = formatter.getDateFormat().parse(dateString);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (date != null) {
                // Replaces the raw date with the time between it and settings.now().
                dateString = formatter.formatDuration(date.getTime(), settings.now());
            }
        }
        return dateString;
    }

    /**
     * Registers the progress listener with the main activity when one exists and returns null, so
     * callers take their no-downloader branch.
     */
    public final Downloader currentDownloader() {
        DownloadItem item = currentItem;
        MainActivity2 activity = MainActivity2.instance;
        if (activity != null) {
            activity.addProgressListener(progressListener);
        }
        if (item != null) {
            item.getId();
        }
        return null;
    }

    public static final class TextFormatter {
        /**
         * The marker argument is ignored; it delegates to the no-argument constructor.
         */
        public TextFormatter(CoreMarker marker) {
            this();
        }

        /**
         * Default-argument helper: bit 1 of i forces z to true. The progress listener passes
         * (false, 2), and 2 & 2 = 2, so it always formats in base 1000.
         */
        public static String formatBytesDefault(
                TextFormatter textFormatter,
                long j,
                boolean z,
                int i, Object obj
        ) {
            if ((i & 2) != 0) {
                z = true;
            }
            return textFormatter.formatBytes(j, z);
        }

        public final String formatBytes(long j, boolean z) {
            // z picks base 1000, otherwise base 1024; values below the base, including zero and
            // negatives, are returned as the plain count plus a suffix.
            int i = z ? 1000 : 1024;
            if (j < i) {
                return j + StringDecoder.decode(-2909754862114344L);
            }
            // The exponent is the floored log of j in base i and picks the unit letter at log - 1.
            // With z true and j = 1500: i = 1000, log = 1, value 1500 / 1000 = 1.5 with the first
            // letter of the decimal unit string.
            int log = (int) (Math.log(j) / Math.log(i));
            char charAt = StringDecoder.decode(z ? -2909767747016232L : -2909797811787304L).charAt(log - 1);
            return String.format(
                    StringDecoder.decode(-2909840761460264L),
                    Arrays.copyOf(new Object[]{j / Math.pow(i, log), String.valueOf(charAt) + StringDecoder.decode(z ? -2909827876558376L : -2909832171525672L)}, 2)
            );
        }

        public final SimpleDateFormat getDateFormat() {
            // Each call builds a new SimpleDateFormat, so no instance is shared between callers.
            return DownloadPresenter.dateFormatHolder.createDateFormat();
        }

        public final String formatDuration(long j, long j2) {
            // Uses the absolute gap, so past and future times give the same result. Months are
            // counted as 31-day blocks modulo 12, and years as 365-day blocks.
            long abs = Math.abs(j - j2);
            long seconds = TimeUnit.MILLISECONDS.toSeconds(abs) % 60;
            long minutes = TimeUnit.MILLISECONDS.toMinutes(abs) % 60;
            long hours = TimeUnit.MILLISECONDS.toHours(abs) % 24;
            long days = TimeUnit.MILLISECONDS.toDays(abs) % 31;
            long days2 = (TimeUnit.MILLISECONDS.toDays(abs) / 31) % 12;
            long days3 = TimeUnit.MILLISECONDS.toDays(abs) / 365;
            // Returns only the largest non-zero unit group: 90000 ms gives seconds 30, minutes 1,
            // hours 0, so minutes and seconds are shown; 40 days gives days 9, months 1, years 0,
            // so only the month count is returned.
            if (days3 == 0 && days2 == 0 && days == 0 && hours == 0) {
                StringBuilder sb = new StringBuilder();
                sb.append(minutes);
                sb.append(StringDecoder.decode(-2909561588586024L));
                sb.append(seconds);
                sb.append(StringDecoder.decode(-2909583063422504L));
                return sb.toString();
            }
            if (days3 == 0 && days2 == 0 && days == 0) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(hours);
                sb2.append(StringDecoder.decode(-2909608833226280L));
                sb2.append(minutes);
                sb2.append(StringDecoder.decode(-2909621718128168L));
                return sb2.toString();
            }
            if (days3 == 0 && days2 == 0) {
                StringBuilder sb3 = new StringBuilder();
                sb3.append(days);
                sb3.append(StringDecoder.decode(-2909656077866536L));
                return sb3.toString();
            }
            if (days3 == 0) {
                StringBuilder sb4 = new StringBuilder();
                sb4.append(days2);
                sb4.append(StringDecoder.decode(-2909681847670312L));
                return sb4.toString();
            }
            StringBuilder sb5 = new StringBuilder();
            sb5.append(days3);
            sb5.append(StringDecoder.decode(-2909729092310568L));
            return sb5.toString();
        }

        public TextFormatter() {}
    }

    public static final class DateFormatHolder {
        public static final DateFormatHolder INSTANCE = new DateFormatHolder();

        public final SimpleDateFormat createDateFormat() {
            // Fixed English locale, so month and day names parse the same on any device language.
            return new SimpleDateFormat(StringDecoder.decode(-2909437034534440L), Locale.ENGLISH);
        }
    }

    public final void reload() {
        applyColorsDefault(this, null, 1, null);
        refreshViews();
    }

    public final void applyColors(AbstractThemeBase abstractThemeBase) {
        view.setTextPrimaryColorRes(abstractThemeBase.getTextPrimaryColorRes());
        view.setAccent(abstractThemeBase.getAccentRes());
    }

    public final void refreshViews() {
        DownloadView view = this.view;
        DownloadItem item = currentItem;
        // The thumbnail is set even with no bound item, with a null image URL and the default
        // theme's placeholder.
        view.setThumbnail(item != null ? item.getImageUrl() : null, downloadManager.getDefaultTheme().getPlaceholderRes());
        DownloadItem item2 = currentItem;
        if (item2 != null) {
            view.setTitle(item2.getLabel());
            view.setSubtitle(formatSubtitle(item2));
            view.bind(item2);
            // Passing null hides install, disables cancel and hides progress until a progress
            // listener reports a real state.
            updateInstallButton(null);
            updateDownloadButtons(null);
        }
    }

    public final ItemUpdateListener createItemListener() {
        return new ItemUpdateListener(this);
    }

    public static final class ItemUpdateListener implements ItemChangeListener {
        public final DownloadPresenter presenter;

        @Override
        public void onItemChanged(String itemId, DownloadItem item) {
            DownloadItem current = presenter.currentItem;
            if (current != null) {
                // Replaces and redraws only when the event's id matches the current item's id;
                // with no bound item, events are ignored.
                if (current != null) {
                    if (ExceptionUtils.equalsSafe(itemId, current.getId())) {
                        DownloadPresenter downloadPresenter = presenter;
                        downloadPresenter.currentItem = item;
                        downloadPresenter.refreshViews();
                        return;
                    }
                    return;
                }

                ExceptionUtils.throwNpe();
                throw null;
            }
        }

        public ItemUpdateListener(DownloadPresenter downloadPresenter) {
            presenter = downloadPresenter;
        }
    }

    public final RefreshListener createRefreshListener() {
        return new RefreshListener(this);
    }

    public static final class RefreshListener implements DownloadManager.Listener {
        public final DownloadPresenter presenter;

        @Override
        public void onChanged() {
            // Reapplies only the colours from the new default theme, not the item views.
            applyColorsDefault(presenter, null, 1, null);
        }

        public RefreshListener(DownloadPresenter downloadPresenter) {
            presenter = downloadPresenter;
        }
    }

    public static final class DownloadProgressListener implements Downloader.ProgressListener {
        public final DownloadPresenter presenter;

        @Override
        public void onProgress(long downloaded, long total) {
            // Both sizes go through the default helper with mask 2, so they are shown in base 1000
            // units.
            String formattedDownloaded = TextFormatter.formatBytesDefault(formatter, downloaded, false, 2, null);
            String formattedTotal = TextFormatter.formatBytesDefault(formatter, total, false, 2, null);
            this.presenter.view.showProgress(formattedDownloaded + StringDecoder.decode(-2909879416165928L) + formattedTotal);
        }

        @Override
        public void onState(Downloader.State state, Downloader.Failure failure) {
            // Both button groups follow the reported state; the failure argument is not used.
            this.presenter.updateDownloadButtons(state);
            this.presenter.updateInstallButton(state);
        }

        @Override
        public String getUrl() {
            // Returns the bound item's id; with no item bound, getId on null throws
            // NullPointerException.
            DownloadItem item = this.presenter.getItem();
            String itemId = item.getId();
            return itemId;
        }

        public DownloadProgressListener(DownloadPresenter downloadPresenter) {
            presenter = downloadPresenter;
        }

    }
}
