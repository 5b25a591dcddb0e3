/*
 * Supplies the current time as a long, read through now().
 */
package app.core;

public interface Clock {
    long now();
}
