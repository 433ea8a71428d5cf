package com.sytenix.mapping.layers

import com.sytenix.data.FeatureCollection
import com.sytenix.internal.collections.ObservableListFlow
import com.sytenix.internal.jni.CoreFeatureCollectionLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

import kotlinx.coroutines.flow.StateFlow

/**
 * A layer that uses a [FeatureCollection] as the underlying data.
 */
public class FeatureCollectionLayer internal constructor(
        internal val coreFeatureCollectionLayer: CoreFeatureCollectionLayer,
        addToCache: Boolean,
    ) : Layer(coreFeatureCollectionLayer) {

    public constructor (featureCollection: FeatureCollection):
        this(CoreFeatureCollectionLayer(featureCollection.coreFeatureCollection), true) {
        // This assignment runs after the property initializer sets null, so the given collection
        // is the one the getter returns.
        _featureCollection = featureCollection
        }

    internal object Factory :
        WrapperCachingFactory<CoreFeatureCollectionLayer, FeatureCollectionLayer>({ c, a -> FeatureCollectionLayer(c, a) })

    init {
        if (addToCache) {
            // Only wrappers created with addToCache set are registered with the factory for later
            // lookups of the same core layer.
            Factory.cache(coreFeatureCollectionLayer, this)
        }
    }

    /**
     * Clones the feature collection layer.
     */
    override fun clone(): FeatureCollectionLayer = Factory.convertToPublic(coreFeatureCollectionLayer.clone() as CoreFeatureCollectionLayer)!!

    // Backing property for the feature collection used by this layer.
    private var _featureCollection: FeatureCollection? = null

    /**
     * The feature collection for this layer.
     */
    public val featureCollection: FeatureCollection
        get() {
            if (_featureCollection == null) {
                // Wrapped on first access only; the !! throws if the core collection converts to
                // null.
                _featureCollection = FeatureCollection.Factory.convertToPublic(coreFeatureCollectionLayer.featureCollection)!!
            }
            return _featureCollection!!
        }

    // Backing property for the layers in the feature collection.
    private var _layers: StateFlow<List<FeatureLayer>>? = null

    /**
     * The layers in the feature collection.
     */
    public val layers: StateFlow<List<FeatureLayer>>
        get() {
            if (_layers == null) {
                // Built once and kept, so every caller gets the same list over the core layer's
                // layers instead of a new wrapper per read.
                _layers = ObservableListFlow(coreFeatureCollectionLayer.layers)
            }
            return _layers!!
        }
}
