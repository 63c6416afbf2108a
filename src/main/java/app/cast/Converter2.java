package app.cast;

/**
 * Names a conversion to and from T as a type only; it declares no methods.
 */
public interface Converter2<T> {}
