package com.fenvetro.worksschememonitoring.ui.activity

// Toggles the fourth flag and clears all the others.
fun WorkDetailG1(activity: WorkDetailActivity) {
    val viewModel = activity.viewModel
    // Afterwards only busyFlag4 may be true; the order of the clearing lines does not matter.
    viewModel.busyFlag4.value = !viewModel.busyFlag4.value
    viewModel.busyFlag1.value = false
    viewModel.busyFlag3.value = false
    viewModel.busyFlag2.value = false
    viewModel.busyFlag5.value = false
    viewModel.busyFlag6.value = false
    viewModel.busyFlag7.value = false
}
