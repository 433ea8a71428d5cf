package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreAtmosphereEffect

/**
 * The types of atmospheric effects that can be displayed in a scene view.
 */
public sealed class AtmosphereEffect(
    internal val coreAtmosphereEffect: CoreAtmosphereEffect
) {
    /**
     * No atmosphere effect.
     */
    public object None : AtmosphereEffect(CoreAtmosphereEffect.NONE)

    /**
     * An atmosphere effect drawn only near the horizon.
     */
    public object HorizonOnly : AtmosphereEffect(CoreAtmosphereEffect.HORIZONONLY)

    /**
     * A realistic atmosphere effect.
     */
    public object Realistic : AtmosphereEffect(CoreAtmosphereEffect.REALISTIC)

    /** Methods to convert between [CoreAtmosphereEffect] and [AtmosphereEffect]. */
    public object Factory {
        /**
         * Exhaustive over the core values with no else branch. It returns the shared singletons,
         * so converting back from an object's core value yields that same object.
         */
        public fun convertToPublic(coreAtmosphereEffect: CoreAtmosphereEffect): AtmosphereEffect = when (coreAtmosphereEffect) {
            CoreAtmosphereEffect.NONE -> None
            CoreAtmosphereEffect.HORIZONONLY -> HorizonOnly
            CoreAtmosphereEffect.REALISTIC -> Realistic
        }
    }
}
