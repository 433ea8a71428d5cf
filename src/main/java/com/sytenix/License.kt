package com.sytenix

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreLicense
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * Information about the current ArcGIS Maps SDK license.
 */
public class License internal constructor(internal val coreLicense: CoreLicense) {

    /**
     * Wraps a CoreLicense through the internal constructor.
     */
    internal object Factory : WrappingFactory<CoreLicense, License>(::License)

    /**
     * Holds the expiry after the first read. Later reads return this value without asking
     * coreLicense again.
     */
    private lateinit var _expiry: Instant

    /** The license expiry time. */
    public val expiry: Instant
        get() {
            // Only the first access converts the core expiry to an Instant.
            if (!::_expiry.isInitialized) {
                _expiry = coreLicense.expiry.instant
            }
            return _expiry
        }

    /** A list containing info for each extension license for the current license. */
    public val extensions: List<ExtensionLicense>
        get() {
            // Unlike expiry, this list is rebuilt from coreLicense on every access, so repeated
            // reads can return distinct list instances.
            return coreLicense.extensions.convertToPublic()
        }

    /** The license level and associated details. */
    public val level: LicenseLevel
        get() = LicenseLevel.Factory.convertToPublic(coreLicense.licenseLevel)

    /** The overall license status and any associated details. */
    public val status: LicenseStatus
        get() = LicenseStatus.Factory.convertToPublic(coreLicense.licenseStatus)

    /** The license type and associated details. */
    public val type: LicenseType
        get() = LicenseType.Factory.convertToPublic(coreLicense.licenseType)

    /** Indicates whether the license is permanent (does not have an expiry). */
    public val isPermanent: Boolean
        get() = coreLicense.isPermanent
}
