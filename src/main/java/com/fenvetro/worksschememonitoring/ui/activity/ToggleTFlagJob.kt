/*
 * Negates the third view-model toggle value on each call.
 */
package com.fenvetro.worksschememonitoring.ui.activity

fun toggleTFlagJob(activity: ASDetailActivity) {
    activity.viewModel.toggleState3.value = !activity.viewModel.toggleState3.value
}
