package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSimpleLineSymbolStyle

/**
 * Defines the set of draw styles that a SimpleLineSymbol can have.
 */
public sealed class SimpleLineSymbolStyle(
    internal val coreSimpleLineSymbolStyle: CoreSimpleLineSymbolStyle
) {
    /**
     * Dashes.
     */
    public object Dash : SimpleLineSymbolStyle(CoreSimpleLineSymbolStyle.DASH)

    /**
     * Alternating longer dashes and dots.
     */
    public object DashDot : SimpleLineSymbolStyle(CoreSimpleLineSymbolStyle.DASHDOT)

    /**
     * Alternating longer dashes and two dots.
     */
    public object DashDotDot : SimpleLineSymbolStyle(CoreSimpleLineSymbolStyle.DASHDOTDOT)

    /**
     * Dots.
     */
    public object Dot : SimpleLineSymbolStyle(CoreSimpleLineSymbolStyle.DOT)

    /**
     * Null pen (transparent).
     */
    public object Null : SimpleLineSymbolStyle(CoreSimpleLineSymbolStyle.NULL)

    /**
     * Solid pen.
     */
    public object Solid : SimpleLineSymbolStyle(CoreSimpleLineSymbolStyle.SOLID)

    /**
     * Longer dashes.
     */
    public object LongDash : SimpleLineSymbolStyle(CoreSimpleLineSymbolStyle.LONGDASH)

    /**
     * Alternating longer dashes and dots.
     */
    public object LongDashDot : SimpleLineSymbolStyle(CoreSimpleLineSymbolStyle.LONGDASHDOT)

    /**
     * Shorter dashes.
     */
    public object ShortDash : SimpleLineSymbolStyle(CoreSimpleLineSymbolStyle.SHORTDASH)

    /**
     * Alternating shorter dashes and dots.
     */
    public object ShortDashDot : SimpleLineSymbolStyle(CoreSimpleLineSymbolStyle.SHORTDASHDOT)

    /**
     * Alternating shorter dashes and two dots.
     */
    public object ShortDashDotDot : SimpleLineSymbolStyle(CoreSimpleLineSymbolStyle.SHORTDASHDOTDOT)

    /**
     * Short dots.
     */
    public object ShortDot : SimpleLineSymbolStyle(CoreSimpleLineSymbolStyle.SHORTDOT)

    /**
     * Public, unlike the internal factory of SimpleMarkerSceneSymbolStyle, so code outside this
     * module can map a core style to its public object.
     */
    public object Factory {

        /**
         * Given the core [CoreSimpleLineSymbolStyle] instance, returns the public class instance.
         *
         * @param coreSimpleLineSymbolStyle the core [CoreSimpleLineSymbolStyle] class
         * @return the corresponding public SimpleLineSymbolStyle object
         */
        public fun convertToPublic(coreSimpleLineSymbolStyle: CoreSimpleLineSymbolStyle): SimpleLineSymbolStyle {
            // This when is used as an expression with no else branch, so it compiles only while
            // every CoreSimpleLineSymbolStyle constant has a case. A constant added to the core
            // type must be mapped here before the build succeeds.
            return when (coreSimpleLineSymbolStyle) {
                // Each case returns a singleton object, so converting the same core value twice
                // gives the identical instance and === comparison holds.
                CoreSimpleLineSymbolStyle.DASH -> Dash
                CoreSimpleLineSymbolStyle.DASHDOT -> DashDot
                CoreSimpleLineSymbolStyle.DASHDOTDOT -> DashDotDot
                CoreSimpleLineSymbolStyle.DOT -> Dot
                CoreSimpleLineSymbolStyle.NULL -> Null
                CoreSimpleLineSymbolStyle.SOLID -> Solid
                CoreSimpleLineSymbolStyle.LONGDASH -> LongDash
                CoreSimpleLineSymbolStyle.LONGDASHDOT -> LongDashDot
                CoreSimpleLineSymbolStyle.SHORTDASH -> ShortDash
                CoreSimpleLineSymbolStyle.SHORTDASHDOT -> ShortDashDot
                CoreSimpleLineSymbolStyle.SHORTDASHDOTDOT -> ShortDashDotDot
                CoreSimpleLineSymbolStyle.SHORTDOT -> ShortDot
            }
        }
    }
}
