package com.sytenix.http.internal.portal

import com.sytenix.geometry.GeometryEngine
import com.sytenix.geometry.SpatialReference
import com.sytenix.httpcore.RequestParameter
import com.sytenix.httpcore.Url
import com.sytenix.httpcore.isNetworkSecured
import com.sytenix.mapping.ArcGISAuthenticationMode
import com.sytenix.mapping.ClientRequestSender
import com.sytenix.mapping.PortalItem
import com.sytenix.portal.Portal
import java.util.concurrent.CancellationException

/**
 * Builds the item metadata shared by add requests. When updating, tags and typeKeywords are sent
 * even if empty; when adding, empty lists are left out.
 */
internal fun buildRequestParameters(portalItem: PortalItem, isUpdating: Boolean): List<RequestParameter> {
  return buildList {
    add(RequestParameter("title", portalItem.title))
    add(RequestParameter("accessInformation", portalItem.accessInformation))
    add(RequestParameter("description", portalItem.description))
    add(RequestParameter("snippet", portalItem.snippet))
    add(RequestParameter("licenseInfo", portalItem.termsOfUse))
    // An extent is sent only when it has a spatial reference; otherwise no extent parameter is
    // added.
    if (portalItem.extent?.spatialReference != null) {
      if (portalItem.extent!!.spatialReference != SpatialReference.wgs84()) {
        val extentInWgs84 = portalItem.extent!!.let {
          GeometryEngine.projectOrNull(it, SpatialReference.wgs84())!!
        }
        add(RequestParameter("extent", extentInWgs84.toJson()))
      } else {
        add(RequestParameter("extent", portalItem.extent!!.toJson()))
      }
    }
    // Empty tags give an empty string when updating. For example, tags "a" and "b" join to "a, b".
    if (isUpdating || portalItem.tags.size > 0) {
      val tags = portalItem.tags.joinToString(separator = ", ")
      add(RequestParameter("tags", tags))
    }
    if (isUpdating || portalItem.typeKeywords.size > 0) {
      add(RequestParameter("typeKeywords", portalItem.typeKeywords.joinToString(separator = ", ")))
    }
  }
}

/**
 * Returns the response body as text, or a failed Result. Cancellation is never wrapped; it is
 * rethrown so the calling coroutine stops.
 */
internal suspend fun PortalRequest.response(): Result<String> {
  return runCatching {
    // Required for authenticated connections to URLs off a secured network; otherwise
    // authentication is only Allowed.
    val authenticationMode = if (shouldForceArcGISAuthentication()) {
      ArcGISAuthenticationMode.Required
    } else {
      ArcGISAuthenticationMode.Allowed
    }
    val clientResponse = ClientRequestSender.sendRequest(url, this, authenticationMode)
    val responseText = if (clientResponse.isFailure) {
      Result.failure<String>(clientResponse.exceptionOrNull()!!)
    } else {
      runCatching { String(clientResponse.getOrNull()!!.data) }
    }
    // Cancellation is propagated instead of being returned as a failed result
    responseText.onFailure { if (it is CancellationException) throw it }
    responseText.getOrThrow()
  }.onFailure { if (it is CancellationException) throw it }
}

/**
 * Returns 'true' if the request must be sent with ArcGIS authentication required, which is the
 * case for an authenticated connection whose URL is not on a secured network.
 */
private suspend fun PortalRequest.shouldForceArcGISAuthentication(): Boolean {
  // The when covers both connection kinds, so adding another kind will not compile until it is
  // handled here.
  return when (connection) {
    is Portal.Connection.Authenticated -> {
      // If the Url destination is not on a secured network, authentication is forced
      val shouldChallenge = !Url(url).isNetworkSecured()
      shouldChallenge
    }
    // If an anonymous connection is encountered, we do not need to force a challenge
    is Portal.Connection.Anonymous -> {
      false
    }
  }
}
