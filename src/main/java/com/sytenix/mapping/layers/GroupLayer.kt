package com.sytenix.mapping.layers

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreGroupLayer
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A GroupLayer is a collection of Layers.
 */
public class GroupLayer internal constructor (
    internal val coreGroupLayer: CoreGroupLayer,
    addToCache: Boolean): Layer(coreGroupLayer) {

    /**
     * Creates a GroupLayer with the specified [layers] collection.
     */
    public constructor(layers: Iterable<Layer> = mutableListOf()): this (
        coreGroupLayer = CoreGroupLayer(layers.createCoreVector(CoreElementType.LAYER)),
        addToCache = true
    )

    /**
     * Only a wrapper built with addToCache registers itself, so Factory can return this instance
     * for coreGroupLayer.
     */
    init {
        if (addToCache) {
            Factory.cache(coreGroupLayer, this)
        }
    }

    /**
     * Wraps the cloned core layer through Factory rather than the constructor. The !! throws if
     * the factory returns null.
     */
    override fun clone(): GroupLayer = Factory.convertToPublic(coreGroupLayer.clone() as CoreGroupLayer)!!

    internal object Factory : WrapperCachingFactory<CoreGroupLayer, GroupLayer>(::GroupLayer)

    private lateinit var _layers: MutableListImpl<Layer>

    /**
     * Collection of Layers in the group.
     */
    public val layers: MutableList<Layer> get() {
        // Wrap the core layers lazily on first access.
        if (!::_layers.isInitialized) {
            // Converted only on first access, then reused, so every read returns the same list
            // object.
            _layers = coreGroupLayer.layers.convertToPublic<Layer>()
        }
        return _layers
    }

    /**
     * When true, children layers are shown in the legend.
     */
    public var showChildrenInLegend: Boolean
        get() = coreGroupLayer.showChildrenInLegend
        set(value) {
            // Stored only on the core layer; the getter always reads it back from there.
            coreGroupLayer.showChildrenInLegend = value
        }

    /**
     * Gets or sets the visibility mode of the group layer.
     */
    public var visibilityMode: GroupVisibilityMode
        get() = GroupVisibilityMode.Factory.convertToPublic(coreGroupLayer.visibilityMode)
        set(value) {
            // Only the core value is stored. The getter maps it back to the matching singleton.
            coreGroupLayer.visibilityMode = value.coreGroupVisibilityMode
        }
}
