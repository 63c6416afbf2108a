/*
 * Turns a ResolveRequest into a Task; how is left to the implementor.
 */
package app.util4;

import app.tasks.Task;

/**
 * Resolves a request to a task.
 */
public interface Resolver {
    Task resolve(ResolveRequest request);
}
