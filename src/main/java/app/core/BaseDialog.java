package app.core;

/**
 * Empty abstract subtype of DialogBase that adds no members.
 */
public abstract class BaseDialog extends DialogBase {}
