/*
 * Draws a three-tab bottom bar and routes its clicks through a lazily created presenter, which
 * answers through BottomBarContract. The constructor inflates the layout into this view and caches
 * the tab, icon, label and indicator views. It also wires each tab to a listener that logs an
 * event and reports a HomeViewPagerPage. Attaching and detaching the view go to that same
 * presenter. The presenter sets colours and tab visibility through the contract, and its showPage
 * call is handed to the SectionClickListener that the host sets. In the layout editor a no-op
 * presenter replaces the real one.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import kotlin.NoWhenBranchMatchedException;

public final class MainBottomBar extends FrameLayout {
  /**
   * Set by the host. While it is null, showPage drops page changes.
   */
  public SectionClickListener sectionClickListener;

  public final View indicator;

  public final View firstTab;

  public final ImageView firstIcon;

  public final TextView firstLabel;

  public final View secondTab;

  public final ImageView secondIcon;

  public final TextView secondLabel;

  public final View thirdTab;

  public final ImageView thirdIcon;

  public final TextView thirdLabel;

  /**
   * Holds what View.inflate returned. Because this view is passed as root, that is this bar
   * itself, so findChild searches the inflated children.
   */
  private View rootView;

  /**
   * Unchecked generic result: the type of the field being assigned decides the view type, and a
   * mismatch throws ClassCastException at that assignment.
   */
  private final <T extends View> T findChild(int idRes) {

    return rootView.findViewById(idRes);
  }

  private final UserActionHolder userActionHolder;

  private final BottomBarContract createBottomBarContract() {

    return new BottomBarContract(this);
  }

  /**
   * isInEditMode is true in layout previews, and there a do-nothing presenter is returned, so the
   * preview never calls into ApplicationGraph or YApp.
   */
  public final BottomBarUserAction createPresenter() {
    BottomBarUserAction presenter;
    if (isInEditMode()) {
      presenter = new NoOpBottomBarUserAction();
    } else {
      BottomBarContract contract = createBottomBarContract();
      // The fourth argument is passed as null. The video player comes from the YApp component, and
      // the other services come from ApplicationGraph.
      BottomBarUserAction result = new HomeBottomBarPresenter(
          getContext(), contract, ApplicationGraph.Companion.provideChannelFavoriteManager(), null,
          ApplicationGraph.Companion.provideHomeViewPagerManager(),
          ApplicationGraph.Companion.provideRemoteConfig(),
          ApplicationGraph.Companion.provideSettingsAvailableManager(),
          ApplicationGraph.Companion.provideThemeManager(),
          ApplicationGraph.Companion.provideTimeManager(),
          YApp.Companion.getComponent().getPlayerManager().getVideoPlayer());
      presenter = result;
    }
    return presenter;
  }

  public final BottomBarUserAction getUserAction() {
    return userActionHolder.getPresenter();
  }

  @Override
  protected void onAttachedToWindow() {
    // The first attach creates the presenter through UserActionHolder and then tells it the bar is
    // on screen.
    super.onAttachedToWindow();
    getUserAction().onAttached();
  }

  @Override
  protected void onDetachedFromWindow() {

    // The presenter is told before the framework detach runs.
    getUserAction().onDetached();
    super.onDetachedFromWindow();
  }

  public final void setSectionClickListener(SectionClickListener clickListener) {
    sectionClickListener = clickListener;
  }

  public MainBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Must run before any findChild call, because findChild reads rootView.
    rootView = View.inflate(context, R.layout.dt, this);
    indicator = findChild(R.id.q7);
    firstTab = findChild(R.id.qd);
    // The first tab takes clicks on this separate area. The second and third tabs take clicks on
    // the tab views themselves.
    View firstTabClickArea = findChild(R.id.q8);
    firstIcon = findChild(R.id.q9);
    firstLabel = findChild(R.id.q_);
    secondTab = findChild(R.id.qe);
    secondIcon = findChild(R.id.qf);
    secondLabel = findChild(R.id.qg);
    thirdTab = findChild(R.id.qa);
    thirdIcon = findChild(R.id.qb);
    thirdLabel = findChild(R.id.qc);
    // Only the holder is created here; its presenter is built on first use, so the constructor
    // never touches the app graph.
    userActionHolder = new UserActionHolder(this);
    ViewPointerExtensions.INSTANCE.applyPointerIcon(firstTabClickArea);
    firstTabClickArea.setOnClickListener(new FirstTabClickListener(this));
    ViewPointerExtensions.INSTANCE.applyPointerIcon(secondTab);
    secondTab.setOnClickListener(new SecondTabClickListener(this));
    ViewPointerExtensions.INSTANCE.applyPointerIcon(thirdTab);
    thirdTab.setOnClickListener(new ThirdTabClickListener(this));
  }

  // Default-arguments constructor: the mask bits select which arguments fall back to defaults.
  public MainBottomBar(Context context, AttributeSet attrs, int defStyleAttr, int mask,
      Object marker) {
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
  }

  public MainBottomBar(Context context, AttributeSet attrs) {
    // Mask 4 forces defStyleAttr to 0 and lets attrs pass through, so this call equals
    // this(context, attrs, 0).
    this(context, attrs, 0, 4, (Object) null);
  }

  public static interface SectionClickListener {

    void onSectionSelected(HomeViewPagerPage page);
  }

  /**
   * Ignores every call. It is returned only in layout previews.
   */
  public static final class NoOpBottomBarUserAction implements BottomBarUserAction {

    @Override
    public void onSectionClicked(HomeViewPagerPage page) {
    }

    @Override
    public void onAttached() {
    }

    @Override
    public void onDetached() {
    }

    NoOpBottomBarUserAction() {
    }
  }

  public static final class BottomBarContract implements HomeBottomBarContract {
    final MainBottomBar bar;

    /**
     * Picks the tab through the WhenMappings tables. DEFAULT has no tab, so its colour is resolved
     * but applied nowhere. Example: if SETTINGS maps to 4, thirdIcon and thirdLabel both get the
     * colour.
     */
    @Override
    public void setTabColor(HomeViewPagerPage page, int tabColor) {

      int colorInt = ContextCompat.getColor(bar.getContext(), tabColor);
      ImageView iconView;
      switch (WhenMappings.$EnumSwitchMapping$0[page.ordinal()]) {
        case 1:
          iconView = bar.firstIcon;
          break;
        case 2:
          iconView = null;
          break;
        case 3:
          iconView = bar.secondIcon;
          break;
        case 4:
          iconView = bar.thirdIcon;
          break;
        default:
          // Reached only for an ordinal that the table leaves at 0, that is, a page constant not
          // set in WhenMappings.
          throw new NoWhenBranchMatchedException();
      }

      if (iconView != null) {
        iconView.setColorFilter(colorInt);
      }

      TextView labelView;
      switch (WhenMappings.$EnumSwitchMapping$1[page.ordinal()]) {
        case 1:
          labelView = bar.firstLabel;
          break;
        case 2:
          labelView = null;
          break;
        case 3:
          labelView = bar.secondLabel;
          break;
        case 4:
          labelView = bar.thirdLabel;
          break;
        default:
          throw new NoWhenBranchMatchedException();
      }

      if (labelView != null) {
        labelView.setTextColor(colorInt);
      }
    }

    @Override
    public void setBackgroundColor(int colorRes) {

      int colorInt = ContextCompat.getColor(bar.getContext(), colorRes);
      // Colours only the indicator view, not the whole bar.
      bar.indicator.setBackgroundColor(colorInt);
    }

    @Override
    public void setNightMode(boolean enabled) {

      // Only the first tab's background switches with night mode.
      bar.firstTab.setBackgroundResource(enabled ? R.drawable.e4 : R.drawable.ok);
    }

    @Override
    public void showPage(HomeViewPagerPage page) {
      SectionClickListener listener = bar.sectionClickListener;

      if (listener != null) {
        listener.onSectionSelected(page);
      }
    }

    @Override
    public void setActionVisible(boolean isEnabled) {
      // The visibility comes from BooleanVisibility.toVisibility. The same mapping is used for the
      // favorites and settings tabs below.
      bar.firstTab.setVisibility(BooleanVisibility.INSTANCE.toVisibility(isEnabled));
    }

    @Override
    public void setFavoritesVisible(boolean isEnabled) {
      bar.secondTab.setVisibility(BooleanVisibility.INSTANCE.toVisibility(isEnabled));
    }

    @Override
    public void setSettingsEnabled(boolean isEnabled) {
      bar.thirdTab.setVisibility(BooleanVisibility.INSTANCE.toVisibility(isEnabled));
    }

    BottomBarContract(MainBottomBar bar) {
      this.bar = bar;
    }
  }

  static final class FirstTabClickListener implements OnClickListener {
    final MainBottomBar bar;

    @Override
    public final void onClick(View it) {
      // The event is logged on every tap, before the presenter hears of it, even if HOME is
      // already the page shown.
      InterstitialUtils.getInstance().logEvent(Deobfuscator$sources$Release.a(-542459635399796L));


      bar.getUserAction().onSectionClicked(HomeViewPagerPage.HOME);
    }

    FirstTabClickListener(MainBottomBar bar) {
      this.bar = bar;
    }
  }

  static final class SecondTabClickListener implements OnClickListener {
    final MainBottomBar bar;

    @Override
    public final void onClick(View it) {
      InterstitialUtils.getInstance().logEvent(Deobfuscator$sources$Release.a(-542365146119284L));
      bar.getUserAction().onSectionClicked(HomeViewPagerPage.CHANNEL_FAVORITES);
    }

    SecondTabClickListener(MainBottomBar bar) {
      this.bar = bar;
    }
  }

  static final class UserActionHolder {
    final MainBottomBar bar;

    private BottomBarUserAction presenter;

    // Created once so that attach, detach and clicks reach the same presenter.
    BottomBarUserAction getPresenter() {
      if (presenter == null) {
        presenter = bar.createPresenter();
      }

      return presenter;
    }

    UserActionHolder(MainBottomBar bar) {
      this.bar = bar;
    }
  }

  /**
   * Switch tables of BottomBarContract.setTabColor, indexed by HomeViewPagerPage.ordinal(): 1 first
   * tab, 2 no tab, 3 second tab, 4 third tab.
   */
  static final class WhenMappings {
    /**
     * Sized to the enum, so any page constant not set below keeps 0 and falls to the throwing
     * default branch.
     */
    static final int[] $EnumSwitchMapping$0 = new int[HomeViewPagerPage.values().length];
    static final int[] $EnumSwitchMapping$1;

    static {
      $EnumSwitchMapping$0[HomeViewPagerPage.HOME.ordinal()] = 1;
      $EnumSwitchMapping$0[HomeViewPagerPage.DEFAULT.ordinal()] = 2;
      $EnumSwitchMapping$0[HomeViewPagerPage.CHANNEL_FAVORITES.ordinal()] = 3;
      $EnumSwitchMapping$0[HomeViewPagerPage.SETTINGS.ordinal()] = 4;
      // The second table is a copy, so both switches in setTabColor map pages the same way.
      $EnumSwitchMapping$1 = $EnumSwitchMapping$0.clone();
    }

    private WhenMappings() {
    }
  }

  static final class ThirdTabClickListener implements OnClickListener {
    final MainBottomBar bar;

    @Override
    public final void onClick(View it) {
      InterstitialUtils.getInstance().logEvent(Deobfuscator$sources$Release.a(-542545534745716L));
      bar.getUserAction().onSectionClicked(HomeViewPagerPage.SETTINGS);
    }

    ThirdTabClickListener(MainBottomBar bar) {
      this.bar = bar;
    }
  }
}
