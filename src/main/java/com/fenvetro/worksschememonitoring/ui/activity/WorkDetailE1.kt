package com.fenvetro.worksschememonitoring.ui.activity

// Toggles the second flag and clears all the others.
fun WorkDetailE1(activity: WorkDetailActivity) {
    val viewModel = activity.viewModel
    // Afterwards at most one of the seven flags is true, and only busyFlag2 can be.
    viewModel.busyFlag2.value = !viewModel.busyFlag2.value
    viewModel.busyFlag1.value = false
    viewModel.busyFlag3.value = false
    viewModel.busyFlag4.value = false
    viewModel.busyFlag5.value = false
    viewModel.busyFlag6.value = false
    viewModel.busyFlag7.value = false
}
