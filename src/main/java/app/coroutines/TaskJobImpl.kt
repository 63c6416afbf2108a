package app.coroutines

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

/**
 * A new active job, a child of parent when one is given (kotlinx's Job()).
 */
@Suppress("FunctionName")
fun TaskJobImpl(parent: Job?): CompletableJob = Job(parent)
