/*
 * Anything that can be dismissed through a single dismiss() call.
 */
package app.core;

public interface Dismissible {
    void dismiss();
}
