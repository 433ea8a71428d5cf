package com.sytenix.mapping

import com.sytenix.internal.jni.CoreRequestType

/**
 * The HTTP request type.
 */
public sealed class RequestType(internal val coreRequestType: CoreRequestType) {
    /**
     * The request type is a load request.
     */
    public object LoadRequest : RequestType(CoreRequestType.LOADREQUEST)

    /**
     * The request type is a tile request.
     */
    public object TileRequest : RequestType(CoreRequestType.TILEREQUEST)

    /**
     * The request type is an image request.
     */
    public object ImageRequest : RequestType(CoreRequestType.IMAGEREQUEST)

    /**
     * The request type is a job request.
     */
    public object JobRequest : RequestType(CoreRequestType.JOBREQUEST)

    /**
     * The request type is a file request.
     */
    public object FileRequest : RequestType(CoreRequestType.FILEREQUEST)

    /**
     * The request type is a scene request.
     */
    public object SceneRequest : RequestType(CoreRequestType.SCENEREQUEST)

    /**
     * The request type is a service request.
     */
    public object ServiceRequest : RequestType(CoreRequestType.SERVICEREQUEST)

    /**
     * The request type is a raster request.
     */
    public object RasterRequest : RequestType(CoreRequestType.RASTERREQUEST)

    /**
     * The request type is a JSON request.
     */
    public object JsonRequest : RequestType(CoreRequestType.JSONREQUEST)

    /**
     * The request type is a generic request.
     */
    public object Request : RequestType(CoreRequestType.REQUEST)

    /**
     * The request type is unknown.
     */
    public object Unknown : RequestType(CoreRequestType.UNKNOWN)

    /**
     * Converts core request types into the public singletons, and each object's coreRequestType
     * gives the reverse mapping, so both directions must stay one-to-one.
     */
    internal object Factory {
        fun convertToPublic(coreRequestType: CoreRequestType): RequestType {
            // With no else branch, adding a CoreRequestType value breaks compilation here until it
            // is mapped, rather than falling back to Unknown.
            return when (coreRequestType) {
                CoreRequestType.LOADREQUEST -> LoadRequest
                CoreRequestType.TILEREQUEST -> TileRequest
                CoreRequestType.IMAGEREQUEST -> ImageRequest
                CoreRequestType.JOBREQUEST -> JobRequest
                CoreRequestType.FILEREQUEST -> FileRequest
                CoreRequestType.SCENEREQUEST -> SceneRequest
                CoreRequestType.SERVICEREQUEST -> ServiceRequest
                CoreRequestType.RASTERREQUEST -> RasterRequest
                CoreRequestType.JSONREQUEST -> JsonRequest
                // REQUEST maps to the generic Request object, not to Unknown, and the two stay
                // distinct in both directions.
                CoreRequestType.REQUEST -> Request
                CoreRequestType.UNKNOWN -> Unknown
            }
        }
    }
}
