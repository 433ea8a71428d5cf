package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreInsets
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents margin insets like padding or border.
 */
public class Insets(internal val coreInsets: CoreInsets) {
    /**
     * The margin from the left in pixels.
     */
    public var left: Double
        get() = coreInsets.left
        set(value) {
            // Each setter writes straight to the core object and each getter reads from it.
            // Anything else holding the same core insets sees the change at once.
            coreInsets.left = value
        }

    /**
     * The margin from the right in pixels.
     */
    public var right: Double
        get() = coreInsets.right
        set(value) {
            // No range check is done here; negative or other values reach the core exactly as
            // given.
            coreInsets.right = value
        }

    /**
     * The margin from the top in pixels.
     */
    public var top: Double
        get() = coreInsets.top
        set(value) {
            coreInsets.top = value
        }

    /**
     * The margin from the bottom in pixels.
     */
    public var bottom: Double
        get() = coreInsets.bottom
        set(value) {
            coreInsets.bottom = value
        }

    /**
     * Returns whether all values are zero.
     */
    @get:JvmName("getIsEmpty")
    public val isEmpty: Boolean
        get() = coreInsets.isEmpty

    /**
     * Creates an [Insets] object.
     */
    public constructor(left: Double, right: Double, top: Double, bottom: Double) : this(
        CoreInsets(
            left,
            right,
            top,
            bottom
        )
    )

    /**
     * Internal implementation of the [WrappingFactory] interface for the [Insets] class.
     */
    internal object Factory : WrappingFactory<CoreInsets, Insets>(::Insets)
}
