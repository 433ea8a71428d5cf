package com.sytenix.mapping

import com.sytenix.http.internal.portal.PortalUserAddItemWithFileRequest
import com.sytenix.http.internal.portal.PortalUserAddItemWithTextRequest
import com.sytenix.http.internal.portal.PortalUserAddItemWithUrlRequest
import com.sytenix.http.internal.portal.response
import com.sytenix.portal.Portal
import com.sytenix.portal.PortalItemContentParameters
import com.sytenix.portal.PortalItemFileContentParameters
import com.sytenix.portal.PortalItemJsonContentParameters
import com.sytenix.portal.PortalItemUrlContentParameters
import com.sytenix.portal.PortalUser
import com.sytenix.portal.internal.PortalItemAddUpdateError
import com.sytenix.portal.internal.PortalItemAddUpdateResult
import kotlinx.coroutines.CancellationException

/**
 * Updates the content of the [PortalItem]. The [contentParameters] object may hold a file, a JSON
 * text or a URL to be used as the content for the item.
 *
 * The result is a failure with a service exception when the portal reports that the update was
 * not successful.
 *
 * @param contentParameters the [com.sytenix.portal.PortalItemContentParameters] object for the update request
 */
internal suspend fun PortalItem.updateContentResult(
    contentParameters: PortalItemContentParameters,
) : Result<Unit> = runCatching {
    // This when is used as a value with no else branch, so it must cover every content parameters
    // type; a new type needs its own request here.
    val request = when (contentParameters) {
        is PortalItemFileContentParameters -> PortalUserAddItemWithFileRequest(
            portal.url,
            owner,
            this,
            contentParameters,
            folderId,
            true
        )
        is PortalItemJsonContentParameters -> PortalUserAddItemWithTextRequest(
            portal.url,
            owner,
            this,
            contentParameters,
            folderId,
            true
        )
        is PortalItemUrlContentParameters -> PortalUserAddItemWithUrlRequest(
            portal.url,
            owner,
            this,
            contentParameters,
            folderId,
            true
        )
    }
    // execute the request and decode the result
    val responseBody = request.response().getOrThrow()
    // The body is decoded first only to read the success flag. On failure the same body is decoded
    // again in the error shape.
    val result: PortalItemAddUpdateResult = PortalUser.json.decodeFromString(
        PortalItemAddUpdateResult.serializer(),
        responseBody
    )
    // check if the update request was successful
    if (!result.success) {
        val error: PortalItemAddUpdateError = PortalUser.json.decodeFromString(
            PortalItemAddUpdateError.serializer(),
            responseBody
        )
        val exception = error.error
        // Thrown inside runCatching, this becomes the failure of the returned Result. Details are
        // joined with ", ", so empty details give an empty error string.
        throw Portal.createServiceException(
            message = "Failed to update the PortalItem: ${exception.message}",
            code = exception.code,
            additionalMsg = exception.details.joinToString()
        )
    } else return Result.success(Unit)
}.onFailure {
    // rethrow if canceled to ensure correct cancellation
    if (it is CancellationException) {
        // runCatching also catches CancellationException; rethrowing it keeps cancellation
        // propagating instead of reporting it as an update failure.
        throw it
    }
}
