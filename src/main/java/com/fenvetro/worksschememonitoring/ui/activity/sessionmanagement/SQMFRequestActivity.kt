package com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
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
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope

import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.model.SQMFRequest
import com.fenvetro.worksschememonitoring.viewmodel.SessionViewModel

import session.BaseActivity

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import datepicker.formatCurrentTime

import app.databinding.FormFieldsBinding

import app.model.BlockInfo
import app.model.District3
import app.model.HostelModel

import com.fenvetro.worksschememonitoring.app.common.Resource
import app.session.SessionManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Form for filing an SQMF request. The district, block and hostel spinners cascade, each choice
 * loading the next list. Submitting posts the request and reports the outcome in a dialog.
 */
class SQMFRequestActivity : BaseActivity() {

    private lateinit var binding: FormFieldsBinding
    val viewModel: SessionViewModel by viewModels()
    /**
     * Stays "" when no login data is stored, and is then sent as "".
     */
    private var sessionId: String = ""
    /**
     * Spinner listeners look entries up by their display text, so these lists must hold the same
     * items the adapters show.
     */
    private val districts = ArrayList<District3>()
    private val blocks = ArrayList<BlockInfo>()
    private val hostels = ArrayList<HostelModel>()
    /**
     * The date picker always opens at this activity's creation time, not at the last picked date.
     */
    private val calendar: Calendar = Calendar.getInstance()
    private lateinit var datePickerDialog: DatePickerDialog.OnDateSetListener

    /**
     * 0 until a hostel or attendance row sets it; buildRequest sends whatever value is last
     * written.
     */
    private var hostelId: Int = 0
    /**
     * Today's date in the default time zone, used as the attendance query date regardless of the
     * date the user picks.
     */
    private lateinit var sessionDate: String

