/*
 * Flips the view-model's isRefreshing flag and sets its other six flags to false. Afterwards
 * refreshing is the only one of these flags that can be true.
 */
package app.attendance

import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentInformationFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Toggles the refreshing flag and clears all other view-model flags
 */
class StudentInfoFlagToggleCoroutine(
    private val fragment: StudentInformationFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.apply {
            // isRefreshing is read before it is written, so a second call restores its earlier
            // value. The other flags stay false either way.
            isRefreshing.value = !fragment.viewModel.isRefreshing.value
            isError.value = false
            isLoading.value = false
            isSaving.value = false
            isDeleting.value = false
            isUploading.value = false
            isSyncing.value = false
        }
    }
}
