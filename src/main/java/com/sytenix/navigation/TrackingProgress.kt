package com.sytenix.navigation

import com.sytenix.geometry.Polyline
import com.sytenix.internal.jni.CoreTrackingProgress
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * This class reports the progress of a [RouteTracker]. It reports
 * the [remainingDistance], the [remainingTime] and the [remainingGeometry].
 */
public class TrackingProgress internal constructor(
    internal val coreTrackingProgress: CoreTrackingProgress
) {
    /**
     * These three fields cache the wrappers built by their getters on first access. remainingTime
     * is not cached and is read from the core object on every access.
     */
    private var _remainingDistance: TrackingDistance? = null
    private var _remainingGeometry: Polyline? = null
    private var _traversedGeometry: Polyline? = null

    /**
     * The remaining tracking distance.
     */
    public val remainingDistance: TrackingDistance get() {
        // The first read wraps the core distance, and later reads return that same
        // TrackingDistance. The !! throws if the conversion yields null.
        return _remainingDistance ?: TrackingDistance.Factory.convertToPublic(
            coreTrackingProgress.remainingDistance
        )!!.also {
            _remainingDistance = it
        }
    }

    /**
     * The remaining geometry of the entity getting tracked.
     */
    public val remainingGeometry: Polyline get(){
        return _remainingGeometry ?: Polyline.Factory.convertToPublic(
            coreTrackingProgress.remainingGeometry
        )!!.also {
            _remainingGeometry = it
        }
    }

    /**
     * The remaining tracking time.
     */
    public val remainingTime: Double by coreTrackingProgress::remainingTime

    /**
     * The traversed geometry of the entity getting tracked.
     */
    public val traversedGeometry: Polyline get() {
        // Follows the same first-read caching as remainingGeometry. The !! throws if the core
        // polyline converts to null.
        return _traversedGeometry ?: Polyline.Factory.convertToPublic(
            coreTrackingProgress.traversedGeometry
        )!!.also {
            _traversedGeometry = it
        }
    }

    public object Factory : WrappingFactory<CoreTrackingProgress, TrackingProgress>(
        // A lambda function that constructs a TrackingProgress object from a CoreTrackingProgress.
        creator = { coreObject ->
            TrackingProgress(coreObject)
        }
    )
}
