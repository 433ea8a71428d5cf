/*
 * Lets callers outside the module get the core element built from a SyncLayerOption's internal
 * core object.
 */
@file:JvmName("SyncLayerOptionKt")

package com.sytenix.tasks.geodatabase

import com.sytenix.internal.jni.CoreElement

// Expose internals of [SyncLayerOption]
public fun SyncLayerOption.getCoreElementForSyncLayerOption(): CoreElement {
    return CoreElement.fromSyncLayerOption(coreSyncLayerOption)
}
