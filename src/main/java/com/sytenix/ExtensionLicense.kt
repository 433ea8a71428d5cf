package com.sytenix

import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreExtensionLicense
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * Information about a particular extension of the current ArcGIS Maps SDK license.
 */
public class ExtensionLicense internal constructor(internal val coreExtensionLicense: CoreExtensionLicense) {

    /**
     * Wraps a CoreExtensionLicense through the internal constructor.
     */
    internal object Factory : WrappingFactory<CoreExtensionLicense, ExtensionLicense>(::ExtensionLicense)

    /**
     * Holds the expiry after the first read, so later reads return this value without asking the
     * core object again.
     */
    private lateinit var _expiry: Instant

    /** The license expiry time. */
    public val expiry: Instant
        get() {
            // The first access converts the core expiry to an Instant. Other properties here are
            // read fresh from the core object each time.
            if (!::_expiry.isInitialized) {
                _expiry = coreExtensionLicense.expiry.instant
            }
            return _expiry
        }

    /** The extension license name. */
    public val name: String
        get() = coreExtensionLicense.name

    /** The extension license status and any associated details. */
    public val status: LicenseStatus
        get() = LicenseStatus.Factory.convertToPublic(coreExtensionLicense.licenseStatus)

    /** Indicates whether the license is permanent (does not have an expiry). */
    public val isPermanent: Boolean
        get() = coreExtensionLicense.isPermanent
}
