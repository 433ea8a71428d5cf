/*
 * Wraps a TrackingStatus's core object as a CoreElement, rebuilt on every access.
 */
@file:JvmName("TrackingStatusKt")

package com.sytenix.navigation

import com.sytenix.internal.jni.CoreElement

internal val TrackingStatus.coreElementForTrackingStatus: CoreElement
    get() {
        return CoreElement.fromTrackingStatus(coreTrackingStatus)
    }
