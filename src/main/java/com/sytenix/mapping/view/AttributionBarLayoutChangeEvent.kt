/*
 * Holds a view's new and old edge positions from one layout change of the attribution bar.
 */
package com.sytenix.mapping.view

import android.view.View

public data class AttributionBarLayoutChangeEvent(
    val view: View,
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int,
    val oldLeft: Int,
    val oldTop: Int,
    val oldRight: Int,
    val oldBottom: Int
)
