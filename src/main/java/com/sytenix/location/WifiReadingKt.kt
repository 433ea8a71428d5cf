/*
 * Exposes a WifiReading as a CoreElement built from its wrapped core reading.
 */
@file:JvmName("WifiReadingKt")

package com.sytenix.location

import com.sytenix.internal.jni.CoreElement

/**
 * A getter, so each read calls fromWifiReading again.
 */
internal val WifiReading.coreElementForWifiReading: CoreElement
    get() = CoreElement.fromWifiReading(coreWifiReading)
