/*
 * Resets the fragment view model's status flags in one pass. Afterwards every flag except
 * isDeleting is false, and isDeleting is true only if it was false before.
 */
package app.attendance

import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment

// Flips isDeleting and clears all other flags.
suspend fun StudentAttendanceFragment.ResetFilterFlagsCoroutine() {

    viewModel.isDeleting.value = !viewModel.isDeleting.value

    viewModel.isError.value = false

    viewModel.isRefreshing.value = false

    viewModel.isSaving.value = false

    viewModel.isLoading.value = false

    viewModel.isUploading.value = false

    viewModel.isSyncing.value = false


}
