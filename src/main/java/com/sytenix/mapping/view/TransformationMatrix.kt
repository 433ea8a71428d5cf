package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreTransformationMatrix
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A transformation matrix may be used to provide an origin to translate or rotate a scene.
 */
public class TransformationMatrix(internal val coreTransformationMatrix: CoreTransformationMatrix) {

    /**
     * Factory functions return wrappers built through Factory, so these are the public ways to get
     * a matrix without holding a core object.
     */
    public companion object {
        /**
         * Returns an identity matrix transformation.
         */
        public fun createIdentityMatrix(): TransformationMatrix {
            // The `!!` throws NullPointerException if the factory yields null for the core
            // identity matrix.
            return Factory.convertToPublic(CoreTransformationMatrix.createIdentityMatrix())!!
        }

        /**
         * Constructs a new transformation matrix using a quaternion and translation.
         *
         * @param quaternionX The quaternion X component.
         * @param quaternionY The quaternion Y component.
         * @param quaternionZ The quaternion Z component.
         * @param quaternionW The quaternion W component.
         * @param translationX The translation X component.
         * @param translationY The translation Y component.
         * @param translationZ The translation Z component.
         */
        public fun createWithQuaternionAndTranslation(
            quaternionX: Double,
            quaternionY: Double,
            quaternionZ: Double,
            quaternionW: Double,
            translationX: Double,
            translationY: Double,
            translationZ: Double
        ): TransformationMatrix =
            Factory.convertToPublic(
                CoreTransformationMatrix.createWithQuaternionAndTranslation(
                    quaternionX,
                    quaternionY,
                    quaternionZ,
                    quaternionW,
                    translationX,
                    translationY,
                    translationZ
                )
            )!!
    }

    /** The quaternion X component.
     */
    public val quaternionX: Double
        get() = coreTransformationMatrix.getQuaternionX()

    /** The quaternion Y component.
     */
    public val quaternionY: Double
        get() = coreTransformationMatrix.getQuaternionY()

    /** The quaternion Z component.
     */
    public val quaternionZ: Double
        get() = coreTransformationMatrix.getQuaternionZ()

    /** The quaternion W component.
     */
    public val quaternionW: Double
        get() = coreTransformationMatrix.getQuaternionW()

    /** The translation X component.
     */
    public val translationX: Double
        get() = coreTransformationMatrix.getTranslationX()

    /** The translation Y component.
     */
    public val translationY: Double
        get() = coreTransformationMatrix.getTranslationY()

    /** The translation Z component.
     */
    public val translationZ: Double
        get() = coreTransformationMatrix.getTranslationZ()

    /**
     * Subtracts another transformation from this transformation and returns the result.
     *
     * @param transformation The subtrahend transformation.
     */
    public operator fun minus(transformation: TransformationMatrix): TransformationMatrix {
        // The result comes from the core and is wrapped as a fresh TransformationMatrix. The
        // operands are passed to the core unchanged.
        val coreResult = coreTransformationMatrix.subtractTransformation(transformation.coreTransformationMatrix)
        return Factory.convertToPublic(coreResult)!!
    }

    /**
     * Adds another transformation to this transformation and returns the result.
     *
     * @param transformation The addend transformation.
     */

    public operator fun plus(transformation: TransformationMatrix): TransformationMatrix {
        // Same pattern as minus: the core computes the sum and the result is wrapped as a fresh
        // TransformationMatrix.
        val coreResult = coreTransformationMatrix.addTransformation(transformation.coreTransformationMatrix)
        return Factory.convertToPublic(coreResult)!!
    }

    /**
     * Wraps core matrices through the primary constructor. Every convertToPublic call in this
     * class goes through this object.
     */
    public object Factory : WrappingFactory<CoreTransformationMatrix, TransformationMatrix>(::TransformationMatrix)
}
