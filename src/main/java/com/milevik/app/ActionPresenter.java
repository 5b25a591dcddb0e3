/*
 * Drives an action view for one selected video track. onTextAlt looks the track up by id, stores
 * it in selectedEntry, shows its title and duration, registers the status and download listeners
 * and refreshes the UI. onText, onCancel and both listener callbacks read selectedEntry, so they
 * expect a successful onTextAlt first. onText adds or removes the track id in preferences and
 * relabels the status. The download listener re-reads the downloader's state for the track, the
 * status listener reapplies the scheduler's default theme, and onAction unregisters both
 * listeners.
 */
package com.milevik.app;

import android.os.Build;

import java.util.Collections;
import java.util.List;

import app.core.AbstractThemeBase;
import app.core.ActionSink;
import core.ActionView;
import app.core.ItemSession;
import app.strings.StringDecoder;
import app.core.ExceptionUtils;

public final class ActionPresenter implements ActionSink {
    public final MessageResolver messageResolver;
    public final IdsSource preferences;
    public final DownloadManager scheduler;
    /**
     * Null until onTextAlt finds a track. Readers call getClass() on it first, so a call before
     * that throws NullPointerException instead of working on a missing track.
     */
    public VideoTrack selectedEntry;
    /**
     * Built in a field initializer and kept for the presenter's lifetime, so the same instance
     * given to addListener in onTextAlt can be removed again in onAction.
     */
    public final StatusListener statusListener = createStatusListener();
    public final DownloadListener downloadListener = createDownloadListener();
    public final ActionView view;
    public final ListSource repository;
    public final MediaSources downloader;
    public final ActionsManager listAdapter;
    public final Object extra;
    public final CacheStore cacheStore;
    public final Object extra2;
    public final ItemSession session;
    public final Player player;
    public final int messageCode;

    public ActionPresenter(ActionView view, ListSource repository, MediaSources downloader, DownloadManager scheduler, ActionsManager listAdapter, Object extra, CacheStore cacheStore, Object extra2, ItemSession session, Player player, IdsSource preferences, int messageCode, MessageResolver messageResolver) {
        this.view = view;
        this.repository = repository;
        this.downloader = downloader;
        this.scheduler = scheduler;
        this.listAdapter = listAdapter;
        this.extra = extra;
        this.cacheStore = cacheStore;
        this.extra2 = extra2;
        this.session = session;
        this.player = player;
        this.preferences = preferences;
        this.messageCode = messageCode;
        this.messageResolver = messageResolver;
    }

    /**
     * Default-argument helper: when bit 0 of i is set, the theme argument is replaced by the
     * scheduler's default theme. Every caller here passes (null, 1, null), so 1 & 1 = 1 and the
     * default theme is always used; obj is ignored.
     */
    public static void applyDownloadSettingsDefault(
            ActionPresenter actionPresenter,
            AbstractThemeBase abstractThemeBase,
            int i, Object obj
    ) {
        if ((i & 1) != 0) {
            abstractThemeBase = actionPresenter.scheduler.getDefaultTheme();
        }
        actionPresenter.applyDownloadSettings(abstractThemeBase);
    }

    @Override
    public void onAction() {
        // Undoes both registrations made in onTextAlt; without it the listeners would keep calling
        // back into this presenter.
        this.scheduler.removeListener(this.statusListener);
        this.downloader.unbind(this.downloadListener);
    }

    @Override
    public void onText(String trackId) {
        VideoTrack selectedEntry = this.selectedEntry;
        selectedEntry.getClass();
        String id = selectedEntry.getTrackId();
        // If the text equals the decoded constant, the track id is added to preferences; any other
        // value removes it. Both paths end by refreshing the label and colour from the new
        // preferences state.
        if (ExceptionUtils.equalsSafe(trackId, StringDecoder.decode(-2667999742957096L))) {
            preferences.add(id);
            updateStatusText();
            return;
        }
        preferences.remove(id);
        updateStatusText();
    }

    @Override
    public void onTextAlt(String str) {
        VideoTrack trackData = this.repository.findTrack(str);
        // Unknown id: resolves the message for messageCode, passes that code to the cache store
        // updater and shows the error, leaving selectedEntry and the listeners unchanged.
        if (trackData == null) {
            int code = this.messageCode;
            this.messageResolver.resolve(code);
            CacheStore.Updater.update(this.cacheStore, code, false, 2, null);
            this.view.onError();
            return;
        }
        this.selectedEntry = trackData;
        this.view.showTitle(trackData.getTitle());
        ActionView actionView = this.view;
        VideoTrack videoTrack = this.selectedEntry;
        videoTrack.getClass();
        // The duration comes from the track, and the placeholder resource from the scheduler's
        // default theme.
        actionView.setDurationText(videoTrack.getDurationMs(), this.scheduler.getDefaultTheme().getPlaceholderRes());
        // Listeners are registered only after selectedEntry is set, because each of their
        // callbacks reads it.
        this.scheduler.addListener(this.statusListener);
        this.downloader.bind(this.downloadListener);
        refreshUi();
    }

