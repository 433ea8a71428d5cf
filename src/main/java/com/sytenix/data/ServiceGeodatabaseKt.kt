/*
 * Converts a service geodatabase's core object into a core element on each read.
 */
@file:JvmName("ServiceGeodatabaseKt")

package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

internal val ServiceGeodatabase.coreElementForServiceGeodatabase: CoreElement
  get() = CoreElement.fromServiceGeodatabase(coreServiceGeodatabase)
