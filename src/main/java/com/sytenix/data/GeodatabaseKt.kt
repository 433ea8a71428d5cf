package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * The [CoreElement] representing the `Geodatabase`.
 */
internal val Geodatabase.coreElementForGeodatabase: CoreElement
  get() = CoreElement.fromGeodatabase(coreGeodatabase)
