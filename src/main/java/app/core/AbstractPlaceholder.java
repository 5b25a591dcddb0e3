/*
 * An empty abstract class; subclasses inherit only its type from it.
 */
package app.core;

public abstract class AbstractPlaceholder {

}
