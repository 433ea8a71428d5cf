package com.sytenix.mapping.symbology

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreVectorMarkerSymbolLayer
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A marker symbol layer made of [VectorMarkerSymbolElement]s, each with its own geometry and symbol.
 */
public class VectorMarkerSymbolLayer(internal val coreVectorMarkerSymbolLayer: CoreVectorMarkerSymbolLayer) : MarkerSymbolLayer(
    coreVectorMarkerSymbolLayer
    ) {

    /**
     * Create a vector marker symbol layer with the given vector marker symbol elements.
     */
    public constructor(vectorMarkerSymbolElements: Iterable<VectorMarkerSymbolElement> = mutableListOf())
        : this(
            CoreVectorMarkerSymbolLayer(
                vectorMarkerSymbolElements.createCoreVector(CoreElementType.VECTORMARKERSYMBOLELEMENT)
            )
        )

    /**
     * The cast and !! assume the core clone is a non-null CoreVectorMarkerSymbolLayer; otherwise
     * this throws. The copy gets a new wrapper.
     */
    override fun clone(): VectorMarkerSymbolLayer {
        return Factory.convertToPublic(coreVectorMarkerSymbolLayer.clone() as CoreVectorMarkerSymbolLayer)!!
    }

    /**
     * Filled lazily from the core list on first read, then reused. Every read returns the same
     * list instance.
     */
    private lateinit var _vectorMarkerSymbolElements: MutableListImpl<VectorMarkerSymbolElement>

    /**
     * The geometry and symbol elements that make up the vector marker.
     */
    public val vectorMarkerSymbolElements: List<VectorMarkerSymbolElement>
        get() {
            // The default constructor argument is an empty list, so this can be an empty list.
            if (!::_vectorMarkerSymbolElements.isInitialized) {
                _vectorMarkerSymbolElements = coreVectorMarkerSymbolLayer.vectorMarkerSymbolElements.convertToPublic()
            }
            return _vectorMarkerSymbolElements
        }

    internal object Factory :
        WrappingFactory<CoreVectorMarkerSymbolLayer, VectorMarkerSymbolLayer>(
            ::VectorMarkerSymbolLayer
        )
}
