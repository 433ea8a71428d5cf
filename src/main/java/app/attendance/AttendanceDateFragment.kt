package app.attendance

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.fenvetro.worksschememonitoring.app.common.Resource
import app.databinding.FragmentAllstudentAttendanceBinding
import app.model.StudentAttendanceDetail
import app.datepicker.toFormattedCurrentTime as formatCurrentTime
import app.datepicker.reformatDate
import app.viewmodel.jobs.allStudentAttendanceDetailCoroutine
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.activity.hsms.AttendanceReportActivity
import com.fenvetro.worksschememonitoring.viewmodel.HSMSViewModel
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.TimeZone

class AttendanceDateFragment : HiltGenericSupportFragment() {
    lateinit var binding: FragmentAllstudentAttendanceBinding
    /**
     * This is stored as yyyy-MM-dd and must be set before refreshAttendanceDate runs, or the
     * lateinit access throws.
     */
    lateinit var attendanceDate: String
    private val viewModel: HSMSViewModel by viewModels()
    /** The date the picker opens on: today, then the date last picked (its month zero-based). */
    internal var selectedYear: Int = Calendar.getInstance().get(Calendar.YEAR)
    internal var selectedMonth: Int = Calendar.getInstance().get(Calendar.MONTH)
    internal var selectedDay: Int = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

    companion object {
        /**
         * This is passed as the kind to DatePickerCallback, where 0 selects the single-date branch
         * that writes back to this fragment.
         */
        private const val INITIAL_POSITION = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_allstudent_attendance, container, false)
        // The date defaults to today in the device time zone, in the same format the picker
        // callback writes.
        attendanceDate = formatCurrentTime("yyyy-MM-dd", TimeZone.getDefault())
        refreshAttendanceDate()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.cardView.setOnClickListener {
            showDatePicker()
        }
        // A class's row opens that class's attendance of the date shown.
        binding.listView.setOnGroupClickListener { list, _, group, _ ->
            val student = list.expandableListAdapter.getChild(group, 0) as StudentAttendanceDetail
            startActivity(Intent(requireContext(), AttendanceReportActivity::class.java).putExtra("args_class_id", student.classId)
                .putExtra("args_class_title", student.className).putExtra("args_attendance_date", attendanceDate))
            true
        }

        // The observer is bound to viewLifecycleOwner, so it stops receiving updates once the view
        // is destroyed.
        viewModel.forms.observe(viewLifecycleOwner, AttendanceStateObserver(view, this))
    }

    private fun showDatePicker() {
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            DatePickerCallback(INITIAL_POSITION, this),
            selectedYear,
            selectedMonth,
            selectedDay
        )

        // Dates later than now cannot be chosen.
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()

        datePickerDialog.show()
    }

    fun refreshAttendanceDate() {
        // The label shows the stored yyyy-MM-dd date reordered as dd-MM-yyyy.
        binding.emptyText.text = attendanceDate.reformatDate("yyyy-MM-dd", "dd-MM-yyyy")
        val value = viewModel
        val date = attendanceDate
        // The loading resource is handed to forms before the fetch is launched.
        value.formsMutable.value = Resource.loading()
        // The fetch runs in viewModelScope, so it is tied to the view model rather than to this
        // fragment's view; the job itself goes to the IO pool and publishes on the main thread.
        value.viewModelScope.launch { value.allStudentAttendanceDetailCoroutine(date) }
    }
}
