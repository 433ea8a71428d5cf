package com.fenvetro.worksschememonitoring.ui.activity

// Toggles the seventh section (handover) and collapses all other sections
suspend fun WorkDetailActivity.toggleExpenditureFilters() {
    // The seventh flag is read before any emit, so repeated calls alternate it open and
    // closed.
    viewModel.busyFlag7.emit(!viewModel.busyFlag7.value)
    viewModel.busyFlag6.emit(false)
    viewModel.busyFlag1.emit(false)
    viewModel.busyFlag3.emit(false)
    viewModel.busyFlag4.emit(false)
    viewModel.busyFlag5.emit(false)
    viewModel.busyFlag2.emit(false)
}
