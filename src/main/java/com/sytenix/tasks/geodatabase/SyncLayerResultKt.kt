@file:JvmName("SyncLayerResultKt")

package com.sytenix.tasks.geodatabase

import com.sytenix.internal.jni.CoreElement

// Expose internals of [SyncLayerResult]
public fun SyncLayerResult.getCoreElementForSyncLayerResult(): CoreElement =
    CoreElement.fromSyncLayerResult(coreSyncLayerResult)
