/*
 * Builds the user agent string from the SDK name and version, Android version, primary ABI and
 * device name, adding a devmode marker for the Developer license level. Device values are computed
 * once, on first use, while the license level is read on every toString call.
 */
package com.sytenix.internal

import android.os.Build
import com.sytenix.ArcGISEnvironment
import com.sytenix.LicenseLevel
import java.util.Locale

/**
 * A utility class that generates the user agent string for the ArcGIS Maps SDK for Kotlin.
 *
 */
internal object UserAgent {

    private const val SYTENIX_NAME = "SyteNix-Kotlin"

    private val sdkVersion = ArcGISEnvironment.sdkVersion

    val deviceName by lazy {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // A model that already starts with the manufacturer is used as is; otherwise "Acme" and "X
        // 2" become "ACME-X-2".
        if (model != null && model.startsWith(manufacturer)) {
            model
        } else {
            "$manufacturer-$model".replace(' ', '-').uppercase(Locale.ENGLISH)
        }
    }

    val osVersion by lazy {
        // Keeps only major.minor, so "13.1.2" becomes "13.1" and "14" becomes "14.0".
        Build.VERSION.RELEASE.split(".").let {
            if (it.size > 1) "${it[0]}.${it[1]}" else "${it[0]}.0"
        }
    }

    val cpuArchitecture by lazy {
        Build.SUPPORTED_ABIS[0]
    }

    private val isDeveloperMode: Boolean
        get() = ArcGISEnvironment.license.level == LicenseLevel.Developer

    /**
     * The user agent string.
     */
    override fun toString(): String {
        return if (isDeveloperMode) {
            "$SYTENIX_NAME/$sdkVersion (Android $osVersion; $cpuArchitecture; $deviceName; devmode)"
        } else {
            "$SYTENIX_NAME/$sdkVersion (Android $osVersion; $cpuArchitecture; $deviceName)"
        }
    }
}
