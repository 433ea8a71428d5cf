package com.sytenix.mapping.layers

import com.sytenix.data.ArcGISFeatureTable
import com.sytenix.data.Feature
import com.sytenix.data.FeatureQueryResult
import com.sytenix.data.QueryParameters
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreDimensionLayer
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.Item
import com.sytenix.mapping.labeling.LabelBarrierWeight
import java.util.concurrent.CancellationException

/**
 * The [DimensionLayer] class is a layer that displays dimension features
 * from an [ArcGISFeatureTable].
 */
public class DimensionLayer internal constructor(
    private val coreDimensionLayer: CoreDimensionLayer,
    addToCache: Boolean
) : Layer(coreDimensionLayer) {

    /**
     * A companion object to use in creating [DimensionLayer].
     */
    internal object Factory :
        WrapperCachingFactory<CoreDimensionLayer, DimensionLayer>(::DimensionLayer)

    /**
     * Registered with Factory when addToCache is true, as every public constructor here passes, so
     * conversions of the same core layer can reuse this wrapper.
     */
    init {
        if (addToCache) {
            Factory.cache(
                coreDimensionLayer,
                this
            )
        }
    }

    /**
     * Clones the dimension layer.
     */
    public override fun clone(): DimensionLayer =
        Factory.convertToPublic(coreDimensionLayer.clone() as CoreDimensionLayer)!!

    /**
     * Creates a new [DimensionLayer] of the specified [featureTable] for the layer.
     */
    public constructor(featureTable: ArcGISFeatureTable) : this(
        CoreDimensionLayer(
            featureTable.coreArcGISFeatureTable
        ),
        true
    ) {
        // This must stay in the constructor body. It runs after the "= null" initializer of
        // _featureTable, so the caller's table is kept and featureTable returns it without
        // converting the core table.
        _featureTable = featureTable
    }

    /**
     * Creates a new [DimensionLayer] with a parent [Item] and a [layerId].
     */
    public constructor(item: Item, layerId: Long) : this(
        CoreDimensionLayer(
            item.coreItem,
            layerId
        ),
        true
    ) {
        _item = item
    }

    /**
     * Creates a new [DimensionLayer] with a [uri].
     */
    public constructor(uri: String) : this(
        CoreDimensionLayer(uri),
        true
    )

    /**
     * a reference to feature table of this [DimensionLayer].
     */
    private var _featureTable: ArcGISFeatureTable? = null

    /**
     * Removes all features of this layer from the active selection.
     */
    public fun clearSelection() {
        coreDimensionLayer.clearSelection()
    }

    /**
     * A feature barrier weight that represents the weight the features displayed in this layer should apply to the labels.
     */
    public var barrierWeight: LabelBarrierWeight
        get() = LabelBarrierWeight.Factory.convertToPublic(coreDimensionLayer.barrierWeight)
        set(value) { coreDimensionLayer.barrierWeight = value.coreLabelBarrierWeight }

    /**
     * A definition expression to limit the features displayed in the layer view
     * to include only those that satisfy a specified SQL WHERE clause condition.
     */
    public var definitionExpression: String
        get() = coreDimensionLayer.definitionExpression
        set(value) { coreDimensionLayer.definitionExpression = value }

    /**
     * Feature table for the layer.
     */
    public val featureTable: ArcGISFeatureTable
        get() = _featureTable ?: ArcGISFeatureTable.Factory.convertToPublic(coreDimensionLayer.featureTable)!!.also {
                // The core table is converted only on a read made while nothing is stored. The
                // result is kept so later reads return the same wrapper.
                _featureTable = it
            }

    /**
     * Gets the layer identifier for the underlying feature-type source of the [DimensionLayer].
     */
    public val layerId: Long
        get() = coreDimensionLayer.layerId

    /**
     * Gets the reference scale of the dimension layer.
     */
    public val referenceScale: Double
        get() = coreDimensionLayer.referenceScale

    /**
     * Gets a [FeatureQueryResult] containing selected features.
     */
    public suspend fun getSelectedFeatures(): kotlin.Result<FeatureQueryResult> = (try {
        // A null task or a null converted result makes the !! throw. The catch below turns that
        // into a failure.
        kotlin.Result.success(
            CoreTaskWrapper.Factory.convertToPublic(
                coreDimensionLayer.getSelectedFeaturesAsync()
            )!!.await { coreElement ->
                // convert the raw [CoreFeatureQueryResult] pointer wrapped inside [CoreElement] to public API type
                FeatureQueryResult.Factory.convertToPublic(coreElement.valueAsFeatureQueryResult)!!
            }
        )
    } catch (e: Throwable) {
        // Every throwable lands here, cancellation included, and the also block rethrows only
        // cancellation.
        kotlin.Result.failure(e)
    }).also { result ->
        // cancellation is passed on to the caller instead of being returned as a failure
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    }

    /**
     * Gets the URI (uniform resource identifier) of the service that the layer references.
     */
    public val uri: String?
        get() = coreDimensionLayer.uri

    /**
     * Sets all features to visible.
     */
    public fun resetFeaturesVisible() {
        coreDimensionLayer.resetFeaturesVisible()
    }

    /**
     * Selects the specified [feature].
     */
    public fun selectFeature(feature: Feature) {
        coreDimensionLayer.selectFeature(feature.coreFeature)
    }

    /**
     * Selects an array of [features].
     */
    public fun selectFeatures(features: Iterable<Feature>) {
        // All features go to the core layer as one array in a single call.
        coreDimensionLayer.selectFeatures(features.createCoreArray(CoreElementType.FEATURE))
    }

    /**
     * Performs a selection using the specified [queryParameters] and [selectionMode].
     */
    public suspend fun selectFeatures(
        queryParameters: QueryParameters,
        selectionMode: SelectionMode
    ): kotlin.Result<FeatureQueryResult> = (try {
        // This has the same shape as getSelectedFeatures. A null from either !! becomes a failure,
        // and cancellation is rethrown.
        kotlin.Result.success(
            CoreTaskWrapper.Factory.convertToPublic(
                coreObject =
                coreDimensionLayer.selectFeaturesAsync(
                    queryParameters.coreQueryParameters,
                    selectionMode.coreSelectionMode
                )
            )!!.await { coreElement ->
                // convert the raw [CoreFeatureQueryResult] pointer wrapped inside [CoreElement] to public API type
                FeatureQueryResult.Factory.convertToPublic(coreElement.valueAsFeatureQueryResult)!!
            }
        )
    } catch (e: Throwable) {
        kotlin.Result.failure(e)
    }).also { result ->
        // cancellation is passed on to the caller instead of being returned as a failure
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    }

    /**
     * Sets the visibility for the specified [feature].
     * If true, you can see the feature(s) on the map view. If false,
     * the features will not be visible.
     */
    public fun setFeatureVisible(feature: Feature, visibility: Boolean) {
        coreDimensionLayer.setFeatureVisible(feature.coreFeature, visibility)
    }

    /**
     * Sets the visibility for a collection of [features]. If true, you can see the feature(s) on
     * the map view. If false, the features will not be visible.
     */
    public fun setFeaturesVisible(features: Iterable<Feature>, visibility: Boolean) {
        // One visibility flag is applied to the whole collection in a single call.
        coreDimensionLayer.setFeaturesVisible(
            features.createCoreArray(
                CoreElementType.FEATURE
            ), visibility
        )
    }

    /**
     * Unselects a [feature] that is selected.
     */
    public fun unselectFeature(feature: Feature) {
        coreDimensionLayer.unselectFeature(feature.coreFeature)
    }

    /**
     * Unselects specified [features] that are selected.
     */
    public fun unselectFeatures(features: Iterable<Feature>) {
        coreDimensionLayer.unselectFeatures(features.createCoreArray(CoreElementType.FEATURE))
    }
}
