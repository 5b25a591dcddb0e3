/*
 * The operations a playlist row offers its presenter: title, subtitle and count text, text colors,
 * a thumbnail with a placeholder, and an overflow menu anchored to a view.
 */
package com.evmevel.allvideodownloader;

import android.view.View;

import androidx.annotation.NonNull;

public interface YoutubePlaylistRowContract {
    void loadThumbnail(@NonNull String url, int placeholderResId);

    void setTextPrimaryColorRes(int resId);

    void setSubtitle(@NonNull String subtitle);

    void setTitle(@NonNull String title);

    void setTextSecondaryColorRes(int resId);

    void setCount(@NonNull String count);

    void showMenu(@NonNull View anchor);
}
