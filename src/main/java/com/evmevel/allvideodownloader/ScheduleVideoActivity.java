/*
 * Screen that shows the video chosen for the daily schedule and lets the user close it. The
 * presenter is built when the activity object is constructed, with a view adapter that only holds
 * the activity. onCreate binds the views, wires up the list and the close button, then starts the
 * presenter, which pushes theme colors and the video list back through that adapter. onDestroy
 * stops the presenter so that it leaves the theme manager.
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
import androidx.recyclerview.widget.RecyclerView;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.List;

public final class ScheduleVideoActivity extends AppCompatActivity {
    
    /**
     * Stateless entry point, so callers can open this screen from any Context.
     */
    public static final ScheduleVideoLauncher launcher = new ScheduleVideoLauncher();
    /**
     * Public so that ScheduleVideoActivityView can hand it the video list.
     */
    public final ScheduleVideoAdapter adapter = new ScheduleVideoAdapter();
    /**
     * Runs during construction, before onCreate, so nothing here may touch views or the window;
     * the view adapter waits until its methods are called before reaching them.
     */
    private final ScheduleVideoPresenter presenter = createPresenter();

    private ScheduleVideoPresenter createPresenter() {
        ScheduleVideoActivityView view = createContract();
        MainComponent componentApp = YApp.componentHolder.getAppObject();
        ApplicationGraph.GraphAccessor provider = ApplicationGraph.provider;
        return new ScheduleVideoActivityPresenter(view,
                provider.provideScheduleVideoManager(),
                componentApp.getVideoRepository(),
                provider.provideThemeManager());
    }

    private ScheduleVideoActivityView createContract() {
        return new ScheduleVideoActivityView(this);
    }

    /**
     * Stays null until onCreate has run findViewById.
     */
    public final View getRootView() {
        return rootView;
    }

    private View rootView;

    private RecyclerView getListView() {
        return (RecyclerView) listView;
    }

    private View getCloseButton() {
        return closeButton;
    }

    private View closeButton;
    private View listView;

    /**
     * Sets or clears only the light-status-bar bit and keeps the other visibility flags. For
     * example, when the bit is unset, true adds it and false leaves the value unchanged.
     */
    public final void setLightStatusBar(Window window, boolean lightStatusBar) {
        View decor = window.getDecorView();
        int visibility = decor.getSystemUiVisibility();
        if (lightStatusBar) {
            visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(visibility);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.b0);
        try { Analytics.track(Deobfuscator$sources$Release.a(-462809466895476L)); } catch (Exception ignored) {}

        // Views must be bound before presenter.start, which sets the root background through
        // getRootView.
        rootView = this.findViewById(R.id.e_);
        closeButton = this.findViewById(R.id.ea);
        listView = this.findViewById(R.id.e8);

        this.getListView().setLayoutManager(new LinearLayoutManagerIMPL(this));
        this.getListView().setAdapter(this.adapter);
        this.getCloseButton().setOnClickListener(new CloseClickListener(this));
        this.presenter.start();
    }

    @Override
    protected void onDestroy() {
        // Stopping before super.onDestroy removes the theme listener, so theme changes stop
        // reaching this finished activity.
        this.presenter.stop();
        super.onDestroy();
    }

    public static final class ScheduleVideoLauncher {
        public final void launch(Context context) {
            Intent intent = new Intent(context, ScheduleVideoActivity.class);
            if (!(context instanceof Activity)) {
                intent.setFlags(335544320);
            }

            context.startActivity(intent);
        }

        private ScheduleVideoLauncher() {
        }
    }

    /**
     * Closes the screen. Before that, it may show an interstitial ad when a config value matches
     * and ApplicationGraph.updateChecked is false.
     */
    static final class CloseClickListener implements View.OnClickListener {
        final ScheduleVideoActivity activity;

        CloseClickListener(ScheduleVideoActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View it) {
            try {
                if (Deobfuscator$sources$Release.a(-462783697091700L).equals(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-462800876960884L), Deobfuscator$sources$Release.a(-462822351797364L)))
                        && !ApplicationGraph.updateChecked) {
                    // The close callback is empty, so finish runs right away and does not wait for
                    // the ad.
                    InterstitialUtils.getInstance().showInterstitial(new AdCloseListener() {
                        @Override
                        public void onAdClosed() {

                        }
                    });
                }
            } catch (Exception e) {
            }
            this.activity.finish();
        }
    }
    
    /**
     * Adapts the contract to this activity. Each int argument is a color resource id, resolved
     * with ContextCompat.getColor at call time.
     */
    public static final class ScheduleVideoActivityView implements ScheduleVideoActivityContract {
        final ScheduleVideoActivity activity;

        ScheduleVideoActivityView(ScheduleVideoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void setWindowBackground(int color) {
            Window window = this.activity.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this.activity, color)));
        }

        @Override
        public void showVideos(List<String> videos) {
            this.activity.adapter.setVideos(videos);
        }

        @Override
        public void setContentBackground(int color) {
            this.activity.getRootView().setBackgroundColor(ContextCompat.getColor(this.activity, color));
        }

        @Override
        public void setStatusBarColor(int colorResId) {
            int color = ContextCompat.getColor(this.activity, colorResId);
            Window window = this.activity.getWindow();
            // Window.setStatusBarColor exists from API 21; on older versions the color is resolved
            // but not applied.
            if (Build.VERSION.SDK_INT >= 21) {
                window.setStatusBarColor(color);
            }

        }

        @Override
        public void setLightStatusBar(boolean lightStatusBar) {
            this.activity.setLightStatusBar(this.activity.getWindow(), lightStatusBar);
        }
    }
}
