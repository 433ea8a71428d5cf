package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreRouteTask
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A network analysis task that solves routes between stops.
 */
public class RouteTask internal constructor(internal val coreRouteTask: CoreRouteTask) {

    /**
     * Creates a route task for the routing service at [url].
     */
    public constructor(url: String) : this(CoreRouteTask(url))

    internal object Factory : WrappingFactory<CoreRouteTask, RouteTask>(::RouteTask)
}
