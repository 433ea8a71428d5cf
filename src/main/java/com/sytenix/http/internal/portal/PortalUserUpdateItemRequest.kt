/*
 * Builds a multipart POST that updates one item's fields from a PortalItem, optionally carrying
 * JSON text. The route uses only the username and item id and never includes the item's folder.
 */
package com.sytenix.http.internal.portal

import com.sytenix.httpcore.FilePart
import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.RequestParameter
import com.sytenix.mapping.PortalItem

/**
 * A update item request for a portal user.
 */
internal class PortalUserUpdateItemRequest(
    baseUrl: String,
    private val username: String,
    private val portalItem: PortalItem,
    private val jsonText: String? = null,
) : PortalRequest(baseUrl) {

    override val route: String =
        "content/users/$username/items/${portalItem.itemId}/update"

    override val httpOperation: HttpOperation
        get() = HttpOperation.MultipartPost

    override val fileParts: List<FilePart>
        get() = super.fileParts

    /**
     * Parameters follow the base ones in this order: type, then the fields built from the item,
     * then clearEmptyFields=true, and finally text, which is added only when jsonText is non-null.
     */
    override val parameters: MutableList<RequestParameter> = super.parameters.apply {
        add(RequestParameter("type", portalItem.type.encoding))
        addAll(buildRequestParameters(portalItem, true))
        add(RequestParameter("clearEmptyFields", "true"))
        if(jsonText != null) {
            add(RequestParameter("text", jsonText))
        }
    }
}
