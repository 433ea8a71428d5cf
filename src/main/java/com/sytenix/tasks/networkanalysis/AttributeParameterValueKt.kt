@file:JvmName("AttributeParameterValueKt")

package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreElement

/**
 * Returns the base core element object of the given attribute parameter value as a `CoreElement`.
 */
internal fun AttributeParameterValue.getCoreElementForAttributeParameterValue(): CoreElement =
  CoreElement.fromAttributeParameterValue(
    this.coreAttributeParameterValue
  )
