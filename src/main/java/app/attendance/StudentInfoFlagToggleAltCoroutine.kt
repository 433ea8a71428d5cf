/*
 * Flips the view-model's isSaving flag and sets its other six flags to false. Afterwards saving is
 * the only one of these flags that can be true.
 */
package app.attendance

import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentInformationFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Toggles the saving flag and clears all other view-model flags
 */
class StudentInfoFlagToggleAltCoroutine(
    private val fragment: StudentInformationFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.apply {
            // isSaving is read before it is written, so true becomes false and false becomes true.
            // The other flags are cleared no matter which way it flips.
            isSaving.value = !fragment.viewModel.isSaving.value
            isError.value = false
            isRefreshing.value = false
            isLoading.value = false
            isDeleting.value = false
            isUploading.value = false
            isSyncing.value = false
        }
    }
}
