/*
 * Holds a static method with an empty body, so calls have no effect.
 */
package app.core;

public abstract class NoOp {
    public static void doNothing() {
    }

}
