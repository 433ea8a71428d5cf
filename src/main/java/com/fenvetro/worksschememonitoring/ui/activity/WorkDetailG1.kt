package com.fenvetro.worksschememonitoring.ui.activity

// Toggles the fourth flag and clears all the others.
fun WorkDetailG1(activity: WorkDetailActivity) {
    val activity = activity

    val viewModel = activity.viewModel
    var invoke = false
    // Afterwards only busyFlag4 may be true; the order of the clearing lines does not matter.
    viewModel.busyFlag4.value = !viewModel.busyFlag4.value
    viewModel.busyFlag1.value = invoke
    viewModel.busyFlag3.value = invoke
    viewModel.busyFlag2.value = invoke
    viewModel.busyFlag5.value = invoke
    viewModel.busyFlag6.value = invoke
    viewModel.busyFlag7.value = invoke
}
