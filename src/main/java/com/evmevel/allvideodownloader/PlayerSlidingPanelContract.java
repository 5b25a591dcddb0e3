/*
 * The set of view operations a presenter uses to drive the player panel. Colors and icons are
 * passed as resource ids rather than resolved values. getQuantityText resolves plural strings
 * through the view's own resources.
 */
package com.evmevel.allvideodownloader;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.PluralsRes;

import java.util.List;

public interface PlayerSlidingPanelContract {
    void setTitle(String title);

    void setCardColor(@ColorRes int cardColorId);

    void setSubtitle(@NonNull String title);

    void loadThumbnail(@NonNull String thumbnailUrl, @DrawableRes int placeHolderResId);

    void setButtonTint(@ColorRes final int buttonColorId);

    void setSubtitleColor(@ColorRes int subtitleColor);

    void setTitleColor(@ColorRes int titleColor);

    void setTimeColor(@ColorRes int timeColorId);

    void setPlayIcon(@DrawableRes int playOrPauseIcon);

    void setLoopIcon(@DrawableRes int loopIcon);

    void setQueue(@NonNull List<QueueVideo> videoList, boolean autoPlay);

    void showPlayButton();

    void hidePlayButton();

    void showSecondaryButton();

    void hideSecondaryButton();

    /**
     * The panel's implementation treats both percents as 0 to 1 fractions and shows elapsed and
     * duration as given.
     */
    void setProgressInfo(@NonNull String elapsed,
                         @NonNull String duration,
                         float progressPercent,
                         float videoBufferedPercents);

    @NonNull String getQuantityText(@PluralsRes int quantityText, int quantity, @NonNull String object);
}
