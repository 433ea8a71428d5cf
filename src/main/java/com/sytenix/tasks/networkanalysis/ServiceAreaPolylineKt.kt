/*
 * Converts a ServiceAreaPolyline into a CoreElement by passing its wrapped core polyline to
 * CoreElement.fromServiceAreaPolyline.
 */
@file:JvmName("ServiceAreaPolylineKt")

package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreElement

internal fun ServiceAreaPolyline.getCoreElementForServiceAreaPolyline() : CoreElement {
    return CoreElement.fromServiceAreaPolyline(coreServiceAreaPolyline)
}
