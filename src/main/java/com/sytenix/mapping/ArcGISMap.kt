package com.sytenix.mapping

import androidx.activity.h_2

import com.sytenix.Color
import com.sytenix.geometry.Envelope
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreMap
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl
import com.sytenix.utilitynetworks.UtilityNamedTraceConfiguration
import com.sytenix.utilitynetworks.UtilityNetwork

import java.util.concurrent.CancellationException

/**
 * Represents an ArcGIS map.
 *
 * You can create a map in several ways, each way defines the initial state of the map:
 * - Rely on a fully defined web map using its uri.
 * - Use an item.
 * - Use an existing Basemap object.
 * - Use a supported BasemapStyle.
 * - Specify a spatial reference.
 */
public class ArcGISMap internal constructor(coreMap: CoreMap, addToCache: Boolean) :
  GeoModel(coreMap),
  JsonSerializable by JsonSerializableImpl(coreMap) {

  internal val coreMap: CoreMap = coreMap

  init {
    // Registers this wrapper with Factory under its CoreMap only when addToCache is true.
    if (addToCache) {
      Factory.cache(coreMap, this)
    }
  }

  private var _maxExtent: Envelope? = null
  private var _offlineSettings: OfflineSettings? = null
  private lateinit var _unknownJson: MutableDictionaryImpl<String, Any?>
  private lateinit var _unsupportedJson: MutableDictionaryImpl<String, Any?>
  private lateinit var _utilityNetworks: MutableListImpl<UtilityNetwork>

  /**
   * The core clone is converted through Factory; the !! throws if that conversion yields null.
   */
  public override fun clone(): ArcGISMap = Factory.convertToPublic(coreMap.clone() as CoreMap)!!

  /**
   * Creates an ArcGISMap with the specified basemap.
   *
   * @param basemap the basemap for the map
   */
  public constructor(basemap: Basemap) : this(CoreMap(basemap.coreBasemap), true)

  /**
   * Creates an ArcGISMap with the specified basemap style.
   *
   * @param basemapStyle basemap style for a basemap
   */
  public constructor(basemapStyle: BasemapStyle) : this(CoreMap(basemapStyle.coreBasemapStyle), true)

  /**
   * Creates an ArcGISMap from an item.
   */
  public constructor(item: Item) : this(CoreMap(item.coreItem), true) {
    _item = item
  }

  /**
   * Creates an ArcGISMap with the specified spatial reference.
   *
   * @param spatialReference spatial reference for the map
   */
  public constructor(spatialReference: SpatialReference? = null) : this(
    CoreMap(spatialReference?.coreSpatialReference),
    true
  ) {
    _spatialReference = spatialReference
  }

  /**
   * Creates an ArcGISMap from an item URI that refers to a map.
   *
   * @param uri the uri for an item referencing an already defined Map
   */
  public constructor(uri: String) : this(CoreMap(uri), true)

  /**
   * Returns true if this map can be saved directly to its item in a Portal without specifying a save location,
   * and false otherwise.
   */
  internal fun canSaveWithoutForce(): Boolean = coreMap.canSaveWithoutForce()

  /**
   * Represents the background color used when drawing the map.
   */
  public var backgroundColor: Color?
    get() = Color.Factory.convertToPublic(coreMap.backgroundColor)
    set(value) {
      coreMap.backgroundColor = value?.coreColor
    }

  /**
   * Represents a maximum extent that limits the navigable area of the map.
   * A null maxExtent implies there are no restrictions to navigation.
   */
  public var maxExtent: Envelope?
    get() {
      // The core value is converted only while no wrapper is cached.
      if (_maxExtent == null) {
        _maxExtent = Envelope.Factory.convertToPublic(coreMap.maxExtent)
      }
      return _maxExtent
    }
    set(value) {
      // The cached wrapper is replaced first so the getter returns the caller's instance. After
      // setting null, the next read converts coreMap.maxExtent again.
      _maxExtent = value
      coreMap.maxExtent = value?.coreEnvelope
    }

  /**
   * Represents the maximum scale at which the map can be navigated to, or null if there is no maximum scale.
   */
  public var maxScale: Double?
    get() = if (lte(coreMap.maxScale, 0.0) || coreMap.maxScale.isNaN()) null else coreMap.maxScale
    set(value) {
      // Null, NaN and negative values are all stored as 0.0, which the getter reads back as null.
      // For example, setting -5.0 or 0.0 then reading gives null.
      coreMap.maxScale = if(value == null || value.isNaN() || value < 0) 0.0 else value
    }

  /**
   * Represents the minimum scale at which the map can be navigated to, or null if there is not a minimum scale.
   */
  public var minScale: Double?
    get() = if (lte(coreMap.minScale, 0.0) || coreMap.minScale.isNaN()) null else coreMap.minScale
    set(value) {
      // Same rule as maxScale. A null, NaN or negative value is stored as 0.0 and reads back as
      // null.
      coreMap.minScale = if(value == null || value.isNaN() || value < 0) 0.0 else value
    }

  /**
   * Returns the named trace configurations for a utility network.
   *
   * @param utilityNetwork a UtilityNetwork from which this map's named trace configurations can be queried.
   * @return a [Result] with the list of UtilityNamedTraceConfiguration.
   */
  public suspend fun getNamedTraceConfigurationsFromUtilityNetwork(utilityNetwork: UtilityNetwork): Result<List<UtilityNamedTraceConfiguration>> {
    return runCatching {
      // If the task wrapper is null, the !! throws inside runCatching, so the caller gets a failed
      // Result rather than an exception.
      CoreTaskWrapper.Factory.convertToPublic(
        coreMap.getNamedTraceConfigurationsFromUtilityNetworkAsync(utilityNetwork.coreUtilityNetwork)
      )!!.await { coreElement -> h_2.n("coreElement", coreElement) as List<UtilityNamedTraceConfiguration> }
    }.onFailure {
      // cancellation is passed on instead of being returned as a failure
      if (it is CancellationException) throw it
    }
  }

  /**
   * The settings to configure map properties for taking a map offline.
   */
  public val offlineSettings: OfflineSettings
    get() {
      // A local copy lets the getter return a non-null value without !! after the lazy fill.
      var settings = _offlineSettings
      if (settings == null) {
        settings = OfflineSettings.Factory.convertToPublic(coreMap.offlineSettings)!!
        _offlineSettings = settings
      }
      return settings
    }

  /**
   * The reference scale in effect when the map was authored.
   */
  public var referenceScale: Double
    get() = coreMap.referenceScale
    set(value) {
      coreMap.referenceScale = value
    }

  /**
   * Returns the source of the map.
   */
  internal val sourceType: MapSourceType
    get() = MapSourceType.Factory.convertToPublic(coreMap.sourceType)

  /**
   * Returns the unknown JSON properties of the map.
   */
  public val unknownJson: Map<String, Any?>
    get() {
      // Converted on first access, then the same instance is returned on later reads.
      if (!::_unknownJson.isInitialized) {
        _unknownJson = coreMap.unknownJSON.convertToPublic()
      }
      return _unknownJson
    }

  /**
   * Returns the JSON of items that the client does not support.
   */
  public val unsupportedJson: Map<String, Any?>
    get() {
      // Converted once on first access and reused afterwards.
      if (!::_unsupportedJson.isInitialized) {
        _unsupportedJson = coreMap.unsupportedJSON.convertToPublic()
      }
      return _unsupportedJson
    }

  /**
   * The uri referencing a document consistent with a map.
   */
  public val uri: String?
    get() {
      return coreMap.uri
    }

  /**
   * Returns the utility networks in the map.
   */
  public val utilityNetworks: List<UtilityNetwork>
    get() {
      // Converted once on first access and reused afterwards.
      if (!::_utilityNetworks.isInitialized) {
        _utilityNetworks = coreMap.utilityNetworks.convertToPublic()
      }
      return _utilityNetworks
    }

  /**
   * The object for caching the  [ArcGISMap] objects.
   */
  public object Factory : WrapperCachingFactory<CoreMap, ArcGISMap>(::ArcGISMap)

  /**
   * The object for creating a [ArcGISMap] from a json string.
   */
  public companion object {
    /**
     * Creates a map from a json string, or returns null if the map cannot be created.
     */
    public fun fromJsonOrNull(json: String): ArcGISMap? = try {
      // Any Throwable from parsing or conversion becomes null, including Errors, so callers cannot
      // tell why creation failed.
      Factory.convertToPublic(CoreMap.fromJSON(json))
    } catch (e: Throwable) {
      null
    }
  }
}
