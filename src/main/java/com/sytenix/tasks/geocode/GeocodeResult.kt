package com.sytenix.tasks.geocode

import com.sytenix.geometry.Envelope
import com.sytenix.geometry.Point
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGeocodeResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 *  A geocoded result.
 * */
public class GeocodeResult(@get:JvmSynthetic internal val coreGeocodeResult: CoreGeocodeResult) {

    /**
     * Converted once on first read. Callers see it typed as a read-only Map, although the cached
     * value is a mutable dictionary.
     */
    private lateinit var _attributes: MutableDictionaryImpl<String, Any>

    /**
     * The attributes of the geocoded result.
     * */
    public val attributes: Map<String, Any>
        get() {
            if (!::_attributes.isInitialized) {
                _attributes = coreGeocodeResult.attributes.convertToPublic()
            }
            return _attributes
        }

    /**
     * Each location is cached after its first non-null conversion. A null location is asked for
     * from the core again on every read.
     */
    private var _displayLocation: Point? = null
    /**
     * The display location of the geocoded result. Can be null.
     * */
    public val displayLocation: Point?
        get() = _displayLocation ?: Point.Factory.convertToPublic(coreGeocodeResult.displayLocation)
            .also { _displayLocation = it }

    private var _extent: Envelope? = null
    /**
     * The extent to zoom to for a geocoded result. Can be null.
     * */
    public val extent: Envelope?
        get() = _extent ?: Envelope.Factory.convertToPublic(coreGeocodeResult.extent)
            .also { _extent = it }

    private var _inputLocation: Point? = null
    /**
     * The input location of the geocoded result. Can be null.
     * */
    public val inputLocation: Point?
        get() = _inputLocation ?: Point.Factory.convertToPublic(coreGeocodeResult.inputLocation)
            .also { _inputLocation = it }

    /**
     * The label of the geocoded result.
     * */
    public val label: String
        get() = coreGeocodeResult.label

    private var _routeLocation: Point? = null
    /**
     *  The route location for the geocoded result.
     * Can be null.
     * */
    public val routeLocation: Point?
        get() = _routeLocation ?: Point.Factory.convertToPublic(coreGeocodeResult.routeLocation)
            .also { _routeLocation = it }

    /**
     * The geocode result's score indicating the accuracy of the candidate.
     * */
    public val score: Double
        get() = coreGeocodeResult.score

    /**
     * Wraps existing core results through the primary constructor. Label and score are never
     * cached and always read from the core.
     */
    internal object Factory : WrappingFactory<CoreGeocodeResult, GeocodeResult>(::GeocodeResult)
}
