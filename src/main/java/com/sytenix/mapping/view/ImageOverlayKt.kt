/*
 * Exposes an internal extension that turns an image overlay into a CoreElement for internal code.
 */
@file:JvmName("ImageOverlayKt")

package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreElement

internal val ImageOverlay.coreElementForImageOverlay: CoreElement
    get() = CoreElement.fromImageOverlay(coreImageOverlay)
