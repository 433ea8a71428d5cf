package com.sytenix.mapping

import com.sytenix.internal.jni.CoreHTTPOperation

/**
 * Defines common HTTP request methods that can be used to indicate the desired action
 * to be performed for a given resource.
 */
public sealed class HttpOperation protected constructor(internal val coreHttpOperation: CoreHTTPOperation) {

    /**
     * Http operation GET.
     */
    public object Get : HttpOperation(CoreHTTPOperation.GET)

    /**
     * Http operation POST.
     */
    public object Post : HttpOperation(CoreHTTPOperation.POST)

    /**
     * Http operation MULTIPARTPOST.
     */
    public object MultipartPost : HttpOperation(CoreHTTPOperation.MULTIPARTPOST)

    /**
     * Http operation RAWPOST.
     */
    public object RawPost : HttpOperation(CoreHTTPOperation.RAWPOST)

    /**
     * Http operation UNKNOWN.
     */
    public object Unknown : HttpOperation(CoreHTTPOperation.UNKNOWN)

    /**
     * Maps each core HTTP operation to its single public object. Because the results are
     * singletons, identity checks such as === Get hold.
     */
    internal object Factory {
        fun convertToPublic(coreHttpOperation: CoreHTTPOperation): HttpOperation {
            // Every core constant is listed with no else branch, so an added core operation fails
            // to compile until it is mapped. The round trip holds: coreHttpOperation of the result
            // equals the input.
            return when (coreHttpOperation) {
                CoreHTTPOperation.GET -> Get
                CoreHTTPOperation.POST -> Post
                CoreHTTPOperation.MULTIPARTPOST -> MultipartPost
                CoreHTTPOperation.RAWPOST -> RawPost
                CoreHTTPOperation.UNKNOWN -> Unknown
            }
        }
    }
}
