package app.core;

/**
 * Empty abstract class that adds no members.
 */
public abstract class BaseDialog {}
