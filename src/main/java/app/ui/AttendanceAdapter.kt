/*
 * Shows one row per attendance group: the group's date, reformatted, then one cell per class name
 * holding that class's present and total counts. The cells are rebuilt on every bind from
 * classNames, so all rows share the same class columns in the same order.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.AttendanceGroup
import com.fenvetro.worksschememonitoring.R
import java.text.SimpleDateFormat
import java.util.Locale

class AttendanceAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These are plain fields: assigning new lists does not refresh the view, so the caller must
     * notify the adapter afterwards.
     */
    var attendanceGroups: List<AttendanceGroup> = emptyList()

    var classNames: List<String> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_attendance, parent, false)
        return AttendanceViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as AttendanceViewHolder
        val group = attendanceGroups[position]
        val classes = classNames
        // Format date
        val formattedDate = try {
            // Turns yyyy-MM-dd into dd-MM-yyyy; any parse failure shows the stored text unchanged.
            val date = vh.inputFormat.parse(group.date)
            vh.outputFormat.format(date)
        } catch (e: Exception) {
            group.date
        }
        vh.dateView.text = formattedDate

        // Clear previous views
        vh.classesContainer.removeAllViews()

        // Populate dynamic class/attendance view
        classes.forEach { className ->
            val view = LayoutInflater.from(vh.itemView.context)
                .inflate(R.layout.item_class_grid, vh.classesContainer, false)

            val countText = view.findViewById<TextView>(R.id.presentStudentsTextView)!!
            // A class with no entry in this group gives null for both counts, which shows as
            // null/null.
            val classData = group.attendances.find { it.className == className }
            countText.text = "${classData?.presentStudents}/${classData?.totalStudents}"

            vh.classesContainer.addView(view)
        }

    }
    override fun getItemCount(): Int = attendanceGroups.size

    inner class AttendanceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dateView: TextView = itemView.findViewById(R.id.dateTextView)!!
        val classesContainer: LinearLayout = itemView.findViewById(R.id.classContainer)!!

        /**
         * Each holder owns its formatter pair, created once and reused across binds.
         */
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val outputFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
    }
}
