package com.evmevel.allvideodownloader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.milevik.allvideodownloader.R;

import java.util.Collections;
import java.util.List;

/**
 * Channel screen, opened from a channel row. Shows the channel's title and avatar, a favourite
 * toggle, its videos once fetched, and plays them shuffled. ChannelActivityPresenter drives it.
 */
public final class YChsActivity extends AppCompatActivity {
    static final String EXTRA_CHANNEL_ID = "channelId";

    public static final Launcher launcher = new Launcher();

    private TextView titleView;
    private ImageView avatarView;
    private TextView favoriteView;
    private TextView playView;
    private TextView closeView;
    private View progressView;
    private VideosView videosView;
    private View rootView;
    private ChannelActivityCallback presenter;

    public static final class Launcher {
        private Launcher() {
        }

        public final void start(Context context, String channelId) {
            Intent intent = new Intent(context, YChsActivity.class);
            intent.putExtra(EXTRA_CHANNEL_ID, channelId);
            if (!(context instanceof Activity)) {
                // new task and clear top
                intent.setFlags(335544320);
            }
            context.startActivity(intent);
        }
    }

    public ChannelActivityCallback createPresenter() {
        MainComponent component = YApp.companion.getComponent();
        ApplicationGraph.GraphAccessor provider = ApplicationGraph.provider;
        return new ChannelActivityPresenter(new ChannelView(this), provider.provideChannelRepository(), provider.provideChannelVideoManager(), provider.provideThemeManager(), component.getPlayerManager(), this, provider.provideToastManager(), component.getDeviceManager(), provider.provideAppRequiredManager(), provider.provideRemoteConfig(), provider.provideChannelFavoriteManager(), R.string.channel_not_found, this::getString);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.channel_screen);
        this.rootView = findViewById(R.id.channel_root);
        this.titleView = findViewById(R.id.channel_title);
        this.avatarView = findViewById(R.id.channel_avatar);
        this.favoriteView = findViewById(R.id.channel_favorite);
        this.playView = findViewById(R.id.channel_play);
        this.closeView = findViewById(R.id.channel_close);
        this.progressView = findViewById(R.id.channel_progress);
        this.videosView = findViewById(R.id.channel_videos);
        this.presenter = createPresenter();
        // The toggle hands over its current label, which tells the presenter whether to remove or
        // add the favourite.
        this.favoriteView.setOnClickListener(view -> this.presenter.onFavoriteToggled(this.favoriteView.getText().toString()));
        this.playView.setOnClickListener(view -> this.presenter.playRandomVideos());
        this.closeView.setOnClickListener(view -> this.presenter.onClose());
        this.presenter.loadChannel(getIntent().getStringExtra(EXTRA_CHANNEL_ID));
    }

    @Override
    protected void onDestroy() {
        this.presenter.onStop();
        super.onDestroy();
    }

    private int color(int colorRes) {
        return ContextCompat.getColor(this, colorRes);
    }

    private void setSystemUiFlag(int flag, boolean on) {
        View decorView = getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
    }

    /**
     * The presenter's view. Colour arguments are resource ids; the method names are the
     * contract's, the comments say what each one shows here.
     */
    static final class ChannelView implements ChannelActivityContract {
        final YChsActivity activity;

        ChannelView(YChsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void clearVideos() {
            this.activity.videosView.showVideos(Collections.<Video1>emptyList());
        }

        @Override
        public void hideContent() {
            this.activity.videosView.hideContent();
        }

        @Override
        public void hideProgress() {
            this.activity.progressView.setVisibility(View.GONE);
        }

        @Override
        public void hideVideoList() {
            this.activity.videosView.setVisibility(View.GONE);
        }

        // Favourite toggle background.
        @Override
        public void setBackgroundColor(int colorRes) {
            this.activity.favoriteView.setBackgroundColor(this.activity.color(colorRes));
        }

        // Status bar colour.
        @Override
        public void setPadding(int colorRes) {
            if (Build.VERSION.SDK_INT >= 21) {
                this.activity.getWindow().setStatusBarColor(this.activity.color(colorRes));
            }
        }

        // Light navigation bar.
        @Override
        public void setRefreshing(boolean light) {
            this.activity.setSystemUiFlag(0x10, light);
        }

        // Favourite toggle label.
        @Override
        public void setSubtitle(String label) {
            this.activity.favoriteView.setText(label);
        }

        // Text colour of the buttons.
        @Override
        public void setTabPosition(int colorRes) {
            this.activity.playView.setTextColor(this.activity.color(colorRes));
            this.activity.closeView.setTextColor(this.activity.color(colorRes));
        }

        // Navigation bar colour.
        @Override
        public void setTextColor(int colorRes) {
            if (Build.VERSION.SDK_INT >= 21) {
                this.activity.getWindow().setNavigationBarColor(this.activity.color(colorRes));
            }
        }

        // Light status bar.
        @Override
        public void setVisible(boolean light) {
            this.activity.setSystemUiFlag(0x2000, light);
        }

        // No channel, or closed: the screen goes.
        @Override
        public void showEmptyState() {
            this.activity.finish();
        }

        // Title text colour.
        @Override
        public void showErrorCode(int colorRes) {
            this.activity.titleView.setTextColor(this.activity.color(colorRes));
        }

        // Window and screen background.
        @Override
        public void showLoadingIndicator(int colorRes) {
            this.activity.getWindow().setBackgroundDrawable(new ColorDrawable(this.activity.color(colorRes)));
            this.activity.rootView.setBackgroundColor(this.activity.color(colorRes));
        }

        // Avatar, on the highlight colour.
        @Override
        public void showMessage(String avatarUrl, int colorRes) {
            this.activity.avatarView.setBackgroundColor(this.activity.color(colorRes));
            GlideApp.with(this.activity).load(avatarUrl).centerCrop().into(this.activity.avatarView);
        }

        @Override
        public void showProgress() {
            this.activity.progressView.setVisibility(View.VISIBLE);
        }

        @Override
        public void showTitle(String title) {
            this.activity.titleView.setText(title);
        }

        @Override
        public void showVideos(List<Video1> videos) {
            this.activity.videosView.setVisibility(View.VISIBLE);
            this.activity.videosView.showVideos(videos);
        }
    }
}
