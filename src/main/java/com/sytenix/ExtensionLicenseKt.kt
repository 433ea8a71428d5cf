/*
 * Internal extension that converts an extension license's core object into a core element.
 */
@file:JvmName("ExtensionLicenseKt")

package com.sytenix

import com.sytenix.internal.jni.CoreElement

internal val ExtensionLicense.coreElementForExtensionLicense: CoreElement
    get() {
        return CoreElement.fromExtensionLicense(coreExtensionLicense)
    }
