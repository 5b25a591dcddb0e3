/*
 * Declares what the onboarding host screen exposes: page count and current page, visibility of the
 * skip, back, next and finish controls, content display, and two theme colors.
 */
package com.evmevel.allvideodownloader;

public interface OnBoardingViewContract {
   int getPageCount();

   void setBackVisible(boolean visible);

   int getCurrentPage();

   void setNextVisible(boolean visible);

   void setCurrentPage(int page);

   void setFinishVisible(boolean visible);

   void showOnboardingContent();

   void setSkipVisible(boolean visible);

   void setCardBackgroundColorRes(int colorRes);

   void setTextPrimaryColorRes(int colorRes);
}
