/*
 * Inverts the second toggle state, so calls alternate true and false.
 */
package com.fenvetro.worksschememonitoring.ui.activity

fun toggleSFlagJob(activity: ASDetailActivity) {
    activity.viewModel.toggleState2.value = !activity.viewModel.toggleState2.value
}
