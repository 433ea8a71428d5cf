package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreAnimationCurve

/**
 * The type of animation curve.
 */
public sealed class AnimationCurve(
    internal val coreAnimationCurve: CoreAnimationCurve,
) {
    /** This represents the LINEAR animation curve type. */
    public object Linear : AnimationCurve(CoreAnimationCurve.LINEAR)

    /** This represents the EASEINQUAD animation curve type. */
    public object EaseInQuad : AnimationCurve(CoreAnimationCurve.EASEINQUAD)

    /** This represents the EASEOUTQUAD animation curve type. */
    public object EaseOutQuad : AnimationCurve(CoreAnimationCurve.EASEOUTQUAD)

    /** This represents the EASEINOUTQUAD animation curve type. */
    public object EaseInOutQuad : AnimationCurve(CoreAnimationCurve.EASEINOUTQUAD)

    /** This represents the EASEINCUBIC animation curve type. */
    public object EaseInCubic : AnimationCurve(CoreAnimationCurve.EASEINCUBIC)

    /** This represents the EASEOUTCUBIC animation curve type. */
    public object EaseOutCubic : AnimationCurve(CoreAnimationCurve.EASEOUTCUBIC)

    /** This represents the EASEINOUTCUBIC animation curve type. */
    public object EaseInOutCubic : AnimationCurve(CoreAnimationCurve.EASEINOUTCUBIC)

    /** This represents the EASEINQUART animation curve type. */
    public object EaseInQuart : AnimationCurve(CoreAnimationCurve.EASEINQUART)

    /** This represents the EASEOUTQUART animation curve type. */
    public object EaseOutQuart : AnimationCurve(CoreAnimationCurve.EASEOUTQUART)

    /** This represents the EASEINOUTQUART animation curve type. */
    public object EaseInOutQuart : AnimationCurve(CoreAnimationCurve.EASEINOUTQUART)

    /** This represents the EASEINQUINT animation curve type. */
    public object EaseInQuint : AnimationCurve(CoreAnimationCurve.EASEINQUINT)

    /** This represents the EASEOUTQUINT animation curve type. */
    public object EaseOutQuint : AnimationCurve(CoreAnimationCurve.EASEOUTQUINT)

    /** This represents the EASEINOUTQUINT animation curve type. */
    public object EaseInOutQuint : AnimationCurve(CoreAnimationCurve.EASEINOUTQUINT)

    /** This represents the EASEINSINE animation curve type. */
    public object EaseInSine : AnimationCurve(CoreAnimationCurve.EASEINSINE)

    /** This represents the EASEOUTSINE animation curve type. */
    public object EaseOutSine : AnimationCurve(CoreAnimationCurve.EASEOUTSINE)

    /** This represents the EASEINOUTSINE animation curve type. */
    public object EaseInOutSine : AnimationCurve(CoreAnimationCurve.EASEINOUTSINE)

    /** This represents the EASEINEXPO animation curve type. */
    public object EaseInExpo : AnimationCurve(CoreAnimationCurve.EASEINEXPO)

    /** This represents the EASEOUTEXPO animation curve type. */
    public object EaseOutExpo : AnimationCurve(CoreAnimationCurve.EASEOUTEXPO)

    /** This represents the EASEINOUTEXPO animation curve type. */
    public object EaseInOutExpo : AnimationCurve(CoreAnimationCurve.EASEINOUTEXPO)

    /** This represents the EASEINCIRC animation curve type. */
    public object EaseInCirc : AnimationCurve(CoreAnimationCurve.EASEINCIRC)

    /** This represents the EASEOUTCIRC animation curve type. */
    public object EaseOutCirc : AnimationCurve(CoreAnimationCurve.EASEOUTCIRC)

    /** This represents the EASEINOUTCIRC animation curve type. */
    public object EaseInOutCirc : AnimationCurve(CoreAnimationCurve.EASEINOUTCIRC)

    /** Methods to convert between [CoreAnimationCurve] and [AnimationCurve]. */
    public object Factory {
        // This when has no else branch, so it must list every core value. A core value added later
        // will not compile until it is mapped here.
        public fun convertToPublic(coreAnimationCurve: CoreAnimationCurve): AnimationCurve = when (coreAnimationCurve) {
            // Each branch must return the object constructed with that same core value. Then
            // converting to core and back gives the identical singleton, and results can be
            // compared by identity.
            CoreAnimationCurve.LINEAR -> Linear
            // Curves are listed by power as in, out, then in-out. The order of branches does not
            // change the result.
            CoreAnimationCurve.EASEINQUAD -> EaseInQuad
            CoreAnimationCurve.EASEOUTQUAD -> EaseOutQuad
            CoreAnimationCurve.EASEINOUTQUAD -> EaseInOutQuad
            CoreAnimationCurve.EASEINCUBIC -> EaseInCubic
            CoreAnimationCurve.EASEOUTCUBIC -> EaseOutCubic
            CoreAnimationCurve.EASEINOUTCUBIC -> EaseInOutCubic
            CoreAnimationCurve.EASEINQUART -> EaseInQuart
            CoreAnimationCurve.EASEOUTQUART -> EaseOutQuart
            CoreAnimationCurve.EASEINOUTQUART -> EaseInOutQuart
            CoreAnimationCurve.EASEINQUINT -> EaseInQuint
            CoreAnimationCurve.EASEOUTQUINT -> EaseOutQuint
            CoreAnimationCurve.EASEINOUTQUINT -> EaseInOutQuint
            CoreAnimationCurve.EASEINSINE -> EaseInSine
            CoreAnimationCurve.EASEOUTSINE -> EaseOutSine
            CoreAnimationCurve.EASEINOUTSINE -> EaseInOutSine
            CoreAnimationCurve.EASEINEXPO -> EaseInExpo
            CoreAnimationCurve.EASEOUTEXPO -> EaseOutExpo
            CoreAnimationCurve.EASEINOUTEXPO -> EaseInOutExpo
            CoreAnimationCurve.EASEINCIRC -> EaseInCirc
            CoreAnimationCurve.EASEOUTCIRC -> EaseOutCirc
            CoreAnimationCurve.EASEINOUTCIRC -> EaseInOutCirc
        }
    }
}
