package com.sytenix.geometry

import com.sytenix.internal.jni.CoreEnvelope
import com.sytenix.internal.jni.CoreEnvelopeBuilder
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The EnvelopeBuilder class allows users to build and modify an Envelope instance.
 */
public class EnvelopeBuilder internal constructor(
    internal val coreEnvelopeBuilder: CoreEnvelopeBuilder
) : GeometryBuilder<Envelope>(coreEnvelopeBuilder) {

    /**
     * Constructs an EnvelopeBuilder from an Envelope.
     *
     * @param envelope the envelope used to initialize the EnvelopeBuilder
     */
    public constructor(
        envelope: Envelope?,
        block: EnvelopeBuilder.() -> Unit = {}
    ) : this(CoreEnvelopeBuilder(envelope?.coreEnvelope)) {
        // The block runs after the core builder exists, so it can set bounds right away.
        block.invoke(this)
    }

    /**
     * Constructs an EnvelopeBuilder with an optional spatial reference.
     *
     * @param spatialReference the spatial reference of the envelope
     */
    public constructor(
        spatialReference: SpatialReference? = null,
        block: EnvelopeBuilder.() -> Unit = {}
    ) : this(CoreEnvelopeBuilder(spatialReference?.coreSpatialReference)) {
        // A null spatial reference creates the core builder without one.
        block.invoke(this)
    }

    /**
     * Constructs an EnvelopeBuilder given a center point and the extent in x and y and
     * optionally z dimensions.
     *
     * @param center the center of the envelope
     * @param width the width of the envelope in the x dimension
     * @param height the height of the envelope in the y dimension
     * @param depth the depth of the envelope in the z dimension
     */
    public constructor(
        center: Point,
        width: Double,
        height: Double,
        depth: Double? = null,
        block: EnvelopeBuilder.() -> Unit = {}
    ) : this(
        if (depth != null) {
            // A given depth selects the three-dimensional core builder. A null depth uses the x/y
            // form below.
            CoreEnvelopeBuilder(center.corePoint, width, height, depth)
        } else {
            CoreEnvelopeBuilder(center.corePoint, width, height)
        }
    ) {
        // The block sees the extent built from center, width and height and can change it.
        block.invoke(this)
    }

    /**
     * The center of the Envelope.
     */
    public val center: Point
        // Read from the builder each time, since the builder's extent can change
        get() = Point.Factory.convertToPublic(coreEnvelopeBuilder.center) as Point

    /**
     * The depth of the Envelope, or null if the builder has no z values.
     */
    public val depth: Double?
        get() = if (hasZ) coreEnvelopeBuilder.depth else null

    /**
     * The height of the Envelope.
     */
    public val height: Double
        get() = coreEnvelopeBuilder.height

    /**
     * The maximum M value of the Envelope.
     */
    public var mMax: Double
        get() = coreEnvelopeBuilder.mMax
        set(value) { coreEnvelopeBuilder.mMax = value }

    /**
     * The minimum M value of the Envelope.
     */
    public var mMin: Double
        get() = coreEnvelopeBuilder.mMin
        set(value) { coreEnvelopeBuilder.mMin = value }

    /**
     * The width of the Envelope.
     */
    public val width: Double
        get() = coreEnvelopeBuilder.width

    /**
     * The maximum X value of the Envelope.
     */
    public var xMax: Double
        get() = coreEnvelopeBuilder.xMax
        set(value) { coreEnvelopeBuilder.xMax = value }

    /**
     * The minimum X value of the Envelope.
     */
    public var xMin: Double
        get() = coreEnvelopeBuilder.xMin
        set(value) { coreEnvelopeBuilder.xMin = value }

    /**
     * The maximum Y value of the Envelope.
     */
    public var yMax: Double
        get() = coreEnvelopeBuilder.yMax
        set(value) { coreEnvelopeBuilder.yMax = value }

    /**
     * The minimum Y value of the Envelope.
     */
    public var yMin: Double
        get() = coreEnvelopeBuilder.yMin
        set(value) { coreEnvelopeBuilder.yMin = value }

    /**
     * The maximum Z value of the Envelope.
     */
    public var zMax: Double
        get() = coreEnvelopeBuilder.zMax
        set(value) { coreEnvelopeBuilder.zMax = value }

    /**
     * The minimum Z value of the Envelope.
     */
    public var zMin: Double
        get() = coreEnvelopeBuilder.zMin
        set(value) { coreEnvelopeBuilder.zMin = value }

    /**
     * Expands the envelope in the xy-dimension by a distance.
     *
     * @param distance the distance to expand the envelope by
     */
    public fun expand(distance: Double) {
        // Expands in x and y only. The z and m ranges are passed through untouched by this call.
        coreEnvelopeBuilder.expand(distance)
    }

    /**
     * Normalizes the coordinates of this EnvelopeBuilder.
     */
    internal fun normalize() {
        coreEnvelopeBuilder.normalize()
    }

    /**
     * Expand the envelope to include a specified envelope.
     *
     * @param envelope the envelope to include when expanding the bounding box
     */
    public fun union(envelope: Envelope) {
        // Grows this builder so that it also encloses the given envelope.
        coreEnvelopeBuilder.unionWithEnvelope(envelope.coreEnvelope)
    }

    /**
     * Expands the envelope in the xy-dimension by a distance.
     *
     * @param anchor the anchor for the expansion
     * @param distance the distance to expand the envelope by
     */
    public fun expand(anchor: Point, distance: Double) {
        coreEnvelopeBuilder.expandAtAnchor(anchor.corePoint, distance)
    }

    /**
     * Normalizes the coordinates of this EnvelopeBuilder to match those of the [envelope].
     *
     * @param envelope the geometry which has a location that you wish to match.
     */
    internal fun normalize(envelope: Envelope) {
        coreEnvelopeBuilder.normalizeToEnvelope(envelope.coreEnvelope)
    }

    override fun replaceGeometry(geometry: Envelope?) {
        // A null geometry is passed on to the core builder as null.
        coreEnvelopeBuilder.replaceGeometry(geometry?.coreEnvelope)
    }

    /**
     * The core result is cast to CoreEnvelope. The !! throws if the conversion returns null.
     */
    override fun toGeometry(): Envelope =
        Envelope.Factory.convertToPublic(coreEnvelopeBuilder.toGeometry() as CoreEnvelope)!!

    /**
     * Expand the envelope to enclose a specified point.
     *
     * @param point the point about which to expand the envelope
     */
    public fun union(point: Point) {
        // Grows this builder so that the given point lies inside it.
        coreEnvelopeBuilder.unionWithPoint(point.corePoint)
    }

    /**
     * Returns an Envelope with XMin and XMax values adjusted for wraparound.
     *
     * @return the wrapped around Envelope
     */
    internal fun adjustForWrapAround(): Envelope =
        Envelope.Factory.convertToPublic(coreEnvelopeBuilder.adjustForWrapAround())!!

    /**
     * Centers the Envelope to the specified point.
     *
     * @param point the new center of the envelope
     */
    public fun centerAt(point: Point) {
        coreEnvelopeBuilder.centerAt(point.corePoint)
    }

    /**
     * Change the aspect ratio of the envelope.
     *
     * @param factorx the shrink/grow factor in the x-dimension
     * @param factory the shrink/grow factor in the y-dimension
     */
    public fun changeAspectRatio(factorx: Double, factory: Double) {
        // The parameter factory is the y-dimension factor and is unrelated to the Factory object
        // below.
        coreEnvelopeBuilder.changeAspectRatio(factorx, factory)
    }

    /**
     * Translates the envelope by the given offsets in the x and y-dimension.
     *
     * @param dx the offset in the x-dimension
     * @param dy the offset in the y-dimension
     */
    public fun offsetBy(dx: Double, dy: Double) {
        coreEnvelopeBuilder.offsetBy(dx, dy)
    }

    /**
     * Sets the range for the M values of the envelope.
     *
     * @param min the minimum value to set the m-dimension to
     * @param max the maximum value to set the m-dimension to
     */
    public fun setM(min: Double, max: Double) {
        coreEnvelopeBuilder.setM(min, max)
    }

    /**
     * Sets the X/Y values of the Envelope.
     *
     * @param xMin the minimum x coordinate of the envelope
     * @param yMin the minimum y coordinate of the envelope
     * @param xMax the maximum x coordinate of the envelope
     * @param ymax the maximum y coordinate of the envelope
     */
    public fun setXy(xMin: Double, yMin: Double, xMax: Double, ymax: Double) {
        // Arguments go in min-corner then max-corner order: xMin, yMin, xMax, ymax.
        coreEnvelopeBuilder.setXY(xMin, yMin, xMax, ymax)
    }

    /**
     * Sets the range for the Z values of the envelope.
     *
     * @param min the minimum value to set the z-dimension to
     * @param max the maximum value to set the z-dimension to
     */
    public fun setZ(min: Double, max: Double) {
        coreEnvelopeBuilder.setZ(min, max)
    }

    /**
     * Wraps an existing core builder through the primary constructor, so no configuration block
     * runs.
     */
    public object Factory :
        WrappingFactory<CoreEnvelopeBuilder, EnvelopeBuilder>(::EnvelopeBuilder)
}
