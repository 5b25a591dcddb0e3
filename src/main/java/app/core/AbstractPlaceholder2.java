package app.core;

/**
 * Empty abstract type with no members, state or behavior.
 */
public abstract class AbstractPlaceholder2 {
}
