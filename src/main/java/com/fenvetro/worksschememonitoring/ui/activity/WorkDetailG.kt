/*
 * Factory for the work-update list's state adapter: content rows use item_wm_list_work_update and
 * the no-data state shows layout_no_data.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import com.fenvetro.worksschememonitoring.R
import ui.state.Content
import ui.state.NoData
import ui.state.StateAdapter

internal class WorkDetailG : () -> StateAdapter<Any> {
    override fun invoke(): StateAdapter<Any> =
        StateAdapter(StateAdapter.Builder(
            null,
            Content(R.layout.item_wm_list_work_update),
            null,
            NoData(R.layout.layout_no_data)
        ))

    companion object {
        // One shared factory instance, but each invoke still builds a fresh StateAdapter.
        val instance = WorkDetailG()
    }
}
