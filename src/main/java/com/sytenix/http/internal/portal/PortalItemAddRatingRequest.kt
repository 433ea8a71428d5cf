package com.sytenix.http.internal.portal

import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.RequestParameter

/**
 * A class to handle the building of a post request to add a rating to an item.
 *
 * @property baseUrl The base URL of the Portal instance to execute the request against.
 * @property itemId The id of the item that the rating is being added to.
 * @property rating The rating to add.
 */
internal class PortalItemAddRatingRequest(
    baseUrl: String,
    private val itemId: String,
    private val rating: Float
): PortalRequest(baseUrl) {

    // override the default HTTP operation to post
    override val httpOperation: HttpOperation = HttpOperation.Post

    // override the route to add the itemId and the add rating endpoint
    override val route: String
        get() = "content/items/$itemId/addRating"

    // add the rating to the list of parameters
    override val parameters = super.parameters.apply {
        // Float.toString formats the value, e.g. 4.5f gives "4.5" and 5f gives "5.0". No range
        // check is applied here.
        add(RequestParameter("rating", rating.toString()))
    }
}
