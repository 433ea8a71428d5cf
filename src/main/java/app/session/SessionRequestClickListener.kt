/*
 * Handles clicks for two buttons on the SQMF request screen and picks the behaviour from the
 * actionId it was built with. For the submit action it reads the activity's binding and runs every
 * required-field check in turn. The results go into one flag, so a single click marks all missing
 * inputs at once instead of stopping at the first. Only when no check failed does it build the
 * request through the activity and pass it to the activity's view model inside a coroutine;
 * otherwise it asks the activity to show a general error. Any other action id opens the history
 * list screen.
 */
package app.session

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement.SQMFHistoryListActivity
import com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement.SQMFRequestActivity
import com.fenvetro.worksschememonitoring.app.common.Resource
import kotlinx.coroutines.launch

/**
 * Holds no state beyond the activity and the action id, so one instance can be attached to each
 * button. An actionId of 0 means submit, and every other value, for example 1 or -1, means open
 * history.
 */
class SessionRequestClickListener(
    val activity: SQMFRequestActivity,
    val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                // Submit SQMF request
                val binding = activity.binding
                // Starts true and below is only ever set to false, never back to true. For
                // example, if a district is chosen but the date and observer name are blank, two
                // checks clear it and the else branch at the end shows the general error.
                var isValid = true

                // Validate district
                if (binding.districtSpinner.selectedItem == null ||
                    binding.districtSpinner.selectedItem == "Select District"
                ) {
                    // Spinner checks count both no selection and the placeholder entry as missing.
                    // The item is compared with the exact String, so it matches only when it
                    // equals that text.
                    Toast.makeText(activity, "Please select a district", Toast.LENGTH_SHORT).show()
                    isValid = false
                }

                // Validate block
                if (binding.blockSpinner.selectedItem == null ||
                    binding.blockSpinner.selectedItem == "Select Block"
                ) {
                    Toast.makeText(activity, "Please select a block", Toast.LENGTH_SHORT).show()
                    isValid = false
                }

                // Validate hostel
                if (binding.hostelSpinner.selectedItem == null ||
                    binding.hostelSpinner.selectedItem == "Select Hostel"
                ) {
                    Toast.makeText(activity, "Please select a hostel", Toast.LENGTH_SHORT).show()
                    isValid = false
                }

                // Validate visit date
                if (binding.dateEditText.text.toString().trim().isEmpty()) {
                    // Text fields show problems inline through the EditText error. Spinners and
                    // radio groups use a Toast instead, so one click can raise several Toasts.
                    // Trimming first means input of only spaces, such as "   ", becomes empty and
                    // fails the check.
                    binding.dateEditText.error = "Please select a date"
                    isValid = false
                }

                // Validate session code
                if (binding.sessionCodeSpinner.selectedItem == null) {
                    // Unlike district, block and hostel, the session code and year spinners are
                    // only checked for a null selection, with no placeholder text compared.
                    Toast.makeText(activity, "Please select a session code", Toast.LENGTH_SHORT)
                        .show()
                    isValid = false
                }

                // Validate year
                if (binding.yearSpinner.selectedItem == null) {
                    Toast.makeText(activity, "Please select a year", Toast.LENGTH_SHORT).show()
                    isValid = false
                }

                // Validate visit type
                if (binding.visitTypeRadioGroup.checkedRadioButtonId == -1) {
                    // A RadioGroup reports -1 when none of its buttons is checked, which is the
                    // test used for every radio group in this method.
                    Toast.makeText(activity, "Please select a visit type", Toast.LENGTH_SHORT).show()
                    isValid = false
                }

                // Validate session status
                val conductedYes = binding.heldRadioButton.isChecked
                val conductedNo = binding.postponedRadioButton.isChecked

                // One of the two statuses must be chosen. The two flags are read separately, so if
                // both report checked, both the postponed branch and the held branch below run.
                if (!conductedYes && !conductedNo) {
                    Toast.makeText(
                        activity,
                        "Please select session conducted status",
                        Toast.LENGTH_SHORT
                    ).show()
                    isValid = false
                }

                // If session not conducted, validate reasons
                if (conductedNo) {
                    // At least one of the eight reasons must be ticked, and the last of them is
                    // the free-text other reason.
                    val hasReason = binding.postponeReason1CheckBox.isChecked ||
                            binding.postponeReason2CheckBox.isChecked ||
                            binding.postponeReason3CheckBox.isChecked ||
                            binding.postponeReason4CheckBox.isChecked ||
                            binding.postponeReason5CheckBox.isChecked ||
                            binding.postponeReason6CheckBox.isChecked ||
                            binding.postponeReason7CheckBox.isChecked ||
                            binding.otherReasonCheckBox.isChecked

                    if (!hasReason) {
                        Toast.makeText(
                            activity,
                            "Please select a reason for postponing",
                            Toast.LENGTH_SHORT
                        ).show()
                        isValid = false
                    }

                    // The last reason needs an explanation
                    if (binding.otherReasonCheckBox.isChecked &&
                        binding.otherReasonEditText.text.toString().trim().isEmpty()
                    ) {
                        // The explanation is required only when the other-reason box is ticked;
                        // when that box is clear, the text field is not read here.
                        binding.otherReasonEditText.error = "Please provide an explanation"
                        isValid = false
                    }
                }

                // If session conducted, validate session details
                if (conductedYes && binding.heldsectionLayout.isVisible) {
                    // Validate class
                    if (binding.classSpinner.selectedItem == null) {
                        // This check and every one in the held branch run only when held is chosen
                        // and its section is visible. Nested sub-layouts below are skipped in the
                        // same way when hidden, so whatever code sets layout visibility decides
                        // which fields are required.
                        Toast.makeText(activity, "Please select a class", Toast.LENGTH_SHORT).show()
                        isValid = false
                    }

                    // Validate session location
                    if (binding.sessionLocationRadioGroup.checkedRadioButtonId == -1) {
                        Toast.makeText(
                            activity,
                            "Please select session location",
                            Toast.LENGTH_SHORT
                        ).show()
                        isValid = false
                    }

                    // Validate total students
                    if (binding.totalStudentsEditText.text.toString().trim().isEmpty()) {
                        // Only checks that the text is not empty; it does not parse the number or
                        // compare it with the attended count.
                        binding.totalStudentsEditText.error = "Please enter total students"
                        isValid = false
                    }

                    // Validate total students attended
                    if (binding.attendedStudentsEditText.text.toString().trim().isEmpty()) {
                        binding.attendedStudentsEditText.error = "Please enter attended students"
                        isValid = false
                    }

                    // If the hostel type layout is shown, validate boys and girls count
                    if (binding.onSelectHotelTypeLayout.isVisible) {
                        // Boys and girls counts are required only while the hostel type layout is
                        // shown; when it is hidden, only the total and attended fields above
                        // apply.
                        if (binding.boysAttendedEditText.text.toString().trim().isEmpty()) {
                            binding.boysAttendedEditText.error = "Enter number of boys attended"
                            isValid = false
                        }

                        if (binding.girlsAttendedEditText.text.toString().trim().isEmpty()) {
                            binding.girlsAttendedEditText.error = "Enter number of girls attended"
                            isValid = false
                        }
                    }

                    // Validate session duration
                    if (binding.durationEditText.text.toString().trim().isEmpty()) {
                        // Like the counts, the duration is only checked for non-empty text, so any
                        // characters the field accepts will pass.
                        binding.durationEditText.error = "Enter session duration in minutes"
                        isValid = false
                    }

                    // Validate stages of session observed
                    if (binding.checkBoxGroup.isVisible) {
                        // At least one of the four observed stages must be ticked, but only while
                        // the checkbox group is visible.
                        val hasStage = binding.stage1CheckBox.isChecked ||
                                binding.stage2CheckBox.isChecked ||
                                binding.stage3CheckBox.isChecked ||
                                binding.stage4CheckBox.isChecked

                        if (!hasStage) {
                            Toast.makeText(
                                activity,
                                "Please select at least one stage of session observed",
                                Toast.LENGTH_SHORT
                            ).show()
                            isValid = false
                        }
                    }

                    // Validate main activity if shown
                    if (binding.mainActivityLayout.isVisible) {
                        // The understanding, gender inclusivity and equal participation answers
                        // are each required once the main activity layout is visible.
                        if (binding.understandingRadioGroup.checkedRadioButtonId == -1) {
                            Toast.makeText(
                                activity,
                                "Please select understanding of activity",
                                Toast.LENGTH_SHORT
                            ).show()
                            isValid = false
                        }

                        if (binding.genderInclusivityRadioGroup.checkedRadioButtonId == -1) {
                            Toast.makeText(
                                activity,
                                "Please select gender inclusivity",
                                Toast.LENGTH_SHORT
                            ).show()
                            isValid = false
                        }

                        if (binding.equalParticipationRadioGroup.checkedRadioButtonId == -1) {
                            Toast.makeText(
                                activity,
                                "Please select equal participation",
                                Toast.LENGTH_SHORT
                            ).show()
                            isValid = false
                        }

                        // The enthusiasm answer is required only when both the main activity
                        // layout and this inner layout are visible.
                        if (binding.maenthusiasticLayout.isVisible) {
                            if (binding.enthusiasmRadioGroup.checkedRadioButtonId == -1) {
                                Toast.makeText(
                                    activity,
                                    "Please select status of student enthusiastic level",
                                    Toast.LENGTH_SHORT
                                ).show()
                                isValid = false
                            }
                        }
                    }

                    // Validate SBT participation if shown
                    if (binding.sbtLayout.isVisible) {
                        if (binding.sbtParticipationRadioGroup.checkedRadioButtonId == -1) {
                            Toast.makeText(
                                activity,
                                "Please select SBT participation",
                                Toast.LENGTH_SHORT
                            ).show()
                            isValid = false
                        }

                        // Likewise, the responded count is required only when the SBT layout and
                        // this inner layout are both visible.
                        if (binding.sbtrespondedLayout.isVisible) {
                            if (binding.sbtRespondedRadioGroup.checkedRadioButtonId == -1) {
                                Toast.makeText(
                                    activity,
                                    "Please select how many students responded during SBT",
                                    Toast.LENGTH_SHORT
                                ).show()
                                isValid = false
                            }
                        }
                    }

                    // Validate session summary if shown
                    if (binding.summaryActivityLayout.isVisible) {
                        // Both summary radio groups must have an answer while the summary layout
                        // is shown.
                        if (binding.summaryParticipationRadioGroup.checkedRadioButtonId == -1) {
                            Toast.makeText(
                                activity,
                                "Please select summary participation",
                                Toast.LENGTH_SHORT
                            ).show()
                            isValid = false
                        }

                        if (binding.magicSheetRadioGroup.checkedRadioButtonId == -1) {
                            Toast.makeText(
                                activity,
                                "Please select magic sheet explanation",
                                Toast.LENGTH_SHORT
                            ).show()
                            isValid = false
                        }
                    }

                    // Validate feedback options if shown
                    if (binding.feedbackLayout.isVisible) {
                        // Thirteen boxes count here: eleven numbered options plus the safety and
                        // remarks boxes. Ticking only safety or only remarks is enough to pass
                        // this check, and then triggers the follow-up checks below.
                        val hasFeedbackOption = binding.feedbackOption1CheckBox.isChecked ||
                                binding.feedbackOption2CheckBox.isChecked ||
                                binding.feedbackOption3CheckBox.isChecked ||
                                binding.feedbackOption4CheckBox.isChecked ||
                                binding.feedbackOption5CheckBox.isChecked ||
                                binding.feedbackOption6CheckBox.isChecked ||
                                binding.feedbackOption7CheckBox.isChecked ||
                                binding.feedbackOption8CheckBox.isChecked ||
                                binding.feedbackOption9CheckBox.isChecked ||
                                binding.feedbackOption10CheckBox.isChecked ||
                                binding.feedbackOption11CheckBox.isChecked ||
                                binding.safetyFeedbackCheckBox.isChecked ||
                                binding.remarksFeedbackCheckBox.isChecked

                        if (!hasFeedbackOption) {
                            Toast.makeText(
                                activity,
                                "Please select at least one feedback option",
                                Toast.LENGTH_SHORT
                            ).show()
                            isValid = false
                        }

                        if (binding.safetyFeedbackCheckBox.isChecked) {
                            // The two safety follow-up answers are read through the activity's
                            // helper only when the safety box is ticked.
                            val communicatedFeedback =
                                activity.getCheckedText(binding.radioGroupFeedbackCommunicated)
                            val safeEnvironment =
                                activity.getCheckedText(binding.radioGroupEnvironmentSafe)

                            // isNullOrEmpty counts both a null result and an empty string as
                            // unanswered.
                            if (communicatedFeedback.isNullOrEmpty()) {
                                Toast.makeText(
                                    activity,
                                    "Please select whether feedback was communicated",
                                    Toast.LENGTH_SHORT
                                ).show()
                                isValid = false
                            }

                            if (safeEnvironment.isNullOrEmpty()) {
                                Toast.makeText(
                                    activity,
                                    "Please select whether the environment was safe",
                                    Toast.LENGTH_SHORT
                                ).show()
                                isValid = false
                            }
                        }

                        // Feedback remarks text is required only when the remarks box is ticked.
                        if (binding.remarksFeedbackCheckBox.isChecked) {
                            if (binding.feedbackRemarksEditText.text.toString().trim().isEmpty()) {
                                binding.feedbackRemarksEditText.error = "Please provide remarks"
                                isValid = false
                            }
                        }

                        // This general remarks field is required whenever the feedback layout is
                        // visible, whether or not any feedback box is ticked.
                        if (binding.remarksEditText.text.toString().trim().isEmpty()) {
                            binding.remarksEditText.error = "Please provide remarks"
                            isValid = false
                        }
                    }
                }

                // Validate observer details
                if (binding.observerNameEditText.text.toString().trim().isEmpty()) {
                    // Observer details sit outside both status branches, so they are required for
                    // held and postponed sessions alike, and even when no status was chosen.
                    binding.observerNameEditText.error = "Enter observer's name"
                    isValid = false
                }

                if (binding.observerDesignationEditText.text.toString().trim().isEmpty()) {
                    binding.observerDesignationEditText.error = "Enter observer's designation"
                    isValid = false
                }

                if (binding.observerPhoneEditText.text.toString().trim().isEmpty()) {
                    binding.observerPhoneEditText.error = "Enter observer's phone number"
                    isValid = false
                }

                // If all validations pass, submit the request
                if (isValid) {
                    // The request is built only after every check has passed, so buildRequest
                    // never runs on a form this method flagged as incomplete.
                    val request = activity.buildRequest()
                    print(request)

                    // Submit request using coroutine
                    val viewModel = activity.viewModel
                    // The loading state is set before the coroutine starts, so observers see
                    // loading even before submitSqmf begins. Launching in viewModelScope ties the
                    // call to the view model's lifetime rather than to this listener or the click.
                    viewModel.mutableSqmfSubmit.value = Resource.loading()
                    viewModel.viewModelScope.launch {
                        viewModel.submitSqmf(request)
                    }
                } else {
                    // Shown in addition to any Toasts and inline field errors raised above, so the
                    // user gets a summary message and the specific markers.
                    activity.showErrorMessage("Please fill in all the required fields correctly.")
                }
            }

            else -> {
                // Button View History
                val intent = Intent(activity, SQMFHistoryListActivity::class.java)
                // A plain explicit Intent with no extras starts the history screen on top of the
                // current activity.
                activity.startActivity(intent)
            }
        }
    }
}
