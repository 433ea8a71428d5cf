/*
 * Models route shapes as three singleton objects, each holding its core value so setters can pass
 * it back; the internal factory turns a core value into the matching object.
 */
package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreRouteShapeType

sealed class RouteShapeType(internal val coreRouteShapeType: CoreRouteShapeType) {

    /** No route shape. */
    object None : RouteShapeType(CoreRouteShapeType.NONE)

    /** A straight line route shape. */
    object StraightLine : RouteShapeType(CoreRouteShapeType.STRAIGHTLINE)

    /** The true route shape with measures. */
    object TrueShapeWithMeasures : RouteShapeType(CoreRouteShapeType.TRUESHAPEWITHMEASURES)

    internal object Factory {
        fun convertToPublic(coreRouteShapeType: CoreRouteShapeType): RouteShapeType {
            // With no else branch, this when must cover every core constant, so each new one needs
            // a branch here.
            return when (coreRouteShapeType) {
                CoreRouteShapeType.NONE -> None
                CoreRouteShapeType.STRAIGHTLINE -> StraightLine
                CoreRouteShapeType.TRUESHAPEWITHMEASURES -> TrueShapeWithMeasures
            }
        }
    }
}
