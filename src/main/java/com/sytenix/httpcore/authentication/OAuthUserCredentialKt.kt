/*
 * Exposes an OAuthUserCredential's core object as a CoreElement, converting it again on every
 * property read.
 */
@file:JvmName("OAuthUserCredentialKt")

package com.sytenix.httpcore.authentication

import com.sytenix.internal.jni.CoreElement

public val OAuthUserCredential.coreElementForOAuthUserCredential: CoreElement
    get() = CoreElement.fromOAuthUserCredential(this.coreOAuthUserCredential)
