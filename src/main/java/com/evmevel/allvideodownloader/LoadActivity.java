/*
 * Shows a loading screen that closes when the presenter calls navigateToNext or when a local
 * broadcast reaches FinishReceiver. onCreate inflates the layout, registers that receiver with the
 * process-wide LocalBroadcastManager, and then attaches the presenter. onDestroy undoes both
 * steps. PresenterHolder builds the presenter lazily from ApplicationGraph services, and the
 * presenter talks back only through LoadingContract, which turns its calls into status bar,
 * navigation bar and title colour changes. Launcher.start is the entry point: it may first show an
 * interstitial, then starts the activity with flags chosen by the caller's context type.
 */
package com.evmevel.allvideodownloader;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class LoadActivity extends AppCompatActivity {
  /**
   * Built when the activity object is constructed, but the presenter inside is created only at the
   * first getPresenterHolder call, which is in onCreate.
   */
  private final PresenterHolder presenterHolder = new PresenterHolder(this);

  /**
   * Public so that LoadingContract.navigateToNext can unregister this same instance.
   * LocalBroadcastManager matches unregister calls to the object that was registered, so all calls
   * must use this one field.
   */
  public final FinishReceiver finishReceiver = createFinishReceiver();

  private final BroadcastManagerHolder broadcastManagerHolder = new BroadcastManagerHolder(this);

  private final FinishReceiver createFinishReceiver() {

    return new FinishReceiver(this);
  }

  private final LoadingContract createLoadingContract() {

    return new LoadingContract(this);
  }

  private final LoadingPresenter getPresenterHolder() {

    return presenterHolder.getPresenter();
  }

  /**
   * Reached only through PresenterHolder, so each activity builds one presenter. It pulls
   * onboarding, remote config and theme services from ApplicationGraph.Companion and pairs them
   * with a fresh LoadingContract.
   */
  public final LoadingPresenter createPresenter() {
    LoadingContract contract = createLoadingContract();
    ApplicationGraph.GraphAccessor graph = ApplicationGraph.Companion;
    return new AppLaunchLoadingActivityPresenter(contract, graph.provideOnBoardingManager(),
        graph.provideRemoteConfig(), graph.provideThemeManager());
  }

  /**
   * LocalBroadcastManager.getInstance returns one instance per process, so register and unregister
   * calls all reach the same manager.
   */
  public final LocalBroadcastManager getBroadcastManager() {

    return broadcastManagerHolder.getBroadcastManager();
  }

  /**
   * Assigned in onCreate from R.id.ft and null before that, so getTitleView and
   * setTextPrimaryColorRes must not run earlier.
   */
  private View titleView;

  public final TextView getTitleView() {
    // Plain cast, so it throws ClassCastException if the R.id.ft view is not a TextView.
    return (TextView) titleView;
  }

  /**
   * Takes a colour resource id, not a colour. It is resolved to a colour int once and used for the
   * bar and, from API 28, for its divider as well.
   */
  public final void setNavigationBarColorRes(int color) {
    Window window = getWindow();
    int colorInt = ContextCompat.getColor(this, color);
    if (Build.VERSION.SDK_INT >= 21) {
      window.setNavigationBarColor(colorInt);
    }
    if (Build.VERSION.SDK_INT >= 28) {
      getWindow().setNavigationBarDividerColor(colorInt);
    }
  }

  public final void setDecorFlag(boolean enable) {
    View decorView = getWindow().getDecorView();
    int decorSystemUiVisibility = decorView.getSystemUiVisibility();
    View view = decorView;
    // Only the light navigation bar bit changes, and every other visibility bit read from the
    // decor view is written back as it was. Example: flags 0x10 with enable true become 0x0, and
    // with enable false they stay 0x10.
    if (enable) {
      decorSystemUiVisibility = decorSystemUiVisibility
          & (~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    } else {
      decorSystemUiVisibility = decorSystemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
    }
    view.setSystemUiVisibility(decorSystemUiVisibility);
  }

  public final void setLightStatusBar(boolean enable) {
    View decorView = getWindow().getDecorView();
    int decorSystemUiVisibility = decorView.getSystemUiVisibility();
    View view = decorView;
    // Same bit logic as setDecorFlag, applied to the light status bar bit (0x2000). Other flags
    // are kept as they were.
    if (enable) {
      decorSystemUiVisibility = decorSystemUiVisibility
          & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    } else {
      decorSystemUiVisibility = decorSystemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
    }
    view.setSystemUiVisibility(decorSystemUiVisibility);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must come before findViewById below, which searches this layout.
    setContentView(R.layout.b_);
    try {
      // Any exception from analytics is swallowed, so tracking cannot stop the screen from
      // opening.
      Analytics.track(Deobfuscator$sources$Release.a(-527916876135540L));
    } catch (Exception ignored) {
    }
    titleView = findViewById(R.id.ft);
    // Registered before the presenter attaches, so a finish broadcast is handled for the whole
    // time the presenter is attached.
    getBroadcastManager().registerReceiver(finishReceiver,
        new IntentFilter(Deobfuscator$sources$Release.a(-527925466070132L)));
    getPresenterHolder().onAttach();
  }

  @Override
  protected void onDestroy() {
    // Reverse of onCreate's order: the receiver is removed, then the presenter is detached, then
    // the framework teardown runs.
    getBroadcastManager().unregisterReceiver(finishReceiver);
    getPresenterHolder().onDetach();
    super.onDestroy();
  }

  /**
   * Static entry point for opening this screen from any Context.
   */
  public static final Launcher Companion = new Launcher();

  static final class BroadcastManagerHolder {
    final LoadActivity activity;

    public final LocalBroadcastManager getBroadcastManager() {

      LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(activity);
      return localBroadcastManager;
    }

    BroadcastManagerHolder(LoadActivity activity) {
      this.activity = activity;
    }
  }

  public static final class Launcher {
    public final void start(Context context) {
      try {
        // The interstitial is shown only when a config value equals the expected string and
        // ApplicationGraph.updateChecked is false. Any exception thrown by the check or the ad
        // call is ignored, and the launch continues.
        if(Deobfuscator$sources$Release.a(-528002775481460L).equals(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-528019955350644L), Deobfuscator$sources$Release.a(-527912581168244L)))) {
          if(!ApplicationGraph.updateChecked) {
            // The close listener is empty, so the launch below runs at once and does not wait for
            // the ad to close.
            InterstitialUtils.getInstance().showInterstitial(new AdCloseListener() {
              @Override
              public void onAdClosed() {

              }
            });
          }
        }
      }
      catch (Exception ignored) {
      }

      Intent intent = new Intent(context, LoadActivity.class);
      // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK. setFlags
      // replaces any earlier flags, and REORDER_TO_FRONT is then added for every caller.
      if(!(context instanceof Activity)) {
        intent.setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      }
      intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
      context.startActivity(intent);
    }

    private Launcher() {
    }
  }

  public static final class FinishReceiver extends BroadcastReceiver {
    final LoadActivity activity;

    @Override
    public void onReceive(Context context, Intent intent) {

      // Finishes on any intent that passes the filter from onCreate, without reading the intent's
      // contents.
      activity.finish();
    }

    FinishReceiver(LoadActivity activity) {
      this.activity = activity;
    }
  }

  static final class PresenterHolder {
    final LoadActivity activity;

    private LoadingPresenter presenter;

    // Created once so that start and stop reach the same presenter.
    public final LoadingPresenter getPresenter() {
      if (presenter == null) {
        presenter = activity.createPresenter();
      }

      return presenter;
    }

    PresenterHolder(LoadActivity activity) {
      this.activity = activity;
    }
  }

  /**
   * The view side the presenter calls. Every method maps to a change on the owning activity's
   * window or title.
   */
  public static final class LoadingContract implements AppLaunchLoadingActivityContract {
    final LoadActivity activity;

    @Override
    public void setLightStatusBar(boolean light) {
      // The light status bar is applied from API 23 and the light navigation bar from API 26.
      // Below 23 the call does nothing. Both setters clear the light flag on true, so a light
      // theme passes false.
      if (Build.VERSION.SDK_INT >= 23) {
        activity.setLightStatusBar(!light);
      }
      if (Build.VERSION.SDK_INT >= 26) {
        activity.setDecorFlag(!light);
      }
    }

    @Override
    public void setWindowBackground(int colorRes) {
      // Colours the navigation bar, and its divider from API 28, with colorRes. Below API 21
      // nothing changes.
      if (Build.VERSION.SDK_INT >= 21) {
        activity.setNavigationBarColorRes(colorRes);
      }
    }

    @Override
    public void navigateToNext() {

      // The receiver is removed before finish, so no later broadcast reaches this activity after
      // navigating on.
      activity.getBroadcastManager().unregisterReceiver(activity.finishReceiver);
      activity.finish();
    }

    @Override
    public void setStatusBarColor(int colorRes) {

      // The colour is resolved before the version check, so an unknown colorRes throws even below
      // API 21.
      int colorInt = ContextCompat.getColor(activity, colorRes);
      Window window = activity.getWindow();
      if (Build.VERSION.SDK_INT >= 21) {
        window.setStatusBarColor(colorInt);
      }
    }

    @Override
    public void setTextPrimaryColorRes(int colorRes) {

      // Needs onCreate to have run, because the title view is looked up there.
      activity.getTitleView().setTextColor(ContextCompat.getColor(activity, colorRes));
    }

    LoadingContract(LoadActivity activity) {
      this.activity = activity;
    }
  }
}
