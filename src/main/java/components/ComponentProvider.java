/*
 * A factory contract: create returns the component built from the given container as a plain
 * Object, which callers must cast.
 */
package components;

/**
 * Creates one component from its container.
 */
public interface ComponentProvider {
    Object create(ComponentContainer container);
}
