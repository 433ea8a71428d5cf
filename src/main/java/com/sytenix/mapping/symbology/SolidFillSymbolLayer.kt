package com.sytenix.mapping.symbology

import com.sytenix.Color
import com.sytenix.internal.jni.CoreSolidFillSymbolLayer
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A solid fill symbol layer draws the fill with a single color.
 */
public class SolidFillSymbolLayer internal constructor(
    internal val coreSolidFillSymbolLayer: CoreSolidFillSymbolLayer
) : FillSymbolLayer(coreSolidFillSymbolLayer) {

    /**
     * Creates a solid fill symbol layer with a color.
     *
     * @param color the color of the symbol layer.
     */
    public constructor(color: Color = Color.black) : this(CoreSolidFillSymbolLayer(color.coreColor))

    /**
     * The !! assumes that converting a non-null cloned core layer always yields a wrapper.
     */
    override fun clone(): SolidFillSymbolLayer {
        return Factory.convertToPublic(coreSolidFillSymbolLayer.clone() as CoreSolidFillSymbolLayer)!!
    }

    /**
     * Color of the symbol layer.
     */
    public var color: Color
        get() = Color.Factory.convertToPublic(coreSolidFillSymbolLayer.color)!!
        set(value) {
            coreSolidFillSymbolLayer.color = value.coreColor
        }

    /**
     * This class uses the non-caching WrappingFactory and registers nothing in a cache itself.
     */
    internal object Factory :
        WrappingFactory<CoreSolidFillSymbolLayer, SolidFillSymbolLayer>(::SolidFillSymbolLayer)
}
