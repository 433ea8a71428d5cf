package com.sytenix.mapping.layers

import com.sytenix.arcgisservices.TimeAware
import com.sytenix.arcgisservices.TimeAwareImpl
import com.sytenix.data.Feature
import com.sytenix.data.FeatureQueryResult
import com.sytenix.data.FeatureTable
import com.sytenix.data.QueryParameters
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreFeatureLayer
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.mapping.Item
import com.sytenix.mapping.floor.FloorAware
import com.sytenix.mapping.floor.FloorAwareImpl
import com.sytenix.mapping.labeling.LabelDefinition
import com.sytenix.mapping.popup.PopupSource
import com.sytenix.mapping.popup.PopupSourceImpl
import com.sytenix.mapping.symbology.Renderer
import com.sytenix.mapping.view.LayerSceneProperties
import java.util.concurrent.CancellationException

/**
 * A `FeatureLayer` displays vector geometry with attributes in a map or
 * scene.
 *
 * A FeatureLayer can be created from a [FeatureTable], from an [Item], or from an [Item]
 * together with the ID of a layer within it.
 */
public abstract class FeatureLayer internal constructor(
  internal val coreFeatureLayer: CoreFeatureLayer,
  addToCache: Boolean
) : Layer(coreFeatureLayer),
  FloorAware by FloorAwareImpl(coreFeatureLayer),
  PopupSource by PopupSourceImpl(coreFeatureLayer),
  Refreshable by RefreshableImpl(coreFeatureLayer),
  TimeAware by TimeAwareImpl(coreFeatureLayer) {

  /**
   * Skipped when addToCache is false, so Factory gets no mapping from this core layer to this
   * wrapper.
   */
  init {
    // add this object to the cache
    if (addToCache) Factory.cache(coreFeatureLayer, this)
  }

  /**
   * Creates a clone of this feature layer.
   */
  override fun clone(): FeatureLayer {
    // The core clone returns a base type, so it is cast to CoreFeatureLayer. A null from the
    // conversion throws NullPointerException instead of returning null.
    return Factory.convertToPublic(coreFeatureLayer.clone() as CoreFeatureLayer)!!
  }

  /**
   * Clears the currently selected features in the layer.
   *
   * @see [selectFeature]
   * @see [selectFeatures]
   * @see [unselectFeature]
   * @see [unselectFeatures]
   * @see [getSelectedFeatures]
   */
  public fun clearSelection() {
    coreFeatureLayer.clearSelection()
  }

  /**
   * Gets the SQL definition expression used to filter displayed features in the layer. The
   * definition expression is a SQL WHERE clause used to define which features can be displayed in
   * this layer.
   */
  public var definitionExpression: String
    get() = coreFeatureLayer.definitionExpression
    set(value) {
      coreFeatureLayer.definitionExpression = value
    }

  /**
   * The DisplayFilterDefinition to filter received features.
   */
  private var _displayFilterDefinition: DisplayFilterDefinition? = null
  public var displayFilterDefinition: DisplayFilterDefinition?
    get() {
      // A null result from the core is not remembered, so while the layer has no display filter
      // each read converts again; only a non-null wrapper is reused.
      if (_displayFilterDefinition == null) {
        _displayFilterDefinition =
          DisplayFilterDefinition.Factory.convertToPublic(coreFeatureLayer.displayFilterDefinition)
      }
      return _displayFilterDefinition
    }
    set(value) {
      // The wrapper is stored before the core is updated, so a later read returns this same object
      // rather than a fresh conversion. Assigning null clears both the cache and the core value.
      _displayFilterDefinition = value
      coreFeatureLayer.displayFilterDefinition = value?.coreDisplayFilterDefinition
    }

  /**
   * The feature table that provides the data for this layer.
   */
  public var _featureTable: FeatureTable? = null
  public val featureTable: FeatureTable?
    get() {
      // Null is never cached here, so a layer without a table asks the core again on every read.
      if (_featureTable == null) {
        _featureTable = FeatureTable.Factory.convertToPublic(coreFeatureLayer.featureTable)
      }
      return _featureTable
    }

  /**
   * Gets the label definition collection for this feature layer. The label definitions are
   * used to create and style the labels.
   */
  private lateinit var _labelDefinitions: MutableListImpl<LabelDefinition>
  public val labelDefinitions: List<LabelDefinition>
    get() {
      // The list is converted on first access only, and every later read returns that same
      // instance.
      if (!::_labelDefinitions.isInitialized) {
        _labelDefinitions = coreFeatureLayer.labelDefinitions.convertToPublic<LabelDefinition>()
      }
      return _labelDefinitions
    }

  /**
   * True if **labeling** is enabled.
   *
   * @see [labelDefinitions]
   */
  public var labelsEnabled: Boolean
    get() = coreFeatureLayer.labelsEnabled
    set(value) {
      coreFeatureLayer.labelsEnabled = value
    }

  /**
   * The [Renderer] for the FeatureLayer. The renderer defines how all features
   * in the layer are symbolized.
   *
   * @see [resetRenderer]
   */
  private var _renderer: Renderer? = null
  public var renderer: Renderer?
    get() {
      if (_renderer == null) {
        // Same rule as the display filter: a null renderer is fetched and converted again on each
        // read.
        _renderer = Renderer.Factory.convertToPublic(coreFeatureLayer.renderer)
      }
      return _renderer
    }
    set(value) {
      // Keeping the assigned wrapper means reads return the caller's own renderer object. The core
      // receives only its underlying renderer, or null to remove it.
      _renderer = value
      coreFeatureLayer.renderer = value?.coreRenderer
    }

  /**
   * The rendering mode used for the layer.
   *
   * @see [FeatureRenderingMode]
   */
  public var renderingMode: FeatureRenderingMode
    get() = FeatureRenderingMode.Factory.convertToPublic(coreFeatureLayer.renderingMode)
    set(value) {
      coreFeatureLayer.renderingMode = value.coreFeatureRenderingMode
    }

  /**
   * True if symbols should be scaled relative to the view's scale.
   */
  public var scaleSymbols: Boolean
    get() = coreFeatureLayer.scaleSymbols
    set(value) {
      coreFeatureLayer.scaleSymbols = value
    }

  /**
   * The scene properties of the layer.
   */
  private lateinit var _sceneProperties: LayerSceneProperties
  public var sceneProperties: LayerSceneProperties
    get() {
      if (!::_sceneProperties.isInitialized) {
        // The converted properties must not be null. A null result throws NullPointerException on
        // first access and leaves the property uninitialized.
        _sceneProperties = LayerSceneProperties.Factory.convertToPublic(coreFeatureLayer.sceneProperties)!!
      }
      return _sceneProperties
    }
    set(value) {
      // The wrapper is cached first, so a later read returns the object that was assigned.
      _sceneProperties = value
      coreFeatureLayer.sceneProperties = value.coreLayerSceneProperties
    }

  /**
   * The selected features for the layer.
   *
   * @see [selectFeature]
   * @see [selectFeatures]
   * @see [unselectFeature]
   * @see [unselectFeatures]
   * @see [clearSelection]
   */
  public suspend fun getSelectedFeatures(): Result<FeatureQueryResult> {
    return runCatching {
      // A null task or a null result becomes a NullPointerException, which ends up as a failure in
      // the Result rather than being thrown.
      CoreTaskWrapper.Factory.convertToPublic(coreFeatureLayer.selectedFeatures)!!.await { coreElement ->
        FeatureQueryResult.Factory.convertToPublic(coreElement.valueAsFeatureQueryResult)!!
      }
    }.also { result ->
      // cancellation is passed on to the caller instead of being kept in the result
      val exception = result.exceptionOrNull()
      // runCatching also catches CancellationException. Rethrowing it lets coroutine cancellation
      // reach the caller instead of looking like an ordinary failure.
      if (exception is CancellationException) throw exception
    }
  }

  /**
   * The feature tiling mode.
   */
  public var tilingMode: FeatureTilingMode
    get() = FeatureTilingMode.Factory.convertToPublic(coreFeatureLayer.tilingMode)
    set(value) {
      coreFeatureLayer.tilingMode = value.coreFeatureTilingMode
    }

  /**
   * Unknown non-fatal JSON.
   */
  private lateinit var _unknownJson: MutableDictionaryImpl<String, Any>
  public val unknownJson: Map<String, Any>
    get() {
      if (!::_unknownJson.isInitialized) {
        // Converted once per layer, so every later read returns the same map instance.
        _unknownJson = coreFeatureLayer.unknownJSON.convertToPublic()
      }
      return _unknownJson
    }

  /**
   * Unsupported JSON
   */
  private lateinit var _unsupportedJson: MutableDictionaryImpl<String, Any>
  public val unsupportedJson: Map<String, Any>
    get() {
      if (!::_unsupportedJson.isInitialized) {
        // Converted once per layer, so every later read returns the same map instance.
        _unsupportedJson = coreFeatureLayer.unsupportedJSON.convertToPublic()
      }
      return _unsupportedJson
    }

  /**
   * Resets the visibility of all features for the layer.
   *
   * @see [setFeatureVisible]
   * @see [setFeaturesVisible]
   */
  public fun resetFeaturesVisible() {
    coreFeatureLayer.resetFeaturesVisible()
  }

  /**
   * Resets the renderer to the layer's default renderer, if available.
   *
   * @see [renderer]
   */
  public fun resetRenderer() {
    coreFeatureLayer.resetRenderer()
  }

  /**
   * Selects a single feature.
   *
   * @see [selectFeatures]
   * @see [unselectFeature]
   * @see [unselectFeatures]
   * @see [getSelectedFeatures]
   * @see [clearSelection]
   * @see [setFeatureVisible]
   * @see [setFeaturesVisible]
   * @see [resetFeaturesVisible]
   */
  public fun selectFeature(feature: Feature) {
    coreFeatureLayer.selectFeature(feature.coreFeature)
  }

  /**
   * Selects multiple features.
   *
   * @see [selectFeature]
   * @see [unselectFeature]
   * @see [unselectFeatures]
   * @see [getSelectedFeatures]
   * @see [clearSelection]
   * @see [setFeatureVisible]
   * @see [setFeaturesVisible]
   * @see [resetFeaturesVisible]
   */
  public fun selectFeatures(features: Iterable<Feature>) {
    // Features are passed to the core as a single vector typed FEATURE, so one core call handles
    // the whole set.
    coreFeatureLayer.selectFeatures(features.createCoreVector(CoreElementType.FEATURE))
  }

  /**
   * Selects features in the layer that match the specified SQL query through the `queryParameters`.
   *
   * @see [selectFeature]
   * @see [unselectFeature]
   * @see [unselectFeatures]
   * @see [getSelectedFeatures]
   */
  public suspend fun selectFeatures(
    queryParameters: QueryParameters,
    selectionMode: SelectionMode
  ): Result<FeatureQueryResult> {
    return runCatching {
        // As with getSelectedFeatures, a null task or a null result becomes a failed Result
        // through NullPointerException.
        CoreTaskWrapper.Factory.convertToPublic(
          coreFeatureLayer.selectFeaturesWithQuery(
            queryParameters.coreQueryParameters,
            selectionMode.coreSelectionMode
          )
        )!!.await { coreElement ->
            FeatureQueryResult.Factory.convertToPublic(coreElement.valueAsFeatureQueryResult)!!
          }
    }.also { result ->
      // cancellation is passed on to the caller instead of being kept in the result
      val exception = result.exceptionOrNull()
      // Rethrown so cancellation of the suspended selection reaches the caller instead of coming
      // back as a failure value.
      if (exception is CancellationException) throw exception
    }
  }

  /**
   * Sets the visibility of the specified feature.
   *
   * @see [setFeaturesVisible]
   * @see [resetFeaturesVisible]
   */
  public fun setFeatureVisible(feature: Feature, visible: Boolean) {
    coreFeatureLayer.setFeatureVisible(feature.coreFeature, visible)
  }

  /**
   * Sets the visibility of multiple features.
   *
   * @see [resetFeaturesVisible]
   * @see [setFeatureVisible]
   */
  public fun setFeaturesVisible(features: Iterable<Feature>, visible: Boolean) {
    // The features are sent as one FEATURE vector, and the same visibility value applies to each
    // of them.
    coreFeatureLayer.setFeaturesVisible(
      features.createCoreVector(
        CoreElementType.FEATURE
      ),
      visible
    )
  }

  /**
   * Unselects a single feature.
   *
   * @see [unselectFeatures]
   * @see [selectFeatures]
   * @see [selectFeature]
   * @see [getSelectedFeatures]
   * @see [clearSelection]
   */
  public fun unselectFeature(feature: Feature) {
    coreFeatureLayer.unselectFeature(feature.coreFeature)
  }

  /**
   * Unselects multiple features.
   *
   * @see [unselectFeature]
   * @see [selectFeatures]
   * @see [selectFeature]
   * @see [getSelectedFeatures]
   * @see [clearSelection]
   */
  public fun unselectFeatures(features: Iterable<Feature>) {
    // All features go to the core in one FEATURE-typed vector, one call for the whole set.
    coreFeatureLayer.unselectFeatures(features.createCoreVector(CoreElementType.FEATURE))
  }

  public companion object {
    /**
     * Creates a FeatureLayer using the given [FeatureTable].
     *
     * @see [createWithItem]
     * @see [createWithItemAndLayerId]
     */
    public fun createWithFeatureTable(featureTable: FeatureTable): FeatureLayer {
      // Each factory builds a FeatureLayerImpl, and callers only ever see the FeatureLayer type.
      return FeatureLayerImpl(featureTable)
    }

    /**
     * Creates a FeatureLayer using the given [Item].
     *
     * @see [createWithFeatureTable]
     * @see [createWithItemAndLayerId]
     */
    public fun createWithItem(item: Item): FeatureLayer {
      return FeatureLayerImpl(item)
    }

    /**
     * Creates a FeatureLayer using the given [Item] and the layer ID.
     * @param layerId: the ID of the layer within the item.
     *
     * @see [createWithFeatureTable]
     * @see [createWithItem]
     */
    public fun createWithItemAndLayerId(item: Item, layerId: Long): FeatureLayer {
      return FeatureLayerImpl(item, layerId)
    }
  }

  /**
   * Links core feature layers to their public counterparts.
   */
  public object Factory : FeatureLayerFactory()
}
