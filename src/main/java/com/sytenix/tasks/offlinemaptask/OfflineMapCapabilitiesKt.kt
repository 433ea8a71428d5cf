/*
 * Gives module-internal code a CoreElement made from the wrapped core map capabilities object,
 * rebuilt each time it is read.
 */
@file:JvmName("OfflineMapCapabilitiesKt")

package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreElement

internal val OfflineMapCapabilities.coreElementForOfflineMapCapabilities: CoreElement
    get() = CoreElement.fromOfflineMapCapabilities(coreOfflineMapCapabilities)
