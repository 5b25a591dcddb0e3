/*
 * Page-change listener for a ViewPager that can also switch between dark and light colours.
 */
package com.evmevel.allvideodownloader;

import androidx.viewpager.widget.ViewPager;

public interface OnBoardingPageIndicator extends ViewPager.OnPageChangeListener {
    void setDarkTheme(boolean darkTheme);

    void setViewPager(ViewPager viewPager);
}
