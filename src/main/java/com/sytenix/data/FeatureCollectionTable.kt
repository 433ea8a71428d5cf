package com.sytenix.data

import com.sytenix.arcgisservices.ArcGISFeatureLayerInfo
import com.sytenix.geometry.GeometryType
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreFeatureCollectionTable
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.createCoreVector
import com.sytenix.mapping.symbology.Renderer
import com.sytenix.mapping.symbology.Symbol

/**
 * Feature collection table organizes a collection of features which are usually homogeneous
 * in information. Their geometry types are all the same and features share the same list of fields.
 * Unlike other feature tables, feature collection table doesn't organize features in a database.
 * Instead, a feature collection table organizes its features in memory.
 *
 * This class is used to contruct a new feature collection in memory or access
 * the feature collection tables in a [FeatureCollection].
 */
public class FeatureCollectionTable internal constructor(
  internal val coreFeatureCollectionTable: CoreFeatureCollectionTable,
  addToCache: Boolean
) : FeatureTable(coreFeatureCollectionTable, false),
  FeatureSet by FeatureSetImpl(coreFeatureCollectionTable) {

  /**
   * Public constructors pass true so the new wrapper is registered for its core table. The Factory
   * passes its own flag.
   */
  init {
    if (addToCache) {
      Factory.cache(coreFeatureCollectionTable, this)
    }
  }

  /**
   * Constructs a new [FeatureCollectionTable] using a [FeatureSet].
   */
  public constructor(featureSet: FeatureSet) : this(
    CoreFeatureCollectionTable(featureSet.coreElement), true
  )

  /**
   * Constructs a new [FeatureCollectionTable] with the given [fields] and
   * the geometry type specified by [geometryType].
   * The [FeatureCollectionTable.spatialReference],
   * [FeatureCollectionTable.hasZ] and [FeatureCollectionTable.hasM]
   * can be optionally set in the constructor.
   */
  public constructor(
    fields: Iterable<Field>,
    geometryType: GeometryType,
    spatialReference: SpatialReference? = null,
    hasZ: Boolean = false,
    hasM: Boolean = false
  ) : this(
    CoreFeatureCollectionTable(
      fields.createCoreVector(CoreElementType.FIELD),
      geometryType.coreGeometryType,
      spatialReference?.coreSpatialReference,
      hasZ,
      hasM
    ), true
  )

  /**
   * Constructs a new [FeatureCollectionTable] with a list of
   * [GeoElement]s and the corresponding list of [fields].
   */
  public constructor(geoElements: Iterable<GeoElement>, fields: Iterable<Field>) : this(
    CoreFeatureCollectionTable(
      geoElements.createCoreVector(),
      fields.createCoreVector(CoreElementType.FIELD)
    ), true
  )

  private var _layerInfo: ArcGISFeatureLayerInfo? = null

  /**
   * The layer information in the service representing this table. This would
   * appear in this table after it is loaded.
   */
  public val layerInfo: ArcGISFeatureLayerInfo?
    get() {
      // While null, each read converts again. Info that appears only after loading is therefore
      // picked up on a later read.
      if (_layerInfo == null) {
        _layerInfo = ArcGISFeatureLayerInfo.Factory.convertToPublic(coreFeatureCollectionTable.layerInfo)
      }
      return _layerInfo
    }

  private var _renderer: Renderer? = null

  /**
   * Renderer for this feature collection table.
   */
  public var renderer: Renderer?
    get() {
      // The renderer is wrapped on first read and reused. While it is null, the core is asked
      // again.
      if (_renderer == null) {
        _renderer = Renderer.Factory.convertToPublic(coreFeatureCollectionTable.renderer)
      }
      return _renderer
    }
    set(value) {
      // Update the cached wrapper and the core renderer together. Null is passed to the core as
      // null.
      _renderer = value
      coreFeatureCollectionTable.renderer = value?.coreRenderer
    }

  /**
   * Get the symbol override for the given [feature].
   *
   * @param feature for which the symbol override will be returned
   * @return symbol override
   */
  public fun getSymbolOverride(feature: Feature): Symbol? {
    // Not cached: every call converts the core symbol anew.
    return Symbol.Factory.convertToPublic(coreFeatureCollectionTable.getSymbolOverride(feature.coreFeature))
  }

  /**
   * Set [symbol] as the symbol override for [feature]. When rendering [feature],
   * the renderer will be bypassed and [symbol] will be used directly.
   *
   * @param feature for which the symbol override will be set
   * @param symbol  the symbol override
   */
  public fun setSymbolOverride(feature: Feature, symbol: Symbol?) {
    // A null symbol reaches the core as null.
    coreFeatureCollectionTable.setSymbolOverride(feature.coreFeature, symbol?.coreSymbol)
  }

  /**
   * The caching factory supplies addToCache, so wrappers it creates follow its caching rules
   * rather than the public constructors' true.
   */
  internal object Factory : WrapperCachingFactory<CoreFeatureCollectionTable, FeatureCollectionTable>({ table, addToCache ->
    FeatureCollectionTable(table, addToCache)
  })
}
