package com.fenvetro.worksschememonitoring.ui.activity

// Toggles the view model's fifth flag
internal fun ASDetailActivity.toggleState5() {
    // Reads then writes the negation, so two calls restore the original value.
    viewModel.toggleState5.value = !viewModel.toggleState5.value
}
