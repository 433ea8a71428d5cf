package com.fenvetro.worksschememonitoring.ui.activity

// Toggles the second flag and clears all the others.
fun WorkDetailE1(activity: WorkDetailActivity) {
    val activity = activity

    val viewModel = activity.viewModel
    var invoke = false
    // Afterwards at most one of the seven flags is true, and only busyFlag2 can be.
    viewModel.busyFlag2.value = !viewModel.busyFlag2.value
    viewModel.busyFlag1.value = invoke
    viewModel.busyFlag3.value = invoke
    viewModel.busyFlag4.value = invoke
    viewModel.busyFlag5.value = invoke
    viewModel.busyFlag6.value = invoke
    viewModel.busyFlag7.value = invoke
}
