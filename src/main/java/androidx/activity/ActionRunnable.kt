/*
 * Runs one of fifteen actions on the single target r, picked by the integer code q. Each branch
 * casts r to the type it needs and then works on that object. The targets are UI objects (menus,
 * toolbars, views, popups, a side sheet, a list), database observer state, and a
 * constraint-tracking worker. For the worker, handleDelegate checks whether the work was
 * cancelled, creates the delegate named in the input data, and loads its work spec. It then checks
 * the constraints and either starts the delegate or puts a result into the worker's future x. Its
 * exception path reads flag w under the lock v.
 */
package androidx.activity

import android.util.Log
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.i0_2
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.google.android.material.sidesheet.SideSheetBehavior
import com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement.SessionHomeActivity

import constraints.ConstraintTrackerImpl
import deferred.DeferredAction
import app.tasks.TaskDispatcher
import dropdown.ActionHandler
import focus.FocusRunnable
import future.FutureBase
import host.CallbackHost
import logging.Logger
import popup.PopupHolder
import util.Lists
import app.constraints.ConstraintTrackingTags
import workmanager.WorkManagerHolder

import java.util.Arrays

/**
 * Runnable that performs one of several actions on [r]; [q] selects the action.
 */
class d_2(@JvmField val q: Int, @JvmField val r: Any?) : Runnable {
    override fun run() {
        // If q and r do not match, the cast in the chosen branch throws a ClassCastException.
        when (q) {
            0 -> {
                (r as ComponentActivity).invalidateOptionsMenu()
            }
            1 -> {
                val holder = r as ComponentActivity.e_2
                val runnable = holder.r
                if (runnable != null) {
                    runnable.run()
                    // Clearing the field after running means a second run on the same holder does
                    // nothing until a new runnable is stored.
                    holder.r = null
                }
            }
            2 -> {
                m_2.a(r as m_2)
            }
            3 -> {
                (r as Toolbar).p()
            }
            4 -> {
                (r as DeferredAction).perform()
                throw NullPointerException()
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                i0_2.b(4, r as ArrayList<View>)
            }
            6 -> {
                i_2.k(r)
                throw NullPointerException()
            }
            7 -> {
                val tracker = r as androidx.room.d_2
                // Locks tracker.l first and observedTables second, and both resets happen under
                // the outer lock. Any other code that takes both locks must use the same order to
                // avoid deadlock.
                synchronized(tracker.l) {
                    tracker.g = false
                    val observedTables = tracker.i
                    synchronized(observedTables) {
                        // Sets every entry of b to false and marks d, all while holding the
                        // observed-tables lock.
                        Arrays.fill(observedTables.b, false)
                        observedTables.d = true
                    }
                    tracker.h?.close()
                }
            }
            8 -> {
                val client = r as androidx.room.f_2
                client.b.c(client.e)
            }
            9 -> {
                r as CallbackHost
                throw NullPointerException()
            }
            10 -> {
                handleDelegate(r as ConstraintTrackingWorker)
            }
            11 -> {
                val view = r as View
                view.requestFocus()
                // Requests focus at once, then posts a FocusRunnable that runs after the current
                // message on the view's queue.
                view.post(FocusRunnable(0, view))
            }
            12 -> {
                val holder = r as PopupHolder
                val callback = holder.callback
                // With no callback set, the item is not dispatched at all.
                if (callback != null) {
                    val view = holder.view
                    callback.dispatch(holder.item, view, true)
                }
            }
            13 -> {
                val settleRunnable = r as SideSheetBehavior.d_2
                // Clears b before deciding what to do. If the drag helper is still settling, a(a)
                // is called again with the same target. Otherwise, when state x is 2, behavior.x
                // receives the target.
                settleRunnable.b = false
                val behavior = settleRunnable.`this$0`
                val dragHelper = behavior.y
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settleRunnable.a(settleRunnable.a)
                } else if (behavior.x == 2) {
                    behavior.x(settleRunnable.a)
                }
            }
            14 -> {
                val handler = r as ActionHandler
                // The showing state is read once, so updatePopup and wasShowing always see the
                // same value.
                val popupShowing = handler.popup.isPopupShowing()
                handler.updatePopup(popupShowing)
                handler.wasShowing = popupShowing
            }
            else -> {
                val activity = r as SessionHomeActivity
                // Expands groups 0 to size minus one; with 3 groups it expands 0, 1 and 2. An
                // empty list expands nothing, and the height is adjusted for 0 groups.
                for (i in 0 until activity.getAdapter().groupList.size) {
                    activity.binding.expandableListView.expandGroup(i)
                }
                val view = activity.binding.expandableListView
                SessionHomeActivity.adjustListHeight(view, activity.getAdapter().groupList.size)
            }
        }
    }

    // Starts the delegate worker once its constraints are met, otherwise completes or retries the future.
    private fun handleDelegate(worker: ConstraintTrackingWorker) {
        // A cancelled future is left as it is, and no delegate is created.
        if (worker.x.value is FutureBase.Cancelled) {
            return
        }
        // A missing or non-String argument becomes null through the safe cast. An empty name is
        // handled the same way.
        val className = worker.r.b.a["androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME"] as? String
        val logger = Logger.get()
        if (className == null || className.length == 0) {
            logger.error(ConstraintTrackingTags.TAG, "No worker to delegate to.")
            worker.x.set(androidx.work.c_2.a_2.a_3())
            return
        }

        // The result is stored in y before the null check, so y stays null when creation fails.
        val delegate = worker.r.e.b(worker.q, className, worker.u)
        worker.y = delegate
        if (delegate == null) {
            logger.debug(ConstraintTrackingTags.TAG, "No worker to delegate to.")
            worker.x.set(androidx.work.c_2.a_2.a_3())
            return
        }

        val workManager = WorkManagerHolder.getInstance(worker.q)
        val workSpecDao = workManager.database.workSpecDao()
        val id = worker.r.a.toString()
        val workSpec = workSpecDao.getWorkSpec(id)
        if (workSpec == null) {
            worker.x.set(androidx.work.c_2.a_2.a_3())
            return
        }

        val constraintTracker = ConstraintTrackerImpl(workManager.trackers, worker)
        constraintTracker.setWorkSpecs(Lists.of(workSpec))
        val workId = worker.r.a.toString()

        // The tracker covers only this one work spec, so the check asks about this worker's id
        // alone. The b_2 result goes with the retry log message.
        if (!constraintTracker.areConstraintsMet(workId)) {
            logger.debug(ConstraintTrackingTags.TAG, "Constraints not met for delegate $className. Requesting retry.")
            worker.x.set(androidx.work.c_2.a_2.b_2())
            return
        }

        logger.debug(ConstraintTrackingTags.TAG, "Constraints met for delegate $className")
        try {
            val startedDelegate = worker.y!!
            val task = startedDelegate.e()
            // When the delegate's task completes, TaskDispatcher with code 7 runs on executor r.c.
            task.addListener(TaskDispatcher(worker, 7, task), worker.r.c)
        } catch (t: Throwable) {
            val tag = ConstraintTrackingTags.TAG
            val message = "Delegated worker $className threw exception in startWork."
            // The stack trace goes to Log.d only when the logger's level is at most 3, which
            // equals Log.DEBUG.
            if ((logger as Logger.DefaultLogger).loggingLevel <= 3) {
                Log.d(tag, message, t)
            }
            // Under lock v, flag w decides between the retry result and the a_3 result.
            synchronized(worker.v) {
                if (worker.w) {
                    logger.debug(tag, "Constraints were unmet, Retrying.")
                    worker.x.set(androidx.work.c_2.a_2.b_2())
                } else {
                    worker.x.set(androidx.work.c_2.a_2.a_3())
                }
            }
        }
    }
}
