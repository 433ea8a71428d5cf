package com.sytenix.mapping.view.internal

import android.view.MotionEvent

/**
 * A recognizer that is handed every touch event of a view and emits the gestures it detects.
 */
internal interface GestureRecognizer {
    fun onTouch(event: MotionEvent)
}
