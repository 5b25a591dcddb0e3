package app.core;

/** Abstract base entity. */
public abstract class BaseEntity {
}