    @Override
    public void onCancel() {
        VideoTrack videoTrack = this.selectedEntry;
        videoTrack.getClass();
        // Reads the downloader's current item list for the selected track.
        List list = this.downloader.getStatus(videoTrack.getTrackId()).getItems();
        // An empty list leaves the adapter's items as they were.
        if (!list.isEmpty()) {
            List shuffled = DownloadItem.sizeFormatter.toItems(list);
            // Shuffles in place the list returned by toItems, so the adapter gets a new random
            // order on each call.
            Collections.shuffle(shuffled);
            this.listAdapter.setItems(shuffled);
        }
    }

    @Override
    public void onRetry() {
        view.onError();
    }

    public static final class StatusListener implements DownloadManager.Listener {
        public final ActionPresenter presenter;

        @Override
        public void onChanged() {
            applyDownloadSettingsDefault(presenter, null, 1, null);
        }

        public StatusListener(ActionPresenter actionPresenter) {
            presenter = actionPresenter;
        }

    }

    public final StatusListener createStatusListener() {
        return new StatusListener(this);
    }

    public static final class DownloadListener implements MediaSources.Listener {
        public final ActionPresenter presenter;

        @Override
        public void onChanged() {
            presenter.handleStatusAction();
        }

        public DownloadListener(ActionPresenter actionPresenter) {
            presenter = actionPresenter;
        }

    }

    public final DownloadListener createDownloadListener() {
        return new DownloadListener(this);
    }

    /**
     * Applies the default theme (which itself ends with updateStatusText), then syncs the download
     * state, then refreshes the status label once more.
     */
    public final void refreshUi() {
        applyDownloadSettingsDefault(this, null, 1, null);
        handleStatusAction();
        updateStatusText();
    }

    public final void updateStatusText() {
        VideoTrack videoTrack = this.selectedEntry;
        videoTrack.getClass();
        // Label text and colour both follow whether the track id is stored in preferences; when
        // stored, the colour is the default theme's accent, otherwise a fixed colour resource.
        boolean zD = this.preferences.contains(videoTrack.getTrackId());
        String string = MainActivity2.instance.getString(zD ? 2132018710 : 2132018709);
        int iE = zD ? this.scheduler.getDefaultTheme().getAccentRes() : 2131099784;
        this.view.setLabel(string);
        this.view.setColor(iE);
    }

    /**
     * The theme's tint resource is used for both the tint and the accent.
     */
    public final void applyDownloadSettings(AbstractThemeBase abstractThemeBase) {
        int textColorRes = abstractThemeBase.getTextColorRes();
        int tintRes = abstractThemeBase.getTintRes();
        view.setTextColor(textColorRes);
        view.setTint(tintRes);
        view.setAccent(tintRes);
        int sdkInt = Build.VERSION.SDK_INT;
        this.view.setBackground(abstractThemeBase.getBackgroundRes());
        // The ripple is set only on API 23 and above; stroke and divider only on API 26 and above,
        // with the divider reusing the ripple resource.
        if (sdkInt >= 23) {
            this.view.setRipple(abstractThemeBase.getRippleRes());
        }
        if (sdkInt >= 26) {
            this.view.setStroke(abstractThemeBase.getStrokeRes());
            this.view.setDivider(abstractThemeBase.getRippleRes());
        }
        // The status label and colour are set last, after the theme colours.
        updateStatusText();
    }

    /**
     * Maps the downloader state for the track: 0 starts a load, 1 shows idle and hides progress, 2
     * shows active with the current items as progress; any other value changes nothing.
     */
    public final void handleStatusAction() {
        VideoTrack videoTrack = this.selectedEntry;
        videoTrack.getClass();
        String trackId = videoTrack.getTrackId();
        MediaStatus status = this.downloader.getStatus(trackId);
        int state = status.getState();
        if (state == 0) {
            this.downloader.load(trackId);
        } else if (state == 1) {
            view.showIdle();
            view.hideProgress();
        } else if (state == 2) {
            view.showActive();
            view.setProgress(status.getItems());
        }
    }

    /**
     * Turns a message code into a string; this presenter calls it with messageCode and ignores the
     * result.
     */
    public interface MessageResolver {
        String resolve(int code);
    }
}
