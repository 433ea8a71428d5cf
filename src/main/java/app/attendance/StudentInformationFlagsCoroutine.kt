/*
 * Toggles the student information view model's loading flag and sets its error, refreshing,
 * saving, deleting, uploading and syncing flags to false.
 */
package app.attendance

import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentInformationFragment

class StudentInformationFlagsCoroutine(
    private val fragment: StudentInformationFragment
) {
    suspend operator fun invoke() {
        // Only isLoading is negated, so two runs in a row bring it back to its starting value.
        fragment.viewModel.isLoading.value =
            !fragment.viewModel.isLoading.value

        fragment.viewModel.isError.value = false
        fragment.viewModel.isRefreshing.value = false
        fragment.viewModel.isSaving.value = false
        fragment.viewModel.isDeleting.value = false
        fragment.viewModel.isUploading.value = false
        fragment.viewModel.isSyncing.value = false
    }
}
