package com.sytenix.analysis

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreGeoElementLineOfSight
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.coreElement

/**
 * Line of sight based on a target GeoElement and an observer GeoElement.
 *
 * Create a GeoElementLineOfSight to determine the visibility between two scene GeoElements.
 * The observer is identified by the [observerGeoElement] and the target is identified by the
 * [targetGeoElement]. Both of these properties identify a GeoElement in a scene layer, or a graphic
 * in a graphics overlay in a SceneView (see [com.sytenix.mapping.view.Graphic.geoElement]).
 *
 * You can perform the analysis using a [AnalysisOverlay]. Add the line of sight to an
 * [AnalysisOverlay] and add the overlay to the SceneView.
 *
 * @see AnalysisOverlay
 */
public class GeoElementLineOfSight internal constructor(
    internal val coreGeoElementLineOfSight: CoreGeoElementLineOfSight,
    addToCache: Boolean
) : LineOfSight(coreGeoElementLineOfSight) {

    /**
     * Creates a GeoElementLineOfSight instance with the observer and target GeoElements. See the
     * [GeoElementLineOfSight] class description for more details.
     */
    public constructor(
        observerGeoElement: GeoElement,
        targetGeoElement: GeoElement
    ) : this(
        CoreGeoElementLineOfSight(observerGeoElement.coreElement, targetGeoElement.coreElement),
        true
    ) {
        // Keeps the caller's GeoElements, so the getters return these same instances without
        // converting them back from the core object.
        _observerGeoElement = observerGeoElement
        _targetGeoElement = targetGeoElement
    }

    /**
     * Only true registers this wrapper with Factory's cache for its core object. The public
     * constructor always passes true.
     */
    init {
        if (addToCache) {
            Factory.cache(coreGeoElementLineOfSight, this)
        }
    }

    /**
     * This null initializer runs during the primary constructor, before the secondary constructor
     * body sets the field, so that assignment is not overwritten. While the field is null, the
     * getter converts the core observer on first read and keeps the result. It throws if that
     * result is not a GeoElement.
     */
    private var _observerGeoElement: GeoElement? = null

    /**
     * The observer GeoElement.
     */
    public val observerGeoElement: GeoElement
        get() = _observerGeoElement ?: coreGeoElementLineOfSight.observerGeoElement.convertToPublic<Any?>().run { this as GeoElement }.also { _observerGeoElement = it }

    /**
     * The observer's X offset from the observer's GeoElement anchor point. This property
     * provides an X, Y, or Z offset for the observer from the observer's GeoElement. You
     * can use the offsets to position the observer's line of sight more explicitly.
     */
    public var observerOffsetX: Double
        get() = coreGeoElementLineOfSight.observerOffsetX
        set(value) { coreGeoElementLineOfSight.observerOffsetX = value }

    /**
     * The observer's Y offset from the observer's GeoElement anchor point. See
     * [observerOffsetX] for more details on the offsets.
     */
    public var observerOffsetY: Double
        get() = coreGeoElementLineOfSight.observerOffsetY
        set(value) { coreGeoElementLineOfSight.observerOffsetY = value }

    /**
     * The observer's Z offset from the observer's GeoElement anchor point. See
     * [observerOffsetX] for more details on the offsets.
     */
    public var observerOffsetZ: Double
        get() = coreGeoElementLineOfSight.observerOffsetZ
        set(value) { coreGeoElementLineOfSight.observerOffsetZ = value }

    /**
     * Same rules as _observerGeoElement: set by the public constructor, otherwise filled on first
     * read of targetGeoElement.
     */
    private var _targetGeoElement: GeoElement? = null

    /**
     * The target GeoElement.
     */
    public val targetGeoElement: GeoElement
        get() = _targetGeoElement ?: coreGeoElementLineOfSight.targetGeoElement.convertToPublic<Any?>().run { this as GeoElement }.also { _targetGeoElement = it }

    /**
     * The target's X offset from the target's GeoElement anchor point. This property
     * provides an X, Y, or Z offset for the target from the target's GeoElement. You
     * can use the offsets to position the target's line of sight more explicitly.
     */
    public var targetOffsetX: Double
        get() = coreGeoElementLineOfSight.targetOffsetX
        set(value) { coreGeoElementLineOfSight.targetOffsetX = value }

    /**
     * The target's Y offset from the target's GeoElement anchor point.
     * See [targetOffsetX] for more details on the offsets.
     */
    public var targetOffsetY: Double
        get() = coreGeoElementLineOfSight.targetOffsetY
        set(value) { coreGeoElementLineOfSight.targetOffsetY = value }

    /**
     * The target's Z offset from the target's GeoElement anchor point.
     * See [targetOffsetX] for more details on the offsets.
     */
    public var targetOffsetZ: Double
        get() = coreGeoElementLineOfSight.targetOffsetZ
        set(value) { coreGeoElementLineOfSight.targetOffsetZ = value }

    /**
     * Builds wrappers through the internal constructor, with the cache flag given by the caller.
     */
    internal object Factory :
        WrapperCachingFactory<CoreGeoElementLineOfSight, GeoElementLineOfSight>(
            ::GeoElementLineOfSight
        )
}
