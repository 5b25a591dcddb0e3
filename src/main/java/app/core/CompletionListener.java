/*
 * Single-method callback that is invoked when some operation signals completion.
 */
package app.core;

public interface CompletionListener {
    void onCompleted();
}
