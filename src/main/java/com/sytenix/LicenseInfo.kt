package com.sytenix

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreLicenseInfo
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * Contains all information about current licensing.
 */
public class LicenseInfo internal constructor(
    internal val coreLicenseInfo: CoreLicenseInfo
) : JsonSerializable by JsonSerializableImpl(coreLicenseInfo) {

    /**
     * Contains unknown fields that were used in JSON serialization.
     */
    private var _unknownJson: MutableDictionaryImpl<String, Any?>? = null
    /**
     * Converted from the core map on first read and cached, so later reads return the same map
     * without calling into core again. The cache is not synchronized, so concurrent first reads
     * may each convert.
     */
    internal val unknownJson: Map<String, Any?>
        get() = _unknownJson ?: coreLicenseInfo.unknownJSON.convertToPublic<String, Any?>().also { publicUnknownJson ->
            _unknownJson = publicUnknownJson
        }

    /**
     * Contains fields that using to serialize the license info to json that are currently not supported.
     */
    private var _unsupportedJson: MutableDictionaryImpl<String, Any?>? = null
    /**
     * Cached on first read just like unknownJson, and with the same lack of synchronization.
     */
    internal val unsupportedJson: Map<String, Any?>
        get() = _unsupportedJson ?: coreLicenseInfo.unsupportedJSON.convertToPublic<String, Any?>().also { publicUnsupportedJson ->
            _unsupportedJson = publicUnsupportedJson
        }

    /**
     * Constructs LicenseInfo from a [portalInfoJson].
     */
    public constructor(portalInfoJson: String) : this(
        CoreLicenseInfo(portalInfoJson)
    )

    public companion object {

        /**
         * Constructs LicenseInfo from a [json] string
         * or null if a LicenseInfo cannot be constructed from the given json string.
         */
        public fun fromJsonOrNull(json: String): LicenseInfo? {
            // Any exception thrown while parsing or wrapping is swallowed and turned into null.
            // The cause is never reported to the caller.
            return runCatching {
                Factory.convertToPublic(CoreLicenseInfo.fromJSON(json))
            }.getOrNull()
        }
    }

    /**
     * Builds the public wrapper around a core instance. fromJsonOrNull uses it.
     */
    internal object Factory : WrappingFactory<CoreLicenseInfo, LicenseInfo>({ LicenseInfo(it) })
}
