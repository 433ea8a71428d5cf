/*
 * Routes a click to one of four fragment actions chosen by flagType. Each action runs as a
 * coroutine in the fragment's lifecycleScope, so it is cancelled when the fragment's lifecycle is
 * destroyed.
 */
package app.attendance

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentInformationFragment
import kotlinx.coroutines.launch

class StudentInfoClickListener(
    private val fragment: StudentInformationFragment,
    private val flagType: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (flagType) {
            0 -> fragment.lifecycleScope.launch {
                StudentInformationFlagsCoroutine(fragment)()
            }

            1 -> fragment.lifecycleScope.launch {
                StudentInfoFlagToggleCoroutine(fragment)(this)
            }

            2 -> fragment.lifecycleScope.launch {
                fragment.toggleFlags()
            }

            else -> fragment.lifecycleScope.launch {
                // Reached for any flagType other than 0, 1 or 2, negatives included.
                fragment.toggleStudentInfoL()
            }
        }
    }
}
