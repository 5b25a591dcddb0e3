/*
 * Hosts the onboarding screen and wires it to a presenter and a local finish broadcast. onCreate
 * inflates the layout, registers a receiver that finishes the activity, sets callbacks on the
 * BoardingView and starts the presenter. onDestroy unregisters the receiver and stops the same
 * presenter instance. The presenter is created lazily through BoardingPresenterProvider and talks
 * back through BoardingContractImpl, which applies colors and system-bar flags to the window. The
 * static launcher starts the activity, first showing an interstitial when a config value matches;
 * other code can close the activity with a finish broadcast.
 */
package com.evmevel.allvideodownloader;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class BoardingActivity extends AppCompatActivity {

    /**
     * The launcher's constructor is private, so this field is its only instance.
     */
    public static final BoardingLauncher launcher = new BoardingLauncher();

    private BoardingPresenterProvider presenterProvider;
    private BoardingFinishReceiver finishReceiver;
    private BoardingBroadcastProvider broadcastProvider;
    /**
     * Kept as View and cast on every use by getBoardingView; the cast throws if the layout's view
     * is not a BoardingView.
     */
    private View view;


    /**
     * Called once, by BoardingPresenterProvider on first use.
     */
    public final OnBoardingPresenter createPresenter() {
        // Each call builds a new contract bound to this activity and takes the theme manager from
        // the application graph; going through the provider keeps one presenter per activity.
        return new OnBoardingActivityPresenter(createContractImpl(), ApplicationGraph.provider.provideThemeManager());
    }


    private BoardingContractImpl createContractImpl() {
        return new BoardingContractImpl(this);
    }

    private BoardingFinishReceiver createFinishReceiver() {
        return new BoardingFinishReceiver(this);
    }

    private LocalBroadcastManager getBroadcastManager() {
        return this.broadcastProvider.getBroadcastManager();
    }

    private BoardingView getBoardingView() {
        return (BoardingView) this.view;
    }

    private OnBoardingPresenter getPresenter() {
        return this.presenterProvider.providePresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h2);
        // Any exception from tracking is caught and ignored, so it cannot abort onCreate.
        try {
            Analytics.track(Deobfuscator$sources$Release.a(-278851722640500L));
        } catch (Exception unused) {
        }
        // Both providers are created before the receiver is registered and the presenter started
        // below, because getBroadcastManager and getPresenter read these fields.
        this.broadcastProvider = new BoardingBroadcastProvider(this);
        this.presenterProvider = new BoardingPresenterProvider(this);
        this.finishReceiver = createFinishReceiver();
        // Looked up after setContentView; a missing view would fail on the first getBoardingView
        // call.
        this.view = findViewById(R.id.dd);
        // Local broadcasts with this action finish the activity through BoardingFinishReceiver;
        // the registration is undone in onDestroy.
        getBroadcastManager().registerReceiver(this.finishReceiver, new IntentFilter(Deobfuscator$sources$Release.a(-278757233359988L)));
        // Closing the onboarding view finishes the activity.
        getBoardingView().setCloseOnBoardingAction(new BoardingCloseListener(this));
        getBoardingView().setCloseOnBoardingAction(new com.evmevel.allvideodownloader.BoardingActivity.BoardingProductListener(this));
        // First getPresenter call, which creates the presenter; it runs after the view and
        // providers are set up.
        getPresenter().start();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the presenter stops and before super.onDestroy, so a later finish
        // broadcast no longer reaches this activity.
        getBroadcastManager().unregisterReceiver(this.finishReceiver);
        getPresenter().stop();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the view each time the activity comes to the foreground, including right after
        // onCreate.
        getBoardingView().refresh();
    }

    public static final class BoardingProductListener implements ProductManager.ProductCallback {

        BoardingProductListener(BoardingActivity activity) {
        }
    }

    public static final class BoardingCloseListener implements BoardingView.OnCloseListener {

        final BoardingActivity activity;

        BoardingCloseListener(BoardingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClose() {
            this.activity.finish();
        }
    }

    public static final class BoardingContractImpl implements OnBoardingActivityContract {

        final BoardingActivity activity;

        BoardingContractImpl(BoardingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void setBackgroundColor(int color) {
            // color is a resource id, resolved with ContextCompat before being wrapped in a
            // drawable.
            this.activity.getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this.activity, color)));
        }

        // 0x2000 is View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        @Override
        public void setDarkStatusBar(boolean darkStatusBar) {
            // Read-modify-write keeps the other flags. Example: 0x2010 with darkStatusBar true
            // becomes 0x0010; 0x0010 with false becomes 0x2010.
            int systemUiVisibility = this.activity.getWindow().getDecorView().getSystemUiVisibility();
            this.activity.getWindow().getDecorView()
                    .setSystemUiVisibility(darkStatusBar ? systemUiVisibility & ~0x2000 : systemUiVisibility | 0x2000);
        }

        @Override
        public void setNavigationBarColor(int color) {
            int background = ContextCompat.getColor(this.activity, color);
            Window window = this.activity.getWindow();
            int sdkInt = Build.VERSION.SDK_INT;
            // The bar color needs API 21 and the divider color API 28; below 21 the resolved color
            // goes unused.
            if (sdkInt >= 21) {
                window.setNavigationBarColor(background);
            }
            if (sdkInt >= 28) {
                // The divider gets the same color as the bar.
                this.activity.getWindow().setNavigationBarDividerColor(background);
            }
        }

        @Override
        public void setStatusBarColor(int color) {
            int background = ContextCompat.getColor(this.activity, color);
            Window window = this.activity.getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                window.setStatusBarColor(background);
            }
        }

        // 0x10 is View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        @Override
        public void setDarkNavigationBar(boolean darkNavigationBar) {
            // Same read-modify-write as setDarkStatusBar: true clears 0x10 and false sets it, so
            // 0x2000 becomes 0x2010 for false.
            int systemUiVisibility = this.activity.getWindow().getDecorView().getSystemUiVisibility();
            this.activity.getWindow().getDecorView()
                    .setSystemUiVisibility(darkNavigationBar ? systemUiVisibility & ~0x10 : systemUiVisibility | 0x10);
        }
    }


    public static final class BoardingFinishReceiver extends BroadcastReceiver {

        final BoardingActivity activity;

        BoardingFinishReceiver(BoardingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Finishes regardless of the intent's content; the only filtering is the IntentFilter
            // given at registration.
            this.activity.finish();
        }
    }


    static final class BoardingBroadcastProvider {

        final BoardingActivity activity;

        BoardingBroadcastProvider(BoardingActivity activity) {
            this.activity = activity;
        }

        public final LocalBroadcastManager getBroadcastManager() {
            // getInstance returns one shared manager per process, so registering, unregistering
            // and the launcher's send all use the same instance.
            return LocalBroadcastManager.getInstance(this.activity);
        }
    }


    static final class BoardingPresenterProvider {

        final BoardingActivity activity;

        BoardingPresenterProvider(BoardingActivity activity) {
            this.activity = activity;
        }

        private OnBoardingPresenter presenter;

        // Created once so that onCreate and onDestroy reach the same presenter.
        public final OnBoardingPresenter providePresenter() {
            // Not synchronized; it is reached from lifecycle methods on the main thread.
            if (this.presenter == null) {
                this.presenter = this.activity.createPresenter();
            }
            return this.presenter;
        }
    }


    public static final class BoardingLauncher {

        private BoardingLauncher() {
        }

        public final void sendFinishBroadcast(Context activity) {
            // Works from any context; an activity finishes only if its receiver is registered for
            // this action, that is between its onCreate and onDestroy.
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(Deobfuscator$sources$Release.a(-279732190936180L)));
        }

        public final void start(Context activity) {
            try {
                // The interstitial is tried only when the config value equals the constant and the
                // update-checked flag is false; any exception here is ignored, so the activity
                // still starts.
                if (Deobfuscator$sources$Release.a(-279809500347508L).equals(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-279689241263220L), Deobfuscator$sources$Release.a(-279710716099700L))) && !ApplicationGraph.updateChecked) {
                    // The close callback is empty, so startActivity below runs at once without
                    // waiting for the ad to close.
                    InterstitialUtils.getInstance().showInterstitial(new AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                        }
                    });
                }
            } catch (Exception unused) {
            }
            Intent intent = new Intent(activity, BoardingActivity.class);
            // A non-Activity context has no task to join, so a new task is needed; from an
            // Activity the flags are left as they are.
            if (!(activity instanceof Activity)) {
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
                intent.setFlags(335544320);
            }
            // FLAG_ACTIVITY_REORDER_TO_FRONT
            intent.addFlags(131072);
            // Example: from an Activity only 0x20000 is set; from another context, setFlags gives
            // 0x14000000 and addFlags makes it 0x14020000.
            activity.startActivity(intent);
        }

    }
}
