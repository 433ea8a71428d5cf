/*
 * Converts a stop's core object to a CoreElement on every read, without caching.
 */
@file:JvmName("StopKt")

package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreElement

internal val Stop.coreElementForStop: CoreElement get() = CoreElement.fromStop(coreStop)
