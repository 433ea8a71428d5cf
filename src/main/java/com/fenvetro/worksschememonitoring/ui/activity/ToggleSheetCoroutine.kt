/*
 * Flips the view model's busyFlag8 on each run, so two runs restore the original value.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import kotlinx.coroutines.CoroutineScope

class ToggleSheetCoroutine(private val activity: WorkDetailActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.busyFlag8.value = !activity.viewModel.busyFlag8.value
    }
}
