package app.coroutines;

import kotlinx.coroutines.Job;

/**
 * A job started by launchCoroutine (a kotlinx Job).
 */
public interface WorkJob extends Job {
}
