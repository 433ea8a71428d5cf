/*
 * Builds a StateAdapter for the warden action point fragment on each call. Its single content
 * section shows ActionPointStatusHistory items with the actionpoint_history layout. Item
 * selections go to the fragment's modelSelectListener.
 */
package com.fenvetro.worksschememonitoring.ui.fragment.hsms

import ui.state.Content
import ui.state.StateAdapter
import com.fenvetro.worksschememonitoring.R
import app.model.ActionPointStatusHistory

class WardenActionPointAdapterFactory(
    private val fragment: WardenActionPointFragment
) : Function0<StateAdapter<*>> {

    override fun invoke(): StateAdapter<*> {
        val builder = StateAdapter.Builder(
            fragment,
            Content<ActionPointStatusHistory>(
                R.layout.actionpoint_history,
                fragment.modelSelectListener
            )
        )
        // Each invoke returns a new adapter instance and does not reuse an earlier one.
        return StateAdapter(builder)
    }
}
