package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreRouteResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Nothing is cached here: every list property converts the core list again on each read, so keep
 * the result rather than reading it in a loop.
 */
class RouteResult(
    internal val coreRouteResult: CoreRouteResult
) {

    /**
     * The direction language.
     *
     */
    val directionsLanguage: String
        get() {
            // Read-only; the value comes from the core result on each call.
            return coreRouteResult.directionsLanguage
        }

    /**
     * The list of warnings and error messages encountered when solving the route.
     *
     */
    val messages: List<String>
        get() = coreRouteResult.messages.convertToPublic()

    /**
     * The list of point barriers as returned from the route task.
     *
     * @see messages
     */
    val pointBarriers: List<PointBarrier>
        get() = coreRouteResult.pointBarriers.convertToPublic()

    /**
     * The list of polygon barriers as returned from the route task.
     */
    val polygonBarriers: List<PolygonBarrier>
        get() = coreRouteResult.polygonBarriers.convertToPublic()

    /**
     * The list of polyline barriers as returned from the route task.
     *
     * @see messages
     */
    val polylineBarriers: List<PolylineBarrier>
        get() = coreRouteResult.polylineBarriers.convertToPublic()

    /**
     * The results of the route task as a list.
     */
    fun getRoutes(): List<Route> {
        // Like the barrier lists, the routes are converted on every call.
        return coreRouteResult.routes.convertToPublic()
    }

    /**
     * Creates a RouteResult around a CoreRouteResult through the primary constructor.
     */
    object Factory : WrappingFactory<CoreRouteResult, RouteResult>(::RouteResult)
}
