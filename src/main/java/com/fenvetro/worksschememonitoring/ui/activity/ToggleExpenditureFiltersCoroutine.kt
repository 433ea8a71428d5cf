package com.fenvetro.worksschememonitoring.ui.activity

// Toggles the expenditure section and collapses all other sections
suspend fun WorkDetailActivity.toggleExpenditureFilters() {
    // The expenditure flag is read before any emit, so repeated calls alternate it open and
    // closed.
    viewModel.isExpenditureExpanded.emit(!viewModel.isExpenditureExpanded.value)
    viewModel.isFabExpanded.emit(false)
    viewModel.isFirstSectionExpanded.emit(false)
    viewModel.isThirdSectionExpanded.emit(false)
    viewModel.isFourthSectionExpanded.emit(false)
    viewModel.isFifthSectionExpanded.emit(false)
    viewModel.isSecondSectionExpanded.emit(false)
}
