/*
 * Routes a view click to one of three coroutine jobs launched on the fragment's lifecycle scope,
 * chosen by the action code fixed at construction, so each job is cancelled with that scope.
 */
package app.attendance

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentInformationFragment
import kotlinx.coroutines.launch

class StudentInformationClickListener(
    private val fragment: StudentInformationFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Action 0 toggles isError and clears the six other flags inline, 1 passes the launched
        // coroutine's scope to StudentInfoFlagToggleAltCoroutine, and any other value calls
        // toggleStudentInfo.
        when (action) {
            0 -> {
                fragment.lifecycleScope.launch {
                    fragment.viewModel.isError.value =
                        !fragment.viewModel.isError.value

                    fragment.viewModel.isLoading.value = false
                    fragment.viewModel.isRefreshing.value = false
                    fragment.viewModel.isSaving.value = false
                    fragment.viewModel.isDeleting.value = false
                    fragment.viewModel.isUploading.value = false
                    fragment.viewModel.isSyncing.value = false
                }
            }

            1 -> {
                fragment.lifecycleScope.launch {
                    StudentInfoFlagToggleAltCoroutine(fragment)(this)
                }
            }

            else -> {
                fragment.lifecycleScope.launch {
                    fragment.toggleStudentInfo()
                }
            }
        }
    }
}
