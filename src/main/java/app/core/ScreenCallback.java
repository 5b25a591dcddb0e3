/*
 * Screen-level callbacks for item selection, refresh, messages, and showing or hiding.
 */
package app.core;

public interface ScreenCallback {
    void onItemSelected(app.streams.StreamItem item);
    void onRefresh();
    void onMessage(String message);

    void onShow();

    void onHide();
}
