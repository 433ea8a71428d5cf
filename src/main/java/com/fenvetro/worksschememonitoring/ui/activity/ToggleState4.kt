package com.fenvetro.worksschememonitoring.ui.activity

// Toggles the view model's fourth flag
internal fun ASDetailActivity.toggleState4() {
    // Reads then writes the negation, so two calls restore the original value.
    viewModel.toggleState4.value = !viewModel.toggleState4.value
}
