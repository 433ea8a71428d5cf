package com.sytenix.http.internal.portal

import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.RequestParameter

/**
 * A class to handle the building of a post request to add a comment to an item.
 *
 * @property baseUrl The base URL of the Portal instance to execute the request against.
 * @property itemId The id of the item.
 * @property comment The comment to add.
 * @property parentId The id of the parent comment. If null, the comment is added to the top.
 */
internal class PortalItemAddCommentRequest(
    baseUrl: String,
    private val itemId: String,
    private val comment: String,
    private val parentId: String? = null
) : PortalRequest(baseUrl) {

    // override the default HTTP operation to post
    override val httpOperation: HttpOperation = HttpOperation.Post

    // override the route to add the itemId and the add comment endpoint
    override val route: String
        get() = "content/items/$itemId/addComment"

    // add the comment and optional parent id to the list of parameters
    override val parameters = super.parameters.apply {
        // A null or empty parentId omits the parameter, so the comment is added at the top level.
        // When present, parentId precedes comment. Item "abc" posts to
        // baseUrl/sharing/rest/content/items/abc/addComment.
        if (!parentId.isNullOrEmpty()) add(RequestParameter("parentId",parentId))
        add(RequestParameter("comment", comment))
    }
}
