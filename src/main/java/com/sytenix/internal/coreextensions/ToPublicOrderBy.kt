/*
 * Extracts the element's core order-by value and returns the nullable public OrderBy that the
 * factory converts it into.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.data.OrderBy
import com.sytenix.internal.jni.CoreElement

@get:JvmName("ToPublicOrderBy")
internal val CoreElement.ToPublicOrderBy: OrderBy?
  get() {
    val coreValue = getValueAsOrderBy()
    val publicValue: OrderBy? = OrderBy.Factory.convertToPublic(coreValue)
    return publicValue
  }
