/*
 * Pairs core curve geometry modes with two public singletons. Each object carries its core value,
 * and Factory.convertToPublic returns the object matching a given core value.
 */
package com.sytenix

import com.sytenix.internal.jni.CoreServiceCurveGeometryMode

public sealed class ServiceCurveGeometryMode(internal val coreServiceCurveGeometryMode: CoreServiceCurveGeometryMode) {
    
    public object DensifyCurves : ServiceCurveGeometryMode(CoreServiceCurveGeometryMode.DENSIFYCURVES)
    
    public object TrueCurveClient : ServiceCurveGeometryMode(CoreServiceCurveGeometryMode.TRUECURVECLIENT)
    
    public object Factory {
        public fun convertToPublic(coreServiceCurveGeometryMode: CoreServiceCurveGeometryMode): ServiceCurveGeometryMode = when(coreServiceCurveGeometryMode) {
            CoreServiceCurveGeometryMode.DENSIFYCURVES -> DensifyCurves
            CoreServiceCurveGeometryMode.TRUECURVECLIENT -> TrueCurveClient
            // FETCHCURVES has no public counterpart, so converting it throws
            // IllegalArgumentException instead of returning a mode.
            CoreServiceCurveGeometryMode.FETCHCURVES -> throw IllegalArgumentException(
                "Could not convert internal ServiceCurveGeometryMode value to public type.")
        }
    }
}
