/*
 * Turns a CoreRequest into a public Request. A Request already stored as the request context is
 * reused, linked back to the core request, and refreshed with the core's token and headers;
 * otherwise a new one is built by RtcRequest.create.
 */
@file:JvmName("RtcRequestHandlerKt")

package com.sytenix.http.internal

import com.sytenix.httpcore.Request
import com.sytenix.httpcore.RequestParameter
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreRequest

internal fun Request.applyTokenToParameters(token: String) {
  val parameter = RequestParameter("token", token)
  parameters.addOrReplace(parameter)
}

/**
 * Adds the given parameter to the list, replacing any existing parameter with the same name.
 */
private fun MutableList<RequestParameter>.addOrReplace(parameter: RequestParameter) {
  // Only the first parameter with a matching name is replaced, so a later duplicate "token" entry
  // stays as it was.
  val index = indexOfFirst { it.name == parameter.name }
  if (index >= 0) {
    set(index, parameter)
  } else {
    add(parameter)
  }
}

internal fun Request.applyHttpHeaders(newHeaders: Map<String, String>) {
  newHeaders.forEach { entry ->
    headers[entry.key] = entry.value
  }
}

internal fun CoreRequest.toApiRequest(): Request {
  return this.requestContext?.let { requestContext ->
    return@let (requestContext as Request).also { request ->
      request.associatedCoreRequest = this
      // The token is copied only when the core parameters contain "token"; otherwise the existing
      // parameters are left as they are.
      this.parameters.at(CoreElement.fromString("token"))?.let { request.applyTokenToParameters(it.valueAsString) }
      request.applyHttpHeaders(this.headers.convertToPublic())
    }
  } ?: run {
    RtcRequest.create(this)
  }
}
