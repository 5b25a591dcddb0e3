/*
 * Screen that inflates a layout, caches its views in onCreate and forwards user actions to a
 * presenter callback. ChannelFavoriteView is the contract the presenter receives, and each of its
 * methods drives one of the cached views or the window's colors and system-bar flags. The
 * presenter is built during object construction, before onCreate, so it must not call the contract
 * until onCreate has stored the views. Launcher is the entry point that builds and starts the
 * Intent.
 */
package com.evmevel.allvideodownloader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.List;

public final class ChFavsActi extends AppCompatActivity {

    /**
     * Stored as plain View and cast in the getters, so the layout must use the matching classes
     * for these ids, or the casts throw ClassCastException. All are null until onCreate runs.
     */
    private View footerView;
    private View slidingPanel;
    private View playerPanel;
    private View videosView;
    private View backgroundView;
    private View listContainer;
    private View bottomBar;
    private View backButton;
    public static final Launcher launcher = new Launcher();
    /**
     * Field initializers run in order, so this exists before ContractHolder below triggers
     * createPresenter.
     */
    private final BottomInsetProvider bottomInsetProvider = new BottomInsetProvider(this);
    /**
     * Builds the presenter while the activity object is being constructed, before onCreate, so
     * createPresenter may only create the contract wrapper and must not read views.
     */
    private final ContractHolder contractHolder = new ContractHolder(this);

    public final PlayerSlidingPanel getPlayerPanel() {
        return (PlayerSlidingPanel) this.playerPanel;
    }

    private View getBackButton() {
        return this.backButton;
    }

    public final View getFooterView() {
        return this.footerView;
    }

    private final MainBottomBar getBottomBar() {
        return (MainBottomBar) this.bottomBar;
    }

    public final View getListContainer() {
        return this.listContainer;
    }

    /**
     * Boxes the resource dimension through getValue and unboxes it again. The pixel size is read
     * from resources on each call.
     */
    public final int getBottomInset() {
        return ((Number) this.bottomInsetProvider.getValue()).intValue();
    }

    public final SlidingUpPanelLayout getSlidingPanel() {
        return (SlidingUpPanelLayout) this.slidingPanel;
    }

    public final View getBackgroundView() {
        return this.backgroundView;
    }

    public final ChannelFavoriteActivityCallback getContract() {
        return this.contractHolder.getContract();
    }

    public final VideosView getVideosView() {
        return (VideosView) this.videosView;
    }

    /**
     * Back action. When a remote config value equals a fixed string and
     * ApplicationGraph.updateChecked is false, it requests an interstitial with an empty close
     * listener. Any exception is swallowed, and the callback's onStart then runs right after the
     * request returns, without waiting for the ad to close.
     */
    static final class BackClickListener implements View.OnClickListener {
        final ChFavsActi activity;

