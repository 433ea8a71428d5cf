package com.sytenix.mapping.layers

import com.sytenix.data.ArcGISFeatureTable
import com.sytenix.data.Feature
import com.sytenix.data.FeatureQueryResult
import com.sytenix.data.QueryParameters
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreAnnotationLayer
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.Item
import com.sytenix.mapping.labeling.LabelBarrierWeight
import java.util.concurrent.CancellationException

/**
 * An annotation layer renders features from an annotation feature table as annotation.
 *
 * Annotation can be selected and unselected in the layer, and individual features can be
 * set to be visible or invisible.
 */
public class AnnotationLayer internal constructor(
    internal val coreAnnotationLayer: CoreAnnotationLayer,
    addToCache: Boolean
) : Layer(coreAnnotationLayer) {

    /**
     * Registers this wrapper in Factory under its core layer. The public constructors always pass
     * true. When Factory builds a wrapper through ::AnnotationLayer, it supplies the flag itself.
     */
    init {
        if (addToCache) {
            Factory.cache(coreAnnotationLayer, this)
        }
    }

    /**
     * Creates an annotation layer with an annotation feature table.
     *
     * @param featureTable an annotation feature table
     */
    public constructor(featureTable: ArcGISFeatureTable) : this(
        CoreAnnotationLayer(featureTable.coreArcGISFeatureTable),
        true
    ) {
        // This runs after the primary constructor and after the `_featureTable = null`
        // initializer, so the caller's table is kept. featureTable then returns this same instance
        // instead of converting the core table.
        _featureTable = featureTable
    }

    /**
     * Creates an annotation layer with an item and layer id.
     */
    public constructor(item: Item, layerId: Long) : this(
        CoreAnnotationLayer(item.coreItem, layerId),
        true
    ) {
        // Keeps the caller's Item, in the same way as the table above. It is set only after the
        // primary constructor has run.
        _item = item
    }

    /**
     * Creates an annotation layer from a uri.
     */
    public constructor(uri: String) : this(CoreAnnotationLayer(uri), true)

    /**
     * Cached wrapper of the annotation feature table used by this layer.
     */
    private var _featureTable: ArcGISFeatureTable? = null

    /**
     * The barrier weight of the annotation in this layer.
     */
    public var barrierWeight: LabelBarrierWeight
        get() = LabelBarrierWeight.Factory.convertToPublic(coreAnnotationLayer.barrierWeight)
        set(value) {
            coreAnnotationLayer.barrierWeight = value.coreLabelBarrierWeight
        }

    /**
     * The SQL expression that is used to filter features from the underlying geodatabase annotation
     * feature table that may go into the annotation layer.
     */
    public var definitionExpression: String
        get() = coreAnnotationLayer.definitionExpression
        set(value) {
            coreAnnotationLayer.definitionExpression = value
        }

    /**
     * The annotation feature table that the annotation layer references.
     */
    public val featureTable: ArcGISFeatureTable?
        get() = _featureTable ?: ArcGISFeatureTable.Factory
            .convertToPublic(coreAnnotationLayer.featureTable).also { _featureTable = it }

    /**
     * The layer ID associated to the annotation layer.
     */
    public val layerId: Long
        get() = coreAnnotationLayer.layerId

    /**
     * The reference scale of the annotation layer.
     */
    public val referenceScale: Double
        get() = coreAnnotationLayer.referenceScale

    /**
     * Resets the visibility of features in the layer.
     */
    public fun resetFeaturesVisible() {
        coreAnnotationLayer.resetFeaturesVisible()
    }

    /**
     * Selects a feature.
     */
    public fun selectFeature(feature: Feature) {
        coreAnnotationLayer.selectFeature(feature.coreFeature)
    }

    /**
     * Selects features.
     */
    public fun selectFeatures(features: Iterable<Feature>) {
        coreAnnotationLayer.selectFeatures(
            features.createCoreArray(CoreElementType.FEATURE)
        )
    }

    /**
     * Sets a feature's visibility.
     */
    public fun setFeatureVisible(feature: Feature, visible: Boolean) {
        coreAnnotationLayer.setFeatureVisible(feature.coreFeature, visible)
    }

    /**
     * Sets features visibilities.
     */
    public fun setFeaturesVisible(features: Iterable<Feature>, visible: Boolean) {
        coreAnnotationLayer.setFeaturesVisible(
            features.createCoreArray(CoreElementType.FEATURE),
            visible
        )
    }

    /**
     * Unselects a feature.
     */
    public fun unselectFeature(feature: Feature) {
        coreAnnotationLayer.unselectFeature(feature.coreFeature)
    }

    /**
     * Unselects features.
     */
    public fun unselectFeatures(features: Iterable<Feature>) {
        coreAnnotationLayer.unselectFeatures(
            features.createCoreArray(CoreElementType.FEATURE)
        )
    }

    /**
     * Clears the current selection.
     */
    public fun clearSelection() {
        coreAnnotationLayer.clearSelection()
    }

    /**
     * Asynchronously fetches the selected annotation.
     */
    public suspend fun getSelectedFeatures(): Result<FeatureQueryResult> {
        // runCatching turns anything thrown into a failed Result. That includes the
        // NullPointerException from `!!` when either conversion yields null.
        val result = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreAnnotationLayer.selectedFeaturesAsync)!!
                .await { coreElement ->
                    FeatureQueryResult.Factory.convertToPublic(coreElement.valueAsFeatureQueryResult)!!
                }
        }
        // Cancellation is rethrown instead of being returned as a failure.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        // This is reached only for a success or a failure other than cancellation.
        return result
    }

    /**
     * Asynchronously selects annotation from an annotation layer that match specified filters in [parameters]
     * and uses the method specified in [mode] to determine if the selection should
     * be added to the existing selection or should replace the existing selection.
     * @return returns an object that represents a list of selected features.
     */
    public suspend fun selectFeatures(parameters: QueryParameters, mode: SelectionMode):
        Result<FeatureQueryResult> {
        // Same pattern as getSelectedFeatures: failures come back as a failed Result, including a
        // null from either conversion, while cancellation propagates. mode decides whether the
        // matches add to or replace the current selection.
        val result = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreAnnotationLayer.selectFeaturesAsync(parameters.coreQueryParameters, mode.coreSelectionMode)
            )!!
                .await { coreElement ->
                    FeatureQueryResult.Factory.convertToPublic(coreElement.valueAsFeatureQueryResult)!!
                }
        }
        // Cancellation is rethrown instead of being returned as a failure.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    /**
     * The URI of the annotation layer, or null if there is none.
     */
    public val uri: String?
        get() = coreAnnotationLayer.uri

    /**
     * Returns a copy of this layer.
     */
    override fun clone(): AnnotationLayer {
        // clone on the core layer is not typed as CoreAnnotationLayer, so the cast narrows it. It
        // throws ClassCastException if the clone is some other type.
        val coreLayer = coreAnnotationLayer.clone() as CoreAnnotationLayer
        // Wraps the cloned core layer through Factory. `!!` throws if that conversion gives null.
        return Factory.convertToPublic(coreLayer)!!
    }

    /**
     * Factory builds wrappers through the primary constructor, which takes the core layer and the
     * addToCache flag.
     */
    internal object Factory :
        WrapperCachingFactory<CoreAnnotationLayer, AnnotationLayer>(::AnnotationLayer)
}
