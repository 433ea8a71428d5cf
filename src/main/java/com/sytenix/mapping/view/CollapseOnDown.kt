package com.sytenix.mapping.view

/**
 * Starts collecting the [GeoView.onDown] Flow, collapsing the attribution bar when emitted.
 */
private suspend fun GeoView.collapseOnDown() {
  // Suspends as long as onDown keeps emitting; each emission collapses the bar.
  onDown.collect { collapseAttributionBar() }
}
