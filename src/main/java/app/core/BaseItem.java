package app.core;

/** Abstract base item. */
public abstract class BaseItem {
}
