/*
 * Reads attendance counts from the DAO, then shows a confirmation dialog whose views are built in
 * code; pressing OK enqueues a worker that submits attendance once a network is connected.
 * submitAttendance is the entry point: it fetches the counts and switches to Dispatchers.Main. It
 * then calls confirmSubmitDialog, which formats the count text and defines the OK action.
 * showCustomHtmlDialog assembles the views and buttons. The isConfirm flag picks the body color
 * and decides whether the status message is shown at all.
 */
package app.attendance

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment
import com.fenvetro.worksschememonitoring.worker.SubmitAttendanceWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Must be called from a coroutine. The DAO reads run in the caller's context, and only the dialog
 * step is moved to the main thread.
 */
suspend fun StudentAttendanceFragment.submitAttendance(status: String, isConfirm: Boolean) {
    // Get data from DB
    val totalPresent = hsmsDao.countUnuploaded()
    val stdCount = hsmsDao.totalCount
    
    // Views and dialogs have to be created on the main thread, hence the switch.
    withContext(Dispatchers.Main) {
        confirmSubmitDialog(totalPresent, stdCount, status, isConfirm)
    }
}

private fun StudentAttendanceFragment.confirmSubmitDialog(
    count: Int,
    totalCount: Int,
    dynamicMessage: String,
    isConfirm: Boolean
) {
    val confirmation = getString(R.string.confirmation)
    val textDynamic=resources.getString(R.string.msg_alert_submit_attendance, count, totalCount)
    // Runs only when OK is pressed. The work is unique under the name SubmitAttendanceWorker with
    // KEEP, so a second OK while a request is still pending or running adds nothing; the toast
    // appears either way.
    val onPositive = {

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val request = OneTimeWorkRequest.Builder(SubmitAttendanceWorker::class.java)
            .setConstraints(constraints)
            .build()

        WorkManager.getInstance(requireContext()).enqueueUniqueWork("SubmitAttendanceWorker", ExistingWorkPolicy.KEEP, listOf(request))
        showToast(getString(R.string.msg_attendance_submitted))

    }

    showCustomHtmlDialog(confirmation, textDynamic, dynamicMessage, isConfirm, onPositive)
}

private fun StudentAttendanceFragment.showCustomHtmlDialog(
    title: String,
    message: String,
    dynamicMessage: String,
    isConfirm: Boolean,
    onConfirm: () -> Unit
) {
    // requireContext throws if the fragment is detached when this runs.
    val context = requireContext()

    // 1. Create the Container (LinearLayout)
    val container = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(20, 30, 20, 30)
        gravity= Gravity.CENTER_HORIZONTAL
    }

    // 2. Create White Card Background Logic
    /** TOP BUBBLE (TITLE) AESTHETICS                 */
    val shapeTitleDrawable = GradientDrawable().apply {
        shape= GradientDrawable.RECTANGLE
        cornerRadius= 16f
        setColor(ContextCompat.getColor(context, android.R.color.white))
    }

    /** 3. TITLE TEXT (e.g., "Confirmation")          */
    val tvTitle=TextView(context).apply {
        text=title
        textSize= 20f
        setPadding(0,0,0,30)
        gravity= Gravity.CENTER_HORIZONTAL
        setTypeface(null, Typeface.BOLD)

        // The same drawable instance also backs the footer view.
        setBackgroundDrawable(shapeTitleDrawable)
        setTextColor(
            ContextCompat.getColor(
                context,
                android.R.color.black
            )
        )
    }

    /** MIDDLE  BUBBLE (BODY)  AESTHETICS             */
    val shapeBodyDrawable = GradientDrawable().apply {
        shape= GradientDrawable.RECTANGLE
        cornerRadius= 30f
        setColor(ContextCompat.getColor(
            context,
            if (isConfirm) R.color.green else R.color.red
        ))
    }

    /** 4. DYNAMIC MESSAGE (BODY TEXT)                */
    val tvMessage=TextView(context).apply {
        text=dynamicMessage
        textSize= 16f
        gravity= Gravity.CENTER_HORIZONTAL
        setPadding(20, 20, 20, 20)
        // This solid color is then replaced by shapeBodyDrawable, which applies the same green or
        // red choice with rounded corners.
        setBackgroundColor(
            ContextCompat.getColor(
                context,
                when {
                    isConfirm -> R.color.green
                    else -> R.color.red
                }
            )
        )
        setTextColor(Color.WHITE)
        background=shapeBodyDrawable
    }

    /** 5. FOOTER TEXT (ATTENDANCE COUNT)             */
    val tvDesc=TextView(context).apply {
        text=message
        textSize= 16f
        gravity= Gravity.CENTER_HORIZONTAL
        setTextColor(ContextCompat.getColor(context, android.R.color.black))
        setPadding(0, 0, 0, 0)
        setBackgroundDrawable(shapeTitleDrawable)
    }

    /** 6. PREPARE LAYOUT ASSEMBLY                    */
    container.addView(
        tvTitle,
        ViewGroup
            .LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
    )
    // 6.1) If(isConfirm) Hide the dynamic message
    if (!isConfirm)     {
        // The status message is added only when isConfirm is false, so it always appears on the
        // red body, between the title and the count.
        container.addView(
            tvMessage,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }
    // The footer with the present and total counts always comes last; Cancel only dismisses the
    // dialog.
    container.addView(
        tvDesc,
        ViewGroup
            .LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
    )

    /** 7. BUILD THE DIALOG                           */
    AlertDialog.Builder(context)
        .setView(container)
        .setPositiveButton(android.R.string.ok) { _, _ ->
        onConfirm()
    }
        .setNegativeButton(android.R.string.cancel) { _, _ ->
        }
        .create()
        .show()

}
