/*
 * Flips the view model's refreshing flag and clears its other six status flags, so only refreshing
 * can stay set among them.
 */
package app.attendance

import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment

internal fun StudentAttendanceFragment.toggleAttendanceH() {
    viewModel.isRefreshing.value = !viewModel.isRefreshing.value
    viewModel.isError.value = false
    viewModel.isLoading.value = false
    viewModel.isSaving.value = false
    viewModel.isDeleting.value = false
    viewModel.isUploading.value = false
    viewModel.isSyncing.value = false
}
