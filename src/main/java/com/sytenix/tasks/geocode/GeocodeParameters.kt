package com.sytenix.tasks.geocode

import com.sytenix.geometry.Geometry
import com.sytenix.geometry.Point
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGeocodeParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The parameters for customizing existing geocode services.
 */
public class GeocodeParameters(@get:JvmSynthetic internal val coreGeocodeParameters: CoreGeocodeParameters) {

    /**
     * Creates a new core object, so every property starts from whatever default the core side
     * holds.
     */
    public constructor() : this(CoreGeocodeParameters())

    /**
     * Filled on the first read of categories and kept, so every later read returns the same list
     * instance instead of converting again.
     */
    private lateinit var _categories: MutableListImpl<String>
    /**
     * The List indicating a subset of addresses or places to search against such as Coffee shop, Gas station, etc.
     * */
    public val categories: MutableList<String>
        get() {
            if (!::_categories.isInitialized) {
                _categories = coreGeocodeParameters.categories.convertToPublic()
            }
            return _categories
        }

    /**
     * Defines if the geocoded result locations will be used for storage (persisted).
     * */
    public var forStorage: Boolean
        get() = coreGeocodeParameters.forStorage
        set(value) {
            coreGeocodeParameters.forStorage = value
        }

    /**
     * Set a country code to only include geocoded results from the specified country.
     * */
    public var countryCode: String
        get() = coreGeocodeParameters.countryCode
        set(value) {
            coreGeocodeParameters.countryCode = value
        }

    /**
     * Defines the maximum number of geocoded result values to return.
     * */
    public var maxResults: Int
        get() = coreGeocodeParameters.maxResults
        set(value) {
            coreGeocodeParameters.maxResults = value
        }

    /**
     * Defines the minimum score for geocoded results
     * that should be included in the response.
     * */
    public var minScore: Double
        get() = coreGeocodeParameters.minScore
        set(value) {
            coreGeocodeParameters.minScore = value
        }

    /**
     * The language code of the result addresses.
     * */
    public var outputLanguageCode: String
        get() = coreGeocodeParameters.outputLanguageCode
        set(value) {
            coreGeocodeParameters.outputLanguageCode = value
        }

    /**
     * Caches the public wrapper. A null from the core is not cached, so each read asks the core
     * again until it yields a value.
     */
    private var _outputSpatialReference: SpatialReference? = null
    /**
     *  Defines the spatial reference of the coordinates
     * of the location of the geocoded results.
     * */
    public var outputSpatialReference: SpatialReference?
        get() = _outputSpatialReference
            ?: SpatialReference.Factory.convertToPublic(coreGeocodeParameters.outputSpatialReference)
                .also { _outputSpatialReference = it }
        set(value) {
            // The cache is updated before the core so the next read returns this exact instance.
            // Assigning null also clears the cache and sends the next read back to the core.
            _outputSpatialReference = value
            coreGeocodeParameters.outputSpatialReference = value?.coreSpatialReference
        }

    private var _preferredSearchLocation: Point? = null
    /**
     * Defines a location to use to provide more relevant results.
     * */
    public var preferredSearchLocation: Point?
        get() = _preferredSearchLocation
            ?: Point.Factory.convertToPublic(coreGeocodeParameters.preferredSearchLocation)
                .also { _preferredSearchLocation = it }
        set(value) {
            _preferredSearchLocation = value
            coreGeocodeParameters.preferredSearchLocation = value?.corePoint
        }

    /**
     * This uses the same one-time lazy conversion as categories. The instance is kept for all
     * later reads.
     */
    private lateinit var _resultAttributeNames: MutableListImpl<String>
    /**
     *  Defines a list of attribute field names to include
     * in the geocoded result.
     * */
    public val resultAttributeNames: MutableList<String>
        get() {
            if (!::_resultAttributeNames.isInitialized) {
                _resultAttributeNames = coreGeocodeParameters.resultAttributeNames.convertToPublic()
            }
            return _resultAttributeNames
        }

    private var _searchArea: Geometry? = null
    /**
     * Defines a search extent within which candidate locations are returned.
     * */
    public var searchArea: Geometry?
        get() = _searchArea
            ?: Geometry.Factory.convertToPublic(coreGeocodeParameters.searchArea)
                .also { _searchArea = it }
        set(value) {
            _searchArea = value
            coreGeocodeParameters.searchArea = value?.coreGeometry
        }

    /**
     * Wraps an existing core object through the primary constructor instead of creating a new one.
     */
    internal object Factory : WrappingFactory<CoreGeocodeParameters, GeocodeParameters>(::GeocodeParameters)
}
