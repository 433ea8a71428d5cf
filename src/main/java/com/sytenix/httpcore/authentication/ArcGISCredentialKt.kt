@file:JvmName("ArcGISCredentialKt")

package com.sytenix.httpcore.authentication

import com.sytenix.internal.jni.CoreElement

/**
 * Returns a [CoreElement] initialized with an [ArcGISCredential] instance.
 */
public val ArcGISCredential.coreElementForArcGISCredential: CoreElement
    get() = CoreElement.fromArcGISCredential(coreArcGISCredential)
