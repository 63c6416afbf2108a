/*
 * Runs AndroidX Startup initializers named in manifest metadata, creating each one after its
 * dependencies and caching every result by class. One process-wide instance holds the application
 * context, the set of discovered initializer classes and the map of finished results.
 * discoverAndInitialize fills the set and then hands each class to initializeComponent, which
 * recurses depth-first through dependencies while tracking the chain in progress to reject cycles.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import com.audiosmaxs.musicplayerbass.R;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AppInitializer {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    public static volatile AppInitializer instance;
    public static final Object lock = new Object();

    public final Context context;
    public final HashSet<Class<? extends Initializer<?>>> discovered;
    public final HashMap<Class<?>, Object> initialized;

    public AppInitializer(Context context) {
        // Keeping the application context avoids holding on to a shorter-lived context passed in
        // by the caller.
        this.context = context.getApplicationContext();
        this.discovered = new HashSet<>();
        this.initialized = new HashMap<>();
    }


    public static AppInitializer getInstance(Context context) {
        // The first caller's context wins; later calls return the same instance whatever context
        // they pass.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }


    /**
     * Finds the initializers registered in the given metadata and initializes them.
     */
    public final void discoverAndInitialize(Bundle metadata) {
        String startup = context.getString(R.string.androidx_startup);
        if (metadata != null) {
            try {
                HashSet components = new HashSet();
                for (String key : metadata.keySet()) {
                    String value = metadata.getString(key, null);
                    // Only keys whose value equals the androidx_startup string are treated as
                    // initializer class names; other metadata entries are ignored.
                    if (startup.equals(value)) {
                        @SuppressWarnings("unchecked")
                        Class<? extends Initializer<?>> clazz = (Class<? extends Initializer<?>>)
                                Class.forName(key);
                        // A loaded class that does not implement Initializer is skipped, while a
                        // name that cannot be loaded aborts the whole run with StartupException.
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            this.discovered.add(clazz);
                        }

                    }
                }
                // All components share one in-progress set, and results already cached are reused,
                // so a dependency shared by two components is created once.
                for (Class<? extends Initializer<?>> component : this.discovered) {
                    initializeComponent(component, components);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    /**
     * Initialize {@link Initializer} and its dependencies.
     */
    @SuppressWarnings("unchecked")
    public final <T> T initializeComponent(
            Class<? extends Initializer<?>> component,
            Set<Class<?>> initializing) {
        boolean isTracingEnabled = androidx.tracing.Trace.isEnabled();
        try {
            if (isTracingEnabled) {
                Trace.beginSection(component.getSimpleName());
            }
            // Finding the component already in progress means the chain led back to it: if A
            // depends on B and B on A, starting A adds A, recursing into B adds B, and B's
            // dependency A is caught here.
            if (initializing.contains(component)) {
                String message = String.format("Cannot initialize %s. Cycle detected.",
                        component.getName()
                );
                throw new IllegalStateException(message);
            }
            Object result;
            if (!initialized.containsKey(component)) {
                initializing.add(component);
                try {
                    // Each initializer needs a no-argument constructor; any failure while
                    // constructing, resolving dependencies or creating, including a cycle found
                    // deeper down, is wrapped in StartupException.
                    Constructor<?> ctor = component.getDeclaredConstructor();
                    Initializer<?> initializer = (Initializer<?>) ctor.newInstance();
                    List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class<? extends Initializer<?>> dependency : dependencies) {
                            if (!initialized.containsKey(dependency)) {
                                initializeComponent(dependency, initializing);
                            }
                        }
                    }
                    // create runs only after every dependency has a cached result, and the
                    // component leaves the in-progress set before its own result is cached.
                    result = initializer.create(context);
                    initializing.remove(component);
                    initialized.put(component, result);
                } catch (Throwable throwable) {
                    throw new StartupException(throwable);
                }
            } else {
                result = initialized.get(component);
            }
            // Unchecked cast: T is whatever type the caller expects this initializer to have
            // produced.
            return (T) result;
        } finally {
            Trace.endSection();
        }
    }
}
