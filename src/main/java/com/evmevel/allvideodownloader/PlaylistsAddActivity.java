/*
 * Lists the user's playlists so the value passed in by Launcher can be added to one of them.
 * Picking a row calls addVideo on the repository, shows a toast and closes the screen. The list is
 * loaded from PlaylistRepository in onCreate and loaded again each time the repository calls its
 * change listener. The theme is applied at start and again on every theme change. Both listeners
 * are registered in onCreate and removed in onDestroy. The rate, add and close buttons, and
 * Launcher.launch, may first show an interstitial when a config value matches and
 * ApplicationGraph.updateChecked is false.
 */
package com.evmevel.allvideodownloader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.Objects;

public final class PlaylistsAddActivity extends AppCompatActivity {

    /**
     * Shared entry point for opening this screen; Launcher's constructor is private, so this is
     * its only instance.
     */
    public static final Launcher launcher = new Launcher();

    /**
     * Read from the intent extra in onCreate and passed as the second argument of addVideo when a
     * playlist is picked. It is null until onCreate runs, and PlaylistSelectListener fails with a
     * NullPointerException if it is still null.
     */
    public String playlistId;

    /**
     * Field initializers run before onCreate, so this provider only stores a reference to the
     * activity; the repository is looked up through getMainComponent on every call.
     */
    private final RepositoryProvider repositoryProvider = new RepositoryProvider(this);
    /**
     * Kept in a field because the same instance must be passed to both addListener in onCreate and
     * removeListener in onDestroy.
     */
    private final PlaylistChangeListener repositoryListener = createRepositoryListener();
    /**
     * Row clicks go to PlaylistSelectListener, which adds the video and finishes the activity.
     */
    private final PlaylistRecyclerAdapter adapter = new PlaylistRecyclerAdapter(createPlaylistSelectListener());
    private final MainComponentProvider mainComponentProvider = MainComponentProvider.instance;

    private View backgroundView;
    private View rateView;
    private View closeView;
    /**
     * Stored as a plain View and cast to RecyclerView in getRecyclerView.
     */
    private View recyclerView;
    private View addView;

    private DeviceManagerProvider deviceManagerProvider;
    private RemoteConfigProvider remoteConfigProvider;
    private ThemeManagerProvider themeManagerProvider;

