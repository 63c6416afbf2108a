/*
 * Empty interface that fixes Converter2's type parameter to Long.
 */
package app.cast;

public interface LongConverter extends Converter2<Long> {}
