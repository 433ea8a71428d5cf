package com.sytenix.mapping.view

/**
 * The user interaction options for the [MapView].
 *
 * @property zoomFactor The zoom factor for a double click or triple tap interaction. The default zoom factor is 2, which means that
 * when you double click or triple tap, the [MapView]'s view point scale will be halved or doubled. The
 * value must be greater than 0.
 * @property isFlingEnabled A flag for enabling and disabling panning via a fling. `true` by default.
 * @property isPanEnabled A flag for enabling and disabling all panning via fling or pull. `true` by default.
 * @property isZoomEnabled A flag for enabling and disabling all zooming. All zoom attempts are ignored when `false`.
 * `true` by default.
 * @property isRotateEnabled A flag for enabling and disabling all rotating. `true` by default.
 * @property snapToNorthThreshold The threshold in degrees above or below zero beneath which the [MapView]'s orientation will be
 * set to exactly 0 (north). If snapToNorthThreshold is set to 0, the threshold will never cause snapping. Cannot
 * have a snapToNorthThreshold of less than 0 or more than 180. 7.5 degrees by default.
 * @property isMagnifierEnabled A flag indicating whether the magnifier should be shown when dragging a graphic or viewpoint.
 * `true` by default.
 * @property allowMagnifierToPan Set this to `true` to allow the magnifier to pan. If disabled, the magnifier shown
 * when dragging a geometry will only render the area within the map view frame. Requires [isMagnifierEnabled] to be `true`.
 * `true` by default.
 */
public data class MapViewInteractionOptions (
    override var isEnabled: Boolean = true,
    override var zoomFactor: Double = 2.0,
    override var isFlingEnabled: Boolean = true,
    override var isPanEnabled: Boolean = true,
    override var isZoomEnabled: Boolean = true,
    override var isRotateEnabled: Boolean = true,
    public var snapToNorthThreshold: Double = 7.5,
    public var isMagnifierEnabled: Boolean = true,
    public var allowMagnifierToPan: Boolean = true
) : InteractionOptions {

    /**
     * These checks run only when an instance is built, which includes copy(). Because the
     * properties are var, later assignments skip them. A zoomFactor of 0.0 throws
     * IllegalArgumentException. The threshold range is inclusive, so 0.0 (no snapping) and 180.0
     * pass while -0.1 or 180.5 throw.
     */
    init {
        // validate zoom factor
        require(zoomFactor > 0) { "Zoom factor cannot be less than or equal to 0." }

        // validate snapToNorthThreshold
        require(snapToNorthThreshold in 0.0..180.0) { "Snap to north threshold represents the " +
                "number of degrees above or below zero below which the MapView's orientation " +
                "will bet set to exactly 0 (north). Cannot have a snap to north threshold of less than " +
                "0 or above 180." }
    }
}
