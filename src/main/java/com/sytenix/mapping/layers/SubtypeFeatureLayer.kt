package com.sytenix.mapping.layers

import com.sytenix.data.ArcGISFeatureTable
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.coreElement
import com.sytenix.internal.jni.CoreSubtypeFeatureLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.Item

/**
 * A [SubtypeFeatureLayer] is a [FeatureLayer] whose features are of
 * different [subtypes][com.sytenix.data.FeatureSubtype].  Each [SubtypeSublayer] provides rendering
 * for features of a specific subtype.
 */
public class SubtypeFeatureLayer internal constructor(
    internal val coreSubtypeFeatureLayer: CoreSubtypeFeatureLayer,
    addToCache: Boolean
) : FeatureLayer(coreSubtypeFeatureLayer, false) {
    /**
     * Filled on the first read of subtypeSublayers and reused afterwards, so every read returns
     * the same list instance.
     */
    private lateinit var _subtypeSublayers: MutableListImpl<SubtypeSublayer>

    init {
        // The wrapper is registered against its core object only when addToCache is true. Both
        // public constructors pass true.
        if (addToCache) {
            Factory.cache(coreSubtypeFeatureLayer, this)
        }
    }

    /**
     * Creates a subtype feature layer from the given feature table.
     */
    public constructor(featureTable: ArcGISFeatureTable) : this(
        CoreSubtypeFeatureLayer(featureTable.coreArcGISFeatureTable),
        true
    )

    /**
     * Creates a subtype feature layer from the given item and layer id.
     */
    public constructor(item: Item, layerId: Long) : this(
        CoreSubtypeFeatureLayer(item.coreItem, layerId),
        true
    ) {
        // Keeps the caller's Item instance rather than leaving the item to be wrapped from the
        // core layer.
        _item = item
    }

    override fun clone(): SubtypeFeatureLayer {
        // The core clone is cast back to CoreSubtypeFeatureLayer. The !! turns a null conversion
        // result into an exception, so clone never returns null.
        return Factory.convertToPublic(coreSubtypeFeatureLayer.clone() as CoreSubtypeFeatureLayer)!!
    }

    /**
     * Returns the sublayer for the given subtype code, or null if there is none.
     */
    public fun getSublayerWithSubtypeCode(code: Any): SubtypeSublayer? {
        // The code goes through coreElement so any value type can be passed. A missing sublayer
        // reaches the caller as a null result.
        return SubtypeSublayer.Factory.convertToPublic(
            coreSubtypeFeatureLayer.getSublayerWithSubtypeCode(code.coreElement)
        )
    }

    /**
     * Returns the sublayer for the given subtype name, or null if there is none.
     */
    public fun getSublayerWithSubtypeName(name: String): SubtypeSublayer? {
        return SubtypeSublayer.Factory.convertToPublic(
            coreSubtypeFeatureLayer.getSublayerWithSubtypeName(name)
        )
    }

    public val subtypeSublayers: List<SubtypeSublayer>
        get() {
            if (!::_subtypeSublayers.isInitialized) {
                _subtypeSublayers = coreSubtypeFeatureLayer.subtypeSublayers.convertToPublic()
            }
            return _subtypeSublayers
        }

    internal object Factory : WrapperCachingFactory<CoreSubtypeFeatureLayer, SubtypeFeatureLayer>(::SubtypeFeatureLayer)
}