    override fun initViews() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FormFieldsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Keeps the keyboard closed when the form first opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        initialize()
    }

    public override fun onDestroy() {
        super.onDestroy()
    }

    public override fun onResume() {
        super.onResume()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    override fun initData() {
        val loginData = SessionManager.getLoginData(this)
        loginData?.let {
            sessionId = it.ssoId.toString()
        }
        sessionDate = formatCurrentTime("yyyy-MM-dd", TimeZone.getDefault())
        val c: Calendar = Calendar.getInstance()
        val month = c.get(Calendar.MONTH)
        // monthOfYear is zero-based like Calendar.MONTH, so it is passed to set() unchanged. The
        // shared Calendar c is overwritten on every pick.
        datePickerDialog = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            c.set(year, monthOfYear, dayOfMonth)
            binding.dateEditText.setText(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(c.time))
        }
        // load the available years
        viewModel.getSessionYears()
        val model = viewModel
        // Marks the state as loading before the fetch starts, so observers see loading ahead of
        // any result.
        model.districtMasterState.value = Resource.loading()
        model.viewModelScope.launch { model.fetchDistrictMaster() }
    }

    @SuppressLint("MissingInflatedId", "NewApi")
    override fun initObservers() {
        // The placeholder sits at index 0, so spinner positions line up with the years list handed
        // to YearSelectionListener.
        viewModel.sessionYears.observe(this) { yearList ->
            val years = mutableListOf("Select Year")
            yearList?.let { years.addAll(it) }
            val yearAdapter = ArrayAdapter(this, R.layout.spinner_item, years)
            yearAdapter.setDropDownViewResource(R.layout.layout_spinner_dropdown)
            binding.yearSpinner.adapter = yearAdapter
            binding.yearSpinner.onItemSelectedListener = YearSelectionListener(years, this)
        }

        viewModel.sessionAttendance.observe(this) { attendanceList ->
            val unique = attendanceList.distinctBy { it.className }

            val items = mutableListOf("Select Class")
            // Each unique row overwrites hostelId, so it ends as the hostelId of the last unique
            // class. An empty list leaves it unchanged.
            unique.forEach { this.hostelId = it.hostelId;items.add(it.className.toString()) }

            var yearAdapter = ArrayAdapter(this, R.layout.spinner_item, items)
            yearAdapter.setDropDownViewResource(R.layout.layout_spinner_dropdown)

            binding.classSpinner.adapter = yearAdapter
        }
        viewModel.sessionDetail.observe(this) { detail ->
            val months = detail?.months ?: emptyList()
            val formattedMonths = listOf("Select Month") + months

            val yearAdapter = ArrayAdapter(this, R.layout.spinner_item, formattedMonths)
            yearAdapter.setDropDownViewResource(R.layout.layout_spinner_dropdown)
            binding.monthSpinner.adapter = yearAdapter

        }
        viewModel.sessionRooms.observe(this) { roomList ->
            val rooms = mutableListOf("Select Room")

            roomList?.let {
                rooms.addAll(roomList)
            }

            val roomAdapter = ArrayAdapter(this, R.layout.spinner_item, rooms)
            roomAdapter.setDropDownViewResource(R.layout.layout_spinner_dropdown)
            binding.roomSpinner.adapter = roomAdapter
        }
        viewModel.sessionFaculty.observe(this) { facultyList ->
            val faculties = mutableListOf("Select District")
            // Appends to districts on each emission. The district listener later matches against
            // this list by districtEng.
            facultyList?.forEach {
                districts.add(it)
                faculties.add(it.districtEng)
            }

            var yearAdapter = ArrayAdapter(this, R.layout.spinner_item, faculties)
            yearAdapter.setDropDownViewResource(R.layout.layout_spinner_dropdown)

            binding.districtSpinner.adapter = yearAdapter
        }

        viewModel.sessionCourses.observe(this) { courseList ->

            val blocksList = mutableListOf("Select Block")
            courseList?.forEach {
                blocks.add(it);
                blocksList.add(it.blockEng)
            }

            var yearAdapter = ArrayAdapter(this, R.layout.spinner_item, blocksList)
            yearAdapter.setDropDownViewResource(R.layout.layout_spinner_dropdown)

            binding.blockSpinner.adapter = yearAdapter
        }

        viewModel.sqmfSubmit.observe(this) { response ->
            if (response != null) {
                showAlertDialog(this, "Added Successfully", true)
            } else {
                showAlertDialog(this, "Failed to add, try again later.", false)
            }
        }
    }

    override fun initListeners() {
        binding.dateEditText.setOnClickListener {
            DatePickerDialog(
                this, datePickerDialog, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
        binding.calendarImageView.setOnClickListener {
            DatePickerDialog(
                this, datePickerDialog, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
        binding.backImageView.setOnClickListener { onBackPressed() }

        // Only a checked "No" shows the postpone section. Any other answer, or a cleared group,
        // shows the held-session section.
        binding.sessionConductedRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (getCheckedText(group) == "No") {
                binding.heldsectionLayout.visibility = View.GONE
                binding.postponeReasonLayout.visibility = View.VISIBLE
            } else {
                binding.heldsectionLayout.visibility = View.VISIBLE
                binding.postponeReasonLayout.visibility = View.GONE
            }
        }

        binding.otherReasonCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.reasonEditText.visibility = View.VISIBLE
            } else {
                binding.reasonEditText.visibility = View.GONE
            }
        }

        binding.understandingCheckBox.setOnCheckedChangeListener { _, isChecked ->
            val visibility = if (isChecked) View.VISIBLE else View.GONE
            binding.radioGroupUnderstanding.visibility = visibility
            binding.radioGroupGenderInclusive.visibility = visibility
            binding.radioGroupEqualParticipation.visibility = visibility
        }

        binding.sbtCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.radioGroupSBT.visibility = View.VISIBLE
            } else {
                binding.radioGroupSBT.visibility = View.GONE
            }
        }
        binding.summaryCheckBox.setOnCheckedChangeListener { _, isChecked ->
            val visibility = if (isChecked) View.VISIBLE else View.GONE
            binding.radioGroupEncouragedSummary.visibility = visibility
            binding.radioGroupMagicSheet.visibility = visibility
        }

        binding.feedbackCheckBox.setOnCheckedChangeListener { _, isChecked ->
            val visibility = if (isChecked) View.VISIBLE else View.GONE
            binding.radioGroupFeedbackCommunicated.visibility = visibility
            binding.radioGroupEnvironmentSafe.visibility = visibility
        }

        binding.otherIssueCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.otherIssueEditText.visibility = View.VISIBLE
            } else {
                binding.otherIssueEditText.visibility = View.GONE
            }
        }
        // Position 0 is the placeholder. Spinners can report it when an adapter is first set,
        // which shows the message.
        binding.districtSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val selected = parent.getItemAtPosition(position).toString()
                if (selected == "Select District") {
                    showMessage("Please select a valid district")
                    return
                }
                // Matches by English name, and the first match wins when names repeat.
                for (faculty in districts) {
                    if (faculty.districtEng == parent.getItemAtPosition(position).toString()) {
                        val model = viewModel
                        val districtId = faculty.districtId
                        model.blockMasterState.value = Resource.loading()
                        model.viewModelScope.launch { model.fetchBlockMaster(districtId) }
                        break
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        binding.blockSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {

                val selectedCourse = parent.getItemAtPosition(position).toString()
                if (selectedCourse == "Select Block") {
                    showMessage("Please select a valid block")
                    return
                }
                for (course in blocks) {
                    if (course.blockEng == parent.getItemAtPosition(position).toString()) {
                        val model = viewModel
                        // The block's blockCode is what fetchBlockMaster-style lookups receive as
                        // the block id.
                        val blockId = course.blockCode
                        model.hostelMasterState.value = Resource.loading()
                        model.viewModelScope.launch { model.fetchHostelMaster(blockId) }
                        break
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        binding.hostelSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val selectedCourse = parent.getItemAtPosition(position).toString()
                if (selectedCourse == "Select Hostel") {
                    showMessage("Please select a valid hostel")
                    return
                }
                for (course in hostels) {
                    // Hostel entries are shown as "slNo - hostelName", e.g. slNo 12 and name
                    // "North" give "12 - North". Only an exact match selects the hostel.
                    if (course.slNo.toString() + " - " + course.hostelName == parent.getItemAtPosition(
                            position
                        ).toString()
                    ) {
                        hostelId = course.slNo
                        val model = viewModel
                        val date = sessionDate
                        val hostelID = course.slNo.toString()
                        model.sessionAttendanceState.value = Resource.loading()
                        // Attendance is fetched for sessionDate, today's date, not the date chosen
                        // in dateEditText.
                        model.viewModelScope.launch(Dispatchers.IO) {
                            model.fetchSessionAttendance(date, hostelID)
                        }
                        binding.hostelGenderEditText.setText(course.hostelGenderName)

                        // "Boys" and "Girls" hide the co-ed section. Any other gender text,
                        // including empty, shows it.
                        if (binding.hostelGenderEditText.text.toString() == "Boys") {
                            binding.coEdLayout.visibility = View.GONE
                        } else if (binding.hostelGenderEditText.text.toString() == "Girls") {
                            binding.coEdLayout.visibility = View.GONE
                        } else {
                            binding.coEdLayout.visibility = View.VISIBLE
                        }
                        break
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Spinner texts are read as shown, so a placeholder such as "Select Class" is sent when
        // nothing else was chosen.
        binding.submitButton.setOnClickListener {
            val request = buildRequest()
            viewModel.postSQMF(request)
        }

        binding.radioGroupUnderstanding.setOnCheckedChangeListener { group, _ ->
            if (getCheckedText(group) == "No") {
                binding.enthusiasticLayout.visibility = View.VISIBLE
            } else {
                binding.enthusiasticLayout.visibility = View.GONE
            }
        }
        binding.radioGroupSBT.setOnCheckedChangeListener { group, _ ->
            if (getCheckedText(group) == "No") {
                binding.sbtRespondedLayout.visibility = View.VISIBLE
            } else {
                binding.sbtRespondedLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Builds the request from the current form state. Fields in hidden sections are sent as "", 0
     * or false instead of whatever the hidden controls still hold.
     */
    fun buildRequest(): SQMFRequest {
        val district = binding.districtSpinner.selectedItem.toString()
        val block = binding.blockSpinner.selectedItem.toString()
        val hostelId = this.hostelId
        val hostelName = binding.hostelGenderEditText.text.toString()
        val hostelClass = binding.classSpinner.selectedItem.toString()
        val month = binding.monthSpinner.selectedItem.toString()
        val date = binding.dateEditText.text.toString()
        val nameObserver = getCheckedText(binding.visitTypeRadioGroup) ?: ""
        val sessionConducted = getCheckedText(binding.sessionConductedRadioGroup) ?: ""

        // True only while the held-session section is shown. It gates every held-session field
        // below.
        val visibility = binding.heldsectionLayout.visibility == View.VISIBLE
        val sessionPlace = if (visibility) binding.roomSpinner.selectedItem.toString() else ""
        val sessionType  = if (visibility) getCheckedText(binding.radioGroupLocation) ?: "" else ""
        // An empty or non-numeric count becomes 0.
        val Mode        = if (visibility) binding.enrolledCountEditText.text.toString().toIntOrNull() ?: 0 else 0
        val mode        = if (visibility) binding.presentCountEditText.text.toString().toIntOrNull() ?: 0 else 0
        val online       = if (visibility) binding.onlineCountEditText.text.toString().toIntOrNull() ?: 0 else 0
        val offline       = if (visibility) binding.offlineCountEditText.text.toString().toIntOrNull() ?: 0 else 0
        val link         = if (visibility) binding.linkEditText.text.toString() else ""
        val techIssueT   = if (visibility) binding.techIssueCheckBox.isChecked else false
        val gender       = if (visibility) binding.understandingCheckBox.isChecked else false
        val comfortable  = if (visibility) binding.sbtCheckBox.isChecked else false
        val connection   = if (visibility) binding.summaryCheckBox.isChecked else false
        // These answers are gated on their own checkbox only, not on the held-session section
        // being visible.
        val voltage = if (binding.understandingCheckBox.isChecked) getCheckedText(binding.radioGroupUnderstanding) ?: "" else ""
        val activeParticipation = if (binding.understandingCheckBox.isChecked) getCheckedText(binding.radioGroupGenderInclusive) ?: "" else ""
        val openEncouraged = if (binding.understandingCheckBox.isChecked) getCheckedText(binding.radioGroupEqualParticipation) ?: "" else ""
        val girls    = if (binding.sbtCheckBox.isChecked) getCheckedText(binding.radioGroupSBT) ?: "" else ""
        val underStood = if (binding.summaryCheckBox.isChecked) getCheckedText(binding.radioGroupEncouragedSummary) ?: "" else ""
        val revise   = if (binding.summaryCheckBox.isChecked) getCheckedText(binding.radioGroupMagicSheet) ?: "" else ""

        val queryAudio      = if (visibility) binding.preparationIssueCheckBox.isChecked else false
        val queryVideo      = if (visibility) binding.queryVideoCheckBox.isChecked else false
        val platformChanges = if (visibility) binding.platformChangesCheckBox.isChecked else false
        val someRTackUp     = if (visibility) binding.setupIssueCheckBox.isChecked else false
        val recorded        = if (visibility) binding.recordedCheckBox.isChecked else false
        val addedState      = if (visibility) binding.addedStateCheckBox.isChecked else false
        val fullBlackOut    = if (visibility) binding.blackoutCheckBox.isChecked else false
        val inadequate      = if (visibility) binding.inadequateCheckBox.isChecked else false
        val anyOffline2     = if (visibility) binding.anyOfflineCheckBox.isChecked else false
        val presentation    = if (visibility) binding.presentationCheckBox.isChecked else false
        val includeExamples = if (visibility) binding.examplesCheckBox.isChecked else false
        val preventDoubts   = if (visibility) binding.feedbackCheckBox.isChecked else false
        val electricity     = if (visibility) binding.otherIssueCheckBox.isChecked else false

        val other           = if (binding.otherIssueCheckBox.isChecked) binding.otherIssueEditText.text.toString() else ""
        // Sent as a fixed label rather than a flag: "Preparation Issue" when checked, ""
        // otherwise.
        val prepIssue       = if (binding.preparationIssueCheckBox.isChecked) "Preparation Issue" else ""
        val sessionH        = if (binding.feedbackCheckBox.isChecked) getCheckedText(binding.radioGroupFeedbackCommunicated) ?: "" else ""
        val environment     = if (binding.feedbackCheckBox.isChecked) getCheckedText(binding.radioGroupEnvironmentSafe) ?: "" else ""

        // postpone reasons are read only while the postpone section is shown
        val visibility2        = binding.postponeReasonLayout.visibility == View.VISIBLE
        val onlineSession      = if (visibility2) binding.onlineSessionCheckBox.isChecked else false
        val videoSession       = if (visibility2) binding.videoSessionCheckBox.isChecked else false
        val offlineSession     = if (visibility2) binding.offlineSessionCheckBox.isChecked else false
        val uploaded           = if (visibility2) binding.uploadedCheckBox.isChecked else false
        val conductTest        = if (visibility2) binding.conductTestCheckBox.isChecked else false
        val assignment         = if (visibility2) binding.assignmentCheckBox.isChecked else false
        val qaSession          = if (visibility2) binding.qaSessionCheckBox.isChecked else false
        val reschedule         = if (visibility2) binding.otherReasonCheckBox.isChecked else false
        val description        = if (binding.otherReasonCheckBox.isChecked)binding.reasonEditText.text.toString() else ""
        val onlineResource     = binding.onlineResourceEditText.text.toString()
        val youTubeLink        = binding.youTubeLinkEditText.text.toString()
        val googleMeetLink     = binding.googleMeetLinkEditText.text.toString()
        val magicBellVideoLink = binding.videoLinkEditText.text.toString()
        val sessionId          = this.sessionId
        // The enthusiastic layout is shown only after a "No" on radioGroupUnderstanding, and the
        // SBT-responded layout only after a "No" on radioGroupSBT.
        val sbt: String        = if (binding.enthusiasticLayout.visibility == View.VISIBLE) getCheckedText(binding.radioGroupenthusiastic)          ?: "" else ""
        val was: String        = if (binding.sbtRespondedLayout.visibility == View.VISIBLE) getCheckedText(binding.radioGroupsbtresponded)         ?: "" else ""

        // The arguments are positional and many share a type. Reordering them still compiles but
        // sends values under the wrong fields, so this order must follow the SQMFRequest
        // constructor.
        return SQMFRequest(
            district,
            block,
            hostelId,
            hostelName,
            hostelClass,
            month,
            date,
            nameObserver,
            sessionConducted,

            sessionPlace,
            sessionType,
            Mode,
            mode,
            online,
            offline,
            link,
            techIssueT,
            gender,
            comfortable,
            connection,

            voltage,
            activeParticipation,
            openEncouraged,
            girls,
            underStood,
            revise,

            queryAudio,
            queryVideo,
            platformChanges,
            someRTackUp,
            recorded,
            addedState,
            fullBlackOut,
            inadequate,
            anyOffline2,
            presentation,
            includeExamples,
            preventDoubts,
            electricity,

            other,
            prepIssue,
            sessionH,
            environment,

            onlineSession,
            videoSession,
            offlineSession,
            uploaded,
            conductTest,
            assignment,
            qaSession,
            reschedule,
            description,
            onlineResource,
            youTubeLink,
            googleMeetLink,
            magicBellVideoLink,

            sessionId,
            sbt,
            was
        )
    }

    /**
     * Returns the checked button's label with the Devanagari part removed, or null when nothing in
     * the group is checked. For "Yes (…)" with Devanagari inside the brackets, stripping leaves
     * "Yes ()", which becomes "Yes (" and then "Yes". The ")" check must therefore run before the
     * "(" check. A label like "No / …" ends as "No".
     */
    fun getCheckedText(group: RadioGroup): String? {
        val id = group.checkedRadioButtonId
        return if (id != RadioGroup.NO_ID) {
            // Looks the id up in the whole activity, so the checked button must belong to this
            // activity's layout.
            val radioButtonText = findViewById<RadioButton>(id).text.toString()
            // drops the Devanagari part of bilingual labels and the separators left behind
            radioButtonText.replace(Regex("[\u0900-\u097f]"), "").trim().let {
                if (it.endsWith(")", false)) {
                    it.dropLast(1).trim()
                } else it
            }.let {
                if (it.endsWith("(", false)) {
                    it.dropLast(1).trim()
                } else it
            }.let {
                if (it.endsWith("/", false)) {
                    it.dropLast(1).trim()
                } else it
            }
        } else {
            null
        }
    }

    /**
     * With backOnClick true, the close button finishes the activity. Otherwise it only dismisses
     * the dialog.
     */
    fun showAlertDialog(context: Context, message: String, backOnClick: Boolean) {
        val builder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.custom_alert_layout, null)
        val dialog = builder.setView(dialogView).create()
        val messageTextView: TextView = dialogView.findViewById(R.id.custom_message)
        val closeButton: Button = dialogView.findViewById(R.id.close_button)

        messageTextView.text = message
        if (backOnClick) {
            messageTextView.setTextColor(Color.BLACK)
        } else {
            messageTextView.setTextColor(Color.BLACK)
        }

        closeButton.setOnClickListener {
            if (backOnClick) {
                finish()
            } else {
                dialog.dismiss()
            }
        }

        // A transparent window background lets only the custom layout's own background show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }
}
