/*
 * Contract for components that can be started, stopped and refreshed.
 */
package app.core;

public interface Refreshable {
    void start();
    void stop();
    void refresh();
}
