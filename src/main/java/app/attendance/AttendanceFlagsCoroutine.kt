/*
 * Flips the attendance view model's error flag and sets its loading, refreshing, saving, deleting,
 * uploading and syncing flags to false, so isError is the only flag left that may be true.
 */
package app.attendance

import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment

class AttendanceFlagsCoroutine(
    private val fragment: StudentAttendanceFragment
) {
    suspend operator fun invoke() {
        // The new value negates the one read through fragment.viewModel, so each run toggles
        // isError instead of forcing it on.
        StudentAttendanceFragment.getViewModel(fragment).isError.value =
            !fragment.viewModel.isError.value

        StudentAttendanceFragment.getViewModel(fragment).isLoading.value = false
        StudentAttendanceFragment.getViewModel(fragment).isRefreshing.value = false
        StudentAttendanceFragment.getViewModel(fragment).isSaving.value = false
        StudentAttendanceFragment.getViewModel(fragment).isDeleting.value = false
        StudentAttendanceFragment.getViewModel(fragment).isUploading.value = false
        StudentAttendanceFragment.getViewModel(fragment).isSyncing.value = false
    }
}
