/*
 * Empty abstract class; it adds no state or behaviour.
 */
package app.core;

public abstract class BaseState {}
