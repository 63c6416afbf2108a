/*
 * Tests AppInitializer.discoverAndInitialize on a metadata bundle. Only keys whose value is
 * "androidx.startup" are used. Each initializer is created once, after its dependencies, and its
 * result is stored in `initialized` under its class. A dependency cycle or an unknown class name
 * stops startup with StartupException.
 */
package app.startup;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Bundle;

import androidx.startup.*;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {
    /**
     * The list is static because the initializers are created from class names, not by the test.
     * It is cleared at the start of the test that reads it.
     */
    static final List<String> created = new ArrayList<>();

    public static class Base implements Initializer<String> {
        @Override
        public String create(Context context) {
            created.add(getClass().getSimpleName());
            return getClass().getSimpleName();
        }

        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return List.of();
        }
    }

    public static class Top extends Base {
        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return List.of(Base.class);
        }
    }

    /**
     * Lists itself as its own dependency, which is the smallest possible cycle.
     */
    public static class Ping extends Base {
        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return List.of(Ping.class);
        }
    }

    private static AppInitializer discover(String... keysAndValues) {
        Bundle metadata = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            metadata.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        AppInitializer initializer = new AppInitializer(RuntimeEnvironment.getApplication());
        initializer.discoverAndInitialize(metadata);
        return initializer;
    }

    @Test
    public void initializesDiscoveredComponentsAfterTheirDependenciesOnce() {
        created.clear();
        // Ping is skipped because its value is "other", and the String entry adds nothing. Top is
        // listed before Base, yet Base is created first and only once, even though Top also
        // depends on it.
        AppInitializer initializer = discover(Top.class.getName(), "androidx.startup", Base.class.getName(), "androidx.startup",
                Ping.class.getName(), "other", String.class.getName(), "androidx.startup");
        assertEquals(List.of("Base", "Top"), created);
        assertEquals("Top", initializer.initialized.get(Top.class));
        assertEquals(2, initializer.initialized.size());
    }

    @Test
    public void cycleAndUnknownClassAbortStartup() {
        // The self-dependency stops startup with a "Cycle detected" message. An unknown class name
        // stops it with StartupException whose cause is ClassNotFoundException.
        assertTrue(assertThrows(StartupException.class, () -> discover(Ping.class.getName(), "androidx.startup"))
                .getMessage().contains("Cycle detected"));
        assertTrue(assertThrows(StartupException.class, () -> discover("app.startup.Missing", "androidx.startup"))
                .getCause() instanceof ClassNotFoundException);
    }
}
