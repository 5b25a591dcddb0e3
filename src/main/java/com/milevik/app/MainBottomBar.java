/*
 * Builds the main bottom navigation bar from include_main_bottom_bar and routes its taps. The
 * home, subscription, download and separately gated shofo entries each log an analytics event,
 * adjust the toolbar title and bars, and tell a BottomBarUserAction which Section is now selected.
 * That action is a BottomBarPresenter built fresh by createUserAction on each getUserAction call,
 * and it drives the bar back through a BarCallbacks wrapper. The static methods reach the activity
 * through MainActivity2.instance and share the saved margin fields, so hideBottomBar must run once
 * before restoreMargins can put the pager's top and bottom margins back.
 */
package com.milevik.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.exo.ui.ExoAppPlayerView;

import ads.DeviceReporter;
import app.core.Analytics;
import app.core.AppConfig;
import app.core.BottomBarUserAction;
import app.core.BottomBarView;
import app.core.Flags;
import app.core.NavigationState;
import app.core.PointerIconHelper;
import app.core.Section;
import app.strings.StringDecoder;
import com.milevik.app.Palette;

public final class MainBottomBar extends FrameLayout {

    /**
     * Cleared by the first hideBottomBar, so the margins are captured only once; later hides, when
     * the margins are already zero, cannot overwrite the saved values.
     */
    public static boolean firstMarginSave = true;

    /**
     * Holds the pager's own layout params object, not a copy, so hideBottomBar's zeroing changes
     * it too. Only the top and bottom margins survive, in savedTopMargin and savedBottomMargin.
     */
    public static ViewGroup.MarginLayoutParams savedLayoutParams;

    /**
     * Top margin the activity pager had at the first hide, written back by restoreMargins.
     */
    public static int savedTopMargin;

    public static int savedBottomMargin;

    public final View downloadButton;

    public final View subscriptionButton;
    public @NonNull View homeButton;
    public final @NonNull ImageView homeIcon;
    public final ImageView subscriptionIcon;
    public final ImageView downloadIcon;

    public final ImageView shofoIcon;

    public final View highlightView;

    public final UserActionHolder userActionHolder;

    private BottomBarUserAction attachedUserAction;

    public final View viewPager;
    /**
     * Set through setSectionClickListener and may stay null.
     */
    @Nullable
    public SectionClickListener sectionClickListener;

    /**
     * Holds the result of View.inflate with this bar as root, which is the bar itself, so findView
     * searches the bar's whole inflated tree.
     */
    public View inflatedView;

