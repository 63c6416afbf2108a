/*
 * Empty interface that fixes Converter2's type parameter to Integer.
 */
package app.cast;

public interface IntegerConverter extends Converter2<Integer> {}
