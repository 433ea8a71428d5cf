/*
 * Bundles many small deferred jobs into one Runnable: the constructor stores a target, an integer
 * kind and an argument, and run() casts both objects to the types that kind expects and performs
 * that job. No state is shared between kinds, and a target or argument of the wrong type fails
 * with ClassCastException when run.
 */
package app.tasks

import android.database.SQLException
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.h_2
import androidx.fragment.app.s0_2
import androidx.room.f_2
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.android.material.datepicker.e_2
import com.google.android.material.datepicker.h0_2
import com.google.android.material.datepicker.m0_2
import com.fenvetro.worksschememonitoring.R
import completion.CompletableTask
import components.DeferredProvider
import concurrent.CallbackFuture
import futures.BaseFuture
import futures.ResultFuture
import inject.Deferred
import inject.ValueProvider
import query.QueryInterceptor
import reporting.EventReporter
import runner.WorkRunner
import runtime.DefaultTransport
import runtime.SendRuntime
import transport.SendPriority
import java.util.Arrays
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

/**
 * Runs one of several deferred actions, chosen by [kind], on [target] with [argument].
 */
class TaskDispatcher(@JvmField val target: Any?, @JvmField val kind: Int, @JvmField val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as FontLoader.Callback).onFontLoaded(argument as Typeface)
            1 -> {
                val container = target as h_2.c_2
                val op = argument as s0_2.b_2

                container.a()
                // Level 2 is verbose; the check skips building the message when that tag logs
                // less.
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Transition for operation $op has completed")
                }
            }
            2 -> {
                val mgr = target as s0_2
                val element = argument as s0_2.a_2

                mgr.b.remove(element)
                mgr.c.remove(element)
            }
            4 -> {
                val db = target as f_2
                val arr = argument as Array<String>

                val tracker = db.b
                // The names are copied before the lock is taken, so the observers get an array
                // that later writes to arr cannot reach.
                val tabs = Arrays.copyOf(arr, arr.size)
                // Walks tracker.j under its own lock, skipping entries keyed by f_2.a and passing
                // the copied names to every other value.
                synchronized(tracker.j) {
                    for (entry in tracker.j) {
                        val key = entry.key
                        val value = entry.value
                        if (key !is f_2.a) {
                            value.b(tabs)
                        }
                    }
                }
            }
            5 -> {
                val resolver = target as QueryInterceptor
                val query = argument as String
                throw NullPointerException()
            }
            6 -> {
                val taskResult = target as WorkRunner
                val promise = argument as ResultFuture<Any?>

                // The worker starts only if the runner's future was not cancelled; otherwise the
                // promise is cancelled with interruption allowed, so its waiters are not left
                // pending.
                if (taskResult.future.value !is BaseFuture.Cancelled) {
                    promise.setFuture(taskResult.worker.startWork())
                } else {
                    promise.cancel(true)
                }
            }
            7 -> {
                val worker = target as ConstraintTrackingWorker
                val future = argument as CallbackFuture<androidx.work.c_2.a_2>

                // The test of w and the write to x happen under one lock on v, so the choice
                // between b_2() and forwarding future is atomic.
                synchronized(worker.v) {
                    if (worker.w) {
                        worker.x.set(androidx.work.c_2.a_2.b_2())
                    } else {
                        worker.x.setFuture(future)
                    }
                }
            }
            8 -> {
                val dateFormat = target as e_2
                val input = argument as String
                val context = dateFormat.q.getContext()
                val invalidFormatString = context.getString(R.string.mtrl_picker_invalid_format)
                // Spaces in the echoed input and in the example date become no-break spaces, so
                // each fragment stays on one line.
                val errorMessage = String.format(context.getString(R.string.mtrl_picker_invalid_format_use), input.replace(' ', NON_BREAKING_SPACE))
                val today = Date(m0_2.d().timeInMillis)
                val checkString = String.format(context.getString(R.string.mtrl_picker_invalid_format_example), dateFormat.s.format(today).replace(' ', NON_BREAKING_SPACE))
                // The error has three lines: the generic invalid-format text, the rejected input,
                // and today's date in the expected format.
                dateFormat.q.error = invalidFormatString + "\n" + errorMessage + "\n" + checkString
                val constraintsHelper = dateFormat as h0_2
                constraintsHelper.z.error
                constraintsHelper.y.a()
            }
            9 -> {
                val component = target as DeferredProvider<Any?>
                val provider = argument as ValueProvider<Any?>

                // The provider may be set only once; a second call throws before any state
                // changes.
                if (component.delegate !== DeferredProvider.EMPTY_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                }

                val waiters: Deferred.Handler<Any?>?
                synchronized(component) {
                    waiters = component.handler
                    component.handler = null
                    component.delegate = provider
                }

                waiters!!.onAvailable(provider)
            }
            10 -> {
                val callable = target as Callable<*>
                val completer = argument as CompletableTask.Completer

                // Any Exception from the callable completes the task with an error instead of a
                // result; Errors are not caught and leave run().
                try {
                    val result = callable.call()
                    (completer as CompletableTask.CompleterImpl).owner.setResult(result)
                } catch (e: Exception) {
                    (completer as CompletableTask.CompleterImpl).owner.setError(e)
                }
            }
            11 -> {
                val runnable = target as Runnable
                val completer = argument as CompletableTask.Completer
                try {
                    // Works like kind 10, but for a Runnable, which completes the task with a null
                    // result.
                    runnable.run()
                    (completer as CompletableTask.CompleterImpl).owner.setResult(null)
                } catch (e: Exception) {
                    (completer as CompletableTask.CompleterImpl).owner.setError(e)
                }
            }
            12 -> {
                val registry = target as EventReporter
                val countDownLatch = argument as CountDownLatch

                try {
                    val transport = registry.transport
                    // An upload is forced at HIGHEST priority only for a DefaultTransport; any
                    // other transport just gets a warning at log level 5.
                    val priority = SendPriority.HIGHEST
                    if (transport is DefaultTransport) {
                        val logTarget = transport.transportContext.withPriority(priority)
                        SendRuntime.getInstance().uploader.upload(logTarget, 1)
                    } else {
                        val tag = "TRuntime." + "ForcedSender"
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport))
                        }
                    }
                } catch (e: SQLException) {
                }

                // The latch is counted down even after a swallowed SQLException, so a thread
                // awaiting it is released; other exceptions skip this.
                countDownLatch.countDown()
            }

            13 -> {
                val imageView = target as ImageView
                val resource = argument

                val context = imageView.context.applicationContext
                val requestManager = com.bumptech.glide.b_2.b(context).b(context)

                com.bumptech.glide.m_2<Drawable>(requestManager.q, requestManager, Drawable::class.java, requestManager.r)
                    .F(resource)
                    .D(imageView)
            }
            else -> {
                // Kind 3, and any kind not listed, reaches this branch, so its target must be a
                // NestedScrollView.
                val scrollView = target as NestedScrollView
                val child = argument as View

                val top = child.top
                // Passes the offsets from the current scroll position to the child's top: with
                // scrollX 0, scrollY 200 and child top 500, the offsets are 0 and 300.
                scrollView.t(0 - scrollView.scrollX, top - scrollView.scrollY, false)
            }
        }
    }

    companion object {
        /**
         * Character 0xA0 is the Unicode no-break space used in the date error messages.
         */
        private const val NON_BREAKING_SPACE = 0xA0.toChar()
    }
}
