/*
 * Variant of PlayerView whose measured height always follows its width at a 16:9 ratio, the same
 * rule PlayerActivityPlayerView applies to itself. PlayerActivityPlayerView creates it with mask 6
 * when it picks the YouTube back end.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.util.AttributeSet;

public final class PlayerActivityYoutubePlayerRectView extends PlayerView {
   public PlayerActivityYoutubePlayerRectView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   // Set bits in mask replace the matching arguments with their defaults.
   public PlayerActivityYoutubePlayerRectView(Context context, AttributeSet attrs, int defStyleAttr, int mask, Object marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   /**
    * Lets PlayerView measure first, keeps its width, and replaces the height with width × 0.5625,
    * truncated; for example, 640 px gives 360.
    */
   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      int measuredWidth = this.getMeasuredWidth();
      // keep a 16:9 aspect ratio
      this.setMeasuredDimension(measuredWidth, (int)((float)measuredWidth * 0.5625F));
   }
}
