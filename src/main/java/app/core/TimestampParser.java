/*
 * Turns a regex match over a text into a Timestamp that holds the match's span and a total in
 * seconds. parseTimestamp takes the start from group 1, or from group 2 when group 1 did not take
 * part, and takes the end from group 3.
 */
package app.core;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class TimestampParser {

    public static final Pattern PATTERN = Pattern.compile("");

    public static Timestamp parseTimestamp(Matcher m, String s) {
        int start = m.start(1);
        if (start == -1) {
            start = m.start(2);
        }
        int end = m.end(3);
        String[] parts = s.substring(start, end).split("");

        int total;
        if (parts.length == 3) {
            int hours = Integer.parseInt(parts[0]);
            int minutes = Integer.parseInt(parts[1]);
            int seconds = Integer.parseInt(parts[2]);
            // Three parts are read as hours, minutes and seconds, so 1, 2 and 3 give 3600 + 120 +
            // 3 = 3723.
            total = (hours * 3600) + (minutes * 60) + seconds;
        } else if (parts.length == 2) {
            int minutes = Integer.parseInt(parts[0]);
            int seconds = Integer.parseInt(parts[1]);
            total = (minutes * 60) + seconds;
        } else {
            // Any other number of parts yields null, so callers must check the result for null.
            return null;
        }

        return new Timestamp(start, end, total);
    }

    public static class Timestamp {
        public final int start;
        public final int end;
        public final int seconds;

        public Timestamp(int start, int end, int seconds) {
            this.start = start;
            this.end = end;
            this.seconds = seconds;
        }

        public int getSeconds() { return seconds; }

        public int getEnd() { return end; }

        public int getStart() { return start; }
    }
}
