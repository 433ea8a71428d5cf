/*
 * Sends the activity's selected work type, as its ordinal, and its work id to the view model; both
 * must be non-null, or the assertions throw.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import kotlinx.coroutines.CoroutineScope

class ProcessDataCoroutine(private val activity: WorkDetailActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        with(activity) {
            viewModel.emitSelection(selectedWorkType!!.ordinal, workId!!)
        }
    }
}
