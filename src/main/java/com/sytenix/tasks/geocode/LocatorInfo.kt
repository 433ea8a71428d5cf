package com.sytenix.tasks.geocode

import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreLocatorInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Information about a geocode service.
 */
public class LocatorInfo(@get:JvmSynthetic internal val coreLocatorInfo: CoreLocatorInfo) {

    /**
     * The locator description
     */
    public val description: String
        get() = coreLocatorInfo.description

    /**
     * Attributes that will be included in an intersection geocode result.
     */
    public val intersectionResultAttributes: List<LocatorAttribute>
        get() = coreLocatorInfo.intersectionResultAttributes.convertToPublic()

    /**
     * The locator name
     */
    public val name: String
        get() = coreLocatorInfo.name

    /**
     * The attribute lists are converted anew on every read. Properties are converted once, and the
     * same mutable map is returned afterwards.
     */
    private lateinit var _properties: MutableDictionaryImpl<String, String>

    /**
     * Any additional properties the locator has
     */
    public val properties: MutableMap<String, String>
        get() {
            if (!::_properties.isInitialized) {
                _properties = coreLocatorInfo.properties.convertToPublic()
            }
            return _properties
        }

    /**
     * Attributes that will be included in the geocode result.
     */
    public val resultAttributes: List<LocatorAttribute>
        get() = coreLocatorInfo.resultAttributes.convertToPublic()

    /**
     * The fields that can be used to provide attribute values that can be used
     * to compute an address
     */
    public val searchAttributes: List<LocatorAttribute>
        get() = coreLocatorInfo.searchAttributes.convertToPublic()

    /**
     * Only a non-null result is cached. If the core has no spatial reference, each read converts
     * again and returns null.
     */
    private var _spatialReference: SpatialReference? = null

    /**
     *  The spatial reference used by the locator
     */
    public val spatialReference: SpatialReference?
        get() = _spatialReference ?: SpatialReference.Factory.convertToPublic(
            coreLocatorInfo.spatialReference
        ).also { _spatialReference = it }

    /**
     * Whether the locator supports geocoding addresses
     */
    public val supportsAddresses: Boolean
        get() = coreLocatorInfo.supportsAddresses

    /**
     * Whether the locator supports intersections
     */
    public val supportsIntersections: Boolean
        get() = coreLocatorInfo.supportsIntersections

    /**
     * Whether the locator supports geocoding POIs
     */
    public val supportsPoi: Boolean
        get() = coreLocatorInfo.supportsPOI

    /**
     * Whether the locator supports suggestions
     */
    public val supportsSuggestions: Boolean
        get() = coreLocatorInfo.supportsSuggestions

    /**
     * The version of the service
     */
    public val version: String
        get() = coreLocatorInfo.version

    /**
     * Wraps an existing core info object through the primary constructor. Every scalar property
     * reads straight through to the core.
     */
    internal object Factory : WrappingFactory<CoreLocatorInfo, LocatorInfo>(::LocatorInfo)
}
