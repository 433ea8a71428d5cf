/*
 * Wraps a core rerouting-parameters object, passing strategy and the first-stop flag straight
 * through to it while caching public wrappers for the edge table, route task and route parameters.
 * The public constructor fills the task and parameter caches with the caller's objects. The
 * internal constructor, used by Factory, leaves them empty so they are converted from the core on
 * first read.
 */
package com.sytenix.navigation

import com.sytenix.data.ArcGISFeatureTable
import com.sytenix.internal.jni.CoreReroutingParameters
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.tasks.networkanalysis.RouteParameters
import com.sytenix.tasks.networkanalysis.RouteTask

public class ReroutingParameters internal constructor(
    internal val coreReroutingParameters: CoreReroutingParameters
) {

    /**
     * Constructs a [ReroutingParameters] using a [RouteTask] and [RouteParameters].
     */
    public constructor(routeTask: RouteTask, routeParameters: RouteParameters) : this(
        CoreReroutingParameters(
            routeTask.coreRouteTask,
            routeParameters.coreRouteParameters
        )
    ) {
        // Caching the caller's objects makes routeTask and routeParameters return these same
        // instances instead of new conversions of the core values.
        _routeTask = routeTask
        _routeParameters = routeParameters
    }

    private var _networkEdgeGeometries: ArcGISFeatureTable? = null
    private var _routeParameters: RouteParameters? = null
    private var _routeTask: RouteTask? = null

    /**
     * The core table is converted only while nothing is cached. A null conversion stores nothing,
     * so each later read converts again.
     */
    public var networkEdgeGeometries: ArcGISFeatureTable?
        get() = _networkEdgeGeometries
            ?: ArcGISFeatureTable.Factory.convertToPublic(coreReroutingParameters.networkEdgeGeometries)?.apply {
                _networkEdgeGeometries = this
            }
        set(value) {
            _networkEdgeGeometries = value
            coreReroutingParameters.networkEdgeGeometries = value?.coreArcGISFeatureTable
        }

    public val routeParameters: RouteParameters
        get() {
            if (_routeParameters == null)
                _routeParameters = RouteParameters.Factory.convertToPublic(coreReroutingParameters.routeParameters)
            // If the conversion yields null, the !! throws a NullPointerException.
            return _routeParameters!!
        }

    public val routeTask: RouteTask
        get() {
            if (_routeTask == null)
                _routeTask = RouteTask.Factory.convertToPublic(coreReroutingParameters.routeTask)
            return _routeTask!!
        }

    /**
     * This value is not cached. Each read converts the core value to one of the ReroutingStrategy
     * singleton objects.
     */
    public var strategy: ReroutingStrategy
        get() = ReroutingStrategy.Factory.convertToPublic(coreReroutingParameters.strategy)
        set(value) {
            coreReroutingParameters.strategy = value.coreReroutingStrategy
        }

    public var visitFirstStopOnStart: Boolean
        get() = coreReroutingParameters.visitFirstStopOnStart
        set(value) {
            coreReroutingParameters.visitFirstStopOnStart = value
        }

    internal object Factory : WrappingFactory<CoreReroutingParameters, ReroutingParameters>(::ReroutingParameters)
}
