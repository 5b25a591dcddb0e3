/*
 * Scrolls a RecyclerView to the top and, when the list sits at or past a given index, covers the
 * scroll with fades. While the view is faded out, a delayed ScrollRunnable fades it back in. If
 * the list is still past the index, that runnable then jumps to the index and scrolls smoothly
 * from there. SCROLL_HELPER is the single shared instance used for both position checks.
 */
package com.evmevel.allvideodownloader;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewUtils {

  public static final RecyclerViewUtils.ScrollHelper SCROLL_HELPER = new RecyclerViewUtils.ScrollHelper();

  public static final class ScrollHelper {
    private ScrollHelper() {

    }

    public final int getFirstVisiblePosition(RecyclerView view) {
      RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
      if (layoutManager instanceof LinearLayoutManager) {
        return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
      }
      // Returns -1 for other layout managers, so for any index of 0 or more no fade or jump
      // happens.
      return -1;
    }

    public final void scrollToPositionWithFade(RecyclerView recyclerView, int index) {
      // Captured before the scroll starts, so the decision is based on the state before that call.
      boolean shouldFadeOut = getFirstVisiblePosition(recyclerView) >= index;
      // The smooth scroll to the top runs whether or not the fade follows.
      recyclerView.smoothScrollToPosition(0);
      if (shouldFadeOut) {
        AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0F, 0.0F);
        fadeOutAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeOutAnimation.setDuration(600L);
        // Fill-after keeps the view transparent until ScrollRunnable's fade-in replaces this
        // animation.
        fadeOutAnimation.setFillAfter(true);
        recyclerView.startAnimation(fadeOutAnimation);
        // Posted at 500 ms, before the 600 ms fade-out ends, so the fade-in begins while the view
        // is still dimmed.
        recyclerView.postDelayed(new RecyclerViewUtils.ScrollHelper.ScrollRunnable(recyclerView, index), 500L);  // 0x1f4L
      }
    }

    static final class ScrollRunnable implements Runnable {
      final RecyclerView view;
      final int position;

      ScrollRunnable(RecyclerView view, int position) {
        this.view = view;
        this.position = position;
      }

      @Override
      public final void run() {
        AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0F, 1.0F);
        fadeInAnimation.setInterpolator(new AccelerateInterpolator());
        fadeInAnimation.setDuration(200L);
        fadeInAnimation.setStartOffset(5L);
        fadeInAnimation.setFillAfter(true);
        view.startAnimation(fadeInAnimation);
        // Re-checked after the delay; the jump and scroll run only if the list is still past the target.
        if (RecyclerViewUtils.SCROLL_HELPER.getFirstVisiblePosition(view) > position) {
          // Jumping to the index first leaves the smooth scroll only that many rows; at index 10
          // with row 40 visible, it covers 10 rows.
          view.scrollToPosition(position);
          view.smoothScrollToPosition(0);
        }
      }
    }
  }
}
