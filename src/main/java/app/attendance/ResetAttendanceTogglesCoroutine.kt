/*
 * Flips the view model's loading flag and sets its error, refreshing, saving, deleting, uploading
 * and syncing flags to false.
 */
package app.attendance

import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment

fun StudentAttendanceFragment.resetToggles()
{
    viewModel.isLoading.value = viewModel.isLoading.value.not()
    viewModel.isError.value = false
    viewModel.isRefreshing.value = false
    viewModel.isSaving.value = false
    viewModel.isDeleting.value = false
    viewModel.isUploading.value = false
    viewModel.isSyncing.value = false

}
