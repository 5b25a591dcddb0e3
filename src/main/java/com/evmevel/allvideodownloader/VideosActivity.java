/*
 * Shows a list of videos taken from the launch extras and, when a playlist id is given, from that
 * playlist. It lets the user play them in order or shuffled through the app component's player
 * manager. onCreate wires the views and listeners and a lazily built VideosActivityPresenter. The
 * presenter calls back through ActivityContractImpl to move the sliding player panel, the padding
 * and the bar colors, while PanelListener reports panel state changes to it. Playlist repository
 * changes run refreshVideos again through PlaylistListener. Depending on remote config, onCreate
 * loads either a native ad or a banner above the list, and the play, shuffle and close buttons may
 * first request an interstitial.
 */
package com.evmevel.allvideodownloader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class VideosActivity extends AppCompatActivity {

    /**
     * Shared instance whose methods build and start the intent for this screen.
     */
    public static final Launcher launcher = new Launcher();
    /**
     * These three providers look up the repository, player manager and video manager from the main
     * component on every call and keep nothing themselves; only the presenter, through
     * PresenterProvider, is cached.
     */
    private final VideosActivity.PlaylistRepositoryProvider playlistRepositoryProvider = new VideosActivity.PlaylistRepositoryProvider(this);
    /**
     * Kept in a field so the same instance added to the repository in onCreate can be removed in
     * onDestroy.
     */
    private final PlaylistListener playlistListener = this.createPlaylistListener();
    private final ComponentHolder componentHolder = ComponentHolder.instance;
    private final VideosActivity.PlayerManagerProvider playerManagerProvider = new VideosActivity.PlayerManagerProvider(this);
    private final VideosActivity.VideoManagerProvider videoManagerProvider = new VideosActivity.VideoManagerProvider(this);
    private View slidingPanelLayout;
    private View playerSlidingPanel;
    private View videosView;
    private View backgroundView;
    private View shuffleButton;
    private View playButton;
    private View closeButton;
    private View titleView;
    private View paddingView;
    /**
     * Paths handed to the player by playAll and playShuffled. refreshVideos rebuilds it from
     * passedPaths and, when the playlist exists, replaces it with the playlist's URLs.
     */
    private ArrayList<String> videoPaths;
    /**
     * URLs from the launch intent's Videos extra. It is filled once in onCreate and never cleared,
     * so each refresh starts again from them.
     */
    private final ArrayList<String> passedPaths = new ArrayList<>();
    private View bottomBar;
    /**
     * Null unless the extras carry an id; refreshVideos then skips the playlist lookup.
     */
    private String playlistId;
    private DimensionProvider dimensionProvider;
    private PresenterProvider presenterProvider;
    /**
     * Time of the last ad request in milliseconds, shared by the banner and native loaders for
     * their 30-second throttle. Because it starts at 0, the first request always passes.
     */
    long lastAdTime;
    /**
     * Rendered native ad view, set by showNativeAd and sized by resizeNativeAdView.
     */
    public View nativeAdView;
    private ViewGroup adContainer;
    private NativeAd nativeAd;
    /**
     * Colors passed to NativeAdViewAttributes in showNativeAd; a background color of 0 is fully
     * transparent.
     */
    int backgroundColor = 0;
    int titleTextColor = Color.WHITE;
    int descriptionTextColor = Color.LTGRAY;
    int buttonColor =  Color.WHITE;
    int buttonTextColor =  Color.BLACK;
    /**
     * Holds the banner AdView; loadBannerAd adds the view here.
     */
    private RelativeLayout bannerContainer;

    /**
     * Its top margin is pushed down by the ad callbacks so the list starts below the ad.
     */
    RecyclerView recyclerView;
    AdView adView;

    public VideosActivity() {
        int adLimit = InterstitialUtils.firstAdLimit;
    }

    public static final class Launcher {
        /**
         * Packs the Videos parcelable and its title as extras; onCreate copies the parcelable's
         * URLs into passedPaths.
         */
        public final void launchWithVideos(Context context, Videos videos) {
            Intent intent = new Intent(context, VideosActivity.class);
            if (!(context instanceof Activity)) {
                intent.setFlags(335544320);
            }

            intent.putExtra(Deobfuscator$sources$Release.getString(-389606044302452L), videos);
            intent.putExtra(Deobfuscator$sources$Release.getString(-389769253059700L), videos.getTitle());
            context.startActivity(intent);
        }

        /**
         * Puts no Videos parcelable in the intent, only the playlist's id and name.
         */
        public final void launch(Context context, Playlist playlist) {
            Intent intent = new Intent(context, VideosActivity.class);
            if (!(context instanceof Activity)) {
                intent.setFlags(335544320);
            }

            intent.putExtra(Deobfuscator$sources$Release.getString(-389296806657140L), playlist.getId());
            intent.putExtra(Deobfuscator$sources$Release.getString(-389481490250868L), playlist.getName());
            context.startActivity(intent);
        }

        /**
         * Private, so the static launcher field is the one instance.
         */
        private Launcher() {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.b5);

        // A tracking exception is swallowed so it does not stop onCreate.
        try {
            Analytics.track(Deobfuscator$sources$Release.getString(-389210907311220L));

        } catch (Exception e) {
            // ignored
        }

        bannerContainer = findViewById(R.id.gc);

        // Initialize the RecyclerView
        this.recyclerView = this.findViewById(R.id.adz);

        // Initialize the ad container
        this.adContainer = (ViewGroup) this.findViewById(R.id.x8);


        this.slidingPanelLayout = this.findViewById(R.id.f0);
        this.playerSlidingPanel = this.findViewById(R.id.ez);
        this.videosView = this.findViewById(R.id.f5);
        this.backgroundView = this.findViewById(R.id.f2);
        this.shuffleButton = this.findViewById(R.id.f4);
        this.playButton = this.findViewById(R.id.ey);
        this.closeButton = this.findViewById(R.id.f3);
        this.titleView = this.findViewById(R.id.f1);
        this.paddingView = this.findViewById(R.id.ex);
        this.bottomBar = this.findViewById(R.id.ew);
        this.videoPaths = new ArrayList<>();
        this.dimensionProvider = new DimensionProvider(this);
        this.presenterProvider = new PresenterProvider(this);
        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();

        // Ads load only while updateChecked is false and the remote config value matches. An
        // adStatus of 4 picks the native ad and any other status picks the banner, and each loader
        // still obeys the 30-second throttle on lastAdTime.
        if (!ApplicationGraph.updateChecked) {

            if (AppConstants.getConfigValue(Deobfuscator$sources$Release.getString(-389120712998004L), Deobfuscator$sources$Release.getString(-389150777769076L)).equals(Deobfuscator$sources$Release.getString(-388205884963956L)))
            {

                if (InterstitialUtils.adStatus == 4) {
                    this.loadNativeAd();

                } else {
                    this.loadBannerAd();


                }
            }
        }

        // A launch without extras fails here with a NullPointerException, before any listener is
        // registered.
        Objects.requireNonNull(bundle);

        // May be null when the extras hold no Videos parcelable. In that case passedPaths stays
        // empty and only a playlist can supply videos.
        Videos videos = (Videos)bundle.getParcelable(Deobfuscator$sources$Release.getString(-388223064833140L));
        // Registered before refreshVideos so later repository changes run it again through
        // PlaylistListener; onDestroy removes it.
        this.getPlaylistRepository().addListener(this.playlistListener);
        this.getCloseButton().setOnClickListener(new CloseClickListener(this));
        this.getShuffleButton().setOnClickListener(new ShuffleClickListener(this));
        this.getPlayButton().setOnClickListener(new PlayClickListener(this));
        this.getTitleView().setText(bundle.getString(Deobfuscator$sources$Release.getString(-388351913852020L)));
        this.playlistId = bundle.getString(Deobfuscator$sources$Release.getString(-388493647772788L));
        this.getVideosView().setPlaylistId(this.playlistId);
        this.videoPaths.clear();
        if (videos != null) {
            this.videoPaths.addAll(videos.getUrls());
            this.passedPaths.addAll(videos.getUrls());
        }

        // Must run after playlistId and passedPaths are set, because it reads both.
        this.refreshVideos();
        // Gives the sliding layout the player panel's scrollable view so the layout can tell
        // scrolling that view apart from dragging the panel.
        this.getSlidingPanel().setScrollableView(this.getPlayerPanel().getSlidingPanelScrollableView());
        // From here on, panel state changes reach the presenter through PanelListener.
        this.getSlidingPanel().addPanelSlideListener(this.createPanelListener());
        this.getBottomBar().setSectionClickListener(new BottomBarListener(this));
        // Creates the presenter on first use, registers its player and theme listeners, and
        // applies the current player state and theme at once.
        this.getPresenter().onResume();
    }

    @Override
    protected void onDestroy() {
        // Calls the presenter's onStart, which removes the player and theme listeners its onResume
        // added during onCreate.
        this.getPresenter().onStart();
        this.getPlaylistRepository().removeListener(this.playlistListener);
        if (adView != null) {
            adView.destroy(); // Clean up the banner ad view
            adView = null;
        }
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        super.onDestroy();
        // Any exception while removing the ad views is swallowed so it cannot escape onDestroy.
        try {

            if (null != bannerContainer) {
                bannerContainer.removeView(adView);
            }

            adContainer.removeAllViews();
        } catch (Exception e) {
            // ignored
        }
    }

    private PlayerManager getPlayerManager() {
        return this.playerManagerProvider.getPlayerManager();
    }

    private PlaylistRepository getPlaylistRepository() {
        return this.playlistRepositoryProvider.getPlaylistRepository();
    }

    /**
     * These casts rely on the layout giving each id this view type; any other type throws
     * ClassCastException on first use.
     */
    public final PlayerSlidingPanel getPlayerPanel() {
        return (PlayerSlidingPanel)this.playerSlidingPanel;
    }

    public final SlidingUpPanelLayout getSlidingPanel() {
        return (SlidingUpPanelLayout)this.slidingPanelLayout;
    }

    private VideosView getVideosView() {
        return (VideosView)this.videosView;
    }

    public final View getBackgroundView() {
        return this.backgroundView;
    }

    private View getShuffleButton() {
        return this.shuffleButton;
    }

    private View getPlayButton() {
        return this.playButton;
    }

    private View getCloseButton() {
        return this.closeButton;
    }

    private TextView getTitleView() {
        return (TextView)this.titleView;
    }

    private VideoManagerImpl getVideoManager() {
        return this.videoManagerProvider.getVideoManager();
    }

    private PlaylistListener createPlaylistListener() {
        return new PlaylistListener(this);
    }

    public final VideosPresenter getPresenter() {
        return this.presenterProvider.getPresenter();
    }

    private PanelListener createPanelListener() {
        return new PanelListener(this);
    }

    /**
     * Builds a new contract wrapper each call; createPresenter uses it.
     */
    private VideosActivityContract createContract() {
        return new ActivityContractImpl(this);
    }

    /**
     * PresenterProvider calls this once and caches the result. The player comes from the app
     * component's player manager and the theme manager from ApplicationGraph.provider.
     */
    public final VideosPresenter createPresenter() {
        return new VideosActivityPresenter(this.createContract(), YApp.Companion.getAppComponent().getPlayerManager().getVideoPlayer(), ApplicationGraph.provider.provideThemeManager());
    }

    public final MainComponent getComponent() {
        return this.componentHolder.getMainComponent();
    }

    /**
     * Unboxes the Object the dimension provider returns; the value is already in pixels from
     * getDimensionPixelSize.
     */
    public final int getBottomPaddingPx() {
        return ((Number)this.dimensionProvider.getBottomPadding()).intValue();
    }


    /**
     * With an empty videoPaths no setPlaylist call is made.
     */
    public final void playAll() {
        if (!this.videoPaths.isEmpty()) {
            this.getPlayerManager().setPlaylist(this.videoPaths);
        }

    }

    /**
     * Same empty check as playAll, but passes the order returned by Collections.shuffled.
     */
    public final void playShuffled() {
        if (!this.videoPaths.isEmpty()) {
            this.getPlayerManager().setPlaylist(Collections.shuffled(this.videoPaths));
        }

    }

    private MainBottomBar getBottomBar() {
        return (MainBottomBar)this.bottomBar;
    }

    public final View getPaddingView() {
        return this.paddingView;
    }

    /**
     * Rebuilds both the shown list and videoPaths. It starts from passedPaths; then, if a playlist
     * with playlistId exists, it appends that playlist's videos to the shown list and replaces
     * videoPaths with the playlist URLs alone. For example, two passed URLs and a three-video
     * playlist show five items, while play and shuffle send only the three playlist URLs.
     */
    public final void refreshVideos() {
        ArrayList<Video1> videos = new ArrayList<>();
        this.videoPaths.clear();
        this.videoPaths.addAll(this.passedPaths);
        for (String path : this.videoPaths) {
            this.getVideoManager();
            videos.add(VideoManagerImpl.getVideoOrQueue(path));
        }

        if (this.playlistId != null) {
            PlaylistRepository repository = this.getPlaylistRepository();
            String id = this.playlistId;
            Objects.requireNonNull(id);

            Playlist playlist = repository.findById(id);
            // A missing playlist leaves videoPaths as the passed URLs.
            if (playlist != null) {
                List<String> urls = playlist.getVideos();
                for (String url : urls) {
                    this.getVideoManager();
                    videos.add(VideoManagerImpl.getVideoOrQueue(url));
                }

                this.videoPaths.clear();
                this.videoPaths.addAll(urls);
            }
        }

        // Both buttons hide only when nothing is listed, counting passed and playlist videos
        // together.
        this.getShuffleButton().setVisibility(videos.isEmpty() ? View.GONE : View.VISIBLE);
        this.getPlayButton().setVisibility(videos.isEmpty() ? View.GONE : View.VISIBLE);
        this.getVideosView().showVideos(videos);
    }
    /**
     * Creates a banner in bannerContainer and starts loading it; once loaded, the list's top
     * margin grows to the banner height so the list starts below it.
     */
    private void loadBannerAd() {

        // Load at most one ad every 30 seconds
        if (System.currentTimeMillis() - lastAdTime < 30000L) {
            return;
        }

        // Destroys any earlier banner before the field is replaced.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }

        // The placement id is a fixed string when one config value matches and otherwise another
        // config value. AppConstants.initialized picks a 250 dp rectangle or a 90 dp banner, and
        // onAdLoaded reads the same flag for the margin.
        adView = new AdView(this, AppConstants.getConfigValue(Deobfuscator$sources$Release.getString(-388661151497332L), Deobfuscator$sources$Release.getString(-388570957184116L)).equals(Deobfuscator$sources$Release.getString(-388558072282228L)) ? Deobfuscator$sources$Release.getString(-388562367249524L) : AppConstants.getConfigValue(Deobfuscator$sources$Release.getString(-387600294575220L), Deobfuscator$sources$Release.getString(-387630359346292L)), AppConstants.initialized ? AdSize.RECTANGLE_HEIGHT_250 : AdSize.BANNER_HEIGHT_90);

        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Assumes the RecyclerView sits in a FrameLayout. With initialized true the list
                // moves down by 250 dp converted to pixels, otherwise by 90 dp.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
                params.topMargin = (int) VideosAdapter.dpToPx(VideosActivity.this, AppConstants.initialized ? 250.0F : 90.0F);
                recyclerView.setLayoutParams(params);
                recyclerView.requestLayout();

            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });


        // Add the banner ad view to the layout
        bannerContainer.addView(adView);


        AdSettings.addTestDevice(Deobfuscator$sources$Release.getString(-387634654313588L));

        // Start loading the banner ad
        adView.loadAd();
        // Stamped after the load starts, unlike the native loader, which stamps before.
        lastAdTime = System.currentTimeMillis();
    }

    /**
     * Read from InterstitialUtils.secondAdLimit at construction and used as the native ad height
     * in dp, both for the list's top margin and in resizeNativeAdView, so the two stay equal.
     */
    private int adHeightDp = InterstitialUtils.secondAdLimit;

    /**
     * Native ad flow: loadAd runs, then onAdLoaded starts the media download, then
     * onMediaDownloaded moves the list down and calls showNativeAd, which renders the ad ten
     * seconds later.
     */
    private void loadNativeAd() {

        // Load at most one ad every 30 seconds
        if (System.currentTimeMillis() - lastAdTime < 30000L) {
            return;
        }
        // Stamping before the request means a failed load, whose onError does nothing, still
        // blocks another attempt for 30 seconds.
        lastAdTime = System.currentTimeMillis();

        // The placement id is chosen the same way as for the banner, from other config keys.
        nativeAd = new NativeAd(this, AppConstants.getConfigValue(Deobfuscator$sources$Release.getString(-387948186926196L), Deobfuscator$sources$Release.getString(-387961071828084L)).equals(Deobfuscator$sources$Release.getString(-387982546664564L)) ? Deobfuscator$sources$Release.getString(-387986841631860L) : AppConstants.getConfigValue(Deobfuscator$sources$Release.getString(-388124280585332L), Deobfuscator$sources$Release.getString(-388016906402932L)));

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Only the ad held in the field is handled, so callbacks from an ad that has since
                // been replaced are ignored.
                if (nativeAd != null && nativeAd == ad) {
                    nativeAd.downloadMedia();
                }


            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
                // The list moves down as soon as media is ready, while the ad view itself appears
                // only after showNativeAd's ten-second delay.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
                params.topMargin = (int) VideosAdapter.dpToPx(VideosActivity.this, adHeightDp);
                recyclerView.setLayoutParams(params);
                recyclerView.requestLayout();

                if (nativeAd != null && nativeAd == ad) {
                    showNativeAd();

                    // A touch listener that returns false does not consume touches, so they go on
                    // to normal handling.
                    nativeAd.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            return false;
                        }
                    });
                }
            }
        };

        // Set a new listener for the native ad
        nativeAd.setAdListener(nativeAdListener);

        // Add test device ID.
        AdSettings.addTestDevice(Deobfuscator$sources$Release.getString(-388021201370228L));

        // Start loading the native ad
        nativeAd.loadAd(NativeAdBase.MediaCacheFlag.NONE);
    }

    /**
     * Schedules rendering 10000 ms later and only if the ad is loaded at call time. The run method
     * checks nativeAd again because onDestroy may have destroyed and nulled it in the meantime.
     */
    public void showNativeAd()

    {
        Handler handler = new Handler();
        if (nativeAd != null && nativeAd.isAdLoaded()) {
            handler.postDelayed(new Runnable() {
                @Override

                public void run() {

                    if (adContainer != null) {
                        // Clears any earlier ad view so the container holds a single ad.
                        adContainer.removeAllViews();

                    }
                    NativeAdViewAttributes nativeAdViewAttributes = new NativeAdViewAttributes()
                            .setBackgroundColor(backgroundColor)
                            .setTitleTextColor(titleTextColor)
                            .setDescriptionTextColor(descriptionTextColor)
                            .setButtonBorderColor(buttonTextColor)
                            .setButtonTextColor(buttonTextColor)
                            .setButtonColor(buttonColor);

                    if (VideosActivity.this == null || nativeAd == null || nativeAdViewAttributes == null) {
                        return;
                    }
                    nativeAdView = NativeAdView.render(VideosActivity.this, nativeAd, nativeAdViewAttributes);

                    // Added with height 0, then given its real height by resizeNativeAdView.
                    adContainer.addView(nativeAdView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));


                    resizeNativeAdView();


                }
            }, 10000L);
        }

    }

    /**
     * Converts adHeightDp to pixels with the system display density; for example, 120 dp at
     * density 2.0 gives 240 px. Does nothing until a native ad view has been rendered.
     */
    public void resizeNativeAdView() {
        if (nativeAdView != null) {

            ViewGroup.LayoutParams params = nativeAdView.getLayoutParams();
            // Convert the height from dp to pixels
            float density = Resources.getSystem().getDisplayMetrics().density;
            params.height = (int) (density * adHeightDp);
            nativeAdView.setLayoutParams(params);
            nativeAdView.requestLayout();

        }
    }

    /**
     * Runs refreshVideos again on each repository change, so edits to the open playlist reach both
     * the shown list and videoPaths.
     */
    public static final class PlaylistListener implements PlaylistRepository.RepositoryChangeListener {
        final VideosActivity activity;

        PlaylistListener(VideosActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onChanged() {
            this.activity.refreshVideos();
        }
    }

    static final class PlayerManagerProvider {
        final VideosActivity activity;

        PlayerManagerProvider(VideosActivity activity) {
            this.activity = activity;
        }

        public final PlayerManager getPlayerManager() {
            return this.activity.getComponent().getPlayerManager();
        }
    }

    static final class VideoManagerProvider {
        final VideosActivity activity;

        VideoManagerProvider(VideosActivity activity) {
            this.activity = activity;
        }

        public final VideoManagerImpl getVideoManager() {
            return this.activity.getComponent().getVideoManager();
        }
    }

    static final class PlaylistRepositoryProvider {
        final VideosActivity activity;

        PlaylistRepositoryProvider(VideosActivity activity) {
            this.activity = activity;
        }

        public final PlaylistRepository getPlaylistRepository() {
            return this.activity.getComponent().getPlaylistRepository();
        }
    }

    /**
     * Carries out the presenter's view commands on the activity's sliding panel, player panel,
     * padding view and window. As a non-static inner class it can also reach the outer adContainer
     * in setWindowBackground.
     */
    public final class ActivityContractImpl implements VideosActivityContract {
        final VideosActivity activity;

        ActivityContractImpl(VideosActivity activity) {
            this.activity = activity;
        }

        @Override
        public void hidePlayerPanel() {
            this.activity.getSlidingPanel().setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        }

        @Override
        public void finishActivity() {
            this.activity.finish();
        }

        @Override
        public void setWindowBackground(int colorRes) {
            // The ad container gets the same color as the window.
            this.activity.getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this.activity, colorRes)));
            if (VideosActivity.this.adContainer != null) {
                VideosActivity.this.adContainer.setBackground(new ColorDrawable(ContextCompat.getColor(this.activity, colorRes)));
            }
        }

        @Override
        public void setLightNavigationBar(boolean enabled) {
            int flags = this.activity.getWindow().getDecorView().getSystemUiVisibility();
            // Toggles only the light navigation bar bit and keeps the other system UI flags; the
            // presenter calls this only from API 26.
            this.activity.getWindow().getDecorView().setSystemUiVisibility(enabled ? flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }

        @Override
        public void showPlayerPanel() {
            this.activity.getPlayerPanel().onPlaybackPause();
        }

        @Override
        public void collapsePanel() {
            this.activity.getSlidingPanel().setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }

        @Override
        public void playVideo(String url, List<String> qualities) {
            this.activity.getPlayerPanel().setSubtitles(url, qualities);
        }

        @Override
        public void applyBottomPadding() {
            // Pads the bottom of the padding view by the pixel size read through
            // DimensionProvider; clearBottomPadding sets it back to 0.
            this.activity.getPaddingView().setPadding(0, 0, 0, this.activity.getBottomPaddingPx());
        }

        @Override
        public void setContentBackground(int colorRes) {
            this.activity.getBackgroundView().setBackgroundColor(ContextCompat.getColor(this.activity, colorRes));
        }

        @Override
        public void resetPlayerPanel() {
            this.activity.getPlayerPanel().onPlaybackPause();
        }

        @Override
        public void clearBottomPadding() {
            this.activity.getPaddingView().setPadding(0, 0, 0, 0);
        }

        @Override
        public boolean isPanelHidden() {
            // The presenter uses this to collapse a hidden panel before playing.
            return this.activity.getSlidingPanel().getPanelState() == SlidingUpPanelLayout.PanelState.HIDDEN;
        }

        @Override
        public void setStatusBarColor(int colorRes) {
            @ColorInt int color = ContextCompat.getColor(this.activity, colorRes);
            Window window = this.activity.getWindow();
            // setStatusBarColor exists from API 21; older devices keep their default color.
            if (Build.VERSION.SDK_INT >= 21) {
                window.setStatusBarColor(color);
            }

        }

        @Override
        public void setLightStatusBar(boolean enabled) {
            int flags = this.activity.getWindow().getDecorView().getSystemUiVisibility();
            // Toggles only the light status bar bit and keeps the other flags; the presenter calls
            // this only from API 23.
            this.activity.getWindow().getDecorView().setSystemUiVisibility(enabled ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        @Override
        public void setNavigationBarColor(int colorRes) {
            @ColorInt int color = ContextCompat.getColor(this.activity, colorRes);
            Window window = this.activity.getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                window.setNavigationBarColor(color);
            }
        }

        @Override
        public void minimizePlayer() {
            this.activity.getPlayerPanel().onPlaybackResume();
        }
    }

    static final class PlayClickListener implements View.OnClickListener {
        final VideosActivity activity;

        PlayClickListener(VideosActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            // When the config value matches and updateChecked is false, an interstitial is
            // requested first. Its close callback is empty, so playback starts at once without
            // waiting for the ad, and any exception is swallowed so playAll still runs.
            try {

                if (Deobfuscator$sources$Release.getString(-389185137507444L).equals(AppConstants.getConfigValue(Deobfuscator$sources$Release.getString(-389202317376628L), Deobfuscator$sources$Release.getString(-389223792213108L)))) {

                    if (!ApplicationGraph.updateChecked) {

                        InterstitialUtils.getInstance().showInterstitial(new AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                            }
                        });
                    }

                }
            } catch (Exception e) {
                // ignored
            }
            this.activity.playAll();
        }
    }

    static final class ShuffleClickListener implements View.OnClickListener {
        final VideosActivity activity;

        ShuffleClickListener(VideosActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {

            // Same interstitial gate as the play button, followed by shuffled playback.
            try {
                if (Deobfuscator$sources$Release.getString(-388987569011828L).equals(AppConstants.getConfigValue(Deobfuscator$sources$Release.getString(-389004748881012L), Deobfuscator$sources$Release.getString(-389163662670964L)))) {
                    if (!ApplicationGraph.updateChecked) {
                        InterstitialUtils.getInstance().showInterstitial(new AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                            }
                        });
                    }

                }
            } catch(Exception e) {
                // ignored
            }
            this.activity.playShuffled();
        }
    }

    static final class CloseClickListener implements View.OnClickListener {
        final VideosActivity activity;

        CloseClickListener(VideosActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            // Same gate again; closing then goes through the presenter, which finishes the
            // activity.
            try {
                if (Deobfuscator$sources$Release.getString(-388961799208052L).equals(AppConstants.getConfigValue(Deobfuscator$sources$Release.getString(-388978979077236L), Deobfuscator$sources$Release.getString(-389000453913716L)))) {
                    if (!ApplicationGraph.updateChecked) {

                        InterstitialUtils.getInstance().showInterstitial(new AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                            }
                        });
                    }

                }
            }
            catch (Exception e) {
                // ignored
            }
            this.activity.getPresenter().onCloseRequested();
        }
    }

    public static final class BottomBarListener implements MainBottomBar.SectionClickListener {
        final VideosActivity activity;

        @Override
        public void onSectionSelected(HomeViewPagerPage page) {
            this.activity.finish();
        }

        BottomBarListener(VideosActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Reads the bottom padding as a pixel size from resources; getBottomPadding boxes it as an
     * Object and getBottomPaddingPx unboxes it.
     */
    static final class DimensionProvider {
        final VideosActivity activity;

        public final int getPaddingDimension() {
            return this.activity.getResources().getDimensionPixelSize(R.dimen.m5);
        }

        public Object getBottomPadding() {
            return this.getPaddingDimension();
        }

        DimensionProvider(VideosActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Builds the presenter on the first call and keeps it, so the listeners onResume adds are the
     * ones onStart removes.
     */
    static final class PresenterProvider {
        final VideosActivity activity;
        private VideosPresenter presenter;

        public final VideosPresenter getPresenter() {
            if (this.presenter == null) {
                this.presenter = this.activity.createPresenter();
            }
            return this.presenter;
        }

        PresenterProvider(VideosActivity activity) {
            this.activity = activity;
        }
    }

    public static final class PanelListener implements SlidingUpPanelLayout.PanelSlideListener {
        final VideosActivity activity;

        @Override
        public void onPanelSlide(View panel, float slideOffset) {
        }

        @Override
        public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
            // A null state is ignored, and states other than the three listed, such as DRAGGING,
            // fall to default and do nothing. Each listed state routes to a presenter callback
            // that changes the player panel and bottom padding.
            if (newState != null) {
                switch(newState) {
                    case EXPANDED:
                        this.activity.getPresenter().onPlayerCollapsed();
                        break;
                    case COLLAPSED:
                        this.activity.getPresenter().onPlayerShown();
                        break;
                    case HIDDEN:
                        this.activity.getPresenter().onPlayerExpanded();
                        break;
                    default:
                }
            }

        }

        PanelListener(VideosActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Returns the application component from YApp on each call instead of keeping its own copy.
     */
    static final class ComponentHolder {
        public static final VideosActivity.ComponentHolder instance = new VideosActivity.ComponentHolder();

        public final MainComponent getMainComponent() {
            return YApp.Companion.getAppComponent();
        }

        ComponentHolder() {
        }
    }
}
