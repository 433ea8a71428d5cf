package com.fenvetro.worksschememonitoring.ui.activity

// Toggles the sixth section (completion certificate) and collapses all other sections
suspend fun WorkDetailActivity.toggleFilters() {
    // The sixth flag is read before any emit, so repeated calls alternate it open and closed.
    viewModel.busyFlag6.emit(!viewModel.busyFlag6.value)
    viewModel.busyFlag1.emit(false)
    viewModel.busyFlag3.emit(false)
    viewModel.busyFlag4.emit(false)
    viewModel.busyFlag5.emit(false)
    viewModel.busyFlag2.emit(false)
    viewModel.busyFlag7.emit(false)
}