    /**
     * Passes mask 4, which makes the masked constructor keep attrs and use 0 for defStyleAttr.
     */
    public MainBottomBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    /**
     * Hides both bar containers and zeroes every margin of the activity pager so the pager fills
     * the space the bars used. Any exception, such as a null activity instance or params that are
     * not MarginLayoutParams, is printed, and the remaining steps are skipped.
     */
    public static void hideBottomBar() {
        try {
            MainActivity2.instance.getMainLayout().topBarContainer.setVisibility(GONE);
            MainActivity2.instance.bottomBarContainer.setVisibility(GONE);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) MainActivity2.instance.getMainLayout().viewPager.getLayoutParams();

            // Only the first call stores the params and their top and bottom margins; the zeroing
            // below runs on every call.
            if (firstMarginSave) {
                savedLayoutParams = layoutParams;
                savedTopMargin = layoutParams.topMargin;
                savedBottomMargin = layoutParams.bottomMargin;
                firstMarginSave = false;
            }
            layoutParams.bottomMargin = 0;
            layoutParams.topMargin = 0;
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            layoutParams.setMarginStart(0);
            layoutParams.setMarginEnd(0);
            // Setting the params again makes the pager lay out with the zeroed margins.
            MainActivity2.instance.getMainLayout().viewPager.setLayoutParams(layoutParams);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * With exit true, only page 0 is shown. With false, the home page is also reset, HOME is
     * selected, the overlays are hidden and the content view is shown. updateBar(false) runs
     * first, so the title follows NavigationState, the player is paused and the bars come back.
     */
    public static void showHome(boolean exit )  {
        try {
            updateBar(false);
            if (exit){
                MainActivity2.instance.getMainLayout().viewPager.setCurrentItem(0);
            }
            else {
                MainActivity2.instance.getMainLayout().viewPager.setCurrentItem(0);
                MainActivity2.instance.getMainLayout().homePage.reset();
                MainActivity2.instance.getMainLayout().homePage.placeholderView.setVisibility(GONE);
                MainActivity2.instance.bottomBar.getUserAction().selectSection(Section.HOME);
                MainActivity2.instance.getOverlayView().setVisibility(GONE);
                MainActivity2.instance.getSecondaryOverlayView().setVisibility(GONE);
                MainActivity2.instance.getHomeScreen().binding.contentView.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){ e.printStackTrace(); }

        // Sits outside the try, so refreshState runs even when a step above threw.
        MainActivity2.instance.refreshState();
    }

    /**
     * Sets the toolbar title from NavigationState.currentSection, then either hides the bars or
     * pauses the player and restores them. Example: with currentSection DOWNLOAD and hideBar
     * false, this sets the downloads title, pauses playback, and restores the saved margins and
     * both containers.
     */
    public static void updateBar(boolean hideBar){
        try {
            if (NavigationState.currentSection == Section.SUBSCRIPTION) {
                MainActivity2.instance.setToolbarTitle(MainActivity2.instance.getString(R.string.subscribe));
            } else if (NavigationState.currentSection == Section.DOWNLOAD) {
                MainActivity2.instance.setToolbarTitle(MainActivity2.instance.getString(R.string.downloads));
            }
            else if ( NavigationState.currentSection != Section.EXTRA) {
                MainActivity2.instance.setToolbarTitle(MainActivity2.instance.getString(R.string.home));
            }
        } catch (Exception e) {
            try {
                // A failure while setting the title is reported through AppConfig.reportError with
                // a decoded message, then printed.
                AppConfig.reportError(StringDecoder.decode(-2798184496666152L), e);
                e.printStackTrace();
            }catch (Exception ee){ee.printStackTrace();}
        }

        if (hideBar){
            try {
                hideBottomBar();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            // Each step has its own try, so a missing player or one of another type does not stop
            // restoreMargins from running.
            try {
                ((ExoAppPlayerView) MainActivity2.instance.getMainLayout().playerContainer.playerView).getBinding().playerView.getPlayer().pause();
            } catch (Exception e) { e.printStackTrace(); }
            try {
                restoreMargins();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Helper method for restoring margins
    public static void restoreMargins() {
        try {
            // Only topMargin and bottomMargin are put back. The other margins stay at the 0
            // hideBottomBar set.
            // Before any hide, savedLayoutParams is null; the exception is caught and the
            // containers are not made visible.
            ViewGroup.MarginLayoutParams layoutParams = savedLayoutParams;
            layoutParams.topMargin = savedTopMargin;
            layoutParams.bottomMargin = savedBottomMargin;
            MainActivity2.instance.getMainLayout().viewPager.setLayoutParams(layoutParams);
            MainActivity2.instance.getMainLayout().topBarContainer.setVisibility(VISIBLE);
            MainActivity2.instance.bottomBarContainer.setVisibility(VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Depends on inflatedView, so it only works after the constructor has set that field; every
     * view lookup in the constructor relies on that order.
     */
    public final View findView (int id) {
        return inflatedView.findViewById(id);
    }
    public final BarCallbacks createViewCallback() {
        return new BarCallbacks(this);
    }
    /**
     * Returns a no-op action while isInEditMode is true, as in a layout preview, so AppSettings
     * and the app component are not read. Otherwise it snapshots the current settings flags and
     * account state into a new BottomBarPresenter that updates this bar through a new
     * BarCallbacks.
     */
    public final BottomBarUserAction createUserAction() {
        if (isInEditMode()) {
            return new NoOpUserAction();
        } else {
            BarCallbacks viewCallback = createViewCallback();
            AppSettings.SettingsStore settings = AppSettings.store;
            return new BottomBarPresenter(
                getContext(),
                viewCallback,
                settings.hasUnreadComments(),
                settings.getUnreadCommentsCount(),
                settings.hasUpdate(),
                settings.hasSubChanges(),
                settings.getSectionRes(),
                settings.isSubscriptionAllowed(),
                settings.isFilterSubscriptions(),
                App.componentHolder.getComponent().getAccountRepository().getAccountState()
            );
        }
    }

    /**
     * Maps a section to its icon and tints that icon with the resolved color. EXTRA and any
     * unlisted section map to no icon, so setColorFilter throws, the catch prints the error, and
     * no icon changes.
     */
    public void setSectionColor(Section section, int colorRes) {
        int background = Palette.getColor(getContext(), colorRes);
        final ImageView itemIcon;
        switch (section) {
            case HOME:
                itemIcon = homeIcon;
                break;
            case SUBSCRIPTION:
                itemIcon = subscriptionIcon;
                break;
            case DOWNLOAD:
                itemIcon = downloadIcon;
                break;
            case EXTRA:
                itemIcon = null;
                break;
            case SHOFO:
                itemIcon = shofoIcon;
                break;
            default:
                itemIcon = null;
        }
        try {
            itemIcon.setColorFilter(background);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * No caching: each call builds a new action through createUserAction, so the bar keeps the one
     * it attached for onDetach.
     */
    public final BottomBarUserAction getUserAction() {
        return userActionHolder.getUserAction2();
    }

    /**
     * Slides the main layout back to translationY 0 with a deceleration factor of 2, hides the
     * bars through updateBar(true), then selects SHOFO on a newly built action.
     */
    public void openShofo() {
        Analytics.getInstance().logEvent(StringDecoder.decode(-2798210266469928L));
        MainActivity2.instance.getMainLayout().animate().translationY(0)
                .setInterpolator(new DecelerateInterpolator(2)).start();
        updateBar(true);
        getUserAction().selectSection(Section.SHOFO);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow calls onDetach on this stored action without checking for null, so
        // it relies on this field being set here.
        attachedUserAction = getUserAction();
        attachedUserAction.onAttach();
    }

    @Override
    public void onDetachedFromWindow() {
        attachedUserAction.onDetach();
        // Cleared after detaching; the next attach builds and stores a new action.
        attachedUserAction = null;
        super.onDetachedFromWindow();
    }
    public final void setSectionClickListener(@Nullable SectionClickListener sectionClickListener) {
        this.sectionClickListener = sectionClickListener;
    }

    /**
     * Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0. Example: mask
     * 6 passes null attrs and defStyleAttr 0, while mask 0 passes both through unchanged.
     */
    public MainBottomBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int mask, Object marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public MainBottomBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this bar as root attaches the layout to the bar, and every view field
        // below is looked up in it.
        final View it = View.inflate(context, R.layout.include_main_bottom_bar, this);

        inflatedView = it;
        viewPager = findView(R.id.view_pager);
        highlightView = findView(R.id.indicator);
        final View it_home = findView(R.id.view_pager3);
        homeButton = it_home;
        homeIcon = (ImageView) findView(R.id.image_explore);
        downloadButton = findView(R.id.image_user);
        subscriptionIcon = (ImageView) findView(R.id.burn_attack);
        subscriptionButton = findView(R.id.image_chat_stream);
        downloadIcon = (ImageView) findView(R.id.burn_attack3);
       final View it_shofo = findView(R.id.view_pager5);
        it_shofo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                App.selectedIndex = -1;
                openShofo();
            }
        });
        // When DeviceReporter.isAllowed() is true, the shofo entry, its icon and the home button
        // are hidden, and so is the whole bar below; when false, those three views are made
        // visible.
        boolean noAds = DeviceReporter.isAllowed();
        it_shofo.setVisibility(noAds? GONE : VISIBLE);
        shofoIcon = (ImageView) findView(R.id.burn_attack5);
        shofoIcon.setVisibility( noAds? GONE : VISIBLE);
        if (noAds){
            // Here `it` is the bar itself, so this hides the whole bar rather than one child.
            it.setVisibility(GONE);
        }
        // The holder stays null until this line, so getUserAction must not be called earlier.
        userActionHolder = new UserActionHolder(this);

        PointerIconHelper.INSTANCE.applyPointerIcon(it_home);

        it_home.setOnClickListener(new HomeClickListener(this));
        it_home.setVisibility(noAds?  GONE : VISIBLE);

        PointerIconHelper.INSTANCE.applyPointerIcon(subscriptionButton);
        subscriptionButton.setOnClickListener(new SubscriptionClickListener(this));

        PointerIconHelper.INSTANCE.applyPointerIcon(downloadButton);
        downloadButton.setOnClickListener(new DownloadClickListener(this));
    }

    /**
     * Returned in edit mode; its onAttach, onDetach and selectSection have no effect.
     */
    public static final class NoOpUserAction implements BottomBarUserAction {
        @Override
        public void onAttach() {
        }

        @Override
        public void onDetach() {
        }

        @Override
        public void selectSection(Section section) {
        }
    }
    /**
     * Holds only the bar, and builds a new action on every getUserAction2 call.
     */
    public static final class UserActionHolder {
        public final MainBottomBar bar;
        public UserActionHolder(@NonNull MainBottomBar bar) {
            this.bar = bar;
        }
        public final BottomBarUserAction getUserAction2() {
            return bar.createUserAction();
        }

    }
    public interface SectionClickListener {
        void onSectionSelected(Section section);
    }

    /**
     * The BottomBarView the presenter calls back into; each method updates views of the wrapped
     * bar.
     */
    public static final class BarCallbacks implements BottomBarView {
        public final MainBottomBar bar;

        public BarCallbacks(@NonNull MainBottomBar bar) {
            this.bar = bar;
        }
        @Override
        public void onSectionClicked(Section section) {
            // Clicks are forwarded only while a listener is set; otherwise they are dropped.
            SectionClickListener listener = bar.sectionClickListener;
            if (listener != null) {
                listener.onSectionSelected(section);
            }
        }

        @Override
        public void setSectionColor(Section section, int colorRes) {
            // Uses the same icon mapping as the bar's own setSectionColor, but for EXTRA the null
            // icon throws into a catch that drops the error without printing it.
            int background = Palette.getColor(bar.getContext(), colorRes);
            final ImageView itemIcon;
            switch (section) {
                case HOME:
                    itemIcon = bar.homeIcon;
                    break;
                case SUBSCRIPTION:
                    itemIcon = bar.subscriptionIcon;
                    break;
                case DOWNLOAD:
                    itemIcon = bar.downloadIcon;
                    break;
                case EXTRA:
                    itemIcon = null;
                    break;
                case SHOFO:
                    itemIcon = bar.shofoIcon;
                    break;
                default:
                    itemIcon = null;
            }
            try {
                itemIcon.setColorFilter(background);
            }catch (Exception ignored){}
            switch (section) {
                case HOME:
                    break;
                case SUBSCRIPTION:
                    break;
                case DOWNLOAD:
                    break;
                default:
            }
        }

        @Override
        public void setDownloadVisible(boolean visible) {
            bar.downloadButton.setVisibility(Flags.INSTANCE.toVisibility(visible));
        }

        @Override
        public void onStateChanged(boolean visible) {
            if (MainActivity2.instance != null) {
                App.runOnActiveActivity(new Runnable() {
                    @Override
                    public void run() {
                    }
                });


            }
        }
        @Override
        public void setSubscriptionVisible(boolean visible) {
            // The visibility change is posted through App.runOnActiveActivity only when the
            // activity instance exists, and the captured visible flag is applied when that
            // runnable runs.
            if (MainActivity2.instance != null) {
                App.runOnActiveActivity(new Runnable() {
                    @Override
                    public void run() {
                        bar.subscriptionButton.setVisibility(Flags.INSTANCE.toVisibility(visible));
                    }
                });
            }
        }

        @Override
        public void setHomeSelected(boolean selected) {
            // Switches the highlight background between the active and unselected home drawables.
            bar.highlightView.setBackgroundResource(selected ? R.drawable.bg_home_background_active : R.drawable.bg_main_bar_home_unselector);
        }

        @Override
        public void setHighlightVisible(boolean visible) {
            bar.highlightView.setVisibility(Flags.INSTANCE.toVisibility(visible));
        }

        @Override
        public void setBackgroundColorRes(int colorRes) {
            // Colors this bar's own view_pager child, not the activity's pager.
            bar.viewPager.setBackgroundColor(Palette.getColor(bar.getContext(), colorRes));
        }
    }

    /**
     * Logs the click, shows home with a full reset, then sets the home title again after the
     * update inside showHome. A short toast with the home string appears only when
     * DeviceReporter.allowed is false.
     */
    public static final class HomeClickListener implements View.OnClickListener {
        public final MainBottomBar bar;

        public HomeClickListener(@NonNull MainBottomBar bar) {
            this.bar = bar;
        }

        @Override
        public final void onClick(View view) {
            Analytics.getInstance().logEvent(StringDecoder.decode(-2798068532549160L));

            showHome(false);

            MainActivity2.instance.setToolbarTitle(MainActivity2.instance.getString(R.string.home));
            try {
                if (!DeviceReporter.allowed){
                    Toast.makeText(
                            MainActivity2.instance, R.string.home, Toast.LENGTH_SHORT
                    ).show();
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    public static final class SubscriptionClickListener implements View.OnClickListener {
        public final MainBottomBar bar;

        public SubscriptionClickListener(@NonNull MainBottomBar bar) {
            this.bar = bar;
        }

        @Override
        public final void onClick(View view) {
            // updateBar(false) runs before the section switch, so the bars are visible and
            // playback is paused before SUBSCRIPTION is selected. The title set afterwards
            // overrides whichever one updateBar chose.
            updateBar(false);
            Analytics.getInstance().logEvent(StringDecoder.decode(-2798094302352936L));
            bar.getUserAction().selectSection(Section.SUBSCRIPTION);
            MainActivity2.instance.setToolbarTitle(MainActivity2.instance.getString(R.string.subscribe));
        }
    }

    public static final class DownloadClickListener implements View.OnClickListener {
        public final MainBottomBar bar;

        public DownloadClickListener(@NonNull MainBottomBar bar) {
            this.bar = bar;
        }

        @Override
        public final void onClick(View view) {
            // Follows the same order as the subscription tap, except the event is logged before
            // updateBar runs.
            Analytics.getInstance().logEvent(StringDecoder.decode(-2798124367124008L));
            updateBar(false);
            bar.getUserAction().selectSection(Section.DOWNLOAD);
            MainActivity2.instance.setToolbarTitle(MainActivity2.instance.getString(R.string.downloads));
        }
    }
}
