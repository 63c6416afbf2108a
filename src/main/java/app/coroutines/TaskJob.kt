package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

/**
 * A coroutine job (kotlinx's Job); Key finds the job of a context.
 */
interface TaskJob : Job {
    companion object {
        val Key: CoroutineContext.Key<Job>
            get() = Job
    }
}
