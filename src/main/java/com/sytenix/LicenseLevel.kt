/*
 * Maps native license levels to public singletons and back: each object keeps its CoreLicenseLevel
 * for calls into the core, and Factory turns a core level returned from the core into the matching
 * object.
 */
package com.sytenix

import com.sytenix.internal.jni.CoreLicenseLevel

/**
 * Enumerates license levels.
 */
public sealed class LicenseLevel(internal val coreLicenseLevel: CoreLicenseLevel) {

    public object Developer : LicenseLevel(CoreLicenseLevel.DEVELOPER)

    public object Lite : LicenseLevel(CoreLicenseLevel.LITE)

    public object Basic : LicenseLevel(CoreLicenseLevel.BASIC)

    public object Standard : LicenseLevel(CoreLicenseLevel.STANDARD)

    public object Advanced : LicenseLevel(CoreLicenseLevel.ADVANCED)


    internal object Factory {
        fun convertToPublic(coreLicenseLevel: CoreLicenseLevel): LicenseLevel {
            // With no else branch, this when must name every core level, so adding one to the core
            // type stops compilation until a branch is added here.
            return when (coreLicenseLevel) {
                CoreLicenseLevel.DEVELOPER -> Developer
                CoreLicenseLevel.LITE -> Lite
                CoreLicenseLevel.BASIC -> Basic
                CoreLicenseLevel.STANDARD -> Standard
                CoreLicenseLevel.ADVANCED -> Advanced
            }
        }
    }
}
