package com.sytenix.analysis

import com.sytenix.internal.jni.CoreAnalysis

/**
 * Analysis defines a base class for specific Analysis classes.
 */
public sealed class Analysis(
    internal val coreAnalysis: CoreAnalysis
) {

    /**
     * Preference flag set by UI display logic. Controls whether an
     * [LocationViewshed], [GeoElementViewshed], [LocationLineOfSight],
     * [GeoElementLineOfSight], or [LocationDistanceMeasurement] visualizes
     * in the scene view. When true, the object is shown; otherwise, the object
     * won't display.
     */
    public var isVisible: Boolean
        get() = coreAnalysis.isVisible
        set(value) { coreAnalysis.isVisible = value }

    /** The type of analysis object that this is. */
    internal val objectType: AnalysisType
        get() = AnalysisType.Factory.convertToPublic(coreAnalysis.objectType)

    /**
     * Delegates to AnalysisFactory, which picks the concrete wrapper type from the core object's
     * objectType.
     */
    internal object Factory : AnalysisFactory()
}
