/*
 * A disposer empties a target with clear and refreshes it with update.
 */
package app.ui;

/** Something a disposer can clear or bring up to date. */
public interface ControlTarget {

    void clear();

    void update();
}
