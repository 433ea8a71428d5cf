package com.sytenix.mapping.layers

import com.sytenix.ApiKeyResource
import com.sytenix.ApiKeyResourceImpl
import com.sytenix.data.Feature
import com.sytenix.data.FeatureQueryResult
import com.sytenix.data.FeatureTable
import com.sytenix.geometry.LinearUnit
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreArcGISSceneLayer
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.Item
import com.sytenix.mapping.floor.FloorAware
import com.sytenix.mapping.floor.FloorAwareImpl
import com.sytenix.mapping.floor.LayerFloorDefinition
import com.sytenix.mapping.view.SceneLayerDataType
import com.sytenix.mapping.view.SurfacePlacement

import java.util.concurrent.CancellationException

/**
 * Represents a scene layer.
 * It may be created from either a URI pointing to a scene layer or an [Item].
 *
 **/
public class ArcGISSceneLayer internal constructor(
    internal val coreArcGISSceneLayer: CoreArcGISSceneLayer,
    addToCache: Boolean,
) : Layer(
        coreLayer = coreArcGISSceneLayer,
    ),
    ApiKeyResource by ApiKeyResourceImpl(coreArcGISSceneLayer),
    FloorAware by FloorAwareImpl(coreArcGISSceneLayer) {
    init {
        // Public constructors pass true so the new wrapper is registered against its core layer,
        // letting later conversions of that same core layer through Factory find this wrapper.
        if (addToCache) Factory.cache(coreArcGISSceneLayer, this)
    }

    /**
     * Creates a scene layer from an [Item].
     **/
    public constructor(item: Item) : this(CoreArcGISSceneLayer(item.coreItem), true) {
        // This runs after the primary constructor, so the core layer already exists and is cached
        // when the item is recorded.
        this._item = item
    }

    /**
     * A scene layer created based on a URI.
     *
     * @param uri URI of the Scene layer
     */
    public constructor(uri: String) : this(coreArcGISSceneLayer = CoreArcGISSceneLayer(uri), addToCache = true)

    public override fun clone(): ArcGISSceneLayer {
        // The core clone is a distinct core object, so Factory produces a separate wrapper. The !!
        // assumes the factory returns a wrapper for a non-null core object.
        return Factory.convertToPublic(coreArcGISSceneLayer.clone() as CoreArcGISSceneLayer)!!
    }

    /**
     * Clears the selection of all features in this layer.
     */
    public fun clearSelection() {
        coreArcGISSceneLayer.clearSelection()
    }

    /**
     * Vertical offset that is added to the Z value of each vertex stored in scene layer's I3S cache file.
     */
    public var altitudeOffset: Double
        get() = coreArcGISSceneLayer.altitudeOffset
        set(value) {
            coreArcGISSceneLayer.altitudeOffset = value
        }

    // Cache for property 'altitudeUnit'
    private var _altitudeUnit: LinearUnit? = null

    /**
     * The unit of the altitude offset.
     *
     * @see [LinearUnit]
     */
    internal var altitudeUnit: LinearUnit
        get() = _altitudeUnit ?: LinearUnit.Factory.convertToPublic(
            coreArcGISSceneLayer.altitudeUnit)!!.also{ _altitudeUnit = it }
        set(value) {
            // The cache is set first so later reads return this exact instance without converting
            // the core unit again.
            _altitudeUnit = value
            coreArcGISSceneLayer.altitudeUnit = value.coreLinearUnit
        }

    /**
     * The type of the scene layer.
     */
    public val dataType: SceneLayerDataType
        get() = SceneLayerDataType.Factory.convertToPublic(coreArcGISSceneLayer.dataType)

    // Cache for property 'featureTable'
    private var _featureTable: FeatureTable? = null

    /**
     * The associated feature table, or null if there is none.
     */
    public val featureTable: FeatureTable?
        get() = _featureTable ?: FeatureTable.Factory.convertToPublic(
            coreArcGISSceneLayer.featureTable).also { _featureTable = it }

    /**
     * A boolean indicating whether labels are enabled for this `ArcGISSceneLayer`.
     */
    public var labelsEnabled: Boolean
        get() = coreArcGISSceneLayer.labelsEnabled
        set(value) {
            coreArcGISSceneLayer.labelsEnabled = value
        }

    /**
     * Returns the features that are selected on the layer.
     */
    public suspend fun getSelectedFeatures(): Result<FeatureQueryResult> {
        return try {
            // The core selection query runs as a task. await suspends until it finishes, then
            // converts the result element. A null at either conversion throws from !! and is
            // caught below.
            val featureQueryResult =
                CoreTaskWrapper.Factory.convertToPublic(coreArcGISSceneLayer.selectedFeatures)!!.await { coreElement ->
                    FeatureQueryResult.Factory.convertToPublic(coreElement.valueAsFeatureQueryResult)!!
                }
            Result.success(featureQueryResult)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so coroutine cancellation propagates instead of being
            // reported as a failed Result.
            throw e
        } catch (e: Throwable) {
            // Every other error, including a failed task or a null conversion, is returned as
            // Result.failure rather than thrown.
            Result.failure(e)
        }
    }

    /**
     * The surface placement determining how a layer's renderable features are positioned relative to the scene surface.
     */
    public var surfacePlacement: SurfacePlacement
        get() = SurfacePlacement.Factory.convertToPublic(coreArcGISSceneLayer.surfacePlacement)
        set(value) {
            coreArcGISSceneLayer.surfacePlacement = value.coreSurfacePlacement
        }

    /**
     * The URI of this layer.
     */
    public val uri: String
        get() = coreArcGISSceneLayer.uri

    /**
     * Adds a feature to this layer's selection.
     */
    public fun selectFeature(feature: Feature) {
        coreArcGISSceneLayer.selectFeature(feature.coreFeature)
    }

    /**
     * Adds features to this layer's selection.
     */
    public fun selectFeatures(features: Iterable<Feature>) {
        // The Iterable is copied into a core vector of FEATURE elements so the whole set is passed
        // to the core in one call.
        coreArcGISSceneLayer.selectFeatures(
            features.createCoreVector(CoreElementType.FEATURE)
        )
    }

    /**
     * Removes a feature from this layer's selection.
     */
    public fun unselectFeature(feature: Feature) {
        coreArcGISSceneLayer.unselectFeature(feature.coreFeature)
    }

    /**
     * Removes features from this layer's selection.
     */
    public fun unselectFeatures(features: Iterable<Feature>) {
        coreArcGISSceneLayer.unselectFeatures(features.createCoreVector(CoreElementType.FEATURE))
    }

    /**
     * Wraps core scene layers with the two-argument constructor and keeps one wrapper per core
     * object.
     */
    internal object Factory : WrapperCachingFactory<CoreArcGISSceneLayer,
            ArcGISSceneLayer>(::ArcGISSceneLayer)
}
