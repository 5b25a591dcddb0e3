/*
 * Operations that record onboarding progress and route the user to screens.
 */
package com.evmevel.allvideodownloader;

public interface OnBoardingManager {
    void completeOnBoarding();

    boolean shouldShowOnBoarding();

    void skipOnBoarding();

    void proceed();
}
