package com.sytenix.internal.kotlinextensions

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * SupervisorJob stops one child's failure from cancelling its siblings. The default handler
 * rethrows uncaught exceptions rather than swallowing them.
 */
internal fun createSupervisorScope(
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default,
    exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, exception -> throw exception }
): CoroutineScope {
    return CoroutineScope(SupervisorJob() + coroutineDispatcher + exceptionHandler)
}

/**
 * A supervisor scope whose job is a child of [parent], so cancelling [parent] cancels it too,
 * while cancelling this scope leaves [parent] running.
 */
internal fun createSupervisorScope(parent: Job): CoroutineScope =
    CoroutineScope(SupervisorJob(parent) + Dispatchers.Default)