        BackClickListener(ChFavsActi activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            try {
                if (Deobfuscator$sources$Release.a(-15621767003252L).equals(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-15638946872436L), Deobfuscator$sources$Release.a(-15540162624628L))) && !ApplicationGraph.updateChecked) {
                    InterstitialUtils.getInstance().showInterstitial(new AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                        }
                    });
                }
            } catch (Exception exception) {
            }
            this.activity.getContract().onStart();
        }
    }

    /**
     * Any bottom-bar section finishes this screen; the selected page is not read.
     */
    public static final class BottomBarSectionListener implements MainBottomBar.SectionClickListener {
        final ChFavsActi activity;

        BottomBarSectionListener(ChFavsActi activity) {
            this.activity = activity;
        }

        @Override
        public void onSectionSelected(HomeViewPagerPage homeViewPagerPage) {
            this.activity.finish();
        }
    }

    /**
     * Footer action, with the same ad gate and exception swallowing as the back action, followed
     * by the callback's onResume.
     */
    static final class BottomClickListener implements View.OnClickListener {
        final ChFavsActi activity;

        BottomClickListener(ChFavsActi activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            try {
                if (Deobfuscator$sources$Release.a(-15544457591924L).equals(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-15561637461108L), Deobfuscator$sources$Release.a(-15565932428404L))) && !ApplicationGraph.updateChecked) {
                    InterstitialUtils.getInstance().showInterstitial(new AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                        }
                    });
                }
            } catch (Exception exception) {
            }
            this.activity.getContract().onResume();
        }
    }

    public static final class Launcher {
        private Launcher() {
        }

        /**
         * Applies the same ad gate before starting the screen. A failure in the gate never stops
         * the launch.
         */
        public final void launch(Context context) {
            Intent intent = new Intent(context, ChFavsActi.class);
            try {
                if (Deobfuscator$sources$Release.a(-15458558246004L).equals(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-15613177068660L), Deobfuscator$sources$Release.a(-15617472035956L))) && !ApplicationGraph.updateChecked) {
                    InterstitialUtils.getInstance().showInterstitial(new AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                        }
                    });
                }
            } catch (Exception exception) {
            }
            // A non-Activity context has no task to join, so a new-task flag is required for
            // startActivity to succeed from it.
            if (!(context instanceof Activity)) {
                // new task and clear top
                intent.setFlags(335544320);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Contract the presenter calls. Every method reaches through the activity's getters, so it
     * only works after onCreate has found the views.
     */
    public static final class ChannelFavoriteView implements ChannelFavoriteActivityContract {
        final ChFavsActi activity;

        ChannelFavoriteView(ChFavsActi activity) {
            this.activity = activity;
        }

        @Override
        public void showChannelInfo(String str, List<String> list) {
            this.activity.getPlayerPanel().setSubtitles(str, list);
        }

        @Override
        public void showFooterView() {
            this.activity.getFooterView().setVisibility(0);
        }

        /**
         * On API 21 and up, it opens SearchActivity with a transition anchored on the footer view;
         * older versions get a plain start.
         */
        @Override
        public void hideLoading() {
            if (Build.VERSION.SDK_INT >= 21) {
                SearchActivity.launcher.startWithTransition(this.activity, this.activity.getFooterView());
                return;
            }
            SearchActivity.launcher.start(this.activity);
        }

        @Override
        public void showEmpty() {
            this.activity.getSlidingPanel().setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        }

        /**
         * Closing the screen is how this contract handles showContent.
         */
        @Override
        public void showContent() {
            this.activity.finish();
        }

        @Override
        public void setNavigationBarColor(int i) {
            int color = ContextCompat.getColor(this.activity, i);
            Window window = this.activity.getWindow();
            // The color is resolved on every version, but it is only applied from API 21, where
            // Window.setNavigationBarColor exists.
            if (Build.VERSION.SDK_INT >= 21) {
                window.setNavigationBarColor(color);
            }
        }

        @Override
        public void showFavoritesEmpty() {
            this.activity.getFooterView().setVisibility(8);
        }

        @Override
        public void setLightNavigationBar(boolean z) {
            // Read-modify-write of the decor flags, so only one bit changes: true sets it and
            // false clears it, leaving all other flags as they were.
            int systemUiVisibility = this.activity.getWindow().getDecorView().getSystemUiVisibility();
            // 0x10: light navigation bar flag
            this.activity.getWindow().getDecorView()
                    .setSystemUiVisibility(z ? systemUiVisibility | 0x10 : systemUiVisibility & ~0x10);
        }

        @Override
        public void setWindowBackgroundColor(int i) {
            this.activity.getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this.activity, i)));
        }

        @Override
        public void showPlaceholder() {
            this.activity.getSlidingPanel().setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }

        @Override
        public void setVideosBackgroundColor(int i) {
            this.activity.getBackgroundView().setBackgroundColor(ContextCompat.getColor(this.activity, i));
        }

        /**
         * Reports true exactly when the sliding panel is HIDDEN, the state showEmpty puts it in.
         */
        @Override
        public boolean isPlaying() {
            return this.activity.getSlidingPanel().getPanelState() == SlidingUpPanelLayout.PanelState.HIDDEN;
        }

        @Override
        public void addBottomPadding() {
            // Sets only the bottom padding, taken from the dimension resource, and zeroes the
            // other three sides. removeBottomPadding undoes this.
            this.activity.getListContainer().setPadding(0, 0, 0, this.activity.getBottomInset());
        }

        @Override
        public void showChannels(List<Channel> list) {
            this.activity.getVideosView().showChannels(list);
        }

        @Override
        public void setLightStatusBar(boolean z) {
            int systemUiVisibility = this.activity.getWindow().getDecorView().getSystemUiVisibility();
            // 0x2000: light status bar flag
            this.activity.getWindow().getDecorView()
                    .setSystemUiVisibility(z ? systemUiVisibility | 0x2000 : systemUiVisibility & ~0x2000);
        }

        @Override
        public void setStatusBarColor(int i) {
            int color = ContextCompat.getColor(this.activity, i);
            Window window = this.activity.getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                window.setStatusBarColor(color);
            }
        }

        @Override
        public void removeBottomPadding() {
            this.activity.getListContainer().setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Called from ContractHolder during construction. The player and device manager come from the
     * application component, and the theme, favorites, repository and remote config come from
     * ApplicationGraph.provider, so both must be ready before this activity is instantiated.
     */
    public ChannelFavoriteActivityCallback createPresenter() {
        MainComponent component = YApp.companion.getComponent();
        return new ChannelFavoriteActivityPresenter(createContract(), component.getPlayerManager().getVideoPlayer(), ApplicationGraph.provider.provideThemeManager(), ApplicationGraph.provider.provideChannelFavoriteManager(), ApplicationGraph.provider.provideChannelRepository(), ApplicationGraph.provider.provideRemoteConfig(), component.getDeviceManager());
    }

    private final ChannelFavoriteView createContract() {
        return new ChannelFavoriteView(this);
    }

    static final class ContractHolder {
        final ChFavsActi activity;
        ChannelFavoriteActivityCallback contract;

        ContractHolder(ChFavsActi activity) {
            this.activity = activity;
            this.contract = activity.createPresenter();
        }

        public final ChannelFavoriteActivityCallback getContract() {
            return this.contract;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before any findViewById, otherwise every lookup below returns
        // null.
        setContentView(R.layout.bh);
        try {
            // Analytics errors are swallowed so the screen still opens.
            Analytics.track(Deobfuscator$sources$Release.a(-15570227395700L));
        } catch (Exception exception) {
        }
        this.slidingPanel = findViewById(R.id.j0);
        this.playerPanel = findViewById(R.id.iz);
        this.videosView = findViewById(R.id.j4);
        this.backgroundView = findViewById(R.id.j2);
        this.footerView = findViewById(R.id.iy);
        this.backButton = findViewById(R.id.j3);
        findViewById(R.id.j1);
        this.listContainer = findViewById(R.id.ix);
        this.bottomBar = findViewById(R.id.iw);
        // Listeners are attached only after every view field is assigned, because each handler
        // reaches the views through the getters.
        getBackButton().setOnClickListener(new BackClickListener(this));
        getFooterView().setOnClickListener(new BottomClickListener(this));
        getBottomBar().setSectionClickListener(new BottomBarSectionListener(this));
        // Runs last, once the views and listeners are in place, so any contract call the presenter
        // makes from here finds populated fields.
        getContract().onStop();
    }

    @Override
    protected void onDestroy() {
        // The callback is notified before super.onDestroy, while the views still exist.
        getContract().onPause();
        super.onDestroy();
    }

    static final class BottomInsetProvider {
        final ChFavsActi activity;

        BottomInsetProvider(ChFavsActi activity) {
            this.activity = activity;
        }

        /**
         * Returns the inset as a boxed Integer, which getBottomInset casts to Number.
         */
        public Object getValue() {
            return getInset();
        }

        public final int getInset() {
            return this.activity.getResources().getDimensionPixelSize(R.dimen.m5);
        }
    }
}
