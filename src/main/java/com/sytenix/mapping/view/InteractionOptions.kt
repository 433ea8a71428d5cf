package com.sytenix.mapping.view

/**
 * The user interactions that a [GeoView] allows.
 */
public interface InteractionOptions {
    /** Whether the user can interact with the view at all. */
    public var isEnabled: Boolean
    /** The zoom factor of a double tap or a two-pointer tap. */
    public var zoomFactor: Double
    /** Whether a fling pans the view. */
    public var isFlingEnabled: Boolean
    /** Whether the view can be panned. */
    public var isPanEnabled: Boolean
    /** Whether the view can be zoomed. */
    public var isZoomEnabled: Boolean
    /** Whether the view can be rotated. */
    public var isRotateEnabled: Boolean
}
