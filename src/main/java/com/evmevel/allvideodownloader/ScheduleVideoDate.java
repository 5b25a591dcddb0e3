/*
 * Immutable value holding the daily schedule's time and on/off state, compared by all three
 * fields.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class ScheduleVideoDate {
    
    /**
     * Holds -1 when no time was ever saved, as ScheduleVideoManagerImpl supplies it.
     */
    private final int hour;
    private final int minute;
    private final boolean enabled;

    public ScheduleVideoDate(int hour, int minute, boolean enabled) {
        this.hour = hour;
        this.minute = minute;
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final int getHour() {
        return this.hour;
    }

    public final int getMinute() {
        return this.minute;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ScheduleVideoDate)) {
            return false;
        } else {
            ScheduleVideoDate that = (ScheduleVideoDate)other;
            return this.hour == that.hour && this.minute == that.minute && this.enabled == that.enabled;
        }
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal values hash alike. For example, 8:30 enabled
        // gives (8*31+30)*31+1 = 8619.
        return ((this.hour * 31 + this.minute) * 31 + (this.enabled ? 1 : 0));
    }

    @Override
    public String toString() {
        return Deobfuscator$sources$Release.a(-461890343894132L) + this.hour + Deobfuscator$sources$Release.a(-462027782847604L) + this.minute + Deobfuscator$sources$Release.a(-462053552651380L) + this.enabled + Deobfuscator$sources$Release.a(-461976243240052L);
    }
}
