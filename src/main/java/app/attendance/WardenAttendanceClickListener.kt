/*
 * Handles clicks on the warden attendance screen, with the constructor id choosing the action. Id
 * 0 opens the camera image picker with cropping and passes its intent to
 * WardenFirstIntentLauncher. Any other id checks the form in a fixed order: student count, student
 * photo, selfie, then whether the chosen session is allowed. It saves only when every check
 * passes.
 */
package app.attendance

import android.view.View
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.WardenAttendanceFragment
import com.github.dhaval2404.imagepicker.ImagePicker
import com.github.dhaval2404.imagepicker.constant.ImageProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WardenAttendanceClickListener(
    private val fragment: WardenAttendanceFragment,
    private val id: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(fragment) {
            when (this@WardenAttendanceClickListener.id) {
                0 -> {
                    val builder = ImagePicker.Builder(requireActivity())
                    builder.provider(ImageProvider.CAMERA)
                    builder.crop()
                    builder.createIntent(WardenFirstIntentLauncher(this))
                }
                else -> {
                    // Non-numeric text parses to 0, so "abc" gives a count of 0 and still passes
                    // the empty check below; only blank text is rejected.
                    val classTotal = binding.editText.text.toString().toIntOrNull() ?: 0
                    // Empty input shows a toast, moves focus to the field and stops, before the
                    // photo checks run.
                    if (binding.editText.text.isNullOrEmpty()) {
                        showToast(getString(R.string.error_empty_student_count))
                        binding.editText.requestFocus()
                        return
                    }
                    if (studentPhoto == null) {
                        showToast(getString(R.string.msg_empty_student_photo))
                    } else if (selfiePhoto == null) {
                        showToast(getString(R.string.msg_empty_salfie))
                    } else if (binding.radioYes.isChecked && !morningAllowed) {
                        showAlertDialog(
                            getString(R.string.alert),
                            getString(R.string.alert_not_allowed_morning_attendance),
                            positiveButtonClickListener = UnitCallback
                        )
                    } else if (binding.radioNo.isChecked && !eveningAllowed) {
                        showAlertDialog(
                            getString(R.string.alert),
                            getString(R.string.alert_not_allowed_evening_attendance),
                            positiveButtonClickListener = UnitCallbackListB
                        )
                    } else {
                        // saveAttendance runs on Dispatchers.IO in a newly created scope, off the
                        // main thread.
                        CoroutineScope(Dispatchers.IO).launch {
                            saveAttendance(classTotal)
                        }
                    }
                }
            }
        }
    }
}
