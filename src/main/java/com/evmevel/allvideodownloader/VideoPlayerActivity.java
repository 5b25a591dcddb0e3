package com.evmevel.allvideodownloader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.milevik.allvideodownloader.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The in-app player (playback modes 0 and 1): a PlayerActivityPlayerView that the
 * PlayerActivityManager commands, themed by PlayerActivityPresenter. Mode 0 plays in the web page
 * player, mode 1 in the player SDK.
 */
public final class VideoPlayerActivity extends AppCompatActivity implements PlayerActivityContract {
    public static final Launcher launcher = new Launcher();

    private static final String EXTRA_IDS = VideoPlayerActivity.class.getName() + ".ids";
    private static final String EXTRA_WEB_PLAYER = VideoPlayerActivity.class.getName() + ".web";

    private PlayerActivityPlayerView playerView;
    private PlayerActivityPresenter presenter;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_player_activity);
        this.titleView = findViewById(R.id.video_player_title);
        this.playerView = findViewById(R.id.video_player_view);
        Intent intent = getIntent();
        ArrayList<String> ids = intent.getStringArrayListExtra(EXTRA_IDS);
        this.playerView.initPlayer(intent.getBooleanExtra(EXTRA_WEB_PLAYER, false));
        if (ids != null && !ids.isEmpty()) {
            this.playerView.loadPlaylist(ids);
        }
        PlayerActivityManager.Instance.INSTANCE.getInstance().attachPlayerView(this.playerView);
        this.presenter = new PlayerActivityPresenter(this, ApplicationGraph.provider.provideThemeManager());
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.presenter.start();
    }

    @Override
    protected void onStop() {
        this.presenter.stop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        this.playerView.stop();
        PlayerActivityManager.Instance.INSTANCE.getInstance().attachPlayerView(null);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.playerView.saveState(outState);
    }

    /** Background colour (resource id). */
    @Override
    public void setBufferPercent(int colorRes) {
        findViewById(R.id.video_player_root).setBackgroundColor(ContextCompat.getColor(this, colorRes));
    }

    /** Status bar colour (resource id). */
    @Override
    public void setDuration(int colorRes) {
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
        }
    }

    /** Light status bar. */
    @Override
    public void setPlaying(boolean lightStatusBar) {
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(lightStatusBar ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** Toolbar colour (resource id). */
    @Override
    public void setPosition(int colorRes) {
        this.titleView.setBackgroundColor(ContextCompat.getColor(this, colorRes));
    }

    @Override
    public void setTextPrimaryColorRes(int colorRes) {
        this.titleView.setTextColor(ContextCompat.getColor(this, colorRes));
    }

    public static final class Launcher {
        private Launcher() {
        }

        public void openVideo(Context context, String id, boolean isMode0) {
            openPlaylist(context, Collections.singletonList(id), isMode0);
        }

        public void openPlaylist(Context context, List<String> ids, boolean isMode0) {
            Intent intent = new Intent(context, VideoPlayerActivity.class);
            intent.putStringArrayListExtra(EXTRA_IDS, new ArrayList<>(ids));
            intent.putExtra(EXTRA_WEB_PLAYER, isMode0);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
