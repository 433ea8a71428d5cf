package com.fenvetro.worksschememonitoring.ui.activity

// Toggles the fifth section and collapses all other sections
suspend fun WorkDetailActivity.resetFilters() {
    // The fifth flag is read before any emit, so repeated calls alternate it open and closed.
    viewModel.busyFlag5.emit(!viewModel.busyFlag5.value)
    viewModel.busyFlag1.emit(false)
    viewModel.busyFlag3.emit(false)
    viewModel.busyFlag4.emit(false)
    viewModel.busyFlag2.emit(false)
    viewModel.busyFlag6.emit(false)
    viewModel.busyFlag7.emit(false)
}
