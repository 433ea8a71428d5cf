/*
 * Lets module-internal code read a CoreElement made from a parameters key's wrapped core object;
 * the getter holds no cache, so every access builds it anew.
 */
@file:JvmName("OfflineMapParametersKeyKt")

package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreElement

internal val OfflineMapParametersKey.coreElementForOfflineMapParametersKey: CoreElement
    get() = CoreElement.fromOfflineMapParametersKey(coreOfflineMapParametersKey)
