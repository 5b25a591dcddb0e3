/*
 * Provides null-aware equality and stack-trace trimming. throwNpe uses the trimming so that the
 * trace of the NullPointerException it throws starts at the code that called it.
 */
package app.core;

import java.util.Arrays;

public abstract class ExceptionUtils {
    public static boolean equalsSafe(Object a, Object b) {
        return a == null ? (b == null) : a.equals(b);
    }

    public static Throwable trimStack(Throwable throwable) {
        String className = ExceptionUtils.class.getName();
        return trimStackAt(throwable, className);
    }

    /**
     * Cuts the trace just after the last frame of className. For example, frames [X, className, Y,
     * Z] become [Y, Z]. If no frame matches, start stays -1 and the whole trace is kept. The same
     * throwable is changed and returned.
     */
    public static Throwable trimStackAt(Throwable throwable, String className) {
        StackTraceElement[] stackTraceElementArray = throwable.getStackTrace();
        int end = stackTraceElementArray.length;
        int start = -1;

        int i;
        for(i = 0; i < end; ++i) {
            if (className.equals(stackTraceElementArray[i].getClassName())) {
                start = i;
            }
        }

        i = start + 1;
        StackTraceElement[] trimmed = Arrays.copyOfRange(stackTraceElementArray, i, end);
        throwable.setStackTrace(trimmed);
        return throwable;
    }

    public static void throwNpe() {
        NullPointerException npe = new NullPointerException();
        trimStack(npe);
        throw npe;
    }
}
