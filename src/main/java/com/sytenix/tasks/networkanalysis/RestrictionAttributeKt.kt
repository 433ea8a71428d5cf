/*
 * Adds an extension that exposes a restriction attribute as a generic CoreElement wrapping its
 * core object, for code that needs element form.
 */
@file:JvmName("RestrictionAttributeKt")

package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreElement

public val RestrictionAttribute.coreElementForRestrictionAttribute: CoreElement
  get() = CoreElement.fromRestrictionAttribute(coreRestrictionAttribute)
