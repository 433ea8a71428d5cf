/*
 * Turns a core element's license info value into the public LicenseInfo, throwing
 * NullPointerException when the factory returns null.
 */
package com.sytenix.portal

import com.sytenix.LicenseInfo
import com.sytenix.internal.jni.CoreElement

/**
 * Maps a [CoreElement] to a [LicenseInfo].
 */
internal object PortalFetchLicenseInfoMapper {
    fun map(coreElement: CoreElement): LicenseInfo {
        return LicenseInfo.Factory.convertToPublic(coreElement.valueAsLicenseInfo)!!
    }
}
