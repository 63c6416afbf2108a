/*
 * Empty generic interface with type parameters F and T, declaring no methods.
 */
package app.cast;

public interface Converter<F, T> {}
