/*
 * Flips the view model's uploading flag and clears its other six status flags, so uploading is the
 * only one of them that can stay set.
 */
package app.attendance

import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentInformationFragment
import com.fenvetro.worksschememonitoring.viewmodel.HSMSViewModel

internal fun StudentInformationFragment.toggleStudentInfo() {
    viewModel.isUploading.value = !viewModel.isUploading.value
    viewModel.isError.value = false
    viewModel.isRefreshing.value = false
    viewModel.isSaving.value = false
    viewModel.isDeleting.value = false
    viewModel.isLoading.value = false
    viewModel.isSyncing.value = false
}
