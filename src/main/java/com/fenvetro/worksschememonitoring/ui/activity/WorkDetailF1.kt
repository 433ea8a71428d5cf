package com.fenvetro.worksschememonitoring.ui.activity

// Toggles the third flag and clears all the others.
fun WorkDetailF1(activity: WorkDetailActivity) {
    val activity = activity

    val viewModel = activity.viewModel
    var invoke = false
    // Leaves at most busyFlag3 true, so the seven flags act as one exclusive selection.
    viewModel.busyFlag3.value = !viewModel.busyFlag3.value
    viewModel.busyFlag1.value = invoke
    viewModel.busyFlag2.value = invoke
    viewModel.busyFlag4.value = invoke
    viewModel.busyFlag5.value = invoke
    viewModel.busyFlag6.value = invoke
    viewModel.busyFlag7.value = invoke
}
