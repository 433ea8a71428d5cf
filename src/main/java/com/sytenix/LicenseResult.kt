package com.sytenix

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreLicenseResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Holds a result of applying a license.
 */
public class LicenseResult internal constructor(
    internal val coreLicenseResult: CoreLicenseResult
) {
    /**
     * The collection of extension component names with associated status strings reflecting
     * current license.
     */
    private var _extensionsStatus: MutableDictionaryImpl<String, LicenseStatus>? = null
    /**
     * Converted on first read and cached, so repeated reads return the same map. Unlike this map,
     * licenseStatus is converted again on every access.
     */
    public val extensionsStatus: Map<String, LicenseStatus>
        get() = _extensionsStatus ?: coreLicenseResult.extensionsStatus.convertToPublic<String, LicenseStatus>().also { status ->
            _extensionsStatus = status
        }

    /**
     * The status of base licensing.
     */
    public val licenseStatus: LicenseStatus
        get() = LicenseStatus.Factory.convertToPublic(coreLicenseResult.licenseStatus)

    /**
     * The companion itself is the factory, so core results are wrapped through LicenseResult
     * directly.
     */
    internal companion object Factory : WrappingFactory<CoreLicenseResult, LicenseResult>(
        { LicenseResult(it) }
    )
}
