/*
 * Shows a hostel's attendance for one month. Once the view exists, it sets up a list, observes the
 * view model's monthly result and requests the current month straight away. Each
 * updateMonthSelection call shows a loading dialog, writes the month label, marks the result as
 * loading and starts a fetch in the view model's scope.
 */
package app.attendance

import android.app.DatePickerDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.worksschememonitoring.app.common.Resource
import app.dialog.LoadingDialogFragment
import app.session.SessionManager
import app.ui.AttendanceAdapter
import app.viewmodel.jobs.MonthlyAttendanceListCoroutine
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.viewmodel.MonthlyAttandanceViewModel
import java.util.Calendar
import kotlinx.coroutines.launch

class MonthlyAttendanceFragment : HiltStudentInfoSupportFragment() {
    lateinit var viewModel: MonthlyAttandanceViewModel
    lateinit var attendanceAdapter: AttendanceAdapter

    var loadingDialog: LoadingDialogFragment? = null

    var month = 0
    var year = 0

    var index = 0

    /** The month's totals, which AttendanceSummaryUpdater sums from each result. */
    var totalStudents = 0
    var totalPresent = 0
    var totalAbsent = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_monthly_attandance, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to this fragment's own store, so the view model and its monthlyAttendance data
        // outlive a recreated view but not the fragment itself.
        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras).get(
            MonthlyAttandanceViewModel::class.java)


        attendanceAdapter = AttendanceAdapter(requireContext())
        val recyclerView: RecyclerView = view.findViewById(R.id.rvList)!!
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = attendanceAdapter

        // Tied to viewLifecycleOwner, so the updater stops getting results once the view is
        // destroyed.
        viewModel.monthlyAttendance.observe(viewLifecycleOwner, AttendanceSummaryUpdater(this))
        // Set initial selection message
        val calendar = Calendar.getInstance()
        // Calendar.MONTH counts from 0, so in March it gives 2 and initialMonth becomes 3.
        val initialMonth = calendar.get(Calendar.MONTH) + 1 // Months are 0-based in Calendar
        val initialYear = calendar.get(Calendar.YEAR)
        updateMonthSelection(initialMonth, initialYear)
        // Open Month Picker when CardView is clicked
        val btnSelectMonth: CardView = view.findViewById(R.id.cardMonthSelector)!!
        btnSelectMonth.setOnClickListener {
            // The dialog takes a 0-based month again, and it always opens on day 1 of the month
            // that was current when the view was created.
            DatePickerDialog(requireContext(), DatePickerCallback(1, this), initialYear, initialMonth - 1, 1)
                .apply { datePicker.maxDate = System.currentTimeMillis() }.show()
        }
        // Set up the ImageButton to export the PDF
        val btnExportPdf: ImageButton = view.findViewById(R.id.btnExportPDF)!!
        btnExportPdf.setOnClickListener(com.sytenix.mapping.view.ActionClickListener(26, this))
    }
    fun updateMonthSelection(month: Int, year: Int) {
        // A dialog is shown only when none is held, and this method never clears the field, so
        // after the first call later selections show no new dialog.
        if (loadingDialog == null) {
            val args = Bundle().apply {
                putString("ARG_MESSAGE", "Loading...")
            }

            loadingDialog = LoadingDialogFragment().apply {
                arguments = args
            }

            loadingDialog?.show(parentFragmentManager, "LoadingDialogFragment")
        }

        // Without a view this returns early, after the dialog may already be showing and before
        // any fetch starts.
        val txtMonth = view?.findViewById<TextView>(R.id.txtMonth) ?: return
        txtMonth.text = "$month-$year"

        val tag = "MonthlyAttendanceFragment"
        val message = "Selected Month: $month, Year: $year"
        Log.d(tag, message)
        val monthStr = month.toString()
        val yearStr = year.toString()
        // Falls back to hostel id 0 when the session holds no hostel response or its list is
        // empty.
        val hostelId = SessionManager.getHostelDetailResponse(requireContext())?.hostelDetails?.firstOrNull()?.hostelId ?: 0
        // Set on the main thread before launching, so observers see the loading state before the
        // job's result arrives.
        viewModel.monthlyAttendanceMutable.setValue(Resource.loading())
        // viewModelScope outlives the view and cancels the fetch when the view model is cleared;
        // the job fetches on the IO pool and publishes on the main thread.
        viewModel.viewModelScope.launch {
            MonthlyAttendanceListCoroutine(viewModel, monthStr, hostelId, yearStr).run()
        }
    }

}
