package com.sytenix.mapping.layers

import com.sytenix.hydrography.EncCell
import com.sytenix.hydrography.EncFeature
import com.sytenix.internal.jni.CoreENCLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A layer that displays an [EncCell].
 */
public class EncLayer internal constructor(
    internal val coreEncLayer : CoreENCLayer,
    addToCache: Boolean
) : Layer(coreEncLayer) {

    /**
     * This body runs after the _cell initializer has set null, so the given cell is kept. The
     * getter then returns this same instance rather than wrapping the core cell again.
     */
    public constructor(encCell: EncCell) : this(CoreENCLayer(encCell.coreEncCell), true) {
        _cell = encCell
    }

    internal object Factory :
        WrapperCachingFactory<CoreENCLayer, EncLayer>({ c, a -> EncLayer(c, a) })

    init {
        if (addToCache) {
            // Only wrappers created with addToCache set are registered, so the factory can return
            // this instance for the same core layer.
            Factory.cache(coreEncLayer, this)
        }
    }

    // Backing property for the cell associated with this layer
    private var _cell: EncCell? = null

    /**
     * Clears the selected features.
     */
    public fun clearSelection() {
        coreEncLayer.clearSelection()
    }

    /**
     * Clones the layer.
     */
    override fun clone(): EncLayer {
        return Factory.convertToPublic(coreEncLayer.clone() as CoreENCLayer)!!
    }

    /**
     * The EncCell for this layer.
     */
    public val cell: EncCell
        get() {
            // Wraps the core cell on first read and stores it, so later reads return the same
            // object. The !! throws if conversion yields null.
            val value = _cell ?: EncCell.Factory.convertToPublic(coreEncLayer.cell)!!
            _cell = value
            return value
        }

    /**
     * Selects the given feature in this layer.
     *
     * @param encFeature the feature to add to the selection
     */
    public fun selectFeature(encFeature: EncFeature) {
        coreEncLayer.selectFeature(encFeature.coreEncFeature)
    }
}
