package com.sytenix.arcgisservices

import com.sytenix.geometry.Envelope
import com.sytenix.geometry.MeasurementUnit
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreArcGISMapServiceInfo
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl
import com.sytenix.mapping.layers.TileInfo

/**
 * The information obtained from an ArcGIS map service.
 */
public class ArcGISMapServiceInfo internal constructor(
  internal val coreArcGISMapServiceInfo: CoreArcGISMapServiceInfo
) : JsonSerializable by JsonSerializableImpl(coreArcGISMapServiceInfo) {

  /**
   * The attribution text to be displayed for the map.
   */
  public val attribution: String
    get() = coreArcGISMapServiceInfo.attribution

  /**
   * Filled on the first read of capabilities and returned on every later read, so the core value
   * is converted only once per instance.
   */
  private var _capabilities: MapServiceCapabilities? = null

  /**
   * The information about the capabilities of the service as an [MapServiceCapabilities].
   */
  public val capabilities: MapServiceCapabilities
    get() = _capabilities
      ?: MapServiceCapabilities.Factory.convertToPublic(coreArcGISMapServiceInfo.capabilities)!!.also {
        // The !! treats a null conversion result as a failure: capabilities is non-null, so a null
        // core value throws here rather than being cached.
        _capabilities = it
      }

  /**
   * The current service version displayed as a string.
   */
  public val currentVersion: String
    get() = coreArcGISMapServiceInfo.currentVersion

  /**
   * The description text of the map.
   */
  public val description: String
    get() = coreArcGISMapServiceInfo.description

  private var _documentInfo: ServiceDocumentInfo? = null

  /**
   * The document information such as Title, Author, Comments, and Copyright.
   */
  public val documentInfo: ServiceDocumentInfo?
    get() = _documentInfo ?: ServiceDocumentInfo.Factory.convertToPublic(coreArcGISMapServiceInfo.documentInfo)
      .also {
        // When the conversion yields null, the cache stays null, so each later read converts
        // again. Only a non-null result stops further conversions. The other nullable cached
        // properties behave the same way.
        _documentInfo = it
      }

  /**
   * True if the map service's capability set contains V2 Export Tile Cache; false otherwise.
   */
  public val exportTileCacheCompactV2Allowed: Boolean
    get() = coreArcGISMapServiceInfo.exportTileCacheCompactV2Allowed

  /**
   * True if the map service's capability set contains export tile task; otherwise false.
   */
  public val exportTilesAllowed: Boolean
    get() = coreArcGISMapServiceInfo.exportTilesAllowed

  private var _fullExtent: Envelope? = null

  /**
   * The extent of the full map.
   */
  public val fullExtent: Envelope?
    get() = _fullExtent ?: Envelope.Factory.convertToPublic(coreArcGISMapServiceInfo.fullExtent).also {
      _fullExtent = it
    }

  /**
   * A boolean value indicating whether the map contains a single fused map cache.
   */
  public val hasSingleFusedMapCache: Boolean
    get() = coreArcGISMapServiceInfo.singleFusedMapCache

  private var _initialExtent: Envelope? = null

  /**
   * The extent of the map when initially loaded.
   */
  public val initialExtent: Envelope?
    get() = _initialExtent ?: Envelope.Factory.convertToPublic(coreArcGISMapServiceInfo.initialExtent).also {
      _initialExtent = it
    }

  /**
   * A list containing the IDs and names of all the top level layers in the map.
   */
  public val layerInfos: List<IdInfo>
    get() = coreArcGISMapServiceInfo.layerInfos.convertToPublic()

  /**
   * The map name.
   */
  public val mapName: String
    get() = coreArcGISMapServiceInfo.mapName

  /**
   * The maximum tile count for an image reply; if this number is exceeded, then an error is
   * returned that indicates to decrease the image size.
   */
  public val maxExportTilesCount: Int
    get() = coreArcGISMapServiceInfo.maxExportTilesCount

  /**
   * The maximum height that the map server allows for a requested image in pixels.
   */
  public val maxImageHeight: Int
    get() = coreArcGISMapServiceInfo.maxImageHeight

  /**
   * The maximum width that the map server allows for a requested image in pixels.
   */
  public val maxImageWidth: Int
    get() = coreArcGISMapServiceInfo.maxImageWidth

  /**
   * The maximum number of records returned in a query result set.
   */
  public val maxRecordCount: Int
    get() = coreArcGISMapServiceInfo.maxRecordCount

  /**
   * The maximum scale for the map if defined.
   */
  public val maxScale: Double?
    get() =
      if (coreArcGISMapServiceInfo.maxScale.lte(0.0) || coreArcGISMapServiceInfo.maxScale.isNaN()) {
        // Zero, negative values and NaN all mean "not defined". For example, 0.0 or -1.0 gives
        // null and 5000.0 gives 5000.0. NaN is tested on its own so that it also yields null.
        null
      } else {
        coreArcGISMapServiceInfo.maxScale
      }

  /**
   * The minimum scale for the map if defined.
   */
  public val minScale: Double?
    get() =
      if (coreArcGISMapServiceInfo.minScale.lte(0.0) || coreArcGISMapServiceInfo.minScale.isNaN()) {
        // Same rule as maxScale: a value of 0.0 or less, or NaN, is reported as null.
        null
      } else {
        coreArcGISMapServiceInfo.minScale
      }

  /**
   * The description of the map service.
   */
  public val serviceDescription: String
    get() = coreArcGISMapServiceInfo.serviceDescription

  /**
   * The source type of the service that was just loaded.
   */
  public val serviceSourceType: ServiceType
    get() = ServiceType.Factory.convertToPublic(coreArcGISMapServiceInfo.serviceSourceType)

  private var _spatialReference: SpatialReference? = null

  /**
   * The spatial reference of the map server.
   */
  public val spatialReference: SpatialReference?
    get() = _spatialReference ?: SpatialReference.Factory.convertToPublic(
      coreArcGISMapServiceInfo.spatialReference
    ).also {
      _spatialReference = it
    }

  /**
   * A list of image formats supported for the image services.
   */
  public val supportedImageFormatTypes: List<String>
    get() = coreArcGISMapServiceInfo.supportedImageFormatTypes.convertToPublic()

  /**
   * Indicates whether the service supports the dynamic layers.
   */
  public val supportsDynamicLayers: Boolean
    get() = coreArcGISMapServiceInfo.supportsDynamicLayers

  /**
   * A list containing the IDs and names of all the tables in the map.
   */
  public val tableInfos: List<IdInfo>
    get() = coreArcGISMapServiceInfo.tableInfos.convertToPublic()

  private var _tileInfo: TileInfo? = null

  /**
   * Contains information about the tiling scheme if this service represents a tiled map service.
   */
  public val tileInfo: TileInfo?
    get() = _tileInfo ?: TileInfo.Factory.convertToPublic(coreArcGISMapServiceInfo.tileInfo).also {
      _tileInfo = it
    }

  /**
   * A list of URLs that can be used to access the tiled map service.
   */
  public val tileServers: List<String>
    get() = coreArcGISMapServiceInfo.tileServers.convertToPublic()

  private var _timeInfo: ServiceTimeInfo? = null

  /**
   * Time information of the service layer if it is time aware else null.
   */
  public val timeInfo: ServiceTimeInfo?
    get() = _timeInfo ?: ServiceTimeInfo.Factory.convertToPublic(coreArcGISMapServiceInfo.timeInfo).also {
      _timeInfo = it
    }

  private var _unit: MeasurementUnit? = null

  /**
   * The unit of measurement for the map.
   */
  public val unit: MeasurementUnit?
    get() = _unit ?: MeasurementUnit.Factory.convertToPublic(coreArcGISMapServiceInfo.unit).also {
      _unit = it
    }

  /**
   * The converted dictionary is kept after the first read, so later reads return the same map
   * object instead of converting the core dictionary again.
   */
  private var _unknownJson: MutableDictionaryImpl<String, Any>? = null

  /**
   * A map containing keys that are not recognized by the base SDK or not categorized as support.
   */
  internal val unknownJson: Map<String, Any>
    get() = _unknownJson ?: coreArcGISMapServiceInfo.unknownJSON.convertToPublic<String, Any>().also {
      _unknownJson = it
    }

  /**
   * Cached in the same way as unknownJson: converted once, then the same map is returned on every
   * later read.
   */
  private var _unsupportedJson: MutableDictionaryImpl<String, Any>? = null

  /**
   * A map containing keys that are recognized by the base SDK but not relevant to its type.
   */
  internal val unsupportedJson: Map<String, Any>
    get() = _unsupportedJson ?: coreArcGISMapServiceInfo.unsupportedJSON.convertToPublic<String, Any>().also {
      _unsupportedJson = it
    }

  /**
   * The URL location of the service.
   */
  public val url: String?
    get() = coreArcGISMapServiceInfo.url

  /**
   * Builds a public wrapper around a core object by calling the internal constructor. Other
   * wrappers in this class are produced through their own Factory objects in the same way.
   */
  internal object Factory : WrappingFactory<CoreArcGISMapServiceInfo, ArcGISMapServiceInfo>(
    ::ArcGISMapServiceInfo
  )

  public companion object {
    /**
     * Converts [json] to an [ArcGISMapServiceInfo], or returns null if conversion fails.
     */
    public fun fromJsonOrNull(json: String): ArcGISMapServiceInfo? = try {
      // Parsing and wrapping happen inside the try, so a failure in either step leads to the null
      // result.
      Factory.convertToPublic(CoreArcGISMapServiceInfo.fromJSON(json))
    } catch (e: Throwable) {
      // Any Throwable, not only parse exceptions, is turned into null, so callers never see why
      // the conversion failed.
      null
    }
  }
}
