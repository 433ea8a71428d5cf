package com.fenvetro.worksschememonitoring.ui.activity

// Toggles the FAB section and collapses all other sections
suspend fun WorkDetailActivity.toggleFilters() {
    // The FAB flag is read before any emit, so repeated calls alternate it open and closed.
    viewModel.isFabExpanded.emit(!viewModel.isFabExpanded.value)
    viewModel.isFirstSectionExpanded.emit(false)
    viewModel.isThirdSectionExpanded.emit(false)
    viewModel.isFourthSectionExpanded.emit(false)
    viewModel.isFifthSectionExpanded.emit(false)
    viewModel.isSecondSectionExpanded.emit(false)
    viewModel.isExpenditureExpanded.emit(false)
}
