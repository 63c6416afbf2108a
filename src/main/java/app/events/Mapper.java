/*
 * Marker interface with two type parameters and no methods.
 */
package app.events;

public interface Mapper<T, U> {}
