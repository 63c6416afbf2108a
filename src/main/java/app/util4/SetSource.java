/*
 * Supplies a Set on request; implementations decide its contents and mutability.
 */
package app.util4;

import java.util.Set;

public interface SetSource {
   Set getSet();
}
