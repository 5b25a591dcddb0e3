/*
 * Supplies two strings, read separately through first() and second().
 */
package app.core;

public interface PairSource {
    String first();
    String second();
}
