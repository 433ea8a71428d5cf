package com.sytenix.analysis

import com.sytenix.geometry.Point
import com.sytenix.internal.jni.CoreLocationLineOfSight
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Computes the line of sight between two locations.
 *
 * Use the [targetVisibility] property to determine whether the target is [LineOfSightTargetVisibility.Visible]
 * or [LineOfSightTargetVisibility.Obstructed][LineOfSightTargetVisibility.Obstructed] from the observer.
 */
public class LocationLineOfSight internal constructor(
    internal val coreLocationLineOfSight: CoreLocationLineOfSight,
    addToCache: Boolean
    ): LineOfSight(coreLocationLineOfSight) {

    /**
     * Creates a LocationLineOfSight.
     *
     * @param observerLocation the observer location point as a Point
     * @param targetLocation the target location point as a Point
     */
    public constructor(
        observerLocation: Point,
        targetLocation: Point
    ): this(CoreLocationLineOfSight(
        observerLocation.corePoint,
        targetLocation.corePoint
    ), true) {
        // Seeds the cached points with the caller's instances, so the getters return these without
        // converting back from the core object.
        _observerLocation = observerLocation
        _targetLocation = targetLocation
    }

    public object Factory :
        WrapperCachingFactory<CoreLocationLineOfSight, LocationLineOfSight>(
            ::LocationLineOfSight
        )

    /**
     * Gets or sets the observer location point as a Point.
     */
    public var observerLocation: Point
        get() = _observerLocation ?: Point.Factory.convertToPublic(coreLocationLineOfSight.observerLocation)!!.also {
            _observerLocation = it
        }
        set(value) {
            // Cache and core object are updated together, so the getter returns the same Point
            // that was set.
            _observerLocation = value
            coreLocationLineOfSight.observerLocation = value.corePoint
        }

    private var _observerLocation: Point? = null

    /**
     * Gets or sets the target location point as a Point.
     */
    public var targetLocation: Point
        get() = _targetLocation ?: Point.Factory.convertToPublic(coreLocationLineOfSight.targetLocation)!!.also {
            _targetLocation = it
        }
        set(value) {
            _targetLocation = value
            coreLocationLineOfSight.targetLocation = value.corePoint
        }

    private var _targetLocation: Point? = null

    /**
     * The LineOfSight init has already registered the visibility callback by the time this runs.
     */
    init {
        if (addToCache) {
            // Only the public constructor passes true, registering this wrapper with Factory
            // against its core object.
            Factory.cache(coreLocationLineOfSight, this)
        }
    }
}
