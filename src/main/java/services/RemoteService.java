/*
 * One method: resolve returns the service's current value untyped, and callers must cast it.
 */
package services;

/**
 * A service reached through a flag holder; resolve gives its current value.
 */
public interface RemoteService {
    Object resolve();
}
