/*
 * Converts a delta info's wrapped core object into a generic core element for internal use.
 */
@file:JvmName("GeodatabaseDeltaInfoKt")

package com.sytenix.tasks.geodatabase

import com.sytenix.internal.jni.CoreElement

internal val GeodatabaseDeltaInfo.coreElementForGeodatabaseDeltaInfo: CoreElement
	get() = CoreElement.fromGeodatabaseDeltaInfo(coreGeodatabaseDeltaInfo)
