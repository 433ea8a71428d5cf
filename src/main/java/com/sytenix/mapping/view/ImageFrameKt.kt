/*
 * Exposes an internal extension that turns an image frame into a CoreElement.
 */
@file:JvmName("ImageFrameKt")

package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreElement

internal val ImageFrame.coreElementForImageFrame: CoreElement
    get() = CoreElement.fromImageFrame(coreImageFrame)
