package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CoreElement

/**
 * Get the CoreElement corresponding with this [PopupRelatedFeaturesSortOrder] public type.
 */
internal val PopupRelatedFeaturesSortOrder.coreElementForPopupRelatedFeaturesSortOrder: CoreElement
    get() = CoreElement.fromPopupRelatedFeaturesSortOrder(corePopupRelatedFeaturesSortOrder)
