/*
 * Reads the element's core query parameters and returns the nullable public QueryParameters
 * produced by the factory conversion.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.data.QueryParameters
import com.sytenix.internal.jni.CoreElement

@get:JvmName("ToPublicQueryParameters")
internal val CoreElement.ToPublicQueryParameters: QueryParameters?
  get() {
    val coreValue = getValueAsQueryParameters()
    val publicValue: QueryParameters? = QueryParameters.Factory.convertToPublic(coreValue)
    return publicValue
  }