    /**
     * Held so onDestroy can remove exactly the listener that onCreate added.
     */
    private ThemeUpdateListener themeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.av);
        // Any exception from analytics is swallowed, so a tracking failure cannot stop the screen
        // from opening.
        try { Analytics.track(Deobfuscator$sources$Release.a(-507150709259380L)); } catch (Exception ignored) {}
        backgroundView = findViewById(R.id.dy);
        rateView = findViewById(R.id.e0);
        closeView = findViewById(R.id.dz);
        recyclerView = findViewById(R.id.dx);
        addView = findViewById(R.id.dw);
        deviceManagerProvider = new DeviceManagerProvider(this);
        remoteConfigProvider = RemoteConfigProvider.instance;
        themeManagerProvider = ThemeManagerProvider.instance;
        themeListener = createThemeListener();
        // The layout manager and adapter are attached before reloadPlaylists fills the adapter.
        getRecyclerView().setLayoutManager(createLayoutManager());
        getRecyclerView().setAdapter(adapter);
        // The rate button is shown or hidden from the boolean (download enabled OR device
        // suspended), which Flags.toVisibility turns into a visibility value.
        getRateView().setVisibility(app.core.Flags.INSTANCE.toVisibility(getRemoteConfig().isDownloadEnabled() || getDeviceManager().isSuspended()));
        getRateView().setOnClickListener(new RateClickListener(this));
        getAddView().setOnClickListener(new AddPlaylistClickListener(this));
        getCloseView().setOnClickListener(new CloseClickListener(this));
        Bundle bundle = getIntent().getExtras();
        // Opening this activity without any extras throws a NullPointerException here. A missing
        // key alone still leaves playlistId null.
        Objects.requireNonNull(bundle);
        playlistId = bundle.getString(Deobfuscator$sources$Release.a(-507193658932340L));
        // The listener is registered before the first load, so later repository changes also reach
        // the list.
        getPlaylistRepository().addListener(repositoryListener);
        reloadPlaylists();
        getThemeManager().addListener(themeListener);
        // Mask 1 makes applyThemeWithDefaults ignore the null theme argument and use the
        // ThemeManager's current theme.
        applyThemeWithDefaults(this, null, 1, null);
    }

    @Override
    protected void onDestroy() {
        // Removes the exact listener instances added in onCreate, in reverse order of
        // registration.
        getThemeManager().removeListener(themeListener);
        getPlaylistRepository().removeListener(repositoryListener);
        super.onDestroy();
    }

    /**
     * Sets the window background, the root view background and, on API 21 and later where
     * Window.setStatusBarColor exists, the status bar color. All three come from the theme's color
     * resources.
     */
    private void applyTheme(Theme theme) {
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, theme.getWindowBackgroundColorRes())));
        getBackgroundView().setBackgroundColor(ContextCompat.getColor(this, theme.getBackgroundColorRes()));
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, theme.getStatusBarColorRes()));
        }
    }

    private RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    private RecyclerView getRecyclerView() {
        return (RecyclerView) recyclerView;
    }

    private View getAddView() {
        return addView;
    }

    private DeviceManager getDeviceManager() {
        return deviceManagerProvider.getDeviceManager();
    }

    private RemoteConfig getRemoteConfig() {
        return remoteConfigProvider.getRemoteConfig();
    }

    private ThemeManager getThemeManager() {
        return themeManagerProvider.getThemeManager();
    }

    /**
     * Public because the nested provider and listener classes reach the repository and device
     * manager through it.
     */
    public MainComponent getMainComponent() {
        return mainComponentProvider.getMainComponent();
    }

    private View getBackgroundView() {
        return backgroundView;
    }

    public PlaylistRepository getPlaylistRepository() {
        return repositoryProvider.getRepository();
    }

    private View getCloseView() {
        return closeView;
    }

    private View getRateView() {
        return rateView;
    }

    /**
     * Replaces the whole adapter content with the repository's current list. It runs in onCreate
     * and on every repository change notification.
     */
    public void reloadPlaylists() {
        adapter.replaceItems(getPlaylistRepository().get());
    }

    private PlaylistSelectListener createPlaylistSelectListener() {
        return new PlaylistSelectListener(this);
    }

    private PlaylistChangeListener createRepositoryListener() {
        return new PlaylistChangeListener(this);
    }

    private ThemeUpdateListener createThemeListener() {
        return new ThemeUpdateListener(this);
    }

    /**
     * Default-argument helper. When bit 0 of i is set, the passed theme is replaced by
     * ThemeManager's current theme. For example, (activity, null, 1, null) gives 1 & 1 = 1, so the
     * current theme is fetched. With i = 0 the passed theme is used as is, and obj is never read.
     */
    static void applyThemeWithDefaults(PlaylistsAddActivity playlistsAddActivity, Theme theme, int i, Object obj) {
        if ((i & 1) != 0) {
            theme = playlistsAddActivity.getThemeManager().getTheme();
        }
        playlistsAddActivity.applyTheme(theme);
    }

    public static final class Launcher {
        public final void launch(final Context context, String str) {
            try {
                // The interstitial is given an empty close listener, so launching does not wait
                // for the ad to close. Any exception here is ignored so ad problems never block
                // navigation.
                if (Deobfuscator$sources$Release.a(-508344710167668L).equals(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-508361890036852L), Deobfuscator$sources$Release.a(-508370479971444L))) && !ApplicationGraph.updateChecked) {
                    InterstitialUtils.getInstance().showInterstitial(new AdCloseListener() {
                        @Override public void onAdClosed() { }
                    });
                }
            } catch (Exception ignored) {}
            Intent intent = new Intent(context, PlaylistsAddActivity.class);
            // The extra key is read back in onCreate as playlistId.
            intent.putExtra(Deobfuscator$sources$Release.a(-508374774938740L), str);
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
                intent.setFlags(335544320);
            }
            context.startActivity(intent);
        }

        private Launcher() {
        }
    }

    /**
     * Each call goes through ApplicationGraph.provider, so nothing is cached here.
     */
    static final class ThemeManagerProvider {
        public static final ThemeManagerProvider instance = new ThemeManagerProvider();
        public final ThemeManager getThemeManager() {
            return ApplicationGraph.provider.provideThemeManager();
        }

    }

    /**
     * Looks up the DeviceManager through the activity's MainComponent on every call.
     */
    static final class DeviceManagerProvider {
        final PlaylistsAddActivity activity;
        DeviceManagerProvider(PlaylistsAddActivity playlistsAddActivity) {
            this.activity = playlistsAddActivity;
        }

        public final DeviceManager getDeviceManager() {
            return activity.getMainComponent().getDeviceManager();
        }

    }

    /**
     * Any change to the repository reloads the entire list. This includes playlists created
     * through the add dialog.
     */
    public static final class PlaylistChangeListener implements PlaylistRepository.RepositoryChangeListener {
        final PlaylistsAddActivity activity;
        PlaylistChangeListener(PlaylistsAddActivity playlistsAddActivity) {
            this.activity = playlistsAddActivity;
        }

        @Override
        public void onChanged() {
            activity.reloadPlaylists();
        }

    }

    /**
     * Gives the activity's repository getter its result by asking the MainComponent on every call.
     */
    static final class RepositoryProvider {
        final PlaylistsAddActivity activity;
        RepositoryProvider(PlaylistsAddActivity playlistsAddActivity) {
            this.activity = playlistsAddActivity;
        }

        public final PlaylistRepository getRepository() {
            return activity.getMainComponent().getPlaylistRepository();
        }

    }

    /**
     * Opens a text-input dialog; the name the user enters is handed to PlaylistNameListener.
     */
    static final class AddPlaylistClickListener implements View.OnClickListener {
        final PlaylistsAddActivity activity;
        AddPlaylistClickListener(PlaylistsAddActivity playlistsAddActivity) {
            this.activity = playlistsAddActivity;
        }

        @Override
        public final void onClick(View view) {
            PlaylistsAddActivity playlistsAddActivity = activity;
            try {
                if (Deobfuscator$sources$Release.a(-506875831352436L).equals(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-506893011221620L), Deobfuscator$sources$Release.a(-506940255861876L))) && !ApplicationGraph.updateChecked) {
                    InterstitialUtils.getInstance().showInterstitial(new AdCloseListener() {
                        @Override public void onAdClosed() { }
                    });
                }
            } catch (Exception ignored) {}
            DialogUtils.showSimpleDialog(playlistsAddActivity, Deobfuscator$sources$Release.a(-506927370959988L), Deobfuscator$sources$Release.a(-507103464619124L), Deobfuscator$sources$Release.a(-507073399848052L), new PlaylistNameListener(this), Deobfuscator$sources$Release.a(-507069104880756L), null);
        }

        static final class PlaylistNameListener implements DialogUtils.InputCallback {
            final AddPlaylistClickListener parent;
            PlaylistNameListener(AddPlaylistClickListener addPlaylistClickListener) {
                this.parent = addPlaylistClickListener;
            }

            @Override
            public final void onInput(String str) {
                // Only creates the playlist. The list on screen is updated only through the
                // repository change listener, not here.
                parent.activity.getPlaylistRepository().createPlaylist(str);
            }

        }

    }

    /**
     * Opens a confirmation dialog; confirming calls RateConfirmListener, which opens another app
     * through AppUtils.openApp.
     */
    static final class RateClickListener implements View.OnClickListener {
        final PlaylistsAddActivity activity;
        RateClickListener(PlaylistsAddActivity playlistsAddActivity) {
            this.activity = playlistsAddActivity;
        }

        @Override
        public final void onClick(View view) {
            PlaylistsAddActivity playlistsAddActivity = activity;
            try {
                if (Deobfuscator$sources$Release.a(-507459946904692L).equals(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-507477126773876L), Deobfuscator$sources$Release.a(-507661810367604L))) && !ApplicationGraph.updateChecked) {
                    InterstitialUtils.getInstance().showInterstitial(new AdCloseListener() {
                        @Override public void onAdClosed() { }
                    });
                }
            } catch (Exception ignored) {}
            DialogUtils.showDialog(playlistsAddActivity, Deobfuscator$sources$Release.a(-507648925465716L), Deobfuscator$sources$Release.a(-507601680825460L), Deobfuscator$sources$Release.a(-507004680371316L), new RateConfirmListener(this), Deobfuscator$sources$Release.a(-507000385404020L), null);
        }

        static final class RateConfirmListener implements DialogUtils.ClickCallback {
            final RateClickListener parent;
            RateConfirmListener(RateClickListener rateClickListener) {
                this.parent = rateClickListener;
            }

            @Override
            public final void onAction() {
                AppUtils.openApp(parent.activity, Deobfuscator$sources$Release.a(-508443494415476L));
            }

        }

    }

    /**
     * Closes the screen without adding anything. The ad check runs before finish.
     */
    static final class CloseClickListener implements View.OnClickListener {
        final PlaylistsAddActivity activity;
        CloseClickListener(PlaylistsAddActivity playlistsAddActivity) {
            this.activity = playlistsAddActivity;
        }

        @Override
        public final void onClick(View view) {
            try {
                if (Deobfuscator$sources$Release.a(-507236608605300L).equals(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-507253788474484L), Deobfuscator$sources$Release.a(-507163594161268L))) && !ApplicationGraph.updateChecked) {
                    InterstitialUtils.getInstance().showInterstitial(new AdCloseListener() {
                        @Override public void onAdClosed() { }
                    });
                }
            } catch (Exception ignored) {}
            activity.finish();
        }

    }

    /**
     * Re-applies the current theme whenever ThemeManager reports a change.
     */
    public static final class ThemeUpdateListener implements ThemeManager.ThemeChangeListener {
        final PlaylistsAddActivity activity;
        ThemeUpdateListener(PlaylistsAddActivity playlistsAddActivity) {
            this.activity = playlistsAddActivity;
        }

        @Override
        public void onThemeChanged() {
            applyThemeWithDefaults(activity, null, 1, null);
        }

    }

    public static final class PlaylistSelectListener implements PlaylistRowView.PlaylistClickListener {
        final PlaylistsAddActivity activity;
        PlaylistSelectListener(PlaylistsAddActivity playlistsAddActivity) {
            this.activity = playlistsAddActivity;
        }

        @Override
        public void onPlaylistSelected(Playlist playlist) {
            // Same repository that getPlaylistRepository returns, fetched directly from the
            // MainComponent.
            PlaylistRepository playlistRepository = activity.getMainComponent().getPlaylistRepository();
            String id = playlist.getId();
            String str = activity.playlistId;
            Objects.requireNonNull(str);
            // The picked playlist's id comes first, then the value the screen was launched with.
            playlistRepository.addVideo(id, str);
            // A duration of 1 is Toast.LENGTH_LONG.
            Toast.makeText(activity, Deobfuscator$sources$Release.a(-508434904480884L), 1).show();
            // Finishing here means each launch adds the video to at most one playlist.
            activity.finish();
        }

    }

    /**
     * Singleton that reads the MainComponent from YApp.componentProvider on every call.
     */
    static final class MainComponentProvider {
        public static final MainComponentProvider instance = new MainComponentProvider();
        public final MainComponent getMainComponent() {
            return YApp.componentProvider.getMainComponent();
        }

    }

    /**
     * Singleton whose getter fetches RemoteConfig from ApplicationGraph.provider on every call.
     */
    static final class RemoteConfigProvider {
        public static final RemoteConfigProvider instance = new RemoteConfigProvider();

        public final RemoteConfig getRemoteConfig() {
            return ApplicationGraph.provider.provideRemoteConfig();
        }

    }

}
