/*
 * Callback interface for action, cancel, retry and two text-delivery events.
 */
package app.core;

public interface ActionSink {
    void onAction();
    void onCancel();
    void onRetry();
    void onText(String text);
    void onTextAlt(String text);
}
