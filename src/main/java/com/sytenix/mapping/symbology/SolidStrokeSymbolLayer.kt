package com.sytenix.mapping.symbology

import com.sytenix.Color
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreSolidStrokeSymbolLayer
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A stroke symbol layer drawn using a solid fill.
 */
public class SolidStrokeSymbolLayer internal constructor(internal val coreSolidStrokeSymbolLayer: CoreSolidStrokeSymbolLayer) : StrokeSymbolLayer(coreSolidStrokeSymbolLayer) {

    /**
     * Creates a [SolidStrokeSymbolLayer] with width, color, geometricEffects, and
     * lineStyle3D options.
     *
     * @param width The width of the symbol layer.
     * @param color The color of the symbol layer.
     * @param geometricEffects The collection of [GeometricEffect] to apply.
     * @param lineStyle3D The 3D line style.
     */
    public constructor(width: Double = 5.333333492279053, color: Color = Color.black, geometricEffects: Iterable<GeometricEffect> = mutableListOf(), lineStyle3D: StrokeSymbolLayerLineStyle3D = StrokeSymbolLayerLineStyle3D.Strip) : this(
        CoreSolidStrokeSymbolLayer(width, color.coreColor, geometricEffects.createCoreVector(CoreElementType.GEOMETRICEFFECT), lineStyle3D.coreStrokeSymbolLayerLineStyle3D)
    )

    /**
     * The color of the symbol layer.
     */
    public var color: Color
        get() = Color.Factory.convertToPublic(coreSolidStrokeSymbolLayer.color)!!
        set(value) { coreSolidStrokeSymbolLayer.color = value.coreColor }

    /**
     * Keeps the wrapped list after it is first built, so every read of geometricEffects returns
     * the same list instance.
     */
    private lateinit var _geometricEffects: MutableListImpl<GeometricEffect>

    /**
     * The geometric effects for the symbol layer.
     */
    public val geometricEffects: MutableList<GeometricEffect>
        get() {
            // Created on first access and reused afterwards.
            if (!this::_geometricEffects.isInitialized) {
                // Runs only on the first read. Later reads skip the conversion and return the
                // cached list.
                _geometricEffects = coreSolidStrokeSymbolLayer.geometricEffects.convertToPublic()
            }
            return _geometricEffects
        }

    /**
     * This factory wraps core objects already known to be solid strokes. Both clone and
     * StrokeSymbolLayerFactory route solid-stroke core objects here.
     */
    internal object Factory : WrappingFactory<CoreSolidStrokeSymbolLayer, SolidStrokeSymbolLayer>(::SolidStrokeSymbolLayer)

    override fun clone(): SolidStrokeSymbolLayer {
        /**
         * The cast is needed so this factory accepts the cloned core object. The !! throws
         * NullPointerException if the factory gives back null.
         */
        return Factory.convertToPublic(coreSolidStrokeSymbolLayer.clone() as CoreSolidStrokeSymbolLayer)!!
    }
}
