/*
 * Runs the search screen: a text field whose typing goes to a presenter, one RecyclerView that
 * switches between a suggestions adapter and a results adapter, a sliding player panel, and banner
 * or native ads that push the content frame down. The presenter is built during field
 * initialisation and reaches the screen only through the inner ViewContract, which turns each
 * contract call into changes on views found in onCreate. On API 21+ the screen can open and close
 * with a circular reveal centred on two coordinates passed in the launch intent, and closing ends
 * in finish(). Many taps may first show an interstitial, gated by a remote config value and
 * ApplicationGraph.updateChecked, and then run their own action whatever happened there.
 */
package com.evmevel.allvideodownloader;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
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

import app.core.SheetStateIndex;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.TypeCastException;

public final class SearchActivity extends AppCompatActivity {
    /**
     * Static, so it is shared by every instance and outlives one activity. showContent sets it
     * true and any text change sets it false; while it is true, showSuggestionList leaves the
     * results adapter in place.
     */
    static boolean searchResultsShown;
    /**
     * The single shared launcher; its private constructor means this field is the only instance.
     */
    public static final SearchLauncher launcher = new SearchLauncher();
    private View rootBackgroundView;
    private View bannerContainer;
    private View topBarView;
    private View searchIconView;
    private View menuButton;
    private View handleView;
    private View resultsRecycler;
    private View emptyStateView;
    private View statusText;
    private View revealView;
    private View bottomBar;
    private View noInternetView;
    public VideosAdapter videosAdapter;
    /**
     * Centre of the circular reveal, read from the launch intent in onCreate. A 0 in either
     * coordinate makes both revealSearchBar and hideSearchBar skip the animation.
     */
    public int revealCenterX;
    public int revealCenterY;
    private View slidingPanel;
    private View playerPanel;
    private View searchInput;
    private ViewGroup nativeAdContainer;
    private NativeAd nativeAd;
    AdView bannerAd;
    /**
     * Set by showNativeAd once the ad is rendered, and sized by resizeNativeAdView.
     */
    public View nativeAdView;
    private RelativeLayout bannerLayout;
    FrameLayout adFrame;
    /**
     * Shared by loadBannerAd and loadNativeAd, so loading either kind blocks both for 30 s.
     * Example: a banner loads at t=100 s, a native request at t=120 s returns early, and one at
     * t=131 s goes ahead.
     */
    long lastAdLoadTime;
    /**
     * Built during field initialisation, before onCreate has found any view. The presenter must
     * therefore not call ViewContract methods that touch views until getPresenter().onCreate runs
     * at the end of onCreate. It is declared before textWatcher and suggestionsAdapter, so both
     * are still null while the presenter is being constructed.
     */
    private final PresenterHolder presenterHolder = new PresenterHolder(this);
    /**
     * One instance is kept so that setQueryText can detach and reattach exactly this listener.
     */
    public final SearchTextWatcher textWatcher = createTextWatcher();
    public final GenericRecyclerAdapter<SearchSuggestion, SearchSuggestionRowView> suggestionsAdapter = createSuggestionAdapter();
    /**
     * ARGB colours for the rendered native ad. 0 gives a transparent background, -1 is white
     * (title and button), -3355444 is 0xFFCCCCCC light grey (description), and -16777216 is black
     * (button text and border).
     */
    int adBackgroundColor = 0;
    int adTitleColor = -1;
    int adDescriptionColor = -3355444;
    int adButtonColor = -1;
    int adButtonTextColor = -16777216;
    /**
     * Height in dp of the native ad slot. It is used both for the content frame's top margin in
     * onMediaDownloaded and for the rendered view's height in resizeNativeAdView.
     */
    private int adHeightDp = InterstitialUtils.firstAdLimit;

    static {
        Deobfuscator$sources$Release.a(-452669049109620L);
    }

    public SearchActivity() {
        int i = InterstitialUtils.fourthAdLimit;
    }

    private final SearchTextWatcher createTextWatcher() {
        return new SearchTextWatcher(this);
    }

    private final TextView.OnEditorActionListener createEditorActionHandler() {
        return new EditorActionHandler(this);
    }

    private final PanelSlideHandler createPanelSlideHandler() {
        return new PanelSlideHandler(this);
    }

    /**
     * The contract is an inner class created with this activity, so its activity field and
     * SearchActivity.this refer to the same instance.
     */
    private final ViewContract createViewContract() {
        return new ViewContract(this);
    }

    private final GenericRecyclerAdapter<SearchSuggestion, SearchSuggestionRowView> createSuggestionAdapter() {
        return new GenericRecyclerAdapter<>(new SuggestionRowFactory(this));
    }

    private View getMenuButton() {
        return this.menuButton;
    }

