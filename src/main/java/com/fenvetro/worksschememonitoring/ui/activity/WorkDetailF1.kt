package com.fenvetro.worksschememonitoring.ui.activity

// Toggles the third flag and clears all the others.
fun WorkDetailF1(activity: WorkDetailActivity) {
    val viewModel = activity.viewModel
    // Leaves at most busyFlag3 true, so the seven flags act as one exclusive selection.
    viewModel.busyFlag3.value = !viewModel.busyFlag3.value
    viewModel.busyFlag1.value = false
    viewModel.busyFlag2.value = false
    viewModel.busyFlag4.value = false
    viewModel.busyFlag5.value = false
    viewModel.busyFlag6.value = false
    viewModel.busyFlag7.value = false
}
