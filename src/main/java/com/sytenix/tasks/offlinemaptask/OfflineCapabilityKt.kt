/*
 * Gives module-internal code a CoreElement built from the capability's wrapped core object,
 * recomputed on every read.
 */
@file:JvmName("OfflineCapabilityKt")

package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreElement

internal val OfflineCapability.coreElementForOfflineCapability: CoreElement
    get() = CoreElement.fromOfflineCapability(coreOfflineCapability)
