package components;

/**
 * The container a component is created from.
 */
public interface ComponentContainer {
}
