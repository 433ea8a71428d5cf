package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreSpaceEffect

/**
 * The space effect defines how the space is rendered around the globe.
 */
public sealed class SpaceEffect private constructor(internal val coreSpaceEffect: CoreSpaceEffect){
    /** Stars are rendered around the globe.
     This is the default rendering mode of the space. */
    public object Stars: SpaceEffect(CoreSpaceEffect.STARS)
    /** The space behind the globe is transparent. */
    public object Transparent: SpaceEffect(CoreSpaceEffect.TRANSPARENT)

    internal object Factory{
        fun convertToPublic(coreSpaceEffect: CoreSpaceEffect): SpaceEffect{
            // Every core value maps to one of the two singletons. With no else branch, a new core
            // effect breaks compilation here until it is handled.
            return when(coreSpaceEffect){
                CoreSpaceEffect.STARS -> Stars
                CoreSpaceEffect.TRANSPARENT -> Transparent
            }
        }
    }

}
