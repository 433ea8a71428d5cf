package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * The [CoreElement] representing the `LocalFeatureEdit`.
 */
internal val LocalFeatureEdit.coreElementForLocalFeatureEdit: CoreElement
  get() = CoreElement.fromLocalFeatureEdit(coreLocalFeatureEdit)
