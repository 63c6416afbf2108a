/*
 * Each default method hands on to the next. Overriding provide means getValue answers through
 * getConfig, resolveService and provide. At least one method must be overridden; with none, a call
 * goes round the ring until the stack overflows.
 */
package app.util2;

/**
 * Supplies one configuration value. Implementors name the value method differently (getValue, getConfig,
 * resolveService, provide, get, getFlagValue); each of these names hands on to the next in a ring, so
 * whichever one an implementor overrides answers under every name.
 */
public interface ConfigProvider {
    default Object getValue() {
        return getConfig();
    }

    default Object getConfig() {
        return resolveService();
    }

    default Object resolveService() {
        return provide();
    }

    default Object provide() {
        return get();
    }

    default Object get() {
        return getFlagValue();
    }

    default Object getFlagValue() {
        return getValue();
    }
}