    /**
     * Replaces any earlier banner with a new one in bannerLayout. When it loads, adFrame's top
     * margin grows so that the content sits below the ad.
     */
    private void loadBannerAd() {
        // Ads are reloaded at most once every 30 seconds
        if (System.currentTimeMillis() - this.lastAdLoadTime < 30000) {
            return;
        }
        // The old banner is detached and destroyed before a new one is added, so bannerLayout
        // holds at most one banner.
        if (this.bannerAd != null) {
            this.bannerLayout.removeView(this.bannerAd);
            this.bannerAd.destroy();
            this.bannerAd = null;
        }
        // If the config value equals the compared string, a fixed built-in placement id is used;
        // otherwise the id comes from remote config. The size switch on AppConstants.initialized
        // must match the 250/90 dp switch in onAdLoaded, or the margin will not fit the ad.
        this.bannerAd = new AdView(this, AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-453991899036788L), Deobfuscator$sources$Release.a(-454021963807860L)).equals(Deobfuscator$sources$Release.a(-454026258775156L)) ? Deobfuscator$sources$Release.a(-454013373873268L) : AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-453051301198964L), Deobfuscator$sources$Release.a(-453235984792692L)), AppConstants.initialized ? AdSize.RECTANGLE_HEIGHT_250 : AdSize.BANNER_HEIGHT_90);
        this.bannerAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) SearchActivity.this.adFrame.getLayoutParams();
                // Push the content frame down by the dimension plus the ad height. The dimension is
                // already in pixels and the ad height goes through dpToPx before they are added.
                params.topMargin = (int) (SearchActivity.this.getResources().getDimension(com.milevik.allvideodownloader.R.dimen.ow) + (int) VideosAdapter.dpToPx(SearchActivity.this, AppConstants.initialized ? 250.0f : 90.0f));
                SearchActivity.this.adFrame.setLayoutParams(params);
                SearchActivity.this.adFrame.requestLayout();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // The banner is added to the layout before loadAd, so it already has a parent when
        // onAdLoaded moves the frame.
        this.bannerLayout.addView(this.bannerAd);
        // Adds a device id to the ads SDK's test-device list before every load.
        AdSettings.addTestDevice(Deobfuscator$sources$Release.a(-453223099890804L));
        this.bannerAd.loadAd();
        // Stamped after the request starts, whereas loadNativeAd stamps before; both write the
        // same field.
        this.lastAdLoadTime = System.currentTimeMillis();
    }

    /**
     * Loads a native ad in two stages. onAdLoaded starts the media download, and onMediaDownloaded
     * shifts the content frame and schedules display through showNativeAd. The throttle timestamp
     * is written before the request, so a load that fails still blocks any retry for 30 s.
     */
    private void loadNativeAd() {
        if (System.currentTimeMillis() - this.lastAdLoadTime < 30000) {
            return;
        }
        this.lastAdLoadTime = System.currentTimeMillis();
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }
        this.nativeAd = new NativeAd(this, AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-453382013680756L), Deobfuscator$sources$Release.a(-453274639498356L)).equals(Deobfuscator$sources$Release.a(-453278934465652L)) ? Deobfuscator$sources$Release.a(-453300409302132L) : AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-453437848255604L), Deobfuscator$sources$Release.a(-453450733157492L)));
        this.nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError error) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The identity check drops callbacks from an ad object that a newer loadNativeAd
                // call has since replaced or that onDestroy has cleared.
                if (SearchActivity.this.nativeAd != null && SearchActivity.this.nativeAd == ad) {
                    SearchActivity.this.nativeAd.downloadMedia();
                }
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
                // The margin change runs whether or not ad is still the current one; only the
                // display step below depends on the identity check.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) SearchActivity.this.adFrame.getLayoutParams();
                params.topMargin = (int) (SearchActivity.this.getResources().getDimension(com.milevik.allvideodownloader.R.dimen.ow) + (int) VideosAdapter.dpToPx(SearchActivity.this, (float) SearchActivity.this.adHeightDp));
                SearchActivity.this.adFrame.setLayoutParams(params);
                SearchActivity.this.adFrame.requestLayout();
                if (SearchActivity.this.nativeAd != null && SearchActivity.this.nativeAd == ad) {
                    SearchActivity.this.showNativeAd();
                    // Returning false leaves each touch unconsumed, so the view's own touch
                    // handling still runs.
                    SearchActivity.this.nativeAd.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return false;
                        }
                    });
                }
            }
        });
        AdSettings.addTestDevice(Deobfuscator$sources$Release.a(-453472207993972L));
        // No media is cached at load time; media is fetched by the explicit downloadMedia call in
        // onAdLoaded.
        this.nativeAd.loadAd(NativeAdBase.MediaCacheFlag.NONE);
    }

    private final MainBottomBar getBottomBar() {
        return (MainBottomBar) this.bottomBar;
    }

    private final SearchNoInternetView getNoInternetView() {
        return (SearchNoInternetView) this.noInternetView;
    }

    /**
     * Called by the reveal listeners, by ViewContract.hideSearchResults and by the no-internet
     * retry. ViewContract's own hideKeyboard does not come here.
     */
    public final void hideKeyboard() {
        KeyboardUtils.hideKeyboard(getSearchInput());
    }

    /**
     * An actionId of 3 is EditorInfo.IME_ACTION_SEARCH. Other IME actions are ignored, although
     * EditorActionHandler still reports them as handled.
     */
    public final void submitSearch(int actionId) {
        if (actionId == 3) {
            getPresenter().onSearchAction(getSearchInput().getText().toString());
        }
    }

    /**
     * Below API 21, or when either stored centre is 0, the content view is shown and the keyboard
     * opened at once. Otherwise the circle grows from (x, y), and ShowRevealListener opens the
     * keyboard when it ends. The check reads the stored centre while the animation uses the
     * arguments; RevealLayoutListener passes the stored values, so the two agree there.
     */
    public final void revealSearchBar(int x, int y) {
        if (Build.VERSION.SDK_INT < 21 || this.revealCenterX == 0 || this.revealCenterY == 0) {
            getRevealView().setVisibility(0);
            showKeyboard();
            return;
        }
        // The final radius is 1.1 times the longer side of the view; for example, a 1080x1920 view
        // gives 1920 * 1.1 = 2112 px.
        Animator anim = ViewAnimationUtils.createCircularReveal(getRevealView(), x, y, 0.0f, (float) (((double) Math.max(getRevealView().getWidth(), getRevealView().getHeight())) * 1.1d));
        anim.setDuration(300);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.addListener(new ShowRevealListener(this));
        // onCreate left the view INVISIBLE (4), so it becomes VISIBLE (0) only just before the
        // circle starts growing.
        getRevealView().setVisibility(0);
        anim.start();
    }

    public final void showKeyboard() {
        getSearchInput().requestFocus();
        KeyboardUtils.showKeyboard(getSearchInput());
    }

    /**
     * Reverse of revealSearchBar: the circle shrinks from the stored centre to radius 0, and
     * HideRevealListener then calls the presenter's showEmptyState. Without the animation,
     * showEmptyState is called directly. The back key and the menu button both come here.
     */
    public final void hideSearchBar() {
        if (Build.VERSION.SDK_INT < 21 || this.revealCenterX == 0 || this.revealCenterY == 0) {
            getPresenter().showEmptyState();
            return;
        }
        Animator anim = ViewAnimationUtils.createCircularReveal(getRevealView(), this.revealCenterX, this.revealCenterY, (float) (((double) Math.max(getRevealView().getWidth(), getRevealView().getHeight())) * 1.1d), 0.0f);
        anim.setDuration(300);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.addListener(new HideRevealListener(this));
        anim.start();
    }

    /**
     * Connects the view contract to managers from the app's main component and the application
     * graph. PresenterHolder calls it once, during field initialisation.
     */
    public final SearchPresenterContract createPresenter() {
        ViewContract viewContract = createViewContract();
        MainComponent mainComponent = YApp.Companion.getMainComponent();
        ApplicationGraph.GraphAccessor graphAccessor = ApplicationGraph.provider;
        return new SearchActivityPresenter(viewContract, graphAccessor.provideAdsNativeManager(), mainComponent.getSearchManager(), graphAccessor.provideStoreSplashManager(), graphAccessor.provideThemeManager(), mainComponent.getPlayerManager().getVideoPlayer());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean firstCall = savedInstanceState == null;
        setContentView(com.milevik.allvideodownloader.R.layout.hv);
        // Any exception from analytics is swallowed, so tracking can never stop the screen from
        // being set up.
        try {
            Analytics.track(Deobfuscator$sources$Release.a(-453669776489588L));
        } catch (Exception e) {
        }
        this.bannerLayout = (RelativeLayout) findViewById(com.milevik.allvideodownloader.R.id.gc);
        this.adFrame = (FrameLayout) findViewById(com.milevik.allvideodownloader.R.id.a2_);
        this.nativeAdContainer = (ViewGroup) findViewById(com.milevik.allvideodownloader.R.id.x8);
        this.slidingPanel = findViewById(com.milevik.allvideodownloader.R.id.a2d);
        this.playerPanel = findViewById(com.milevik.allvideodownloader.R.id.a2c);
        this.searchInput = findViewById(com.milevik.allvideodownloader.R.id.a28);
        this.rootBackgroundView = findViewById(com.milevik.allvideodownloader.R.id.a2e);
        this.bannerContainer = findViewById(com.milevik.allvideodownloader.R.id.a2i);
        this.topBarView = findViewById(com.milevik.allvideodownloader.R.id.a2g);
        this.searchIconView = findViewById(com.milevik.allvideodownloader.R.id.a2h);
        this.menuButton = findViewById(com.milevik.allvideodownloader.R.id.a2f);
        this.handleView = findViewById(com.milevik.allvideodownloader.R.id.a2j);
        this.resultsRecycler = findViewById(com.milevik.allvideodownloader.R.id.a29);
        this.emptyStateView = findViewById(com.milevik.allvideodownloader.R.id.a2a);
        this.statusText = findViewById(com.milevik.allvideodownloader.R.id.a27);
        // revealView is the window's content root, so both the opening and the closing animation
        // cover the whole layout.
        this.revealView = findViewById(android.R.id.content);
        this.bottomBar = findViewById(com.milevik.allvideodownloader.R.id.a26);
        this.noInternetView = findViewById(com.milevik.allvideodownloader.R.id.a2b);
        // Sets the window background to fully transparent (colour 0), so only the content view
        // paints while it is hidden or partly revealed.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The reveal is set up only on a fresh start on API 21+ with both centre extras present.
        // Otherwise the content is shown at once and revealCenterX/Y stay 0, which also turns off
        // the closing animation.
        if (savedInstanceState != null || Build.VERSION.SDK_INT < 21 || !getIntent().hasExtra(Deobfuscator$sources$Release.a(-453579582176372L)) || !getIntent().hasExtra(Deobfuscator$sources$Release.a(-453820100344948L))) {
            getRevealView().setVisibility(0);
        } else {
            getRevealView().setVisibility(4);
            this.revealCenterX = getIntent().getIntExtra(Deobfuscator$sources$Release.a(-453923179560052L), 0);
            this.revealCenterY = getIntent().getIntExtra(Deobfuscator$sources$Release.a(-453888819821684L), 0);
            // The reveal waits for a global layout pass, because the circle's size depends on the
            // view's width and height, which are only known after layout.
            ViewTreeObserver treeObserver = getRevealView().getViewTreeObserver();
            if (treeObserver.isAlive()) {
                treeObserver.addOnGlobalLayoutListener(new RevealLayoutListener(this));
            }
        }
        getResultsRecycler().setLayoutManager(new LinearLayoutManagerIMPL(this));
        // The results adapter is created here, but the suggestions adapter is installed first.
        // showSearchContent swaps the results adapter in later.
        this.videosAdapter = new VideosAdapter(null, 1, getResultsRecycler());
        getResultsRecycler().setAdapter(this.suggestionsAdapter);
        getResultsRecycler().addOnScrollListener(new ResultsScrollListener(this));
        getSearchInput().setOnEditorActionListener(createEditorActionHandler());
        getSearchInput().addTextChangedListener(this.textWatcher);
        getSearchInput().setOnFocusChangeListener(new FocusChangeListener(this));
        // Each clickable view gets the pointer icon before its listener. The banner container
        // submits, the search icon opens filters, the top bar clears, and the menu button closes
        // the screen.
        ViewPointerExtensions pointerExtensions = ViewPointerExtensions.INSTANCE;
        View bannerContainerView = getBannerContainer();
        pointerExtensions.applyPointerIcon(bannerContainerView);
        bannerContainerView.setOnClickListener(new SubmitClickListener(this));
        ImageView searchIconImage = getSearchIconView();
        pointerExtensions.applyPointerIcon(searchIconImage);
        searchIconImage.setOnClickListener(new FilterClickListener(this));
        View topBarLayout = getTopBarView();
        pointerExtensions.applyPointerIcon(topBarLayout);
        topBarLayout.setOnClickListener(new ClearClickListener(this));
        View menuView = getMenuButton();
        pointerExtensions.applyPointerIcon(menuView);
        menuView.setOnClickListener(new BackButtonListener(this));
        // The panel is given the player's scrollable view as its inner scroller, so scrolling
        // inside that view is not read as a panel drag.
        getSlidingPanel().setScrollableView(getPlayerPanel().getSlidingPanelScrollableView());
        getSlidingPanel().addPanelSlideListener(createPanelSlideHandler());
        getNoInternetView().setAddOn(new NoInternetRetryListener(this));
        getBottomBar().setSectionClickListener(new BottomBarSectionListener(this));
        getPresenter().onCreate(firstCall);
    }

    public final SlidingUpPanelLayout getSlidingPanel() {
        return (SlidingUpPanelLayout) this.slidingPanel;
    }

    public final View getRootBackgroundView() {
        return this.rootBackgroundView;
    }

    public final View getHandleView() {
        return this.handleView;
    }

    @Override
    protected void onDestroy() {
        getPresenter().onDestroy();
        if (this.bannerAd != null) {
            this.bannerAd.destroy();
            this.bannerAd = null;
        }
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
            this.nativeAd = null;
        }
        super.onDestroy();
        try {
            if (this.bannerLayout != null) {
                this.bannerLayout.removeView(this.bannerAd);
            }
            this.nativeAdContainer.removeAllViews();
        } catch (Exception e) {
        }
    }

    public final SearchPresenterContract getPresenter() {
        return this.presenterHolder.getPresenter();
    }

    public final PlayerSlidingPanel getPlayerPanel() {
        return (PlayerSlidingPanel) this.playerPanel;
    }

    public final EditText getSearchInput() {
        return (EditText) this.searchInput;
    }

    public final View getTopBarView() {
        return this.topBarView;
    }

    public final ImageView getSearchIconView() {
        return (ImageView) this.searchIconView;
    }

    public final RecyclerView getResultsRecycler() {
        return (RecyclerView) this.resultsRecycler;
    }

    public final View getEmptyStateView() {
        return this.emptyStateView;
    }

    public final TextView getStatusText() {
        return (TextView) this.statusText;
    }

    public final View getRevealView() {
        return this.revealView;
    }

    public final View getBannerContainer() {
        return this.bannerContainer;
    }

    @Override
    public void onBackPressed() {
        try {
            if (Deobfuscator$sources$Release.a(-453622531849332L).equals(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-453639711718516L), Deobfuscator$sources$Release.a(-453682661391476L))) && !ApplicationGraph.updateChecked) {
                InterstitialUtils.getInstance().showInterstitial(new AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                    }
                });
            }
        } catch (Exception e) {
        }
        hideSearchBar();
    }

    /**
     * Creates the presenter once, in its constructor, and keeps it for the activity's lifetime;
     * getPresenter never builds a new one.
     */
    static final class PresenterHolder {
        final SearchActivity activity;
        SearchPresenterContract presenter;

        PresenterHolder(SearchActivity activity) {
            this.activity = activity;
            this.presenter = activity.createPresenter();
        }

        public final SearchPresenterContract getPresenter() {
            return this.presenter;
        }
    }

    /**
     * Does nothing unless the current native ad reports that it has loaded. Otherwise, after 10 s
     * on a Handler tied to the calling thread's Looper, it clears the container, renders the ad
     * with the colour fields and adds it.
     */
    public void showNativeAd() {
        Handler handler = new Handler();
        NativeAdBase loadedAd = this.nativeAd;
        if (loadedAd != null && loadedAd.isAdLoaded()) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (SearchActivity.this.nativeAdContainer != null) {
                        SearchActivity.this.nativeAdContainer.removeAllViews();
                    }
                    NativeAdViewAttributes viewAttributes = new NativeAdViewAttributes().setBackgroundColor(SearchActivity.this.adBackgroundColor).setTitleTextColor(SearchActivity.this.adTitleColor).setDescriptionTextColor(SearchActivity.this.adDescriptionColor).setButtonBorderColor(SearchActivity.this.adButtonTextColor).setButtonTextColor(SearchActivity.this.adButtonTextColor).setButtonColor(SearchActivity.this.adButtonColor);
                    if (SearchActivity.this != null && SearchActivity.this.nativeAd != null && viewAttributes != null) {
                        SearchActivity.this.nativeAdView = NativeAdView.render(SearchActivity.this, SearchActivity.this.nativeAd, viewAttributes);
                        // The ad is added at full width (-1, MATCH_PARENT) and zero height;
                        // resizeNativeAdView sets its real height immediately after.
                        SearchActivity.this.nativeAdContainer.addView(SearchActivity.this.nativeAdView, new ViewGroup.LayoutParams(-1, 0));
                        SearchActivity.this.resizeNativeAdView();
                    }
                }
            }, 10000);
        }
    }

    /**
     * Converts adHeightDp with the system display density; for example, 250 dp at density 2.0
     * gives 500 px. It does nothing until showNativeAd has rendered a view.
     */
    public void resizeNativeAdView() {
        if (this.nativeAdView != null) {
            ViewGroup.LayoutParams layoutParams = this.nativeAdView.getLayoutParams();
            layoutParams.height = (int) (((float) this.adHeightDp) * Resources.getSystem().getDisplayMetrics().density);
            this.nativeAdView.setLayoutParams(layoutParams);
            this.nativeAdView.requestLayout();
        }
    }

    /**
     * The keyboard is hidden while the circle grows and shown once it ends. Cancel does nothing,
     * so a cancelled reveal leaves the keyboard closed.
     */
    public static final class ShowRevealListener implements Animator.AnimatorListener {
        final SearchActivity activity;

        ShowRevealListener(SearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAnimationStart(Animator animator) {
            this.activity.hideKeyboard();
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            this.activity.showKeyboard();
        }

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }
    }

    /**
     * When the circle has shrunk, the content is set INVISIBLE (4) and the presenter's
     * showEmptyState runs. Cancel does nothing, so a cancelled hide reaches neither step.
     */
    public static final class HideRevealListener implements Animator.AnimatorListener {
        final SearchActivity activity;

        HideRevealListener(SearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAnimationStart(Animator animator) {
            this.activity.hideKeyboard();
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            this.activity.getRevealView().setVisibility(4);
            this.activity.getPresenter().showEmptyState();
        }

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }
    }

    /**
     * Bound to the banner container. It sends the current field text to onSearchClick after the
     * optional interstitial; exceptions from the interstitial check are swallowed, so the search
     * always runs.
     */
    static final class SubmitClickListener implements View.OnClickListener {
        final SearchActivity activity;

        SubmitClickListener(SearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            try {
                if (Deobfuscator$sources$Release.a(-454387036028020L).equals(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-454404215897204L), Deobfuscator$sources$Release.a(-454408510864500L))) && !ApplicationGraph.updateChecked) {
                    InterstitialUtils.getInstance().showInterstitial(new AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                        }
                    });
                }
            } catch (Exception e) {
            }
            this.activity.getPresenter().onSearchClick(this.activity.getSearchInput().getText().toString());
        }
    }

    /**
     * Starts the opening reveal on the first layout pass and then unregisters itself, so later
     * layout passes do not replay it.
     */
    public static final class RevealLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        final SearchActivity activity;

        RevealLayoutListener(SearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onGlobalLayout() {
            try {
                if (Deobfuscator$sources$Release.a(-454558834719860L).equals(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-454576014589044L), Deobfuscator$sources$Release.a(-453618236882036L))) && !ApplicationGraph.updateChecked) {
                    InterstitialUtils.getInstance().showInterstitial(new AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                        }
                    });
                }
            } catch (Exception e) {
            }
            SearchActivity searchActivity = this.activity;
            searchActivity.revealSearchBar(searchActivity.revealCenterX, this.activity.revealCenterY);
            // Removal comes after the reveal call; if revealSearchBar throws, the listener stays
            // registered and runs again on the next layout pass.
            this.activity.getRevealView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    /**
     * Bound to the menu button; it closes the screen the same way as the back key.
     */
    static final class BackButtonListener implements View.OnClickListener {
        final SearchActivity activity;

        BackButtonListener(SearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            try {
                if (Deobfuscator$sources$Release.a(-454636144131188L).equals(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-454515885046900L), Deobfuscator$sources$Release.a(-454554539752564L))) && !ApplicationGraph.updateChecked) {
                    InterstitialUtils.getInstance().showInterstitial(new AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                        }
                    });
                }
            } catch (Exception e) {
            }
            this.activity.hideSearchBar();
        }
    }

    /**
     * Any vertical movement asks the presenter to hide search results. When the list cannot scroll
     * further down (direction 1), onListEndReached is told whether the results adapter, rather
     * than the suggestions adapter, is installed.
     */
    public static final class ResultsScrollListener extends RecyclerView.OnScrollListener {
        final SearchActivity activity;

        ResultsScrollListener(SearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // RecyclerView also calls onScrolled with dx = dy = 0 after layout changes. That skips
            // this branch but still reaches the end check, so a list too short to scroll reports
            // its end at once.
            if (dy != 0) {
                this.activity.getPresenter().hideSearchResults();
            }
            if (!recyclerView.canScrollVertically(1)) {
                this.activity.getPresenter().onListEndReached(StringUtils2.areEqual(this.activity.getResultsRecycler().getAdapter(), this.activity.videosAdapter));
            }
        }
    }

    public final class ViewContract implements SearchActivityContract {
        final SearchActivity activity;

        ViewContract(SearchActivity activity) {
            this.activity = activity;
        }

        /**
         * Removes the adapter only when it is the results adapter, leaving a suggestions adapter
         * attached, and always hides the list (8, GONE). hideLoading below is the mirror image.
         */
        @Override
        public void hideError() {
            if (this.activity.getResultsRecycler().getAdapter() != null && this.activity.getResultsRecycler().getAdapter() instanceof VideosAdapter) {
                this.activity.getResultsRecycler().setAdapter(null);
            }
            this.activity.getResultsRecycler().setVisibility(8);
        }

        /**
         * Applies the resolved colour resource to the navigation bar.
         */
        @Override
        public void setStatusBarColor(int color) {
            int statusBarColor = ContextCompat.getColor(this.activity, color);
            this.activity.getWindow().setNavigationBarColor(statusBarColor);
        }

        @Override
        public void setIconColorRes(int color) {
            // Colours the window content root, which is also the view that the reveal animation
            // clips.
            this.activity.getRevealView().setBackgroundColor(ContextCompat.getColor(this.activity, color));
        }

        /**
         * Applies the resolved colour resource to the status bar, and only on API 21+.
         */
        @Override
        public void setElevation(int color) {
            int statusBarColor = ContextCompat.getColor(this.activity, color);
            Window window = this.activity.getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                window.setStatusBarColor(statusBarColor);
            }
        }

        @Override
        public void showVoiceInput() {
            this.activity.getPlayerPanel().onPlaybackResume();
        }

        @Override
        public void showResultsFor(String query, List<String> list) {
            this.activity.getPlayerPanel().setSubtitles(query, list);
        }

        @Override
        public void showSuggestionList() {
            // Swaps in suggestions only while no result list is shown, so incoming suggestions do
            // not replace results until the text changes again.
            if (!SearchActivity.searchResultsShown) {
                this.activity.getResultsRecycler().setAdapter(this.activity.suggestionsAdapter);
                this.activity.getResultsRecycler().setVisibility(0);
            }
        }

        @Override
        public void clearResults() {
            this.activity.getStatusText().setVisibility(8);
        }

        @Override
        public void setRippleEnabled(boolean enable) {
            // Sets or clears the light-status-bar flag through the launcher.
            SearchActivity.launcher.setLightStatusBar(this.activity.getWindow(), enable);
        }

        @Override
        public void setNavigationBarLight(boolean enable) {
            // Sets or clears bit 16 through the launcher's setLowProfile.
            SearchActivity.launcher.setLowProfile(this.activity.getWindow(), enable);
        }

        @Override
        public boolean isPanelHidden() {
            return this.activity.getSlidingPanel().getPanelState() == SlidingUpPanelLayout.PanelState.HIDDEN;
        }

        /**
         * Replaces the field text with a fixed string. The watcher is still attached, so this also
         * clears searchResultsShown and calls onQueryTextChanged.
         */
        @Override
        public void resetFilters() {
            this.activity.getSearchInput().setText(Deobfuscator$sources$Release.a(-454369856158836L));
        }

        @Override
        public void resetSearch() {
            this.activity.getSearchInput().requestFocus();
        }

        /**
         * Shows a SearchFilterView in a focusable popup anchored under the search icon, then dims
         * the window behind it. FilterQuitListener dismisses the popup and may resubmit the query.
         * The duration and date arguments are not read here.
         */
        @Override
        public void setFilters(SearchDuration duration, SearchDate date) {
            SearchFilterView filterView = new SearchFilterView(this.activity, null, 0, 6, null);
            PopupWindow popup = new PopupWindow(filterView, -2, -2);
            filterView.setQuitListener(new FilterQuitListener(this, popup));
            popup.setBackgroundDrawable(new BitmapDrawable());
            popup.setOutsideTouchable(false);
            popup.setFocusable(true);
            popup.showAsDropDown(this.activity.getSearchIconView());
            // Must come after showAsDropDown: only once the popup is shown does its content's root
            // view carry the WindowManager.LayoutParams that dimBehindPopup changes.
            SearchActivity.launcher.dimBehindPopup(popup);
        }

        @Override
        public void showEmptyState() {
            // Ends the screen; on API 21+ the window animation is set to none (0, 0), so nothing
            // plays after the hide reveal.
            this.activity.finish();
            if (Build.VERSION.SDK_INT >= 21) {
                this.activity.overridePendingTransition(0, 0);
            }
        }

        /**
         * Flattens content into one list for the results adapter and marks results as shown. Each
         * item can add up to three rows, in the order video, channel, playlist. An ad keyed at
         * index i goes just before item i, and keys at or beyond content.size() are never used.
         * Example: three items and an ad at key 1 give item0 rows, the ad, item1 rows, item2 rows.
         */
        @Override
        public void showContent(List<Content> content, Map<Integer, AdsNativeRow> ads, int checkSum) {
            SearchActivity.searchResultsShown = true;
            ArrayList list = new ArrayList<>();
            int length = content.size();
            // Ad rows are inserted before the content item at the same position
            for (int index = 0; index < length; index++) {
                if (ads.containsKey(index)) {
                    list.add(Maps.mapGet(ads, Integer.valueOf(index)));
                }
                Content item = content.get(index);
                Video1 video = item.getVideo();
                if (video != null) {
                    list.add(video);
                }
                Channel channel = item.getChannel();
                if (channel != null) {
                    list.add(channel);
                }
                YoutubePlaylist playlist = item.getPlaylist();
                if (playlist != null) {
                    list.add(playlist);
                }
            }
            // The list goes to the adapter together with checkSum; how the adapter uses it is up
            // to submitList.
            this.activity.videosAdapter.submitList(list, checkSum);
            // Once results arrive, an ad load is tried: a native ad when
            // InterstitialUtils.adStatus is 4, otherwise a banner. Either load still passes
            // through the shared 30 s throttle.
            if (!ApplicationGraph.updateChecked && AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-454356971256948L), Deobfuscator$sources$Release.a(-454266776943732L)).equals(Deobfuscator$sources$Release.a(-454283956812916L))) {
                if (InterstitialUtils.adStatus == 4) {
                    SearchActivity.this.loadNativeAd();
                } else {
                    SearchActivity.this.loadBannerAd();
                }
            }
        }

        @Override
        public void setTextSecondaryColorRes(int color) {
            // A single colour resource drives both the hint text and the search icon tint.
            int primaryColor = ContextCompat.getColor(this.activity, color);
            this.activity.getSearchInput().setHintTextColor(primaryColor);
            this.activity.getSearchIconView().setColorFilter(primaryColor);
        }

        @Override
        public void collapsePanel() {
            this.activity.getSlidingPanel().setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }

        @Override
        public void setTextPrimaryColorRes(int color) {
            this.activity.getSearchInput().setTextColor(ContextCompat.getColor(this.activity, color));
        }

        @Override
        public void showSearchContent() {
            // Installs the results adapter only if it is not already there, so scroll position and
            // items survive repeated calls. The list is then made VISIBLE.
            if (this.activity.getResultsRecycler().getAdapter() == null || !(this.activity.getResultsRecycler().getAdapter() instanceof VideosAdapter)) {
                this.activity.getResultsRecycler().setAdapter(this.activity.videosAdapter);
            }
            this.activity.getResultsRecycler().setVisibility(0);
        }

        @Override
        public void hideKeyboard() {
            // Pauses playback in the player panel.
            this.activity.getPlayerPanel().onPlaybackPause();
        }

        @Override
        public void setClearButtonVisible(boolean show) {
            // The top bar's visibility follows show through BooleanVisibility.
            this.activity.getTopBarView().setVisibility(BooleanVisibility.INSTANCE.toVisibility(show));
        }

        @Override
        public void hideDropdown() {
            // Clearing focus fires FocusChangeListener, which reports hasFocus = false to the
            // presenter's onRefreshChanged.
            this.activity.getSearchInput().clearFocus();
        }

        @Override
        public void showSuggestions(List<SearchSuggestion> adapter) {
            this.activity.suggestionsAdapter.setItems(adapter);
        }

        @Override
        public void setBackgroundColorRes(int color) {
            this.activity.getRootBackgroundView().setBackgroundColor(ContextCompat.getColor(this.activity, color));
        }

        @Override
        public void setRefreshing(boolean isRefreshing) {
            // The banner container's visibility follows isRefreshing.
            this.activity.getBannerContainer().setVisibility(BooleanVisibility.INSTANCE.toVisibility(isRefreshing));
        }

        @Override
        public void setLoadingVisible(boolean isVisible) {
            // The empty-state view's visibility follows isVisible.
            this.activity.getEmptyStateView().setVisibility(BooleanVisibility.INSTANCE.toVisibility(isVisible));
        }

        @Override
        public void hideSearchResults() {
            // Hides the keyboard through the activity.
            this.activity.hideKeyboard();
        }

        @Override
        public void clearSearchField() {
            // Resumes playback in the player panel.
            this.activity.getPlayerPanel().onPlaybackResume();
        }

        @Override
        public void hidePlayerPanel() {
            // Changing the panel state reaches PanelSlideHandler.onPanelStateChanged, which may
            // call back into the presenter.
            this.activity.getSlidingPanel().setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        }

        @Override
        public void setQueryText(String query) {
            // If the text already matches, nothing happens, so the text and cursor are left alone.
            // Otherwise, for example, query "cats" replaces the text and puts the cursor at 4, the
            // end.
            if (!StringUtils2.areEqual(this.activity.getSearchInput().getText().toString(), query)) {
                // Detach the watcher so setting the text does not trigger a new query
                this.activity.getSearchInput().removeTextChangedListener(this.activity.textWatcher);
                this.activity.getSearchInput().setText(query);
                this.activity.getSearchInput().setSelection(query.length());
                // The watcher comes back once the text is set.
                new RestoreWatcherRunnable(this).run();
            }
        }

        @Override
        public void hideLoading() {
            // Removes the adapter only when it is not the results adapter, that is, when
            // suggestions are attached, and always hides the list.
            if (this.activity.getResultsRecycler().getAdapter() != null && !(this.activity.getResultsRecycler().getAdapter() instanceof VideosAdapter)) {
                this.activity.getResultsRecycler().setAdapter(null);
            }
            this.activity.getResultsRecycler().setVisibility(8);
        }

        @Override
        public void setSuggestionsVisible(boolean visible) {
            int i = com.milevik.allvideodownloader.R.drawable.e3;
            // The handle and the native ad container use the same drawable: e3 when suggestions
            // are visible, oj otherwise.
            this.activity.getHandleView().setBackgroundResource(visible ? com.milevik.allvideodownloader.R.drawable.e3 : com.milevik.allvideodownloader.R.drawable.oj);
            if (SearchActivity.this.nativeAdContainer != null) {
                SearchActivity.this.nativeAdContainer.setBackground(SearchActivity.this.getDrawable(!visible ? com.milevik.allvideodownloader.R.drawable.oj : i));
            }
        }

        /**
         * Shows the status line with the formatted query and makes the query bold. StyleSpan(1) is
         * Typeface.BOLD and 33 is SPAN_EXCLUSIVE_EXCLUSIVE. The bounds assume the formatted text
         * contains query. Example: for the text "Results for cats" with query "cats", from is 12
         * and bold covers 12 to 16.
         */
        @Override
        public void showQueryLabel(String query) {
            this.activity.getStatusText().setVisibility(0);
            String text = this.activity.getString(com.milevik.allvideodownloader.R.string.ym, query);
            int from = StringSearch.indexOf(text, query, 0, false, 6, null);
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new StyleSpan(1), from, query.length() + from, 33);
            this.activity.getStatusText().setText(spannableString);
        }

        /**
         * Dismisses the popup every time; the current field text is resubmitted only when the
         * filter view reports a change.
         */
        public final class FilterQuitListener implements SearchFilterView.QuitListener {
            final ViewContract contract;
            final PopupWindow popup;

            FilterQuitListener(ViewContract contract, PopupWindow popup) {
                this.contract = contract;
                this.popup = popup;
            }

            @Override
            public void onVisibilityChanged(boolean changed) {
                this.popup.dismiss();
                if (changed) {
                    this.contract.activity.getPresenter().submitQuery(this.contract.activity.getSearchInput().getText().toString());
                }
            }
        }

        /**
         * Called directly with run() from setQueryText rather than posted, so the watcher is back
         * before setQueryText returns.
         */
        final class RestoreWatcherRunnable implements Runnable {
            final ViewContract contract;

            RestoreWatcherRunnable(ViewContract contract) {
                this.contract = contract;
            }

            @Override
            public final void run() {
                this.contract.activity.getSearchInput().addTextChangedListener(this.contract.activity.textWatcher);
            }
        }

        @Override
        public void setContentVisible(boolean visible) {
            // The search icon's visibility follows visible.
            this.activity.getSearchIconView().setVisibility(BooleanVisibility.INSTANCE.toVisibility(visible));
        }
    }

    /**
     * Every change to the text, including a programmatic setText made while the watcher is
     * attached, clears searchResultsShown and passes the current text to the presenter.
     * setQueryText detaches it to avoid exactly that.
     */
    public static final class SearchTextWatcher implements TextWatcher {
        final SearchActivity activity;

        SearchTextWatcher(SearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            SearchActivity.searchResultsShown = false;
            SearchPresenterContract presenter = this.activity.getPresenter();
            presenter.onQueryTextChanged(s);
        }
    }

    /**
     * After the optional interstitial, passes the field's new focus state to the presenter's
     * onRefreshChanged; exceptions from the interstitial check are swallowed.
     */
    static final class FocusChangeListener implements View.OnFocusChangeListener {
        final SearchActivity activity;

        FocusChangeListener(SearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onFocusChange(View view, boolean hasFocus) {
            try {
                if (Deobfuscator$sources$Release.a(-454464345439348L).equals(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-454481525308532L), Deobfuscator$sources$Release.a(-454382741060724L))) && !ApplicationGraph.updateChecked) {
                    InterstitialUtils.getInstance().showInterstitial(new AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                        }
                    });
                }
            } catch (Exception e) {
            }
            this.activity.getPresenter().onRefreshChanged(hasFocus);
        }
    }

    /**
     * Bound to the top bar; calls onClearClick after the optional interstitial.
     */
    static final class ClearClickListener implements View.OnClickListener {
        final SearchActivity activity;

        ClearClickListener(SearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            try {
                if (Deobfuscator$sources$Release.a(-454610374327412L).equals(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-454627554196596L), Deobfuscator$sources$Release.a(-454631849163892L))) && !ApplicationGraph.updateChecked) {
                    InterstitialUtils.getInstance().showInterstitial(new AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                        }
                    });
                }
            } catch (Exception e) {
            }
            this.activity.getPresenter().onClearClick();
        }
    }

    /**
     * Any section closes the screen without reading pagerPage. This path does not go through the
     * hide reveal or overridePendingTransition.
     */
    public static final class BottomBarSectionListener implements MainBottomBar.SectionClickListener {
        final SearchActivity activity;

        BottomBarSectionListener(SearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSectionSelected(HomeViewPagerPage pagerPage) {
            this.activity.finish();
        }
    }

    /**
     * Bound to the search icon; calls onFiltersClick after the optional interstitial.
     */
    static final class FilterClickListener implements View.OnClickListener {
        final SearchActivity activity;

        FilterClickListener(SearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            try {
                if (Deobfuscator$sources$Release.a(-454412805831796L).equals(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-454429985700980L), Deobfuscator$sources$Release.a(-454606079360116L))) && !ApplicationGraph.updateChecked) {
                    InterstitialUtils.getInstance().showInterstitial(new AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                        }
                    });
                }
            } catch (Exception e) {
            }
            this.activity.getPresenter().onFiltersClick();
        }
    }

    public static final class SearchLauncher {
        /**
         * 8192 is View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR and -8193 is its bitwise complement, so
         * only that bit changes. Example: 0x2400 with false becomes 0x0400.
         */
        public final void setLightStatusBar(Window window, boolean lightStatusBar) {
            int uiOptions = window.getDecorView().getSystemUiVisibility();
            if (lightStatusBar) {
                uiOptions |= 8192;
            } else {
                uiOptions &= -8193;
            }
            window.getDecorView().setSystemUiVisibility(uiOptions);
        }

        /**
         * Turns on FLAG_DIM_BEHIND (2) at 30% for the popup's window. The popup must already be
         * showing, so that its root view has window layout parameters to update.
         */
        public final void dimBehindPopup(PopupWindow popup) {
            View container = popup.getContentView().getRootView();
            Object systemService = popup.getContentView().getContext().getSystemService(Context.WINDOW_SERVICE);
            // A null service or null layout params throws TypeCastException instead of the cast
            // going ahead.
            if (systemService == null) {
                throw new TypeCastException(Deobfuscator$sources$Release.a(-454876662299764L));
            }
            WindowManager wm = (WindowManager) systemService;
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            if (layoutParams == null) {
                throw new TypeCastException(Deobfuscator$sources$Release.a(-455508022492276L));
            }
            WindowManager.LayoutParams p = (WindowManager.LayoutParams) layoutParams;
            // Dim the window behind the popup
            p.flags |= 2;
            p.dimAmount = 0.3f;
            wm.updateViewLayout(container, p);
        }

        /**
         * 16 is View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR and -17 is its complement, so only that
         * bit is set or cleared.
         */
        public final void setLowProfile(Window window, boolean enable) {
            View decorView = window.getDecorView();
            int currentVisibility = decorView.getSystemUiVisibility();
            if (enable) {
                currentVisibility |= 16;
            } else {
                currentVisibility &= -17;
            }
            decorView.setSystemUiVisibility(currentVisibility);
        }

        /**
         * Opens the search screen with a shared-element transition from fromView and passes
         * fromView's centre as the reveal centre. getX/getY are positions within the parent, and
         * width/2 is integer division. Example: x = 40, width = 101 gives 40 + 50 = 90.
         */
        public final void startWithTransition(Activity activity, View fromView) {
            try {
                if (Deobfuscator$sources$Release.a(-455151540206708L).equals(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-455168720075892L), Deobfuscator$sources$Release.a(-455074230795380L))) && !ApplicationGraph.updateChecked) {
                    InterstitialUtils.getInstance().showInterstitial(new AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                        }
                    });
                }
            } catch (Exception e) {
            }
            Intent intent = new Intent(activity, SearchActivity.class);
            Bundle transition = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, fromView, Deobfuscator$sources$Release.a(-455061345893492L)).toBundle();
            intent.putExtra(Deobfuscator$sources$Release.a(-455125770402932L), (int) (fromView.getX() + ((float) (fromView.getWidth() / 2))));
            intent.putExtra(Deobfuscator$sources$Release.a(-454129337990260L), (int) (fromView.getY() + ((float) (fromView.getHeight() / 2))));
            ContextCompat.startActivity(activity, intent, transition);
        }

        /**
         * A plain launch without centre extras, so onCreate shows the content at once and the
         * reveal animations never run. 335544320 is 0x14000000, FLAG_ACTIVITY_NEW_TASK |
         * FLAG_ACTIVITY_CLEAR_TOP; a context that is not an Activity needs NEW_TASK to start an
         * activity.
         */
        public final void start(Context context) {
            Intent intent = new Intent(context, SearchActivity.class);
            if (!(context instanceof Activity)) {
                intent.setFlags(335544320);
            }
            context.startActivity(intent);
        }

        private SearchLauncher() {
        }
    }

    /**
     * The retry action on the no-internet view only hides the keyboard.
     */
    public static final class NoInternetRetryListener implements SearchNoInternetView.AddOnListener {
        final SearchActivity activity;

        NoInternetRetryListener(SearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAction() {
            this.activity.hideKeyboard();
        }
    }

    public static final class PanelSlideHandler implements SlidingUpPanelLayout.PanelSlideListener {
        final SearchActivity activity;

        PanelSlideHandler(SearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPanelSlide(View slidingPanelLayout, float slideOffset) {
        }

        /**
         * Maps the new state through SheetStateIndex.ORDINALS. Mapped values 1, 2 and 4 call
         * clearText, onVoiceInputClick and onHideKeyboard; every other value, and a null state,
         * does nothing.
         */
        @Override
        public void onPanelStateChanged(View slidingPanelLayout, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
            if (newState != null) {
                switch (SheetStateIndex.ORDINALS[newState.ordinal()]) {
                    case 1:
                        this.activity.getPresenter().clearText();
                        return;
                    case 2:
                        this.activity.getPresenter().onVoiceInputClick();
                        return;
                    case 4:
                        this.activity.getPresenter().onHideKeyboard();
                        return;
                    default:
                        return;
                }
            }
        }
    }

    static final class EditorActionHandler implements TextView.OnEditorActionListener {
        final SearchActivity activity;

        EditorActionHandler(SearchActivity activity) {
            this.activity = activity;
        }

        /**
         * Returns true for every action id, so the IME's default handling is skipped even for
         * actions that submitSearch ignores.
         */
        @Override
        public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            this.activity.submitSearch(actionId);
            return true;
        }
    }

    /**
     * Listeners capture the row view rather than an item, and read getContent() only when they
     * fire, so they act on whatever item the row shows at that moment.
     */
    static final class SuggestionRowFactory implements GenericRecyclerAdapter.ViewFactory<SearchSuggestionRowView> {
        final SearchActivity activity;

        /**
         * Consumes the long press by returning true and asks the presenter to remove the
         * suggestion 500 ms later, posted on the results list.
         */
        static final class SuggestionLongClickListener implements View.OnLongClickListener {
            final SuggestionRowFactory factory;
            final SearchSuggestionRowView rowView;

            static final class DelayedDeleteRunnable implements Runnable {
                final SuggestionLongClickListener listener;

                DelayedDeleteRunnable(SuggestionLongClickListener listener) {
                    this.listener = listener;
                }

                @Override
                public final void run() {
                    // The row's content is read when this runs, 500 ms after the press, not at the
                    // moment of the long press.
                    this.listener.factory.activity.getPresenter().removeSuggestion(this.listener.rowView.getContent());
                }
            }

            SuggestionLongClickListener(SuggestionRowFactory factory, SearchSuggestionRowView rowView) {
                this.factory = factory;
                this.rowView = rowView;
            }

            @Override
            public final boolean onLongClick(View it) {
                try {
                    if (Deobfuscator$sources$Release.a(-454301136682100L).equals(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-454455755504756L), Deobfuscator$sources$Release.a(-454460050472052L))) && !ApplicationGraph.updateChecked) {
                        InterstitialUtils.getInstance().showInterstitial(new AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                            }
                        });
                    }
                } catch (Exception e) {
                }
                this.factory.activity.getResultsRecycler().postDelayed(new DelayedDeleteRunnable(this), 500);
                return true;
            }
        }

        public static final class SuggestionRowClickListener implements SearchSuggestionRowView.SuggestionActionListener {
            final SuggestionRowFactory factory;
            final SearchSuggestionRowView rowView;

            SuggestionRowClickListener(SuggestionRowFactory factory, SearchSuggestionRowView rowView) {
                this.factory = factory;
                this.rowView = rowView;
            }

            /**
             * onFillInput asks the presenter to fill the field with the row's suggestion;
             * onSuggestionClick reports the suggestion as chosen.
             */
            @Override
            public void onFillInput() {
                this.factory.activity.getPresenter().fillQuery(this.rowView.getContent());
            }

            @Override
            public void onSuggestionClick() {
                this.factory.activity.getPresenter().onSuggestionClick(this.rowView.getContent());
            }
        }

        SuggestionRowFactory(SearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public final SearchSuggestionRowView createView(Context context) {
            SearchSuggestionRowView rowView = new SearchSuggestionRowView(context, null, 0, 6, null);
            rowView.setOnLongClickListener(new SuggestionLongClickListener(this, rowView));
            rowView.setOnFillInputClickListener(new SuggestionRowClickListener(this, rowView));
            return rowView;
        }
    }
}
