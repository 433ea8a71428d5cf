/*
 * Flips the deleting flag, then resets the other six state flows to false, in order, so deleting
 * changes first.
 */
package app.attendance

import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentInformationFragment

suspend fun StudentInformationFragment.toggleFlags() {
    viewModel.isDeleting.emit(!viewModel.isDeleting.value)
    viewModel.isError.emit(false)
    viewModel.isRefreshing.emit(false)
    viewModel.isSaving.emit(false)
    viewModel.isLoading.emit(false)
    viewModel.isUploading.emit(false)
    viewModel.isSyncing.emit(false)
}
