package app.attendance

import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentInformationFragment

class StudentInformationFlagsCoroutine(
    private val fragment: StudentInformationFragment
) {
    suspend operator fun invoke() {
        // Inverts isLoading, then forces the six other flags false, so loading is the only state
        // that can remain true afterwards.
        StudentInformationFragment.getViewModel(fragment).isLoading.value =
            !fragment.viewModel.isLoading.value

        StudentInformationFragment.getViewModel(fragment).isError.value = false
        StudentInformationFragment.getViewModel(fragment).isRefreshing.value = false
        StudentInformationFragment.getViewModel(fragment).isSaving.value = false
        StudentInformationFragment.getViewModel(fragment).isDeleting.value = false
        StudentInformationFragment.getViewModel(fragment).isUploading.value = false
        StudentInformationFragment.getViewModel(fragment).isSyncing.value = false
    }
}
