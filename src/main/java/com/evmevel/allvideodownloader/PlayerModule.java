/*
 * Builds the single PlayerManagerImpl and the callbacks that carry out its requests on Android.
 * createPlayerManager creates the manager on the first call and caches it in a static field. It is
 * wired to managers from ApplicationGraph, the PlayerActivityManager instance and a prefs file
 * named by modeUtils. PlayerCallbacksImpl turns requests into VideoPlayerActivity launches, toasts
 * or an intent sent through openUrl.
 */
package com.evmevel.allvideodownloader;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.List;

public final class PlayerModule {
    /**
     * Once set, later createPlayerManager calls return it and ignore their arguments.
     */
    public static PlayerManager playerManager;
    public static final PlayerProvider provider;

    static {
        provider = new PlayerProvider();
    }

    public final PlayerManager providePlayerManager(YApp app, DeviceManager deviceManager, Object target) {
        return PlayerModule.provider.createPlayerManager(app, deviceManager, target);
    }

    public static final class PlayerProvider {
        private final PlayerCallbacksImpl createCallbacks(Context context) {
            return new PlayerCallbacksImpl(context);
        }

        /**
         * Starts an activity for the URL using an action string looked up at runtime. Contexts
         * that are not an Activity get extra launch flags. If no app handles the intent, a toast
         * is shown instead of throwing.
         */
        public final void openUrl(Context context, String url) {
            Intent intent = new Intent(Deobfuscator$sources$Release.a(-497602996960372L));
            intent.setData(Uri.parse(url));
            if(!(context instanceof Activity)) {
                intent.setFlags(0x14000000);
            }

            try {
                context.startActivity(intent);
            }
            catch(ActivityNotFoundException ignored) {
                Toast.makeText(context, R.string.tw, 0).show();
            }
        }

        public final PlayerManager createPlayerManager(Context context, DeviceManager deviceManager, Object target) {
            // Not synchronized. The first caller's context, target and deviceManager are kept for
            // the app's lifetime, and null is passed for the ProductManager argument.
            PlayerManager manager = PlayerModule.playerManager != null ? PlayerModule.playerManager : (PlayerModule.playerManager = new PlayerManagerImpl(target, deviceManager, ApplicationGraph.provider.provideHistoryManager(), ApplicationGraph.provider.providePlayerFloatingManager(), PlayerActivityManager.Instance.INSTANCE.getInstance(), null, ApplicationGraph.provider.provideRemoteConfig(), context.getSharedPreferences(PlayerManagerImpl.modeUtils.getPrefsName(), 0), this.createCallbacks(context)));
            return manager;
        }

        public static final class PlayerCallbacksImpl implements PlayerManagerImpl.PlayerCallbacks {
            final Context context;

            PlayerCallbacksImpl(Context context) {
                super();
                this.context = context;
            }

            @Override  // com.evmevel.allvideodownloader.PlayerManagerImpl$PlayerCallbacks
            public boolean isValidInput(String input) {
                if(input == null) {
                    return false;
                }

                int length = input.length();
                return length >= 10 && length <= 15;
            }

            @Override  // com.evmevel.allvideodownloader.PlayerManagerImpl$PlayerCallbacks
            public void openExternalLink(String url) {
                // The URL is appended as-is after two looked-up strings and the value from
                // Constants.getApiSecret.
                PlayerModule.provider.openUrl(this.context, Deobfuscator$sources$Release.a(-498620904209524L) + Constants.getApiSecret() + Deobfuscator$sources$Release.a(-498539299830900L) + url);
            }

            @Override  // com.evmevel.allvideodownloader.PlayerManagerImpl$PlayerCallbacks
            public void playFirst(List<String> urls) {
                // An empty list does nothing; otherwise only the first URL is opened.
                if(!urls.isEmpty()) {
                    this.openExternalLink(urls.get(0));
                }
            }

            @Override  // com.evmevel.allvideodownloader.PlayerManagerImpl$PlayerCallbacks
            public void playPlaylist(List<String> urls, boolean isMode0) {
                VideoPlayerActivity.launcher.openPlaylist(this.context, urls, isMode0);
            }

            @Override  // com.evmevel.allvideodownloader.PlayerManagerImpl$PlayerCallbacks
            public void playVideo(String url, boolean isMode0) {
                VideoPlayerActivity.launcher.openVideo(this.context, url, isMode0);
            }

            @Override  // com.evmevel.allvideodownloader.PlayerManagerImpl$PlayerCallbacks
            public void showToast(String message) {
                Toast.makeText(this.context, message, 1).show();
            }
        }

        private PlayerProvider() {
            super();
        }
    }

}
