/*
 * Handles a monthly attendance result. It sums student, present and absent counts from every entry
 * into the fragment's fields and shows them in three text views. It also groups entries by date
 * for the adapter and rebuilds a header row with one fixed-width cell per distinct class name. A
 * null resource, data or list does nothing. View updates and dismissing the dialog happen only
 * while all three total views are found.
 */
package app.attendance

import android.graphics.Typeface
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.fenvetro.worksschememonitoring.app.common.Resource
import app.model.AttendanceGroup
import app.model.MonthlyAttandanceListResponse
import com.fenvetro.worksschememonitoring.R

/**
 * Implements the one-argument function type, so an instance can be passed wherever a function of a
 * nullable Resource is expected.
 */
class AttendanceSummaryUpdater(private val attendanceFragment: MonthlyAttendanceFragment) : (Resource<MonthlyAttandanceListResponse>?) -> Unit {

    override fun invoke(it: Resource<MonthlyAttandanceListResponse>?) {
        it?.data?.let { data ->
            data.monthlyAttandanceList?.let { data2 ->

                attendanceFragment.totalStudents=0
                // Totals are reset before summing, so a repeated delivery replaces the previous
                // figures rather than adding to them.
                attendanceFragment.totalPresent=0
                attendanceFragment.totalAbsent=0
                // Example: entries of 30/25/5 and 20/18/2 give totals of 50, 43 and 7.
                for(i in data2.indices){
                    attendanceFragment.totalStudents += data2[i].totalStudents!!
                    attendanceFragment.totalPresent += data2[i].presentStudents!!
                    attendanceFragment.totalAbsent += data2[i].absentStudents!!
                }

                // view is null when the fragment has no view, so these lookups yield null and the
                // block below is skipped, though the totals stay stored.
                val txtTotalStudents = attendanceFragment.view?.findViewById<TextView>(R.id.txtTotalStudents)
                val txtTotalPresentStudents = attendanceFragment.view?.findViewById<TextView>(R.id.txtTotalPresentStudents)
                val txtTotalAbsentStudents = attendanceFragment.view?.findViewById<TextView>(R.id.txtTotalAbsentStudents)

                if(txtTotalStudents!=null && txtTotalPresentStudents!=null && txtTotalAbsentStudents!=null){
                    txtTotalStudents.text = "" + attendanceFragment.totalStudents
                    txtTotalPresentStudents.text = "" + attendanceFragment.totalPresent
                    txtTotalAbsentStudents.text = "" + attendanceFragment.totalAbsent

                    // Keeps first-seen order and drops nulls and repeats; the header built below
                    // uses this same list.
                    val classNames = data2.mapNotNull { it.className }.distinct()

                    // groupBy keeps the order in which each date first appears; a null date forms
                    // its own group, labelled "null" by toString.
                    val groupedAttendance = data2.groupBy { it.attnDate }
                    val attendanceGroups = groupedAttendance.map { (date, attendance) ->
                        AttendanceGroup(date.toString(), attendance)
                    }

                    // Both lists are replaced before a single full refresh.
                    attendanceFragment.attendanceAdapter.attendanceGroups = attendanceGroups
                    attendanceFragment.attendanceAdapter.classNames = classNames
                    attendanceFragment.attendanceAdapter.notifyDataSetChanged()


                    Log.d("Attandance", "Total" + attendanceFragment.totalStudents + " Present" + attendanceFragment.totalPresent + " Absent" + attendanceFragment.totalAbsent)

                    val classNamesHeader = attendanceFragment.view?.findViewById<LinearLayout>(R.id.classNamesHeader)
                    classNamesHeader?.let {
                        // Clearing first keeps cells from piling up when results arrive again.
                        it.removeAllViews()
                        for(className in classNames){
                            val textView = TextView(attendanceFragment.context)
                            val widthInDp = 120
                            // Converts 120 dp to pixels for this screen, e.g. 240 px at a density
                            // of 2.0.
                            val widthInPx = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                widthInDp.toFloat(),
                                textView.resources.displayMetrics
                            ).toInt()
                            val layoutParams = LinearLayout.LayoutParams(
                                widthInPx,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                setMargins(0, 0, 0, 0)
                            }
                            textView.layoutParams = layoutParams
                            textView.text = className
                            textView.setPadding(8, 12, 8, 10)
                            textView.setBackgroundResource(R.drawable.border)
                            textView.gravity = Gravity.CENTER
                            textView.typeface = ResourcesCompat.getFont(textView.context, R.font.roboto_condensed_regular)
                            textView.setTypeface(textView.typeface, Typeface.BOLD)
                            textView.textSize = 16f
                            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.black))
                            it.addView(textView)
                        }
                    }

                    // The dialog is dismissed only on this path and stays open when data or views
                    // are missing.
                    attendanceFragment.loadingDialog?.dismiss()
                    attendanceFragment.loadingDialog = null
                }
            }
        }
    }
}
