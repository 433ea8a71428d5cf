package com.sytenix.mapping.symbology

import com.sytenix.Color
import com.sytenix.internal.jni.CoreMarkerSceneSymbol

/**
 * The base class for marker scene symbols.
 */
public sealed class MarkerSceneSymbol(
    internal val coreMarkerSceneSymbol: CoreMarkerSceneSymbol
) : Symbol(coreMarkerSceneSymbol) {

    /**
     * Anchor position (origin point) in relation to the geometry.
     */
    public var anchorPosition: SceneSymbolAnchorPosition
        get() = SceneSymbolAnchorPosition.Factory.convertToPublic(coreMarkerSceneSymbol.anchorPosition)
        set(value) {
            // Every setter writes straight to the core symbol and keeps no local state, so a read
            // always reflects the core value.
            coreMarkerSceneSymbol.anchorPosition = value.coreSceneSymbolAnchorPosition
        }

    /**
     * Color used to fill the marker.
     */
    public var color: Color
        get() = Color.Factory.convertToPublic(coreMarkerSceneSymbol.color)!!
        set(value) {
            // Color is stored in its core form; the getter's !! throws if that core value cannot
            // be converted back.
            coreMarkerSceneSymbol.color = value.coreColor
        }

    /**
     * The depth of the symbol in meters. It represents the back-to-front thickness of a 3D symbol.
     */
    public var depth: Double
        get() = coreMarkerSceneSymbol.depth
        set(value) {
            coreMarkerSceneSymbol.depth = value
        }

    /**
     * Angle, in degrees, to which the marker is rotated around the Z-axis.
     */
    public var heading: Float
        get() = coreMarkerSceneSymbol.heading
        set(value) {
            coreMarkerSceneSymbol.heading = value
        }

    /**
     * The height of the symbol in meters. It represents the vertical thickness of a 3D symbol.
     */
    public var height: Double
        get() = coreMarkerSceneSymbol.height
        set(value) {
            coreMarkerSceneSymbol.height = value
        }

    /**
     * Angle, in degrees, to which the marker is rotated around the X-axis.
     */
    public var pitch: Float
        get() = coreMarkerSceneSymbol.pitch
        set(value) {
            coreMarkerSceneSymbol.pitch = value
        }

    /**
     * Angle, in degrees, to which the marker is rotated around the Y-axis.
     */
    public var roll: Float
        get() = coreMarkerSceneSymbol.roll
        set(value) {
            coreMarkerSceneSymbol.roll = value
        }

    /**
     * The width of the symbol in meters. It represents the side-to-side thickness of a 3D symbol.
     */
    public var width: Double
        get() = coreMarkerSceneSymbol.width
        set(value) {
            coreMarkerSceneSymbol.width = value
        }

    /**
     * Only model and simple marker scene symbols can be rewrapped; for any other core type the !!
     * throws.
     */
    public override fun clone(): MarkerSceneSymbol {
        return coreMarkerSceneSymbol.clone().let { Factory.convertToPublic(it as CoreMarkerSceneSymbol)!! }
    }

    /**
     * Shared converter for this sealed hierarchy; it dispatches on the core object's type.
     */
    public object Factory : MarkerSceneSymbolFactory()

}
