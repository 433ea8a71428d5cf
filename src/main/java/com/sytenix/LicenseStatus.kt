/*
 * Wraps the native license status in four public singletons: each object keeps its
 * CoreLicenseStatus, and Factory maps a core status to its singleton.
 */
package com.sytenix

import com.sytenix.internal.jni.CoreLicenseStatus

/**
 * Enumerates statuses that show if the license information is valid.
 */
public sealed class LicenseStatus(internal val coreLicenseStatus: CoreLicenseStatus) {

    public object Invalid : LicenseStatus(CoreLicenseStatus.INVALID)

    public object Expired : LicenseStatus(CoreLicenseStatus.EXPIRED)

    public object LoginRequired : LicenseStatus(CoreLicenseStatus.LOGINREQUIRED)

    public object Valid : LicenseStatus(CoreLicenseStatus.VALID)

    internal object Factory {
        fun convertToPublic(coreLicenseStatus: CoreLicenseStatus): LicenseStatus {
            // Each core status yields the same shared object every time, so callers can compare
            // results with == or match them with is.
            return when (coreLicenseStatus) {
                CoreLicenseStatus.INVALID -> Invalid
                CoreLicenseStatus.EXPIRED -> Expired
                CoreLicenseStatus.LOGINREQUIRED -> LoginRequired
                CoreLicenseStatus.VALID -> Valid
            }
        }
    }
}
