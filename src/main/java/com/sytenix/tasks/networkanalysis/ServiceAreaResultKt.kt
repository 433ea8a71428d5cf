/*
 * Converts a ServiceAreaResult into a CoreElement by passing its wrapped core result to
 * CoreElement.fromServiceAreaResult.
 */
@file:JvmName("ServiceAreaResultKt")

package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreElement

internal fun ServiceAreaResult.getCoreElementForServiceAreaResult() : CoreElement {
    return CoreElement.fromServiceAreaResult(coreServiceAreaResult)
}
