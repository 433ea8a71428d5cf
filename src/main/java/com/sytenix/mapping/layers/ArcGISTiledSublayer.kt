package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreArcGISTiledSublayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * An [ArcGISTiledSublayer] is a tile sublayer defined explicitly in the tiling scheme of an
 * [ArcGISTiledLayer]'s tile package.
 *
 * ### Accessing a sublayer
 * An [ArcGISTiledSublayer] can be accessed through [ArcGISTiledLayer.tiledSublayers].
 * To access a specific [ArcGISTiledSublayer], check the name of each sublayer represented
 * by a [LayerContent]. A sublayer name is defined in each level of an
 * [ArcGISTiledLayer]'s tiling scheme. The name will be a part of the [LayerContent]'s name.
 * for example:
 * ```kotlin
 * // Query sublayers from an ArcGISTiledLayer.
 * val sublayers = tiledLayer.tiledSublayers.value
 * // The ArcGIS tiled layer can be a parent layer.
 * val parentLayer = sublayers[0]
 * // Get the ith sublayer from the parent layer.
 * val i = 0
 * val tiledSublayerInfo = parentLayer.subLayerContents[i]
 * // Ensure that we are accessing an ArcGIS tile sublayer.
 * if (tiledSublayerInfo is ArcGISTiledSublayer) {
 *     val arcGISTiledSublayer = tiledSublayerInfo
 *     // Job done, start working with the tiled sublayer!
 * }
 * ```
 *
 * ### Loading a sublayer
 * Before the tiled sublayer can be used, ensure that it is loaded using
 * [load] or is in the [LoadStatus.Loaded] state, for example:
 * ```kotlin
 * // Load the sublayer.
 * tiledSublayer.load().onSuccess {
 *  // The layer loaded successfully!
 * }
 * ```
 *
 * ### Modifying visibility
 * [isVisible] dictates whether or not the tiled sublayer will
 * be shown. For example, if the tiled sublayer represents a street map of the United States and the
 * client wants to hide all streets, the isVisible
 * attribute can be set from true to false for each tiled sublayer representing a street. This will
 * hide all streets contained within the sublayer, for example:
 * ```kotlin
 * // Set the tiled sublayer to false so it is no longer visible in the map's view.
 * tiledSublayer.isVisible = false
 * ```
 *
 * ### Removing a sublayer
 * The parent layer that contains the sublayer can remove a sublayer using
 * [LayerContent.removeFromParent], for example:
 * ```kotlin
 * // Use the getter to get a snapshot of the sublayers.
 * val sublayers = tiledLayer.tiledSublayers.value
 * // Query each of the ArcGISTiledLayer's sublayers.
 * for (arcGISTiledSublayer in sublayers) {
 *     // Check if the desired sub-layer should be removed.
 *     if (sublayerToRemove == arcGISTiledSublayer) {
 *         // Attempt to remove the sublayer.
 *         arcGISTiledSublayer.removeFromParent()
 *     }
 * }
 * ```
 */
public class ArcGISTiledSublayer internal constructor(
    private val coreArcGISTiledSublayer: CoreArcGISTiledSublayer,
    addToCache: Boolean
) : ArcGISSublayer(
    coreArcGISTiledSublayer
) {
    /**
     * Builds sublayer wrappers from core objects through the primary constructor. There is no
     * public constructor, so user code can only obtain instances through this factory or clone.
     */
    internal object Factory :
        WrapperCachingFactory<CoreArcGISTiledSublayer, ArcGISTiledSublayer>(
            ::ArcGISTiledSublayer
        )

    /**
     * When addToCache is true, this wrapper is registered against its core object so the factory
     * can map that core object back to it.
     */
    init {
        if (addToCache) {
            Factory.cache(coreArcGISTiledSublayer, this)
        }
    }

    /**
     * The cloned core object is wrapped through the factory, never by calling the constructor
     * directly. The !! throws NullPointerException if conversion yields null for the clone.
     */
    override fun clone(): ArcGISTiledSublayer {
        return Factory.convertToPublic(
            coreArcGISTiledSublayer.clone() as CoreArcGISTiledSublayer
        )!!
    }
}
