/*
 * Each time it is invoked, builds a new StateAdapter for the warden action point fragment whose
 * content is the no-data layout.
 */
package app.attendance

import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.WardenActionPointFragment
import ui.state.Content
import ui.state.StateAdapter

class NoDataStateLambda(
    val fragment: WardenActionPointFragment
) : () -> StateAdapter<Int> {
    override fun invoke(): StateAdapter<Int> =
        StateAdapter<Int>(
            StateAdapter.Builder(
                fragment,
                Content(R.layout.layout_no_data)
            )
        )
}
