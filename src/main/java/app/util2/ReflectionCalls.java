/*
 * Calls a method by reflection and turns each checked reflection failure into one unchecked
 * exception.
 */
package app.util2;

import java.lang.reflect.InvocationTargetException;

/** Reflective calls. */
public final class ReflectionCalls {
    private ReflectionCalls() {
    }

    /** Calls the static isDexOptNeeded(String) of the class with the path. */
    public static Object invokeCheck(Class<?> clazz, String path) {
        try {
            // invoke gets null as its receiver because the method is static. A primitive result
            // comes back boxed. An exception thrown inside the method arrives wrapped in
            // InvocationTargetException and is wrapped again here as IllegalStateException.
            return clazz.getMethod("isDexOptNeeded", String.class).invoke(null, path);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException("Failed to invoke isDexOptNeeded on " + clazz.getName(), e);
        }
    }
}
