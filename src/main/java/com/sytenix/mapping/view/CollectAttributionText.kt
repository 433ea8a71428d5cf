package com.sytenix.mapping.view

import android.widget.TextView

/**
 * Starts collecting the [GeoView.attributionText] Flow, to display the text to the [textView].
 */
private suspend fun GeoView.collectAttributionText(textView: TextView) {
  // Never returns while the flow is active; each emission replaces the text.
  attributionText.collect { textView.text = it }
}
