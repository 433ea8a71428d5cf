package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreGeometricEffectType

/**
 * The available types of geometric effects.
 *
 */
public sealed class GeometricEffectType(
    /**
     * The underlying enum of a [GeometricEffectType]. This helps to access it mutually between objects
     * while not allowing the user to access or construct it.
     */
    internal val coreGeometricEffectType: CoreGeometricEffectType
) {
    /**
     * Value unknown.
     *
     */
    internal object Unknown : GeometricEffectType(CoreGeometricEffectType.UNKNOWN)

    /**
     * Dash geometric effect.
     * Use [DashGeometricEffect] to represent this type.
     */
    public object DashGeometricEffect : GeometricEffectType(CoreGeometricEffectType.DASHGEOMETRICEFFECT)

    /**
     * Unknown is internal, so it can be returned here but can't be named outside the module. The
     * when has no else branch, so every core value needs a case.
     */
    internal object Factory {
        fun convertToPublic(coreGeometricEffectType: CoreGeometricEffectType): GeometricEffectType {
            return when (coreGeometricEffectType) {
                CoreGeometricEffectType.UNKNOWN -> Unknown
                CoreGeometricEffectType.DASHGEOMETRICEFFECT -> DashGeometricEffect
            }
        }
    }
}
