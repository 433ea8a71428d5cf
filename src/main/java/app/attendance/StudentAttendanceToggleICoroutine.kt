/*
 * Flips the view model's saving flag and clears its other six status flags, so only saving can
 * stay set among them.
 */
package app.attendance

import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment

internal fun StudentAttendanceFragment.toggleAttendanceI() {
    viewModel.isSaving.value = !viewModel.isSaving.value
    viewModel.isError.value = false
    viewModel.isRefreshing.value = false
    viewModel.isLoading.value = false
    viewModel.isDeleting.value = false
    viewModel.isUploading.value = false
    viewModel.isSyncing.value = false
}
