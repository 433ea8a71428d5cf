/*
 * Collects an SQMF session report through chained spinners: the district list is fetched on start,
 * a district loads its blocks, a block loads its hostels, and a hostel loads its classes for
 * today's date. Each fetch first sets its LiveData to loading and then runs in the view model's
 * scope, and the observers registered in initObservers receive the results. Radio groups and check
 * boxes show or hide parts of the form. buildRequest then uses those visibilities to decide which
 * answers to read or to replace with ""/false/0, and submitSqmfCoroutine sends the result.
 * getCheckedText reduces bilingual radio labels to their English part, and both the show/hide
 * rules and the request depend on that text.
 */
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

import app.datepicker.toFormattedCurrentTime as formatCurrentTime

import app.databinding.ActivitySqmfrequestBinding

import app.model.BlockInfo
import app.model.District
import app.session.SQMFRequestObserver
import app.session.SqmfSpinnerObserver
import app.viewmodel.jobs.ClassesWithStudentCoroutine
import app.viewmodel.jobs.SessionBlockMasterFetch
import app.viewmodel.jobs.SessionDistMasterFetch
import app.viewmodel.jobs.SessionHostelMasterFetch
import app.viewmodel.jobs.submitSqmfCoroutine
import app.model.HostelModel

import com.fenvetro.worksschememonitoring.app.common.Resource
import app.session.SessionManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SQMFRequestActivity : BaseActivity() {

    lateinit var binding: ActivitySqmfrequestBinding
    /**
     * YearSelectionListener also reads this through the activity to start the session-code fetch,
     * so both share one view model and its LiveData.
     */
    val viewModel: SessionViewModel by viewModels()
    /**
     * The signed-in user's SSO id, sent as addedBy, which the SQMF history asks by. Stays "" when
     * no sign-in data is stored, and is then sent as "".
     */
    private var sessionId: String = ""
    /**
     * The spinner listeners find a choice by comparing display text with these entries, so the
     * lists must hold what the spinners show. If a choice matches no entry, no fetch starts.
     */
    val districts = ArrayList<District>()
    val blocks = ArrayList<BlockInfo>()
    val hostels = ArrayList<HostelModel>()
    /**
     * Set once, when the activity is created. The date picker always opens at this date, not at
     * the last date picked.
     */
    val calendar: Calendar = Calendar.getInstance()
    /**
     * Assigned in initData. The date field's click listener reads it, so it must be set before
     * that field can be tapped.
     */
    lateinit var datePickerDialog: DatePickerDialog.OnDateSetListener

    /**
     * Stays 0 until a hostel entry matches. Choosing the placeholder afterwards keeps the previous
     * hostel's id, which buildRequest still sends.
     */
    private var hostelId: Int = 0
    /**
     * Today's date as yyyy-MM-dd in the default time zone. It is set in initData and used only as
     * the date for the class fetch.
     */
    lateinit var sessionDate: String

    override fun initViews() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySqmfrequestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Keeps the soft keyboard closed when the form first appears.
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
        val loginData = SessionManager.getLoggedUser(this)
        loginData?.let {
            sessionId = it.ssoId.toString()
        }
        // Uses the same pattern the picker writes into editTextP0, so both dates have one format.
        sessionDate = formatCurrentTime("yyyy-MM-dd", TimeZone.getDefault())
        val c: Calendar = Calendar.getInstance()
        val month = c.get(Calendar.MONTH)
        // The listener updates c, the calendar captured from initData, and writes the result only
        // into editTextP0. The field calendar is never changed.
        datePickerDialog = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            c.set(year, monthOfYear, dayOfMonth)
            binding.editTextP0.setText(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(c.time))
        }
        // load the available years
        viewModel.getsessionYears()
        val model = viewModel
        // The districts come back on sessionRooms, so that LiveData is marked loading before the
        // fetch with level 1 and no parent ids starts.
        model.mutableSessionRooms.value = Resource.loading()
        model.viewModelScope.launch { model.SessionDistMasterFetch(1, 0, 0) }
    }

    override fun initObservers() {
        // Years, session codes, blocks and the submit answer; classes, districts and hostels.
        viewModel.sessionYears.observe(this, SQMFRequestObserver(this, 0))
        viewModel.sessionDetail.observe(this, SQMFRequestObserver(this, 1))
        viewModel.sessionFaculty.observe(this, SQMFRequestObserver(this, 2))
        viewModel.sqmfSubmit.observe(this, SQMFRequestObserver(this, 3))
        viewModel.sessionAttendance.observe(this, SqmfSpinnerObserver(0, this))
        viewModel.sessionRooms.observe(this, SqmfSpinnerObserver(1, this))
        viewModel.sessionCourses.observe(this, SqmfSpinnerObserver(2, this))
    }

    override fun initListeners() {
        // The picker's starting day comes from calendar, not from the text already in the field.
        binding.editTextP0.setOnClickListener {
            DatePickerDialog(
                this, datePickerDialog, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
        binding.editTextP0.setOnClickListener {
            DatePickerDialog(
                this, datePickerDialog, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
        binding.imageViewW0.setOnClickListener { onBackPressed() }
        binding.imageViewX0.setOnClickListener { startActivity(Intent(this, SQMFHistoryListActivity::class.java)) }

        // Only a label that reduces to exactly "No" shows the postpone reasons. Any other checked
        // label shows the held-session section. buildRequest reads each section only while it is
        // visible.
        binding.sessionConductedRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (getCheckedText(group) == "No") {
                binding.heldsectionLayout.visibility = View.GONE
                binding.postponeReasonLayout.visibility = View.VISIBLE
            } else {
                binding.heldsectionLayout.visibility = View.VISIBLE
                binding.postponeReasonLayout.visibility = View.GONE
            }
        }

        // buildRequest reads the explanation only when this box is checked and the postpone
        // section is visible.
        binding.anyOtherCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.editTextOtherExplain.visibility = View.VISIBLE
            } else {
                binding.editTextOtherExplain.visibility = View.GONE
            }
        }

        // buildRequest reads these three answers whenever this box is checked, even if the
        // held-session section is hidden.
        binding.checkMainActivity.setOnCheckedChangeListener { _, isChecked ->
            val visibility = if (isChecked) View.VISIBLE else View.GONE
            binding.radioGroupUnderstanding.visibility = visibility
            binding.radioGroupGenderInclusive.visibility = visibility
            binding.radioGroupEqualParticipation.visibility = visibility
        }

        // buildRequest reads the SBT answer only while this box is checked.
        binding.checkSBT.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.radioGroupSBT.visibility = View.VISIBLE
            } else {
                binding.radioGroupSBT.visibility = View.GONE
            }
        }
        // The summary and magic sheet answers are read only while this box is checked.
        binding.checkSummary.setOnCheckedChangeListener { _, isChecked ->
            val visibility = if (isChecked) View.VISIBLE else View.GONE
            binding.radioGroupEncouragedSummary.visibility = visibility
            binding.radioGroupMagicSheet.visibility = visibility
        }

        // buildRequest sends the feedback and environment answers whenever this box is checked.
        // Because this test does not depend on the held-session section, they are sent even when
        // that section is hidden.
        binding.checkBoxNone.setOnCheckedChangeListener { _, isChecked ->
            val visibility = if (isChecked) View.VISIBLE else View.GONE
            binding.radioGroupFeedbackCommunicated.visibility = visibility
            binding.radioGroupEnvironmentSafe.visibility = visibility
        }

        // The elaboration text is sent only when this box is checked inside a visible held-session
        // section.
        binding.checkBoxOther.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.editTextFeedbackElaborate.visibility = View.VISIBLE
            } else {
                binding.editTextFeedbackElaborate.visibility = View.GONE
            }
        }
        // Each real district choice fetches that district's blocks. The placeholder only shows a
        // message.
        binding.spinnerY0.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val selected = parent.getItemAtPosition(position).toString()
                // The placeholder is caught by its text, so it is found wherever it sits in the
                // list.
                if (selected == "Select District") {
                    showMessage("Please select a valid district")
                    return
                }
                for (faculty in districts) {
                    if (faculty.districtEng == parent.getItemAtPosition(position).toString()) {
                        val model = viewModel
                        // Only the first district whose English name equals the shown text is
                        // used, because the loop breaks after it.
                        val districtId = faculty.districtCode.toInt()
                        model.mutableSessionFaculty.value = Resource.loading()
                        // Blocks come back on sessionFaculty, which was just marked loading. The
                        // call is level 2 with the district id and no block id.
                        model.viewModelScope.launch { model.SessionBlockMasterFetch(2, districtId, 0) }
                        break
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        binding.spinnerBlock.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {

                val selectedCourse = parent.getItemAtPosition(position).toString()
                if (selectedCourse == "Select Block") {
                    showMessage("Please select a valid block")
                    return
                }
                for (course in blocks) {
                    // Blocks are compared by English name, just as districts are.
                    if (course.getBlockEng() == parent.getItemAtPosition(position).toString()) {
                        val model = viewModel
                        val blockId = course.getBlockCode()
                        model.mutableSessionCourses.value = Resource.loading()
                        // Hostels come back on sessionCourses. The call is level 3 with the block
                        // id in the third slot and 0 for the district.
                        model.viewModelScope.launch { model.SessionHostelMasterFetch(3, 0, blockId) }
                        break
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // A hostel choice records its id, loads its classes and shows its gender type. It can also
        // show or hide the hostel type section.
        binding.spinnerHostel.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val selectedCourse = parent.getItemAtPosition(position).toString()
                if (selectedCourse == "Select Hostel") {
                    showMessage("Please select a valid hostel")
                    return
                }
                for (course in hostels) {
                    // The spinner shows hostels as "slNo - hostelName". For example, slNo 12 with
                    // name A appears as "12 - A", so the text must be rebuilt the same way to
                    // match.
                    if (course.slNo.toString() + " - " + course.hostelName == parent.getItemAtPosition(
                            position
                        ).toString()
                    ) {
                        hostelId = course.slNo
                        val model = viewModel
                        val date = sessionDate
                        val hostelID = course.slNo.toString()
                        model.mutableSessionAttendance.value = Resource.loading()
                        // Attendance is fetched for sessionDate, today's date, not the date chosen
                        // in dateEditText (the call itself runs on IO).
                        model.viewModelScope.launch {
                            // The id is passed as text, for example "12", together with today's
                            // date.
                            ClassesWithStudentCoroutine(model, date, hostelID).run()
                        }
                        binding.editTextQ0.setText(course.hostelGenderName)

                        // Only the exact texts "Boys" and "Girls" hide the hostel type section.
                        // Any other gender name, including an empty one, shows it.
                        if (binding.editTextQ0.text.toString() == "Boys") {
                            binding.onSelectHotelTypeLayout.visibility = View.GONE
                        } else if (binding.editTextQ0.text.toString() == "Girls") {
                            binding.onSelectHotelTypeLayout.visibility = View.GONE
                        } else {
                            binding.onSelectHotelTypeLayout.visibility = View.VISIBLE
                        }
                        break
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Spinner texts are read as shown, so a placeholder such as "Select Class" is sent when
        // nothing else was chosen. A spinner whose list has not come yet (the blocks before a
        // district is picked, the session codes before a year, the classes before a hostel) has
        // no text: the check of the choice it waits for answers, and nothing is sent.
        binding.buttonK.setOnClickListener {
            // The checks run in order, and only the first failing one shows its message. The class
            // spinner is checked only while the held-session section is visible, because
            // buildRequest reads it only then.
            when {
                binding.spinnerBlock.selectedItem == null -> "Please select a valid block"
                binding.spinnerB1.selectedItem == null || binding.spinnerA1.selectedItem == null -> "Please select a valid year"
                binding.heldsectionLayout.visibility == View.VISIBLE && binding.spinnerClass.selectedItem == null -> "Please select a valid hostel"
                else -> null
            }?.let { return@setOnClickListener showMessage(it) }
            val request = buildRequest()
            // The submit LiveData is marked loading before the coroutine starts, so its observer
            // sees loading before the answer arrives.
            viewModel.mutableSqmfSubmit.value = Resource.loading()
            viewModel.viewModelScope.launch { submitSqmfCoroutine(viewModel, request) }
        }

        // A "No" answer here shows the follow-up question. Unchecking checkMainActivity hides this
        // group but leaves the follow-up as it was, and buildRequest decides by that visibility
        // alone.
        binding.radioGroupUnderstanding.setOnCheckedChangeListener { group, _ ->
            if (getCheckedText(group) == "No") {
                binding.maenthusiasticLayout.visibility = View.VISIBLE
            } else {
                binding.maenthusiasticLayout.visibility = View.GONE
            }
        }
        // This works like the understanding group: the follow-up shows only on "No".
        binding.radioGroupSBT.setOnCheckedChangeListener { group, _ ->
            if (getCheckedText(group) == "No") {
                binding.sbtrespondedLayout.visibility = View.VISIBLE
            } else {
                binding.sbtrespondedLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Reads the whole form into an SQMFRequest. A hidden section's fields become "", false or 0,
     * so answers left over from a section the user later hid are not sent.
     */
    fun buildRequest(): SQMFRequest {
        val district = binding.spinnerY0.selectedItem.toString()
        val block = binding.spinnerBlock.selectedItem.toString()
        val hostelId = this.hostelId
        val hostelName = binding.editTextQ0.text.toString()
        val hostelClass = binding.spinnerB1.selectedItem.toString()
        val month = binding.spinnerA1.selectedItem.toString()
        val date = binding.editTextP0.text.toString()
        val nameObserver = getCheckedText(binding.visitTypeRadioGroup) ?: ""
        val sessionConducted = getCheckedText(binding.sessionConductedRadioGroup) ?: ""

        // This depends on the conducted radio group's listener having switched the layout.
        // Visibility, not the radio answer, decides what is read.
        val visibility = binding.heldsectionLayout.visibility == View.VISIBLE
        val sessionPlace = if (visibility) binding.spinnerClass.selectedItem.toString() else ""
        val sessionType  = if (visibility) getCheckedText(binding.radioGroupLocation) ?: "" else ""
        // Counts that are empty or not numbers become 0. For example, "35" gives 35, while "" and
        // "3a" give 0.
        val Mode        = if (visibility) binding.editTotalStudents.text.toString().toIntOrNull() ?: 0 else 0
        val mode        = if (visibility) binding.editAttendedStudents.text.toString().toIntOrNull() ?: 0 else 0
        val online       = if (visibility) binding.editBoysAttended.text.toString().toIntOrNull() ?: 0 else 0
        val offline       = if (visibility) binding.editGirlsAttended.text.toString().toIntOrNull() ?: 0 else 0
        val link         = if (visibility) binding.editSessionDuration.text.toString() else ""
        val techIssueT   = if (visibility) binding.checkDiscussion.isChecked else false
        val gender       = if (visibility) binding.checkMainActivity.isChecked else false
        val comfortable  = if (visibility) binding.checkSBT.isChecked else false
        val connection   = if (visibility) binding.checkSummary.isChecked else false
        // These three answers depend only on checkMainActivity, not on visibility, so they are
        // read even when the held-session section is hidden.
        val voltage = if (binding.checkMainActivity.isChecked) getCheckedText(binding.radioGroupUnderstanding) ?: "" else ""
        val activeParticipation = if (binding.checkMainActivity.isChecked) getCheckedText(binding.radioGroupGenderInclusive) ?: "" else ""
        val openEncouraged = if (binding.checkMainActivity.isChecked) getCheckedText(binding.radioGroupEqualParticipation) ?: "" else ""
        val girls    = if (binding.checkSBT.isChecked) getCheckedText(binding.radioGroupSBT) ?: "" else ""
        val underStood = if (binding.checkSummary.isChecked) getCheckedText(binding.radioGroupEncouragedSummary) ?: "" else ""
        val revise   = if (binding.checkSummary.isChecked) getCheckedText(binding.radioGroupMagicSheet) ?: "" else ""

        // Each feedback box counts only inside a visible held-session section. A hidden box that
        // is still checked is sent as false.
        val queryAudio      = if (visibility) binding.checkBoxPreparation.isChecked else false
        val queryVideo      = if (visibility) binding.checkBoxCommunication.isChecked else false
        val platformChanges = if (visibility) binding.checkBoxExplanation.isChecked else false
        val someRTackUp     = if (visibility) binding.checkBoxUnderstanding.isChecked else false
        val recorded        = if (visibility) binding.checkBoxMovement.isChecked else false
        val addedState      = if (visibility) binding.checkBoxCompletion.isChecked else false
        val fullBlackOut    = if (visibility) binding.checkBoxEncouragement.isChecked else false
        val inadequate      = if (visibility) binding.checkBoxGenderInclusivity.isChecked else false
        val anyOffline2     = if (visibility) binding.checkBoxMagicSheet.isChecked else false
        val presentation    = if (visibility) binding.checkBoxAdaptation.isChecked else false
        val includeExamples = if (visibility) binding.checkBoxInvolvement.isChecked else false
        val preventDoubts   = if (visibility) binding.checkBoxNone.isChecked else false
        val electricity     = if (visibility) binding.checkBoxOther.isChecked else false

        // Since electricity is already false outside the held-session section, the elaboration
        // text also needs that section.
        val other           = if (electricity) binding.editTextFeedbackElaborate.text.toString() else ""
        // This is the only value taken from the preparation box without the visibility test. It
        // becomes "Preparation Issue" or "".
        val prepIssue       = if (binding.checkBoxPreparation.isChecked) "Preparation Issue" else ""
        val sessionH        = if (binding.checkBoxNone.isChecked) getCheckedText(binding.radioGroupFeedbackCommunicated) ?: "" else ""
        val environment     = if (binding.checkBoxNone.isChecked) getCheckedText(binding.radioGroupEnvironmentSafe) ?: "" else ""

        // postpone reasons are read only while the postpone section is shown
        val visibility2        = binding.postponeReasonLayout.visibility == View.VISIBLE
        val onlineSession      = if (visibility2) binding.schedulingConflictsCheckBox.isChecked else false
        val videoSession       = if (visibility2) binding.weatherIssuesCheckBox.isChecked else false
        val offlineSession     = if (visibility2) binding.insufficientResourcesCheckBox.isChecked else false
        val uploaded           = if (visibility2) binding.lowAttendanceCheckBox.isChecked else false
        val conductTest        = if (visibility2) binding.administrativeDecisionsCheckBox.isChecked else false
        val assignment         = if (visibility2) binding.examPreparationCheckBox.isChecked else false
        val qaSession          = if (visibility2) binding.staffAbsenceCheckBox.isChecked else false
        val reschedule         = if (visibility2) binding.anyOtherCheckBox.isChecked else false
        // Since reschedule is false outside the postpone section, the explanation also needs that
        // section to be visible.
        val description        = if (reschedule) binding.editTextOtherExplain.text.toString() else ""
        // These four text fields belong to neither section and are sent as typed, including "".
        val onlineResource     = binding.editTextK0.text.toString()
        val youTubeLink        = binding.editTextObserverDesignation.text.toString()
        val googleMeetLink     = binding.editTextObserverID.text.toString()
        val magicBellVideoLink = binding.editTextL0.text.toString()
        val sessionId          = this.sessionId
        // Each follow-up depends on its layout's visibility, which the two follow-up listeners
        // set. The local sessionId above is the field's value, copied under the same name.
        val sbt: String        = if (binding.maenthusiasticLayout.visibility == View.VISIBLE) getCheckedText(binding.radioGroupenthusiastic)          ?: "" else ""
        val was: String        = if (binding.sbtrespondedLayout.visibility == View.VISIBLE) getCheckedText(binding.radioGroupsbtresponded)         ?: "" else ""

        // The arguments are passed by position, so their order must follow SQMFRequest's parameter
        // list. Swapping two values of the same type would still compile.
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
     * Returns the English part of the checked radio button's label, or null when nothing is
     * checked. Callers turn null into "".
     */
    fun getCheckedText(group: RadioGroup): String? {
        val id = group.checkedRadioButtonId
        return if (id != RadioGroup.NO_ID) {
            // The button is looked up across the whole activity layout by its id. If that id is
            // not found there, the non-null assertion throws.
            val radioButtonText = findViewById<RadioButton>(id)!!.text.toString()
            // drops the Devanagari part of bilingual labels and the separators left behind
            radioButtonText.replace(Regex("[\u0900-\u097f]"), "").trim().let {
                // The three end-trims run once each, in this order. For example, "No (नहीं)"
                // becomes "No ()", then "No (", then "No". Likewise "Yes / हाँ" becomes "Yes /"
                // and then "Yes".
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
     * Shows message in the custom alert layout. When backOnClick is true, the close button
     * finishes the activity; otherwise it only closes the dialog.
     */
    fun showAlertDialog(context: Context, message: String, backOnClick: Boolean) {
        val builder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.custom_alert_layout, null)
        val dialog = builder.setView(dialogView).create()
        val messageTextView: TextView = dialogView.findViewById<TextView>(R.id.custom_message)!!
        val closeButton: Button = dialogView.findViewById<Button>(R.id.close_button)!!

        messageTextView.text = message
        if (backOnClick) {
            messageTextView.setTextColor(Color.BLACK)
        } else {
            messageTextView.setTextColor(Color.BLACK)
        }

        // The click uses the dialog created above, so the close button dismisses only that dialog.
        closeButton.setOnClickListener {
            if (backOnClick) {
                finish()
            } else {
                dialog.dismiss()
            }
        }

        // The transparent window background lets the custom layout's own background show instead
        // of the default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }
}
