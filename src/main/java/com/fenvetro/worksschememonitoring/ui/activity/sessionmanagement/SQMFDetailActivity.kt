/*
 * Shows a read-only detail view of one session record that arrives as a HistoryData parcelable
 * under the "historyData" intent extra. The activity inflates its view binding, hides the soft
 * keyboard and hands off to setupViews() from the base class. populateHistoryData() copies the
 * record's text and checkbox values into the views and shows or hides containers based on gender,
 * status and several flags. A status of "Held" fills the held-session section, while any other
 * status fills the not-held section instead. The back icon and the system back button both just
 * finish the screen.
 */
package com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import app.databinding.ActivitySqmfdetailBinding
import app.model.HistoryData
import app.session.BaseSQMFDetailActivity
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.viewmodel.SessionViewModel
import java.util.Calendar

/**
 * The observer and loadData hooks are empty here, so the screen takes nothing from the view model
 * and shows only what the intent carries.
 */
class SQMFDetailActivity : BaseSQMFDetailActivity() {
    private val viewModel: SessionViewModel by viewModels()

lateinit    var binding: ActivitySqmfdetailBinding


    private val calendar = Calendar.getInstance()

    /**
     * The binding is inflated and set as content before setupViews() runs, because the lateinit
     * binding throws on any read before it is assigned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySqmfdetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Opening the screen does not pop up the keyboard, even though it is built from input
        // fields.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        setupViews()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

    }

    override fun setupObservers() {}

    override fun loadData() {}

    override fun setupClickListeners() {
        // The back icon calls the parent's back handling directly, which matches the system back
        // button because the override below only delegates to super.
        binding.iconImage.setOnClickListener { super.onBackPressed() }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    override fun onBackPressed() {
        super.onBackPressed()

    }

    override fun populateHistoryData() {
        // The value is null when the extra is missing or cannot be read as HistoryData, and that
        // case falls through to the toast.
        val historyData: HistoryData? = intent.getParcelableExtra("historyData")

        if (historyData != null) {
            // Populate all fields with history data
            binding.inputField17.setText(historyData.name())
            binding.inputField15.setText(historyData.gender())
            // The check is exact and case-sensitive on the text just set, so "Boys" or "Girls"
            // hides container6, while any other value, such as "boys" or an empty string, leaves
            // it visible.
            if(binding.inputField15.text.toString()=="Boys"){
                binding.container6.visibility=View.GONE
            }else if(binding.inputField15.text.toString()=="Girls"){
                binding.container6.visibility=View.GONE

            }else{
                binding.container6.visibility=View.VISIBLE

            }

            // A null comment becomes an empty string, so the field shows blank instead of leftover
            // text.
            binding.inputField16.setText(historyData.comment() ?: "")
            binding. inputField14.setText(historyData.description() ?: "")
            binding.inputField12.setText(historyData.date())
            binding. inputField13.setText(historyData.venue())
            binding.labelText8.setText(historyData.contact() ?: "")
            binding.labelText9.setText(historyData.status() ?: "")

            // Only the exact string "Held" takes this branch. A null status, or any other value,
            // goes to the not-held branch.
            if (historyData.status() == "Held") {
                binding.container8.visibility = View.GONE
                binding.container2.visibility = View.VISIBLE

                binding.inputField11.setText(historyData.leaderName() ?: "")
                binding. labelText3.setText(historyData.leader() ?: "")
                // Missing counts show "0". For example, a studentCount of 12 shows "12", and a
                // null shows "0".
                binding. inputField10.setText(historyData.studentCount()?.toString() ?: "0")
                binding. inputField1.setText(historyData.totalCount()?.toString() ?: "0")

                binding. inputField2.setText(historyData.sessionNo() ?: "0")
                binding. optionBox16.setChecked(historyData.isOption16Checked() == true)
                binding.optionBox17.setChecked(historyData.isOption17Checked() == true)
                // Comparing with true treats a null flag as unchecked, so a missing option17 hides
                // container5. The other flag-driven containers below follow the same rule.
                binding.container5.visibility =
                    if (historyData.isOption17Checked() == true) View.VISIBLE else View.GONE

                binding.labelText6.setText(historyData.titleText() ?: "")
                binding. labelText5.setText(historyData.titleCode() ?: "")
                binding. labelText4.setText(historyData.topic() ?: "")

                // container4 depends on titleText being exactly "Yes", not on any checkbox. For
                // example, "yes" or null hides it.
                binding.container4.visibility =
                    if (historyData.titleText() == "Yes") View.VISIBLE else View.GONE

                binding.labelText10.setText(historyData.location() ?: "")

                binding.optionBox18.setChecked(historyData.isOption18Checked() == true)
                binding.container9.visibility =
                    if (historyData.isOption18Checked() == true) View.VISIBLE else View.GONE

                binding.labelText7.setText(historyData.attendanceType() ?: "")

                // container10 is shown only when attendanceType is exactly "Yes".
                binding.container10.visibility =
                    if (historyData.attendanceType() == "Yes") View.VISIBLE else View.GONE

                binding.labelText11.setText(historyData.attendanceDetail() ?: "")
                // Subject Codes
                binding. optionBox19.setChecked(historyData.isOption19Checked() == true)
                binding. container11.visibility = if (historyData.isOption19Checked() == true) View.VISIBLE else View.GONE
                // Populate subject codes when available
                binding. labelText12.setText(historyData.subjectCode() ?: "")
                binding. labelText13.setText(historyData.subjectName() ?: "")

                binding.optionBox14.setChecked(historyData.isOption14Checked() == true)
                binding.optionBox4.setChecked(historyData.isOption4Checked() == true)
                binding.optionBox7.setChecked(historyData.isOption7Checked() == true)
                binding.optionBox15.setChecked(historyData.isOption15Checked() == true)
                binding.optionBox11.setChecked(historyData.isOption11Checked() == true)
                binding.optionBox5.setChecked(historyData.isOption5Checked() == true)
                binding.optionBox6.setChecked(historyData.isOption6Checked() == true)
                binding.optionBox8.setChecked(historyData.isOption8Checked() == true)
                binding.optionBox9.setChecked(historyData.isOption9Checked() == true)
                binding.optionBox3.setChecked(historyData.isOption3Checked() == true)
                binding.optionBox10.setChecked(historyData.isOption10Checked() == true)
                binding.optionBox12.setChecked(historyData.isOption12Checked() == true)

                // container3 mirrors optionBox12, and its labels are filled even when the
                // container is hidden.
                binding.container3.visibility =
                    if (historyData.isOption12Checked() == true) View.VISIBLE else View.GONE

                binding. labelText1.setText(historyData.label1Text() ?: "")
                binding. labelText2.setText(historyData.label2Text() ?: "")

                binding.optionBox13.setChecked(historyData.isOption13Checked() == true)

                binding.container7.visibility =
                    if (historyData.isOption13Checked() == true) View.VISIBLE else View.GONE
                binding.inputField3.setText(historyData.field3Text()?: "")
                binding.inputField9.setText(historyData.field9Text()?: "")


            } else {
                // Setup non-Held status
                binding.container8.visibility = View.VISIBLE
                // In this branch the held-session fields are never set, so they keep whatever the
                // layout gives them.
                binding.container2.visibility = View.GONE

                binding. optionBox23.setChecked(historyData.isOption23Checked() == true)
                binding.optionBox25.setChecked(historyData.isOption25Checked() == true)
                binding.optionBox21.setChecked(historyData.isOption21Checked() == true)
                binding.optionBox22.setChecked(historyData.isOption22Checked() == true)
                binding.optionBox1.setChecked(historyData.isOption1Checked() == true)
                binding. optionBox20.setChecked(historyData.isOption20Checked() == true)
                binding. optionBox24.setChecked(historyData.isOption24Checked() == true)

                binding. optionBox2.setChecked(historyData.isOption2Checked() == true)

                // container1 mirrors optionBox2, and remarks are filled whether or not it is
                // shown.
                binding.container1.visibility =
                    if (historyData.isOption2Checked() == true) View.VISIBLE else View.GONE

                binding.inputField8.setText(historyData.remarks() ?: "")
            }

            // These four fields are filled after either branch, so they appear for held and
            // not-held records alike.
            binding. inputField6.setText(historyData.field6Text() ?: "")
            binding.inputField4.setText(historyData.field4Text() ?: "")
            binding. inputField5.setText(historyData.field5Text() ?: "")
            binding.inputField7.setText(historyData.field7Text() ?: "")


        } else {
            // With no record, every field keeps its layout default and the screen stays open.
            Toast.makeText(this, "No data received", Toast.LENGTH_SHORT).show()
        }
    }
}
