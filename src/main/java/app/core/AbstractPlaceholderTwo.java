/*
 * Another empty abstract class that offers only a type to extend.
 */
package app.core;

public abstract class AbstractPlaceholderTwo {
}
