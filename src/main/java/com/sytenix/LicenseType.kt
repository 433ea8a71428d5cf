/*
 * Gives each native license type a public singleton holding its CoreLicenseType, with Factory
 * mapping core values back to those singletons.
 */
package com.sytenix

import com.sytenix.internal.jni.CoreLicenseType

/**
 * Enumerates types of licensing.
 */
public sealed class LicenseType(
    internal val coreLicenseType: CoreLicenseType
) {

    public object Developer : LicenseType(CoreLicenseType.DEVELOPER)

    public object NamedUser : LicenseType(CoreLicenseType.NAMEDUSER)

    /**
     * Inside LicenseType, the short name LicenseKey means this object, not the package's
     * LicenseKey value class.
     */
    public object LicenseKey : LicenseType(CoreLicenseType.LICENSEKEY)

    internal object Factory {
        fun convertToPublic(
            coreLicenseType: CoreLicenseType
        ): LicenseType = when (coreLicenseType) {
            CoreLicenseType.DEVELOPER -> Developer
            CoreLicenseType.NAMEDUSER -> NamedUser
            CoreLicenseType.LICENSEKEY -> LicenseKey
        }
    }
}
