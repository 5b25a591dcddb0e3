/*
 * Lifecycle-style control interface with start, stop, pause and resume commands.
 */
package app.core;

public interface Controller {
    void pause();
    void resume();
    void start();
    void stop();
}
