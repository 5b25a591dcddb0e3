/*
 * Keeps one process-wide ResultSink, a PlaybackManager built on first request. It is assembled
 * from AppSettings.store collaborators, the shared PlayerControls instance, shared preferences and
 * a ToastCallback, then stored in a static field. ToastCallback is the manager's host. It shows
 * messages as long toasts, accepts track ids only by length, and opens a link built from the first
 * id of a playlist. openUrl starts a view intent for the URL and falls back to a short toast when
 * no activity can handle it.
 */
package com.milevik.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import java.util.List;

import core.AppDatabase;
import app.core.M3_2;
import app.strings.StringDecoder;

public final class ServiceLocator {

    /**
     * Set by getOrCreateService and returned unchanged by every later call.
     */
    public static ResultSink instance;
    public static final ServiceFactory factory = new ServiceFactory(null);

    public final ResultSink getInstance(App app, Object scheduler, Object listener) {
        return factory.getOrCreateService(app, scheduler, listener);
    }

    public static final class ServiceFactory {

        public ServiceFactory(M3_2 marker) {
            this();
        }

        public final ToastCallback createCallback(Context context) {
            return new ToastCallback(context);
        }

        public final void openUrl(Context context, String url) {
            Intent intent = new Intent(StringDecoder.decode(-2816322143557160L));
            intent.setData(Uri.parse(url));

            // Contexts that are not an Activity get extra flags on the intent before it is
            // started.
            if (!(context instanceof Activity)) {
                intent.setFlags(335544320);
            }

            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException noBrowser) {
                Toast.makeText(context, 2132018043, Toast.LENGTH_SHORT).show();
            }
        }

        public final ResultSink getOrCreateService(Context context, Object scheduler, Object listener) {
            ResultSink existing = ServiceLocator.instance;
            // Once cached, the instance is returned whatever context, scheduler or listener is
            // passed.
            if (existing != null) {
                if (existing != null) {
                    return existing;
                } else {
                    nb.u0_2.d();
                    throw null;
                }
            } else {
                AppSettings.SettingsStore store = AppSettings.store;
                AppDatabase appDatabase = store.getAppDatabase();
                PlayerControls2 playerControls2 = store.getPlaybackControls();
                PlayerControls controller = PlayerControls.Companion.instance.get();
                Player eventBus = store.getPlayer();
                // The preferences file is named by PlaybackManager's companion and opened with
                // mode 0, Context.MODE_PRIVATE.
                SharedPreferences preferences = context.getSharedPreferences(PlaybackManager.COMPANION.getPrefsName(), 0);
                ToastCallback callback = this.createCallback(context);
                instance = new PlaybackManager(
                        listener, scheduler, appDatabase, playerControls2,
                        controller, null, eventBus, preferences, callback);
                return instance;
            }
        }

        public ServiceFactory() {
        }

        public static final class ToastCallback implements PlaybackManager.PlaylistHost {

            public final Context context;

            public ToastCallback(Context context) {
                this.context = context;
            }

            @Override
            public void showMessage(String msg) {
                Toast.makeText(this.context, msg, Toast.LENGTH_LONG).show();
            }

            @Override
            public void setPlaylist(List playlist) {
                // An empty list opens nothing, and only the first element is used.
                if (!playlist.isEmpty()) {
                    this.shareLink((String) playlist.get(0));
                }

            }

            @Override
            public boolean isValidTrack(String id) {
                if (id == null)
                    return false;

                int length = id.length();

                // Valid ids have 10 to 15 characters inclusive: an 11-character id passes, and a
                // 9-character one fails.
                return length >= 10 && length <= 15;
            }

            public void shareLink(String id) {
                // The URL joins two decoded pieces, the app name and the id, in that order.
                ServiceLocator.factory.openUrl(this.context,
                        StringDecoder.decode(-2816223359309352L) + AppInfo.getName() +
                        StringDecoder.decode(-2816279193884200L) + id);
            }
        }
    }


}
