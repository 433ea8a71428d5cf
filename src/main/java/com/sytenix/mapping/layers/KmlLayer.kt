package com.sytenix.mapping.layers

import com.sytenix.arcgisservices.TimeAware
import com.sytenix.arcgisservices.TimeAwareImpl
import com.sytenix.internal.jni.CoreKMLLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.Item
import com.sytenix.mapping.TimeExtent
import com.sytenix.mapping.TimeValue
import com.sytenix.mapping.kml.KmlDataset
import kotlinx.coroutines.flow.StateFlow

/**
 * A layer that displays KML (Keyhole Markup Language) and KMZ content.
 *
 * KML and KMZ are formats for encoding geographic content for display on 2D maps or 3D globes.
 * They organize and describe geographic features using hierarchical, XML-schema-based markup
 * supporting both vector and rasterized data. KML is an Open Geospatial Consortium (OGC) standard
 * while KMZ is a zip compressed archive of KML.
 */
public class KmlLayer(
    internal val coreKmlLayer: CoreKMLLayer,
    addToCache: Boolean
) : Layer(coreKmlLayer), TimeAware {

    /**
     * Null until the dataset is first read, then holds that wrapper for later reads.
     */
    private var _dataset: KmlDataset? = null

    private val timeAwareImpl = TimeAwareImpl(coreKmlLayer)

    /**
     * Public constructors pass true, so this wrapper is registered against its core layer. The
     * factory passes its own flag through.
     */
    init {
        if (addToCache) {
            Factory.cache(coreKmlLayer, this)
        }
    }

    /**
     * Creates a KML layer from an item.
     *
     * @param item The item containing the KML content.
    */
    public constructor(item: Item) : this(CoreKMLLayer(item.coreItem), true) {
        // Keeps the caller's Item so that item returns this same instance instead of converting
        // coreLayer.item.
        _item = item
    }

    /**
     * Creates a KML layer from a KML dataset.
     *
     * @param kmlDataset The KML dataset containing the KML layer.
     */
    public constructor(kmlDataset: KmlDataset) : this(CoreKMLLayer(kmlDataset.coreKmlDataset), true)

    /**
     * The KML dataset associated with the layer.
     */
    public val dataset: KmlDataset
        get() = _dataset ?: KmlDataset.Factory.convertToPublic(coreKmlLayer.dataset)!!.also { _dataset = it }

    override val fullTimeExtent: StateFlow<TimeExtent?>
        get() = timeAwareImpl.fullTimeExtent

    override val supportsTimeFiltering: Boolean
        get() = timeAwareImpl.supportsTimeFiltering

    override val timeInterval: TimeValue?
        get() = timeAwareImpl.timeInterval

    override var timeOffset: TimeValue?
        get() = timeAwareImpl.timeOffset
        set(value) { timeAwareImpl.timeOffset = value }

    override var isTimeFilteringEnabled: Boolean
        get() = timeAwareImpl.isTimeFilteringEnabled
        set(value) { timeAwareImpl.isTimeFilteringEnabled = value }

    public override fun clone(): KmlLayer {
        // Goes through Factory so the copy gets a wrapper for the new core layer. The `!!` asserts
        // that the conversion yields a layer.
        return Factory.convertToPublic(coreKmlLayer.clone() as CoreKMLLayer)!!
    }

    internal object Factory : WrapperCachingFactory<CoreKMLLayer, KmlLayer>({ coreKmlLayer, addToCache -> KmlLayer(coreKmlLayer, addToCache) })
}
