/*
 * Shows a hostel's details and lets the user pick a year and then a session, loading that
 * session's student records for today's date into an expandable list grouped by class name.
 * onCreate inflates the binding and sets it as the content view before calling initialize, so the
 * overridden setup hooks can read binding. Picking a year or session sets the matching view-model
 * LiveData to loading and launches a fetch job in viewModelScope. Results arrive through the
 * shared observer classes, registered in observeViewModel. InAppUpdate is created in initViews,
 * checked on every resume, fed activity results and, in some cases, unregistered on destroy.
 */
package com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope

import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.viewmodel.SessionViewModel

import app.databinding.ActivitySessionHomeBinding

import app.datepicker.InAppUpdate
import app.datepicker.toFormattedCurrentTime as formatCurrentTime

import app.session.SessionManager

import kotlinx.coroutines.launch

import app.model.StudentRecord as StudentDetailRequest
import app.viewmodel.jobs.SessionCodesFetch
import app.viewmodel.jobs.sessionStudentDetailCoroutine

import com.fenvetro.worksschememonitoring.app.common.Resource

import app.session.BaseSessionHomeActivity
import app.session.DatePickedListener
import app.session.SessionHomeClickListener
import app.session.SessionHomeClickListener2
import app.session.SessionHomeObserver
import app.session.SessionHomeObserver2

import app.ui.SessionAttendanceAdapter

import java.util.Calendar
import java.util.TimeZone

class SessionHomeActivity : BaseSessionHomeActivity() {

