/*
 * Clock backed by System.currentTimeMillis, giving milliseconds since the Unix epoch.
 */
package app.core;

public final class SystemClock2 implements Clock {
    @Override
    public long now() {
        return System.currentTimeMillis();
    }
}
