package app.tasks;

/**
 * The pending result of a resolve request.
 */
public interface Task {
}
