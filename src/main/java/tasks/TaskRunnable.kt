/*
 * Dispatches on an integer tag to one of many unrelated small jobs, casting receiver and argument
 * to the types that tag expects. A mismatched pair fails with ClassCastException only when run()
 * executes. The secondary constructor fixes the tag at 5 for a Runnable bound to a
 * SerialTaskExecutor. Several cases run a wrapped Runnable and then hand control back to its
 * owner. Others forward state to listeners, finish a job or rethrow an error.
 */
package tasks

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.s0_2
import androidx.lifecycle.f_2
import callbacks.ListenableResult
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import components.LazyProviderSet
import constraints.StateTracker
import database.SerialTaskExecutor
import database.SqlDatabase
import events.AppEvent
import events.AppEventHandler
import futures.BaseFuture
import inject.ValueProvider
import java.util.concurrent.Future
import listeners.StateListener
import strictmode.PolicyViolation
import threads.PriorityThreadFactory
import work.WorkerRunner

/** Runs one of several small tasks, chosen by [kind], on [receiver] and [argument]. */
class TaskRunnable(
    @JvmField val receiver: Any,
    @JvmField val kind: Int,
    @JvmField val argument: Any
) : Runnable {

    /**
     * Tag 5 pairs with this constructor, making receiver the executor whose scheduleNext runs
     * after argument.
     */
    constructor(argument: Runnable, receiver: SerialTaskExecutor) : this(
        receiver = receiver,
        kind = 5,
        argument = argument
    )

    override fun run() {
        when (kind) {
            0 -> {
                // scheduleNext sits in finally, so the next task is scheduled even when this
                // runnable throws.
                val sink = receiver as DelegateExecutors.SerialExecutor
                val runnable = argument as Runnable
                try {
                    runnable.run()
                } finally {
                    sink.scheduleNext()
                }
            }

            1 -> {
                val transitions = receiver as s0_2
                val operation: s0_2.b_2 = argument as s0_2.a_2
                if (transitions.b.contains(operation)) {
                    val finalState = operation.a
                    val view = operation.c.V
                    finalState.k(view)
                }
            }

            2 -> {
                // The violation is logged and then rethrown out of run(), so it reaches whatever
                // thread executes this task.
                val tag = receiver as String
                val violation = argument as PolicyViolation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $tag", violation)
                throw violation
            }

            3 -> {
                val format = receiver as f_2
                val runnable = argument as Runnable
                // If the offer is refused, check throws IllegalStateException with this message
                // and the following call is skipped.
                check(format.d.offer(runnable)) { "cannot enqueue any more runnables" }
                format.a()
            }

            4 -> {
                val context = receiver as SqlDatabase
                val lines = argument as String
                throw NullPointerException()
            }

            5 -> {
                val runnable = argument as Runnable
                val block = receiver as SerialTaskExecutor
                // Same pattern as tag 0: scheduleNext runs in finally whether or not the runnable
                // throws.
                try {
                    runnable.run()
                } finally {
                    block.scheduleNext()
                }
            }

            6 -> {
                val block = receiver as WorkerRunner
                val paramArray: Future<*> = argument as ListenableResult
                // Propagates cancellation. When the runner's result future has been cancelled, the
                // listenable result is cancelled with true, allowing an already running task to be
                // interrupted.
                if (block.resultFuture.value is BaseFuture.CancelledState) {
                    paramArray.cancel(true)
                }
            }

            7 -> {
                val actions = receiver as List<*>
                val policies = argument as StateTracker
                // currentState is read again for each listener. An element that is not a
                // StateListener throws ClassCastException, and the listeners after it are not
                // notified.
                for (listener in actions) {
                    (listener as StateListener).onStateChanged(policies.currentState)
                }
            }

            8 -> {
                val jobInfo: JobService = receiver as JobInfoSchedulerService
                val params = argument as JobParameters
                // Passing false tells JobScheduler the job does not need rescheduling.
                jobInfo.jobFinished(params, false)
            }

            9 -> {
                val queue = receiver as LazyProviderSet
                val provider = argument as ValueProvider
                // Locking the set makes the null check and the add one step. While values is null,
                // the provider is queued unresolved in pendingProviders. Otherwise get() resolves
                // it at once and its result is added to values.
                synchronized(queue) {
                    if (queue.values == null) {
                        queue.pendingProviders.add(provider)
                    } else {
                        queue.values.add(provider.get())
                    }
                }
            }

            10 -> {
                val valueInit = receiver as Map.Entry<*, *>
                // Only the entry's key is used, as the handler; the entry's value is ignored.
                val sink = argument as AppEvent
                (valueInit.key as AppEventHandler).handle(sink)
            }

            11 -> {
                val config = receiver as PriorityThreadFactory
                val runnable = argument as Runnable
                // Priority and the optional StrictMode policy are applied to the current thread
                // before the runnable starts, so they hold for its whole run. A null policy leaves
                // the thread's existing policy in place.
                Process.setThreadPriority(config.priority)
                val threadPolicy = config.threadPolicy
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                runnable.run()
            }

            12 -> {
                val requestManager = receiver as AppCompatImageView
                // The request objects are obtained from the application context rather than from
                // the view's own context.
                val applicationContext: Context = requestManager.context.applicationContext
                val glideRequests = com.bumptech.glide.b_2.b(applicationContext).b(applicationContext)
                val path = argument
                com.bumptech.glide.m_2(glideRequests.q, glideRequests, Drawable::class.java, glideRequests.r)
                    .F(path)
                    .D(requestManager)
            }

            else -> {
                // Any tag not matched above lands here, negative values included. The two values
                // passed are offsets from the current scroll position to x 0 and to the child's
                // bottom edge. For example, scrollX 20, scrollY 100 and bottom 400 give -20 and
                // 300.
                val onLayoutChangeListener = receiver as NestedScrollView
                val layoutParams = argument as View
                val bottom = layoutParams.bottom
                onLayoutChangeListener.t(
                    0 - onLayoutChangeListener.scrollX,
                    bottom - onLayoutChangeListener.scrollY,
                    false
                )
            }
        }
    }
}