    companion object {
        /**
         * Passed instead of a literal 0 as the integer argument of the shared observer and
         * click-listener constructors; the other registrations pass 1 or 2.
         */
        const val NO_SELECTION = 0

        // Sets the list's height to the measured height of its groups and expanded children.
        fun adjustListHeight(listView: ExpandableListView, totalGroups: Int) {
            // With no adapter there is nothing to measure, and the layout params stay unchanged.
            val adapter = listView.expandableListAdapter ?: return
            var totalHeight = 0
            // Starts at the group count and grows by each expanded group's child count, so it ends
            // as the number of visible rows.
            var rowCount = totalGroups

            for (i in 0 until totalGroups) {
                try {
                    // No recycled view is passed, so each view is built only to be measured and is
                    // never attached to the list.
                    val groupView = adapter.getGroupView(i, false, null, listView)
                    // UNSPECIFIED lets each row take its own preferred size, not limited by the
                    // list's width.
                    groupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                    totalHeight += groupView.measuredHeight

                    if (listView.isGroupExpanded(i)) {
                        val childCount = adapter.getChildrenCount(i)
                        rowCount += childCount
                        for (j in 0 until childCount) {
                            val childView = adapter.getChildView(i, j, false, null, listView)
                            childView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                            totalHeight += childView.measuredHeight
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            val params = listView.layoutParams
            // Dividers are counted between all visible rows, groups and expanded children: 3 rows
            // with a 2 px divider add 4 px.
            params.height = totalHeight + (listView.dividerHeight * (rowCount - 1).coerceAtLeast(0))
            // Setting layoutParams again and requesting layout applies the fixed height.
            listView.layoutParams = params
            listView.requestLayout()
        }
    }

    val calendar = Calendar.getInstance()
    /**
     * Holds a 1-based month, because Calendar.MONTH counts from 0.
     */
    var currentMonth: Int = 0
    lateinit var binding: ActivitySessionHomeBinding
    lateinit var datePicker: DatePickedListener
    val viewModel by viewModels<SessionViewModel>()
    lateinit var adapter: SessionAttendanceAdapter
    /**
     * Set in initViews to today's date as yyyy-MM-dd in the device's default time zone. If a
     * session is picked before this is set, access throws.
     */
    lateinit var attendanceDate: String
    var employeeName = ""
    var sessionCount = 0
    val sessionItems = ArrayList<StudentDetailRequest>()
    val filteredSessionItems = ArrayList<StudentDetailRequest>()
    val sessionNames = ArrayList<String>()
    lateinit var inAppUpdate: InAppUpdate

    override fun initViews() {
        inAppUpdate = InAppUpdate(this)
        val userModel = SessionManager.getUser(this)
        if (userModel != null) {
            binding.textViewSecond.text = userModel.name
            employeeName = userModel.ssoId.toString()
            sessionCount = userModel.hostelId!!
        }
        // Only the first hostel-detail entry fills the header and fields. A missing response or an
        // empty list leaves them as they are.
        val hostelResponse = SessionManager.getHostelDetailResponse(this)
        hostelResponse?.hostelDetails
            ?.firstOrNull()
            ?.let { report ->
                binding.textViewFirst.text = report.hostelName
                binding.editText7.setText(report.distric)
                binding.editText5.setText(report.block)
                binding.editText11.setText(report.hostelType)
                binding.editText10.setText(report.hostelName)
                binding.editText3.setText(report.area)
                binding.editText6.setText(report.hostelGenderName)
            }
        val spinnerAdapter = ArrayAdapter.createFromResource(this, R.array.day_night_options, android.R.layout.simple_spinner_item)
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinner1.adapter = spinnerAdapter
        attendanceDate = formatCurrentTime("yyyy-MM-dd", TimeZone.getDefault())
        val calendar = Calendar.getInstance()
        currentMonth = calendar.get(Calendar.MONTH) + 1
        datePicker = DatePickedListener(calendar, this, 1)
        // Starts the year fetch during setup, so the year list can load before any selection is
        // made.
        viewModel.getsessionYears()
    }

    override fun observeViewModel() {
        // Each observer class is attached to two LiveData, and the integer passed with it tells
        // them apart.
        viewModel.sessionList.observe(this, SessionHomeObserver(this,NO_SELECTION))
        viewModel.sessionDetail.observe(this, SessionHomeObserver2(this,NO_SELECTION))
        viewModel.sessionYears.observe(this, SessionHomeObserver(this,1))
        viewModel.sessionSubmitResponse.observe(this, SessionHomeObserver2(this,1))
    }

    override fun initData() {}

    override fun setupClickListeners() {
        // Click handlers are shared between views in the same way, with 0, 1 or 2 telling the
        // views apart.
        binding.editText4.setOnClickListener(SessionHomeClickListener(this,NO_SELECTION))
        binding.button.setOnClickListener(SessionHomeClickListener2(this,NO_SELECTION))
        binding.imageViewFirst.setOnClickListener(SessionHomeClickListener(this,1))
        binding.imageViewSecond.setOnClickListener(SessionHomeClickListener2(this,1))
        binding.checkBox.setOnClickListener(SessionHomeClickListener(this,2))
    }

    /**
     * position indexes names, so names must match the list the spinner's adapter shows, in the
     * same order.
     */
    class SessionSelectListener(
        private val names: List<String>,
        private val activity: SessionHomeActivity
    ) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            names[position].let {
                // The placeholder entry is matched by exact text and starts no fetch.
                if (it != "Select Session") {
                    val model = activity.viewModel
                    val date = activity.attendanceDate
                    // Loading is set on the main thread before the fetch starts, so observers see it
                    // first; the job fetches on IO and sets its result back on the main thread.
                    model.mutableSessionList.value = Resource.loading()
                    // viewModelScope ties the fetch to the view model's life rather than the
                    // activity's, so the fetch survives a configuration change.
                    model.viewModelScope.launch {
                        sessionStudentDetailCoroutine(model, date, it)
                    }
                }
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /**
     * Same pattern for years: sessionDetail goes to loading, and then the chosen year text is
     * passed to the fetch.
     */
    class YearSelectListener(
        private val names: List<String>,
        private val activity: SessionHomeActivity,
    ) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            names[position].let {
                if (it != "Select Year") {
                    val model = activity.viewModel
                    model.mutableSessionDetail.value = Resource.loading()
                    model.viewModelScope.launch {
                        model.SessionCodesFetch(it)
                    }
                }
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    fun showGroupedSessions(sessions: ArrayList<StudentDetailRequest>) {
        // Example: class names "A ", "B" and "A" become the groups "A" with two records and "B"
        // with one. Order follows first appearance, because distinct and LinkedHashMap keep order.
        val classNames = sessions.mapNotNull { it.getClassName().trim() }.distinct()
        val groupedData = LinkedHashMap<String, List<StudentDetailRequest>>()
        for (className in classNames) {
            val matchingSessions = sessions.filter { it.getClassName().trim() == className }.toMutableList()
            groupedData[className] = matchingSessions
        }

        // Each call replaces the adapter field and sets the listeners again, so the list shows
        // only the latest records.
        adapter = SessionAttendanceAdapter(this,classNames,groupedData)
        binding.listView.setAdapter(adapter)

        // Posting runs after the new adapter is attached, so every group starts collapsed and the
        // height is measured for that state.
        binding.listView.post {
            val groupCount = adapter.groupCount
            for (i in 0 until groupCount) {
                binding.listView.collapseGroup(i)
            }
            adjustListHeight(binding.listView, groupCount)
        }

        // Keeps at most one group open: expanding a group collapses all the others, then the
        // height is measured again.
        binding.listView.setOnGroupExpandListener { groupPosition ->
            for (i in 0 until adapter.groupCount) {
                if (i != groupPosition) {
                    binding.listView.collapseGroup(i)
                }
            }
            adjustListHeight(binding.listView, adapter.groupCount)
        }

        // Measuring again on collapse shrinks the fixed-height list back down.
        binding.listView.setOnGroupCollapseListener { groupPosition ->
            adjustListHeight(binding.listView, adapter.groupCount)
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if called before showGroupedSessions has set the
     * adapter. Its JVM name differs from getAdapter, which the property's own getter holds.
     */
    @JvmName("requireAdapter")
    fun getAdapter() : SessionAttendanceAdapter {
        return adapter
    }

    fun showMessageDialog(context: Context, message: String, isSuccess: Boolean) {
        val builder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.custom_alert_layout, null)

        val dialog = builder.setView(dialogView)
            .create()
        // The !! checks mean custom_alert_layout must contain a TextView custom_message and a
        // Button close_button.
        val messageTextView = dialogView.findViewById<TextView>(R.id.custom_message)!!
        val closeIcon = dialogView.findViewById<Button>(R.id.close_button)!!

        messageTextView.text = message

        if(isSuccess){
            messageTextView.setTextColor(Color.BLACK)
        }else{
            messageTextView.setTextColor(Color.BLACK)
        }
        closeIcon.setOnClickListener { dialog.dismiss() }

        // A transparent window background leaves only the custom layout's own background visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result so that InAppUpdate can handle the outcome of its update flow.
        inAppUpdate.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySessionHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Keeps the keyboard hidden when the screen opens, even though it has text fields.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        initialize()
    }

    override fun onDestroy() {
        super.onDestroy()
        // inAppUpdate is lateinit, so if initViews never ran, this throws.
        val update = inAppUpdate
        // The install listener is unregistered only when installMode is 0.
        if (update.installMode == 0) {
            update.appUpdateManager.unregisterListener(update.listener)
        }
    }

    override fun onResume() {
        super.onResume()
        // Checks the install state on every resume, including the first, after initViews has
        // created inAppUpdate.
        inAppUpdate.checkInstallStatus()
    }

}
