/*
 * Declares what a page presenter may set on its page: video cards by position, three theme colors
 * and the try-button label.
 */
package com.evmevel.allvideodownloader;

public interface OnBoardingPageViewContract {
   void bindVideo(int index, Video1 video);

   void setCardBackgroundColorRes(int colorRes);

   void setTextPrimaryColorRes(int colorRes);

   void setTextSecondaryColorRes(int colorRes);

   void setTryThemeText(int labelRes);
}
