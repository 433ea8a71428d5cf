package com.sytenix.mapping

import com.sytenix.http.internal.portal.PortalUserItemShareRequest
import com.sytenix.http.internal.portal.response
import com.sytenix.portal.internal.PortalItemShareResult
import kotlinx.coroutines.CancellationException

/**
 * Shares the item to everyone and/or organization.
 */
internal suspend fun PortalItem.shareWithResult(
    everyone: Boolean,
    organization: Boolean,
): Result<Unit> = runCatching {
    val portalUserItemShareRequest = PortalUserItemShareRequest(
        baseUrl = portal.url,
        portalItem = this,
        shareWithEveryone = everyone,
        shareWithOrg = organization
    )
    // execute the request
    val responseBody = portalUserItemShareRequest.response().getOrThrow()
    // decode the response
    json.decodeFromString(PortalItemShareResult.serializer(), responseBody)
    // update the access property of the item
    updateAccessProperty()
}.onFailure {
    // rethrow if canceled
    if (it is CancellationException) {
        // runCatching also catches CancellationException, so it is rethrown here to keep coroutine
        // cancellation from turning into a failed Result.
        throw it
    }
}
