package com.fenvetro.worksschememonitoring.ui.activity

// Toggles the fifth section and collapses all other sections
suspend fun WorkDetailActivity.resetFilters() {
    // The fifth flag is read before any emit, so repeated calls alternate it open and closed.
    viewModel.isFifthSectionExpanded.emit(!viewModel.isFifthSectionExpanded.value)
    viewModel.isFirstSectionExpanded.emit(false)
    viewModel.isThirdSectionExpanded.emit(false)
    viewModel.isFourthSectionExpanded.emit(false)
    viewModel.isSecondSectionExpanded.emit(false)
    viewModel.isFabExpanded.emit(false)
    viewModel.isExpenditureExpanded.emit(false)
}
