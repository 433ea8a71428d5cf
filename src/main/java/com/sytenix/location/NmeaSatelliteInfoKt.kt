@file:JvmName("NmeaSatelliteInfoKt")

package com.sytenix.location

import com.sytenix.internal.jni.CoreElement

/**
 * The [CoreElement] representation of this [NmeaSatelliteInfo].
 */
internal val NmeaSatelliteInfo.coreElementForNmeaSatelliteInfo: CoreElement get() = CoreElement.fromNMEASatelliteInfo(coreNmeaSatelliteInfo)
