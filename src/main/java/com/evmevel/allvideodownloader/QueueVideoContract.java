/*
 * The display side of a queue row. The presenter pushes text, colors, the thumbnail and the
 * selection overlay state through these methods, and asks it for plural strings.
 */
package com.evmevel.allvideodownloader;

public interface QueueVideoContract {
    void hideSelectionOverlay();

    void loadThumbnail(String url, int resourceId);

    String getPluralText(int pluralsRes, int quantity, String formatArg);

    void setBackgroundColorRes(int colorRes);

    void setDate(String str);

    void setOverlayColor(int colorRes);

    void setSubtitle(String str);

    void setSubtitleColor(int colorRes);

    void setTitle(String str);

    void setTitleColor(int colorRes);

    void showMenu();

    void showSelectionOverlay();
}
