package com.sytenix.httpcore

/**
 * Represents different operation types for HTTP requests, specifying the type of interaction to be performed.
 */
public sealed class HttpOperation {
    /**
     * Retrieves data or resources from the server without modifying any state.
     */
    public object Get : HttpOperation()

    /**
     * Submits data to the server.
     */
    public object Post : HttpOperation()

    /**
     * Submits raw data to the server.
     */
    public object RawPost : HttpOperation()

    /**
     * Uploads multiple form data fields and files to the server.
     */
    public object MultipartPost : HttpOperation()

    /**
     * Retrieves the headers of a resource without fetching its actual content.
     */
    public object Head : HttpOperation()

    /**
     * Plain objects have no readable default toString. The exhaustive when fails to compile until
     * a new subclass is named here.
     */
    override fun toString(): String {
        return when (this) {
            is Get -> "Get"
            is Post -> "Post"
            is RawPost -> "RawPost"
            is MultipartPost -> "MultipartPost"
            is Head -> "Head"
        }
    }
}
