/*
 * Holds one Koin BeanDefinition, fixed at construction, for the code that makes its instances.
 */
package app.di;

import org.koin.core.definition.BeanDefinition;

/**
 * Makes instances of one Koin definition.
 */
public class DefinitionFactory {
    public final BeanDefinition<?> definition;

    public DefinitionFactory(BeanDefinition<?> definition) {
        this.definition = definition;
    }
}
