/*
 * Draws the top bar, with background, icon, title and search button, and routes attach, detach and
 * search clicks to a lazily built presenter. The constructor inflates the layout into this view
 * and caches the four children. UserActionHolder creates the presenter on first use, and the
 * presenter answers through TopBarContract, which sets the title, colours and visibility and can
 * open SearchActivity. In the layout editor a no-op presenter is used instead, so previews never
 * reach YApp or ApplicationGraph.
 */
package com.evmevel.allvideodownloader;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import kotlin.TypeCastException;

public final class MainTopBar extends FrameLayout {
  public final View background;

  public final ImageView icon;

  public final TextView titleView;

  public final ImageView searchButton;

  /**
   * Holds what View.inflate returned. With this bar as root, that is the bar itself, and findChild
   * searches beneath it.
   */
  private View rootView;

  private final <T extends View> T findChild(int idRes) {

    // Unchecked generic result: a field whose type does not match the view throws
    // ClassCastException at assignment.
    return rootView.findViewById(idRes);
  }

  private final UserActionHolder userActionHolder;

  private final TopBarContract createContractHolder() {

    return new TopBarContract(this);
  }

  public final HomeTopBarCallbacks createPresenter() {
    HomeTopBarCallbacks presenter;
    if (isInEditMode()) {
      presenter = new NoOpTopBarUserAction();
    } else {
      TopBarContract contract = createContractHolder();
      // DeviceManager comes from the YApp component, and the product, remote config and theme
      // services come from ApplicationGraph.
      DeviceManager deviceManager = YApp.Companion.getComponent().getDeviceManager();
      ApplicationGraph.GraphAccessor graph = ApplicationGraph.Companion;
      HomeTopBarPresenter result = new HomeTopBarPresenter(contract, deviceManager,
          graph.provideProductManager(), graph.provideRemoteConfig(), graph.provideThemeManager());
      presenter = result;
    }

    return presenter;
  }

  public final HomeTopBarCallbacks getUserAction() {
    return userActionHolder.getPresenter();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The first attach builds the presenter through UserActionHolder, so construction alone never
    // touches the app graph.
    getUserAction().onAttached();
  }

  @Override
  protected void onDetachedFromWindow() {
    // The presenter is told before the framework detach runs.
    getUserAction().onDetached();
    super.onDetachedFromWindow();
  }

  public MainTopBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // Must run before any findChild call, because findChild reads rootView.
    rootView = View.inflate(context, R.layout.dv, this);
    background = findChild(R.id.qh);
    icon = findChild(R.id.qk);
    titleView = findChild(R.id.qj);
    searchButton = findChild(R.id.qi);
    userActionHolder = new UserActionHolder(this);
    ViewPointerExtensions.INSTANCE.applyPointerIcon(searchButton);
    searchButton.setOnClickListener(new SearchClickListener(this));
  }

  // Default-arguments constructor: the mask bits select which arguments fall back to defaults.
  public MainTopBar(Context context, AttributeSet attrs, int defStyleAttr, int mask,
      Object marker) {
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
  }

  public MainTopBar(Context context, AttributeSet attrs) {
    // Mask 4 forces defStyleAttr to 0 and keeps attrs, so this call equals this(context, attrs,
    // 0).
    this(context, attrs, 0, 4, (Object) null);
  }

  /**
   * Ignores every call. It is returned only in layout previews.
   */
  public static final class NoOpTopBarUserAction implements HomeTopBarCallbacks {

    @Override
    public void onAttached() {
    }

    @Override
    public void onDetached() {
    }

    @Override
    public void onSearchClicked() {
    }

    NoOpTopBarUserAction() {
    }
  }

  public static final class TopBarContract implements HomeTopBarContract {
    final MainTopBar bar;

    @Override
    public void setTitle(String title) {

      bar.titleView.setText(title);
    }

    @Override
    public void setTextPrimaryColorRes(int color) {
      int colorInt = ContextCompat.getColor(bar.getContext(), color);
      // Colours only the title text. The icon and search button keep their own colours.
      bar.titleView.setTextColor(colorInt);
    }

    @Override
    public void setBackgroundColor(int bgColorRes) {

      int colorInt = ContextCompat.getColor(bar.getContext(), bgColorRes);
      // Colours the background child view, not this FrameLayout.
      bar.background.setBackgroundColor(colorInt);
    }

    @Override
    public void setTopBarVisible(boolean searchActive) {
      // Shows or hides only the icon view, following the searchActive flag.
      bar.icon.setVisibility(BooleanVisibility.INSTANCE.toVisibility(searchActive));
    }

    @Override
    public void setMenuVisible(boolean show) {
      bar.searchButton.setVisibility(BooleanVisibility.INSTANCE.toVisibility(show));
    }

    @Override
    public void openSearch() {
      // From API 21 the search screen opens with a transition tied to the search button, which
      // needs an Activity. A non-null context that is not an Activity makes the cast throw
      // ClassCastException.
      if (Build.VERSION.SDK_INT >= 21) {
        SearchActivity.SearchLauncher launcher = SearchActivity.launcher;
        Context context = bar.getContext();
        if (context != null) {
          launcher.startWithTransition((Activity) context, bar.searchButton);
        } else {
          // Reached only for a null context.
          throw new TypeCastException(Deobfuscator$sources$Release.a(-541862634945652L));
        }
      } else {
        SearchActivity.SearchLauncher launcher = SearchActivity.launcher;
        Context context = bar.getContext();

        // Below API 21 any Context is used, and no transition is applied.
        launcher.start(context);
      }
    }

    TopBarContract(MainTopBar bar) {
      this.bar = bar;
    }
  }

  static final class SearchClickListener implements OnClickListener {
    final MainTopBar bar;

    @Override
    public final void onClick(View it) {
      // Logs the tap first and then hands it to the presenter, which decides what happens next.
      InterstitialUtils.getInstance().logEvent(Deobfuscator$sources$Release.a(-541682246319220L));
      bar.getUserAction().onSearchClicked();
    }

    SearchClickListener(MainTopBar bar) {
      this.bar = bar;
    }
  }

  static final class UserActionHolder {
    final MainTopBar bar;

    private HomeTopBarCallbacks presenter;

    // Created once so that attach, detach and clicks reach the same presenter.
    HomeTopBarCallbacks getPresenter() {
      if (presenter == null) {
        presenter = bar.createPresenter();
      }

      return presenter;
    }

    UserActionHolder(MainTopBar bar) {
      this.bar = bar;
    }
  }

}
