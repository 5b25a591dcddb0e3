/*
 * Declares storage for whether onboarding is done, with set, query and reset.
 */
package com.evmevel.allvideodownloader;

public interface OnBoardingRepository {
   void markOnboardingDone();

   boolean isOnboardingDone();

   void resetOnboarding();
}
