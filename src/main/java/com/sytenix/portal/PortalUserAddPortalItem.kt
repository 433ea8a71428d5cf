/*
 * Sends one add-item request, chosen by the kind of content parameters, then decodes the response
 * body twice if needed: first as a result, then as an error when the result reports failure. On
 * success the portal item is reloaded with the item and folder IDs from the response. On failure a
 * service exception carries the error's message, code and joined details. Every branch passes the
 * same portal URL, username, item and optional folder ID.
 */
package com.sytenix.portal

import com.sytenix.http.internal.portal.PortalUserAddItemWithFileRequest
import com.sytenix.http.internal.portal.PortalUserAddItemWithTextRequest
import com.sytenix.http.internal.portal.PortalUserAddItemWithUrlRequest
import com.sytenix.http.internal.portal.response
import com.sytenix.mapping.PortalItem
import com.sytenix.portal.internal.PortalItemAddUpdateError
import com.sytenix.portal.internal.PortalItemAddUpdateResult

/**
 * Adds a [PortalItem] to a portal using the [PortalItemContentParameters].
 */
internal suspend fun PortalUser.addPortalItemContent(
    contentParameters: PortalItemContentParameters,
    portalItem: PortalItem,
    portalFolder: PortalFolder?
) {
    // Branches differ only in request type; a failed request throws from getOrThrow, so decoding
    // below only ever sees a response body.
    val response =
        when (contentParameters) {
            is PortalItemFileContentParameters -> {
                PortalUserAddItemWithFileRequest(
                    baseUrl = portal.url,
                    username = this.username,
                    portalItem = portalItem,
                    contentParameters = contentParameters,
                    folderId = portalFolder?.folderId,
                ).response().getOrThrow()
            }

            is PortalItemJsonContentParameters -> {
                PortalUserAddItemWithTextRequest(
                    baseUrl = portal.url,
                    username = username,
                    portalItem = portalItem,
                    contentParameters = contentParameters,
                    folderId = portalFolder?.folderId,
                ).response().getOrThrow()
            }

            is PortalItemUrlContentParameters -> {
                PortalUserAddItemWithUrlRequest(
                    baseUrl = portal.url,
                    username = this.username,
                    portalItem = portalItem,
                    contentParameters = contentParameters,
                    folderId = portalFolder?.folderId
                ).response().getOrThrow()
            }
        }
    // The same response string is read as a result first and is decoded again as the error shape
    // only when success is false.
    val result: PortalItemAddUpdateResult =
        PortalUser.json.decodeFromString(PortalItemAddUpdateResult.serializer(), response)
    if (result.success) {
        // The item is reloaded using the item and folder IDs taken from the response.
        reloadPortalItem(portalItem, result.itemId, result.folderId)
    } else {
        val error = PortalUser.json.decodeFromString(PortalItemAddUpdateError.serializer(), response)
        // Details are joined with commas, so ["a","b"] gives "a,b" and an empty list gives an
        // empty string.
        throw Portal.createServiceException(
            message ="Failed to add the PortalItem to the Portal: ${error.error.message}",
            code = error.error.code,
            additionalMsg = error.error.details.joinToString(",")
        )
    }
}
