/*
 * Flips the syncing flag of the attendance view model and clears the six other status flags, so
 * once run returns, syncing is the only flag that may be true.
 */
package app.attendance

import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment
import com.fenvetro.worksschememonitoring.viewmodel.HSMSViewModel

class ToggleAltFlagsCoroutine(private val fragment: StudentAttendanceFragment) {
    suspend fun run() {
        val state = fragment.getViewModel()
        // The flag is read through viewModel.value but written through getViewModel(); for
        // example, isSyncing false becomes true.
        val newError = !(fragment.viewModel.value as HSMSViewModel).isSyncing.value
        state.isSyncing.value = newError
        state.isError.value = false
        state.isRefreshing.value = false
        state.isSaving.value = false
        state.isDeleting.value = false
        state.isUploading.value = false
        state.isLoading.value = false
    }
}
