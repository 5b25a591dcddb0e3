/*
 * Operations the full-row presenter uses to draw into its row without touching Android views:
 * texts, colour resources, thumbnail loading, the overflow menu and plural string lookup.
 */
package com.evmevel.allvideodownloader;

public abstract interface VideoFullRowViewContract {
    public abstract void setTitle(String title);

    public abstract void setTitleColorRes(int colorRes);

    public abstract void setInfo(String text);

    public abstract void setInfoColorRes(int colorRes);

    public abstract void setChannel(String name);

    public abstract void setOverlayColorRes(int colorRes);

    public abstract void loadThumbnail(String url, int placeholdRes);

    public abstract void showMenu();

    public abstract String getQuantityText(int resId, int quantity, String formatArg);
}
