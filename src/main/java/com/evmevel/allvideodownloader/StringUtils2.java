package com.evmevel.allvideodownloader;

/**
 * Null-safe equality and the null failures, called under several names (EqualityUtils, Equality,
 * StringEquality and RuntimeChecks extend this class); app.core.ExceptionUtils does the work.
 */
public class StringUtils2 {
    public static boolean areEqual(Object a, Object b) {
        return app.core.ExceptionUtils.equalsSafe(a, b);
    }

    public static boolean isEqual(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean equal(Object a, Object b) {
        return areEqual(a, b);
    }

    public static void throwNpe() {
        app.core.ExceptionUtils.throwNpe();
    }

    public static void throwNullPointer() {
        throwNpe();
    }

    public static void throwNull() {
        throwNpe();
    }

    public static void failOnNullBody() {
        throwNpe();
    }
}
