/*
 * Flips the view model's first toggle state between true and false.
 */
package com.fenvetro.worksschememonitoring.ui.activity

fun toggleRFlagJob(activity: ASDetailActivity) {
    activity.viewModel.toggleState1.value = !activity.viewModel.toggleState1.value
}
