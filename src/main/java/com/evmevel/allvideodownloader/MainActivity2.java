package com.evmevel.allvideodownloader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.milevik.allvideodownloader.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.Collections;
import java.util.List;

/**
 * Home screen: top bar, the home pager (MainView), the bottom bar and the player panel. Its
 * presenter is HomeActivityPresenter; the privacy-policy dialog is shown here until accepted.
 */
public final class MainActivity2 extends AppCompatActivity implements HomeActivityContract {

    public enum Screen {
        BROWSER,
        DOWNLOADS,
        QUEUE
    }

    /**
     * COLD_START for the first home screen of the process, WARM_START for any later one.
     */
    public enum MainScreenType {
        COLD_START,
        WARM_START
    }

    public static final MainActivityCompanion launcher = new MainActivityCompanion();
    public static final MainActivityCompanion companion = launcher;

    /**
     * Set once the first home screen of the process has been created.
     */
    static boolean started;

    private HomeActivityCallbacks presenter;
    private MainScreenType screenType;
    private boolean loaded;
    private SlidingUpPanelLayout slidingPanel;
    private PlayerSlidingPanel playerPanel;
    private PrivacyPolicyDialog privacyPolicyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        this.slidingPanel = findViewById(R.id.home_sliding_panel);
        this.playerPanel = findViewById(R.id.home_player_panel);
        this.slidingPanel.addPanelSlideListener(new PanelDismissListener(this));
        this.screenType = started ? MainScreenType.WARM_START : MainScreenType.COLD_START;
        started = true;
        ApplicationGraph.GraphAccessor graph = ApplicationGraph.provider;
        this.presenter = new HomeActivityPresenter(this, graph.provideOnBoardingManager(),
                graph.provideRemoteConfig(), graph.provideSecurityApkManager(),
                graph.provideStoreSplashManager(),
                YApp.Companion.getMainComponent().getPlayerManager().getVideoPlayer());
        this.privacyPolicyDialog = new PrivacyPolicyDialog(this, getString(R.string.app_name),
                getVersionName());
        this.privacyPolicyDialog.setCallback(new PolicyListener(this));
        this.privacyPolicyDialog.show();
    }

    /**
     * The presenter's listeners run while the screen is in front: added on each resume, removed on
     * pause. Only the first resume of this screen counts as its first launch.
     */
    @Override
    protected void onResume() {
        super.onResume();
        boolean firstLaunch = !this.loaded;
        this.loaded = true;
        this.presenter.onInitialLoad(firstLaunch, this.screenType);
    }

    @Override
    protected void onPause() {
        this.presenter.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        this.privacyPolicyDialog.dismissDialog();
        super.onDestroy();
    }

    private String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public final PlayerSlidingPanel getPlayerPanel() {
        return this.playerPanel;
    }

    public final SlidingUpPanelLayout getSlidingPanel() {
        return this.slidingPanel;
    }

    /**
     * Loading means the player panel is hidden; it shows again once a video is loaded.
     */
    @Override
    public void showLoading() {
        this.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
    }

    @Override
    public void hideLoading() {
        this.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    @Override
    public boolean isLoadingShown() {
        return this.slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.HIDDEN;
    }

    @Override
    public void showResults(String currentUrl, List<String> qualities) {
        this.playerPanel.setSubtitles(currentUrl,
                qualities != null ? qualities : Collections.<String>emptyList());
    }

    /**
     * No video: the player panel stays hidden.
     */
    @Override
    public void showError() {
        this.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
    }

    @Override
    public void openStartScreen() {
        LoadActivity.Companion.start(this);
        finish();
    }

    /**
     * Reached outside a cold start while onboarding is still pending; the check that found it has
     * opened onboarding, so the home screen closes.
     */
    @Override
    public void showExitDialog() {
        finish();
    }

    @Override
    public void scheduleReload() {
        recreate();
    }

    @Override
    public void resetState() {
        showLoading();
    }

    /**
     * The home layout has no ad slot.
     */
    @Override
    public void setAdsEnabled(boolean showAds) {
    }

    /**
     * A player panel swiped away counts as dismissed.
     */
    static final class PanelDismissListener implements SlidingUpPanelLayout.PanelSlideListener {
        final MainActivity2 activity;

        PanelDismissListener(MainActivity2 activity) {
            this.activity = activity;
        }

        @Override
        public void onPanelSlide(View panel, float slideOffset) {
        }

        @Override
        public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState,
                SlidingUpPanelLayout.PanelState newState) {
            if (newState == SlidingUpPanelLayout.PanelState.HIDDEN
                    && previousState != SlidingUpPanelLayout.PanelState.HIDDEN) {
                this.activity.presenter.onDismiss();
            }
        }
    }

    /**
     * Declining the privacy policy leaves the app; accepting keeps the home screen.
     */
    static final class PolicyListener implements PrivacyPolicyDialog.PolicyCallback {
        final MainActivity2 activity;

        PolicyListener(MainActivity2 activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(boolean accepted) {
        }

        @Override
        public void onDismiss() {
            this.activity.finish();
        }
    }

    public static final class MainActivityCompanion {
        private MainActivityCompanion() {
        }

        /**
         * Every screen opens the home screen; it has one set of pages.
         */
        public final void start(Context context, Screen screen) {
            Intent intent = new Intent(context, MainActivity2.class);
            if (!(context instanceof Activity)) {
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP: a new task is needed from a
                // non-Activity context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            context.startActivity(intent);
        }

        // Default-arguments form: bit 2 of mask replaces screen with BROWSER.
        public static void start$default(MainActivityCompanion companion, Context context,
                Screen screen, int mask, Object marker) {
            if ((mask & 2) != 0) {
                screen = Screen.BROWSER;
            }
            companion.start(context, screen);
        }
    }
}
