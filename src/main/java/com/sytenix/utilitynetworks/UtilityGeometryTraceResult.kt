package com.sytenix.utilitynetworks

import com.sytenix.geometry.Multipoint
import com.sytenix.geometry.Polygon
import com.sytenix.geometry.Polyline
import com.sytenix.internal.jni.CoreUtilityGeometryTraceResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A utility trace result that contains multipoint, polygon, and polyline geometries.
 */
public class UtilityGeometryTraceResult internal constructor(
    internal val coreUtilityGeometryTraceResult: CoreUtilityGeometryTraceResult
) : UtilityTraceResult(coreUtilityGeometryTraceResult) {

    /**
     * The core result is shared with UtilityTraceResult, and each geometry below is converted
     * lazily.
     */
    internal object Factory :
        WrappingFactory<CoreUtilityGeometryTraceResult, UtilityGeometryTraceResult>(
            { coreUtilityGeometryTraceResult ->
                UtilityGeometryTraceResult(coreUtilityGeometryTraceResult)
            }
        )

    /**
     * Each geometry wrapper is kept after the first non-null conversion, so repeated reads return
     * the same object.
     */
    private var _multipoint: Multipoint? = null

    /**
     * The merged into multipoint of all tracing multipoints contained in the result.
     *
     */
    public val multipoint: Multipoint?
        get() {
            // A null multipoint is not cached, so a result without one asks the core again on
            // every read. The polygon and polyline getters behave the same way.
            return _multipoint ?: Multipoint.Factory.convertToPublic(coreUtilityGeometryTraceResult.multipoint)?.also {
                _multipoint = it
            }
        }

    private var _polygon: Polygon? = null

    /**
     * The merged into polygon of all of the tracing polygons contained in the result.
     */
    public val polygon: Polygon?
        get() {
            return _polygon ?: Polygon.Factory.convertToPublic(coreUtilityGeometryTraceResult.polygon)?.also {
                _polygon = it
            }
        }

    private var _polyline: Polyline? = null

    /**
     * The merged into polyline of all of the tracing polylines contained in the result.
     *
     */
    public val polyline: Polyline?
        get() {
            return _polyline ?: Polyline.Factory.convertToPublic(coreUtilityGeometryTraceResult.polyline)?.also {
                _polyline = it
            }
        }
}
