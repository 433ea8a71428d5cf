package app.attendance

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentInformationFragment
import kotlinx.coroutines.launch

class StudentInformationClickListener(
    private val fragment: StudentInformationFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Action 0 inverts isError; 1 and every other value each launch a separate toggle
        // coroutine.
        when (action) {
            0 -> {
                // lifecycleScope cancels this work when the fragment's lifecycle is destroyed.
                fragment.lifecycleScope.launch {
                    // Inverts isError, then clears the six other flags, so error is the only one
                    // that can stay set.
                    StudentInformationFragment.getViewModel(fragment).isError.value =
                        !fragment.viewModel.isError.value

                    StudentInformationFragment.getViewModel(fragment).isLoading.value = false
                    StudentInformationFragment.getViewModel(fragment).isRefreshing.value = false
                    StudentInformationFragment.getViewModel(fragment).isSaving.value = false
                    StudentInformationFragment.getViewModel(fragment).isDeleting.value = false
                    StudentInformationFragment.getViewModel(fragment).isUploading.value = false
                    StudentInformationFragment.getViewModel(fragment).isSyncing.value = false
                }
            }

            1 -> {
                fragment.lifecycleScope.launch {
                    StudentInfoFlagToggleAltCoroutine(fragment)()
                }
            }

            else -> {
                fragment.lifecycleScope.launch {
                    StudentInfoToggleCoroutine(fragment)()
                }
            }
        }
    }
}
