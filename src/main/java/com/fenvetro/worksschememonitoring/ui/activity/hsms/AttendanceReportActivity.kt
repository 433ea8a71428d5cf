/*
 * Shows one class's student attendance for a date, both read from intent extras, with the date
 * defaulting to the current time formatted as dd-MM-yyyy. onCreate inflates the binding and then
 * calls setupContent. The overridden hooks set up the toolbar and list, check the extras, start
 * the fetch on the view model and collect its resultFlow through AttendanceReportStateCollector,
 * which drives the progress view, errors and the adapter's state. The toolbar's navigation button
 * closes the screen, and an info menu item opens a hint dialog.
 */
package com.fenvetro.worksschememonitoring.ui.activity.hsms

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ui.hilt.AttendanceReportBaseActivity
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.viewmodel.HSMSViewModel
import app.databinding.LayoutDialogAttendanceHintBinding
import app.databinding.ActivityAttendanceReportBinding
import app.model.StudentInfo
import app.viewmodel.jobs.studentAttendanceListCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.state.Content
import ui.state.NoData
import ui.state.StateAdapter
import app.datepicker.toFormattedCurrentTime
import java.util.TimeZone

/**
 * Activity for displaying attendance report for a specific class on a given date.
 * 
 * Features:
 * - Display list of students with their attendance status
 * - Show attendance hint dialog
 * - Navigate back
 * - Fetch attendance data based on class ID and date
 */
class AttendanceReportActivity : AttendanceReportBaseActivity() {

    lateinit var binding: ActivityAttendanceReportBinding
    private val viewModel: HSMSViewModel by viewModels()

    /**
     * Shared with AttendanceReportStateCollector, which calls setState on it. It shows one row
     * layout per StudentInfo, or a no-data layout, and its concatAdapter is what the RecyclerView
     * receives.
     */
    val concatAdapter by lazy {
        StateAdapter(StateAdapter.Builder<StudentInfo>(this, Content(R.layout.layout_item_student_attendance), noData = NoData(R.layout.layout_no_data)))
    }

    private val classId by lazy { intent?.extras?.getString("args_class_id") }
    private val classTitle by lazy { intent?.extras?.getString("args_class_title", "Attendance") }
    /**
     * getString with a default returns null only when there are no extras at all, so a missing key
     * alone still yields today's date.
     */
    private val attendanceDate by lazy { intent?.extras?.getString("args_attendance_date", toFormattedCurrentTime("dd-MM-yyyy", TimeZone.getDefault())) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is a lateinit read by the hooks below, so it is assigned before setupContent is
        // called.
        binding = ActivityAttendanceReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupContent()
    }

    override fun initViews() {
        setSupportActionBar(binding.toolbar)
        binding.recyclerView.adapter = concatAdapter.concatAdapter
        // The activity's title: the action bar sets it on the toolbar after onCreate, over the toolbar's own.
        title = classTitle
    }

    override fun setupObservers() {}

    override fun fetchData() {
        // If either value is missing, the screen shows an error and closes instead of fetching.
        if (attendanceDate == null) {
            showError(getString(R.string.default_error_message))
            finish()
            return
        }

        if (classId == null) {
            showError(getString(R.string.default_error_message))
            finish()
            return
        }

        // Both values are non-null past the checks, and the let calls only narrow the lazy values'
        // nullable types. The fetch runs on viewModelScope with the IO dispatcher, so it is not
        // cancelled when this activity instance is recreated.
        attendanceDate?.let { date ->
            classId?.let { id ->
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.studentAttendanceListCoroutine(date, id) }
            }
        }

        // Collection is bound to lifecycleScope and stops when the activity is destroyed. Each
        // emitted Resource goes to the collector.
        lifecycleScope.launch {
            viewModel.resultFlow.collect(AttendanceReportStateCollector(activity = this@AttendanceReportActivity))
        }
    }

    override fun setupListeners() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_info, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuInfo -> {
                val builder = AlertDialog.Builder(this@AttendanceReportActivity)
                // This local binding shadows the activity's field. The dialog's action button
                // dismisses it, and because it is cancelable, back also closes it.
                val binding = LayoutDialogAttendanceHintBinding.inflate(LayoutInflater.from(this@AttendanceReportActivity))
                builder.setView(binding.root)
                builder.setCancelable(true)
                val dialog = builder.create()
                binding.actionButton.setOnClickListener { dialog.dismiss() }
                dialog.show()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
