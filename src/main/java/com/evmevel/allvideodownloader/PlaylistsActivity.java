/*
 * Screen that lists every playlist in a two-column staggered grid, with controls to go back, add a
 * playlist and act on a view whose visibility follows remote config. onCreate wires up the views
 * and registers three listeners: repository changes refresh the list, theme changes recolour the
 * window, and config fetches update that view. onDestroy removes the same three listeners. Several
 * click paths may first show an interstitial when a config value looked up by key equals a fixed
 * string and ApplicationGraph.updateChecked is false, then carry on with their action either way.
 * Other code opens the screen through the static Launcher.
 */
package com.evmevel.allvideodownloader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistsActivity extends AppCompatActivity {

    /**
     * Field initializers run when the activity is constructed. So the listeners and the adapter
     * exist before onCreate registers them, and the repository is fetched from the app component
     * at that point.
     */
    private final RepositoryChangeListener repositoryListener = createRepositoryListener();

    public final PlaylistRepository playlistRepository = YApp.Companion.getComponent().getPlaylistRepository();

    private final PlaylistRecyclerAdapter adapter = new PlaylistRecyclerAdapter(createSelectListener());

    private final DeviceManagerProvider deviceManagerProvider = DeviceManagerProvider.INSTANCE;
    private final RemoteConfigProvider remoteConfigProvider = RemoteConfigProvider.INSTANCE;

    private final ConfigChangeListener remoteConfigListener = createConfigListener();

    private final ThemeProvider themeProvider = ThemeProvider.INSTANCE;
    private final PlaylistsThemeListener themeListener = createThemeListener();

    private View emptyView;
    private View contentView;

    /**
     * Reads the current decor flags and sets or clears only the light-status-bar bit, leaving all
     * other system UI flags as they were. For example, flags 0 with lightStatusBar true become
     * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR (0x2000).
     */
    private void setLightStatusBar(Window window, boolean lightStatusBar) {
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (lightStatusBar) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    private RepositoryChangeListener createRepositoryListener() {
        return new RepositoryChangeListener(this);
    }

    private PlaylistSelectListener createSelectListener() {
        return new PlaylistSelectListener(this);
    }

    private ConfigChangeListener createConfigListener() {
        return new ConfigChangeListener(this);
    }

    private PlaylistsThemeListener createThemeListener() {
        return new PlaylistsThemeListener(this);
    }

    /**
     * Uses contentView, which onCreate assigns, so this must not run before the views are found;
     * onCreate calls it only after that step. The status bar colour needs API 21 and the
     * light-status-bar flag needs API 23, hence the two version checks.
     */
    private void applyTheme(Theme theme) {
        Drawable bgDrawable = new ColorDrawable(ContextCompat.getColor(this, theme.getWindowBackgroundColor()));
        getWindow().setBackgroundDrawable(bgDrawable);
        getContentView().setBackgroundColor(ContextCompat.getColor(this, theme.getContentBackgroundColor()));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, theme.getStatusBarColor()));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setLightStatusBar(getWindow(), theme.isLightStatusBar());
        }
    }

    private ThemeManager getThemeManager() {
        return themeProvider.get();
    }

    private View getContentView() {
        return contentView;
    }

    public void applyCurrentTheme() {
        applyTheme(getThemeManager().getTheme());
    }

    private View getEmptyView() {
        return emptyView;
    }

    private RemoteConfig getRemoteConfig() {
        return remoteConfigProvider.get();
    }

    private DeviceManager getDeviceManager() {
        return deviceManagerProvider.get();
    }

    public void updateEmptyView() {
        // Flags.toVisibility turns the boolean into a visibility value. The boolean is true when
        // downloads are enabled or the device is suspended.
        getEmptyView().setVisibility(app.core.Flags.INSTANCE.toVisibility(getRemoteConfig().isDownloadEnabled() || getDeviceManager().isSuspended()));
    }

    /**
     * Replaces the adapter's whole list with a fresh read from the repository. It runs once in
     * onCreate and again on each repository change.
     */
    public void refreshList() {
        List<Playlist> db = playlistRepository.get();
        adapter.replaceItems(db);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.au);

        // A failure in tracking is ignored so that it cannot stop the screen from opening.
        try {
            Analytics.track(Deobfuscator$sources$Release.getString(-508164321541236L));
        } catch (Exception ignored) {
        }

        contentView = findViewById(R.id.e3);
        emptyView = findViewById(R.id.e5);

        RecyclerView recyclerView = findViewById(R.id.e2);
        RecyclerView.LayoutManager layoutManager = createLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        findViewById(R.id.e4).setOnClickListener(new BackClickListener(this));

        getEmptyView().setOnClickListener(new ConfirmActionClickListener(this));

        findViewById(R.id.e1).setOnClickListener(new AddPlaylistClickListener(this));

        // The listener is registered before the first refreshList, so a change that arrives in
        // between still triggers a refresh.
        playlistRepository.addListener(repositoryListener);

        refreshList();

        getThemeManager().addListener(themeListener);

        // Applied after the theme listener is registered, so a change made in between is not
        // missed.
        applyCurrentTheme();

        getRemoteConfig().addFetchListener(remoteConfigListener);

        updateEmptyView();
    }

    /**
     * Two columns that scroll vertically.
     */
    private RecyclerView.LayoutManager createLayoutManager() {
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    protected void onDestroy() {
        // Removes exactly the three listeners added in onCreate, so none of those sources keeps
        // calling into this finished activity.
        playlistRepository.removeListener(repositoryListener);
        getThemeManager().removeListener(themeListener);
        getRemoteConfig().removeFetchListener(remoteConfigListener);
        super.onDestroy();
    }

    public static final class Launcher {

        private Launcher() {
        }

        public void launch(Context context) {
            try {
                // The interstitial is shown only when the looked-up config value equals the fixed
                // string and updateChecked is false. Its close callback does nothing, and the
                // screen starts at once without waiting. Any exception here is ignored.
                if (Deobfuscator$sources$Release.getString(-509409862057076L).equals(AppConstants.getConfigValue(Deobfuscator$sources$Release.getString(-509564480879732L), Deobfuscator$sources$Release.getString(-509585955716212L))) && !ApplicationGraph.updateChecked) {
                    InterstitialUtils.getInstance().showInterstitial(new AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                        }
                    });
                }
            } catch (Exception ignored) {
            }
            Intent intent = new Intent(context, PlaylistsActivity.class);

            // A context that is not an Activity has no task to start into, so
            // FLAG_ACTIVITY_NEW_TASK is required. FLAG_ACTIVITY_CLEAR_TOP also brings an existing
            // instance of this screen to the top of its task.
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }

            context.startActivity(intent);
        }

    }

    public static final Launcher launcher = new Launcher();

    public static final class PlaylistSelectListener implements PlaylistRowView.PlaylistClickListener {

        final PlaylistsActivity activity;

        PlaylistSelectListener(PlaylistsActivity playlistsActivity) {
            this.activity = playlistsActivity;
        }

        @Override
        public void onPlaylistSelected(Playlist playlist) {
            final List<Video1> videos = new ArrayList<>();
            YApp.Companion.getComponent().getVideoManager();

            for (String videoPath : playlist.getVideos()) {
                Video1 video = VideoManagerImpl.getVideoOrQueue(videoPath);
                if (video != null) {
                    videos.add(video);
                }
            }
            // Passes the selected playlist itself to the videos screen.
            VideosActivity.launcher.launch(activity, playlist);
        }

    }

    public static final class RepositoryChangeListener implements PlaylistRepository.RepositoryChangeListener {

        final PlaylistsActivity activity;

        RepositoryChangeListener(PlaylistsActivity playlistsActivity) {
            this.activity = playlistsActivity;
        }

        @Override
        public void onChanged() {
            // Reloads the full list on every change, whatever changed.
            activity.refreshList();
        }

    }

    public static final class ConfigChangeListener implements RemoteConfig.ConfigListener {

        final PlaylistsActivity activity;

        ConfigChangeListener(PlaylistsActivity playlistsActivity) {
            this.activity = playlistsActivity;
        }

        @Override
        public void onConfigChanged() {
            // Runs after each config fetch, so the view's visibility follows the newest values.
            activity.updateEmptyView();
        }

    }

    static final class DeviceManagerProvider {

        public static final DeviceManagerProvider INSTANCE = new DeviceManagerProvider();

        /**
         * Asks the app component on every call, with no caching.
         */
        public DeviceManager get() {
            return YApp.Companion.getComponent().getDeviceManager();
        }

    }

    final static class BackClickListener implements View.OnClickListener {

        final PlaylistsActivity activity;

        BackClickListener(PlaylistsActivity playlistsActivity) {
            this.activity = playlistsActivity;
        }

        @Override
        public void onClick(View view) {
            try {
                if (Deobfuscator$sources$Release.getString(-509573070814324L).equals(AppConstants.getConfigValue(Deobfuscator$sources$Release.getString(-509590250683508L), Deobfuscator$sources$Release.getString(-509611725519988L))) && !ApplicationGraph.updateChecked) {
                    InterstitialUtils.getInstance().showInterstitial(new AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                        }
                    });
                }
            } catch (Exception ignored) {
            }
            // finish runs whether or not an ad was shown.
            activity.finish();
        }

    }

    final static class ConfirmActionClickListener implements View.OnClickListener {

        final PlaylistsActivity activity;

        ConfirmActionClickListener(PlaylistsActivity playlistsActivity) {
            this.activity = playlistsActivity;
        }

        @Override
        public void onClick(View view) {
            // The callback runs only when the dialog's action is chosen.
            DialogUtils.showDialog(activity, Deobfuscator$sources$Release.getString(-508555163565172L), Deobfuscator$sources$Release.getString(-508765616962676L), Deobfuscator$sources$Release.getString(-508976070360180L), new ConfirmActionCallback(this), Deobfuscator$sources$Release.getString(-508074127228020L), null);
        }

        final static class ConfirmActionCallback implements DialogUtils.ClickCallback {

            final ConfirmActionClickListener owner;

            ConfirmActionCallback(ConfirmActionClickListener confirmActionClickListener) {
                this.owner = confirmActionClickListener;
            }

            @Override
            public void onAction() {
                try {
                    if (Deobfuscator$sources$Release.getString(-509495761402996L).equals(AppConstants.getConfigValue(Deobfuscator$sources$Release.getString(-509512941272180L), Deobfuscator$sources$Release.getString(-509534416108660L))) && !ApplicationGraph.updateChecked) {
                        InterstitialUtils.getInstance().showInterstitial(new AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                            }
                        });
                    }
                } catch (Exception ignored) {
                }
                // After the same ad check, opens another app through AppUtils.openApp with a
                // string looked up by key.
                AppUtils.openApp(owner.activity, Deobfuscator$sources$Release.getString(-509521531206772L));
            }

        }

    }

    final static class AddPlaylistClickListener implements View.OnClickListener {

        final PlaylistsActivity activity;

        AddPlaylistClickListener(PlaylistsActivity playlistsActivity) {
            this.activity = playlistsActivity;
        }

        @Override
        public void onClick(View view) {
            try {
                if (Deobfuscator$sources$Release.getString(-508104191999092L).equals(AppConstants.getConfigValue(Deobfuscator$sources$Release.getString(-507983932914804L), Deobfuscator$sources$Release.getString(-508005407751284L))) && !ApplicationGraph.updateChecked) {
                    InterstitialUtils.getInstance().showInterstitial(new AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                        }
                    });
                }
            } catch (Exception ignored) {
            }
            // The input dialog opens right after the ad call, without waiting for the ad to close.
            DialogUtils.showSimpleDialog(activity, Deobfuscator$sources$Release.getString(-507992522849396L), Deobfuscator$sources$Release.getString(-508031177555060L), Deobfuscator$sources$Release.getString(-508138551737460L), new AddPlaylistCallback(this), Deobfuscator$sources$Release.getString(-508134256770164L), null);
        }

        final static class AddPlaylistCallback implements DialogUtils.InputCallback {

            final AddPlaylistClickListener owner;

            AddPlaylistCallback(AddPlaylistClickListener addPlaylistClickListener) {
                this.owner = addPlaylistClickListener;
            }

            @Override
            public void onInput(String input) {
                // The text is passed to createPlaylist as it is. No refresh happens here; the grid
                // is rebuilt only when the repository calls repositoryListener.
                owner.activity.playlistRepository.createPlaylist(input);
            }

        }

    }

    static final class ThemeProvider {

        public static final ThemeProvider INSTANCE = new ThemeProvider();

        /**
         * Fetches the theme manager on every call. The listener removed in onDestroy reaches the
         * manager it was added to only if this returns the same manager both times.
         */
        public ThemeManager get() {
            return ApplicationGraph.provider.provideThemeManager();
        }

    }

    public static final class PlaylistsThemeListener implements ThemeManager.ThemeChangeListener {

        final PlaylistsActivity activity;

        PlaylistsThemeListener(PlaylistsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onThemeChanged() {
            activity.applyCurrentTheme();
        }

    }

    static final class RemoteConfigProvider {

        public static final RemoteConfigProvider INSTANCE = new RemoteConfigProvider();

        /**
         * Fetches the remote config on every call. Adding and removing the fetch listener both
         * rely on it returning the same object.
         */
        public RemoteConfig get() {
            return ApplicationGraph.provider.provideRemoteConfig();
        }

    }

}
