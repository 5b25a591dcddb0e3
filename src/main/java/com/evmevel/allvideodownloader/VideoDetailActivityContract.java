/*
 * Calls a detail presenter makes on its screen: copy, show fields, messages.
 */
package com.evmevel.allvideodownloader;

public interface VideoDetailActivityContract {
    void copyToClipboard(String text);
    void setTitle(String text);
    void setDescription(String text);
    void setUrl(String text);
    void showMessage(int resource);
}
