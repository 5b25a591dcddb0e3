/*
 * Something that flips state with toggle() and reports isEnabled().
 */
package app.core;

public interface Toggleable {
    void toggle();

    boolean isEnabled();
}
