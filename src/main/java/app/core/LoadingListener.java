/*
 * Callbacks for loading-state changes, retry requests and completion.
 */
package app.core;

public interface LoadingListener {
    void onLoadingChanged(boolean loading);
    void onRetry();

    void onComplete();
}
