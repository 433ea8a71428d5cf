/*
 * Converts a core element to its boolean value, for bookmark results.
 */
package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreElement

private val BookmarkResultConverter: (CoreElement) -> Boolean = { coreElement ->
  coreElement.valueAsBool
}
