package com.sytenix.mapping.view

/**
 * Interaction options for the SceneView.
 */
public data class SceneViewInteractionOptions(
    override var isEnabled: Boolean = true,
    override var zoomFactor: Double = 2.0,
    override var isFlingEnabled: Boolean = true,
    override var isPanEnabled: Boolean = true,
    override var isZoomEnabled: Boolean = true,
    override var isRotateEnabled: Boolean = true
): InteractionOptions
