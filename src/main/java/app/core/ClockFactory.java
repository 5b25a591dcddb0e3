/*
 * Creates a new SystemClock2 on every call, backed by the wall clock.
 */
package app.core;

public final class ClockFactory {
    public final Clock createClock() {
        return new SystemClock2();
    }
}
