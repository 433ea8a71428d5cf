package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreRendererSceneProperties
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Defines the properties related to rendering in a scene. These properties are
 * expressions.
 *
 */
public class RendererSceneProperties internal constructor(
    internal val coreRendererSceneProperties: CoreRendererSceneProperties
) {

    /**
     * Creates scene properties from an extrusion expression and an extrusion mode.
     */
    public constructor(
        extrusionExpression: String = "",
        extrusionMode: ExtrusionMode = ExtrusionMode.None
    ) : this(CoreRendererSceneProperties(extrusionExpression, extrusionMode.coreExtrusionMode))

    /**
     * Creates scene properties from heading, pitch and roll expressions.
     */
    public constructor(
        headingExpression: String,
        pitchExpression: String,
        rollExpression: String
    ) : this(
        CoreRendererSceneProperties(
            headingExpression,
            pitchExpression,
            rollExpression
        )
    )

    /**
     * An expression that defines the extrusion.
     *
     */
    public var extrusionExpression: String
        get() = coreRendererSceneProperties.extrusionExpression
        set(value) {
            // Each setter writes straight through to the core object, and this wrapper keeps no
            // copy of its own. Every getter therefore reads the core's current value, whichever
            // constructor built the object.
            coreRendererSceneProperties.extrusionExpression = value
        }

    /**
     * Controls the way the renderer treats the elevation of the features it renders.
     *
     */
    public var extrusionMode: ExtrusionMode
        get() = ExtrusionMode.Factory.convertToPublic(coreRendererSceneProperties.extrusionMode)
        set(value) {
            // Only the core enum is stored. The getter rebuilds the public value through
            // ExtrusionMode.Factory on every read, and that returns the matching singleton for the
            // stored core value.
            coreRendererSceneProperties.extrusionMode = value.coreExtrusionMode
        }

    /**
     * An expression that defines the heading.
     *
     */
    public var headingExpression: String
        get() = coreRendererSceneProperties.headingExpression
        set(value) {
            // All five properties can be set after construction. Heading, pitch and roll can be
            // set even on an object built with the extrusion constructor, and the reverse also
            // holds.
            coreRendererSceneProperties.headingExpression = value
        }

    /**
     * An expression that defines the pitch.
     *
     */
    public var pitchExpression: String
        get() = coreRendererSceneProperties.pitchExpression
        set(value) {
            coreRendererSceneProperties.pitchExpression = value
        }

    /**
     * An expression that defines the roll.
     *
     */
    public var rollExpression: String
        get() = coreRendererSceneProperties.rollExpression
        set(value) {
            coreRendererSceneProperties.rollExpression = value
        }

    /**
     * @suppress
     */
    public object Factory : WrappingFactory<CoreRendererSceneProperties, RendererSceneProperties>(::RendererSceneProperties)
}
