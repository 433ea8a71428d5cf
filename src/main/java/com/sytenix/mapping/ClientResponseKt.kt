@file:JvmName("ClientResponseKt")

package com.sytenix.mapping

import com.sytenix.internal.jni.CoreElement

/**
 * The [CoreElement] that describes this [ClientResponse].
 */
internal val ClientResponse.coreElementForClientResponse: CoreElement
    get() = CoreElement.fromClientResponse(coreClientResponse)
