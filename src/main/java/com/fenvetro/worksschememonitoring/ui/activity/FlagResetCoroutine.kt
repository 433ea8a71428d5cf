/*
 * Flips the view model's first busy flag and sets flags two through seven to false, so after each
 * call only the first flag can be true.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import kotlinx.coroutines.CoroutineScope

class FlagResetCoroutine(private val activity: WorkDetailActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        with(activity) {
            // Toggle the first flag and clear all the others
            viewModel.busyFlag1.value = !viewModel.busyFlag1.value!!
            // The first flag must already hold a value, or the non-null assertion above throws
            // before any flag changes.
            viewModel.busyFlag2.value = false
            viewModel.busyFlag3.value = false
            viewModel.busyFlag4.value = false
            viewModel.busyFlag5.value = false
            viewModel.busyFlag6.value = false
            viewModel.busyFlag7.value = false
        }
    }
}
