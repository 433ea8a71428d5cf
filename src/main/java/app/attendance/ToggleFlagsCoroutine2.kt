/*
 * Flips the uploading flag of the attendance view model and clears the six other status flags, so
 * once run returns, uploading is the only flag that may be true.
 */
package app.attendance

import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment
import com.fenvetro.worksschememonitoring.viewmodel.HSMSViewModel

class ToggleFlagsCoroutine2(private val fragment: StudentAttendanceFragment) {
    suspend fun run() {
        val state = fragment.getViewModel()
        // For example, isUploading true becomes false, so all seven flags end up false.
        val newError = !(fragment.viewModel.value as HSMSViewModel).isUploading.value
        state.isUploading.value = newError
        state.isError.value = false
        state.isRefreshing.value = false
        state.isSaving.value = false
        state.isDeleting.value = false
        state.isLoading.value = false
        state.isSyncing.value = false
    }
}
