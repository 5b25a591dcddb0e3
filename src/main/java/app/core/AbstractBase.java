package app.core;

/**
 * Empty abstract base type with no members, state or behavior.
 */
public abstract class AbstractBase {
}
