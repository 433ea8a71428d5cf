@file:JvmName("LicenseKeyKt")

package com.sytenix

import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreVector
import com.sytenix.internal.platformextensions.createCoreVector

/**
 * Converts the list of LicenseKey instances to a CoreVector instance of String.
 */
internal fun Iterable<LicenseKey>.toCoreVector(): CoreVector = map { it.coreLicenseKey }.createCoreVector(
    CoreElementType.STRING)
