@file:JvmName("LicenseInfoKt")

package com.sytenix

import com.sytenix.internal.jni.CoreElement

/**
 * Returns the [CoreElement] of the [LicenseInfo].
 */
public val LicenseInfo.coreElementForLicenseInfo: CoreElement
    get() = CoreElement.fromLicenseInfo(coreLicenseInfo)
