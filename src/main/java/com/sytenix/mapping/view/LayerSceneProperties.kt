package com.sytenix.mapping.view

import com.sytenix.geometry.LinearUnit
import com.sytenix.internal.jni.CoreLayerSceneProperties
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Information used to compute visual properties for scene views.
 */
public class LayerSceneProperties(
    internal val coreLayerSceneProperties: CoreLayerSceneProperties
) {
    /**
     * Null until altitudeUnit is first read or written; after that it holds the wrapper returned
     * by the getter.
     */
    private var _altitudeUnit: LinearUnit? = null

    /**
     * Creates a LayerSceneProperties object.
     *
     * @param surfacePlacement the surface placement to be used
     */
    public constructor(surfacePlacement: SurfacePlacement = SurfacePlacement.DrapedBillboarded) : this(
        CoreLayerSceneProperties(
            surfacePlacement.coreSurfacePlacement
        )
    )

    /**
     * Offset value used for all graphics. This is only applied if the surface placement is
     * RelativeToGround, and no altitude mode is set for the graphics. This is not applied for
     * onDemand geodatabases. Default value is 0.
     */
    public var altitudeOffset: Double
        get() = coreLayerSceneProperties.altitudeOffset
        set(value) {
            coreLayerSceneProperties.altitudeOffset = value
        }

    /**
     * Linear units for altitude offset. Only meters are currently supported. Default value is
     * LinearUnitType.Meter.
     */
    internal var altitudeUnit: LinearUnit
        get() {
            // The core unit is converted only on the first read. Later reads return the cached
            // wrapper and do not consult the core again.
            if (_altitudeUnit == null) {
                _altitudeUnit =
                    LinearUnit.Factory.convertToPublic(coreLayerSceneProperties.altitudeUnit)
            }
            // If the conversion above produced null, this assertion throws NullPointerException.
            return _altitudeUnit!!
        }
        set(value) {
            // The cache and the core value are both updated, so the next read returns this exact
            // instance.
            _altitudeUnit = value
            coreLayerSceneProperties.altitudeUnit = value.coreLinearUnit
        }

    /**
     * Defines how to align the geometry to a 3D scene. Default value of SurfacePlacementType is
     * DrapedBillboarded.
     */
    public var surfacePlacement: SurfacePlacement
        get() = SurfacePlacement.Factory.convertToPublic(coreLayerSceneProperties.surfacePlacement)
        set(value) {
            // Surface placement is not cached; each read converts the current core value.
            coreLayerSceneProperties.surfacePlacement = value.coreSurfacePlacement
        }

    /**
     * Internal implementation of the [WrappingFactory] interface for the [LayerSceneProperties] class.
     */
    internal object Factory : WrappingFactory<CoreLayerSceneProperties, LayerSceneProperties>(
        ::LayerSceneProperties
    )
}
