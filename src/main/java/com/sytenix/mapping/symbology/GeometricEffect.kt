package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreGeometricEffect

/**
 * The base class for geometric effects. Geometric effects are added to symbol
 * layers.  They alter their underlying geometries to create special graphic effects.  For example,
 * it is possible to add geometric effects to draw a line with long arrows at each end.
 *
 */
public sealed class GeometricEffect(
    /**
     * The underlying CoreGeometricEffect that this GeometricEffect wraps.
     */
    internal val coreGeometricEffect: CoreGeometricEffect
) {

    /**
     * The type of the geometric effect.
     */
    internal val objectType: GeometricEffectType
        get() = GeometricEffectType.Factory.convertToPublic(coreGeometricEffect.objectType)

    /**
     * Creates a clone of this GeometricEffect.
     */
    public abstract fun clone(): GeometricEffect

    /**
     * Tests whether two GeometricEffect objects (`this` and `other`) wrap equal core objects.
     */
    override fun equals(other: Any?): Boolean {
        // Equality follows the wrapped core objects, not wrapper identity, so two separate
        // wrappers can be equal.
        if (other == null || other !is GeometricEffect) {
            return false
        }
        return coreGeometricEffect == other.coreGeometricEffect
    }

    /**
     * Built from the core object's hash so that wrappers equal under equals also hash alike.
     */
    override fun hashCode(): Int {
        return coreGeometricEffect.hash.toInt()
    }

    internal object Factory : GeometricEffectFactory()
}
