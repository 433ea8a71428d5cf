package com.sytenix.mapping.view

/**
 * The change of the camera's pitch when the user tilts a scene view.
 */
public data class TiltChangeEvent(
    /**
     * The change in the pitch since the last [TiltChangeEvent].
     */
    val deltaSinceLastEvent: Double
)
