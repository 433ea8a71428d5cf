package com.fenvetro.worksschememonitoring.ui.activity

// Toggles the view model's sixth flag
internal fun ASDetailActivity.toggleState6() {
    // Reads then writes the negation, so two calls restore the original value.
    viewModel.toggleState6.value = !viewModel.toggleState6.value
}
