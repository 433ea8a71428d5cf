package com.sytenix.hydrography

import com.sytenix.internal.jni.CoreENCPointSymbolizationType

/**
 * The S-52 ENC point symbolization type to be used when displaying an ENC layer.
 *
 */
public sealed class EncPointSymbolizationType(internal val coreEncPointSymbolizationType: CoreENCPointSymbolizationType) {
    /**
     * Simplified point symbols.
     *
     */
    public object Simplified : EncPointSymbolizationType(CoreENCPointSymbolizationType.SIMPLIFIED)

    /**
     * Paper chart point symbols.
     *
     */
    public object PaperChart : EncPointSymbolizationType(CoreENCPointSymbolizationType.PAPERCHART)

    internal object Factory {
        /**
         * The `when` has no else branch, so it must cover every core value. Adding a core constant
         * will not compile until it is mapped here.
         */
        fun convertToPublic(coreEncPointSymbolizationType: CoreENCPointSymbolizationType): EncPointSymbolizationType =
            when (coreEncPointSymbolizationType) {
                // Each core value maps to its singleton object, so results can be compared by
                // identity.
                CoreENCPointSymbolizationType.SIMPLIFIED -> Simplified
                CoreENCPointSymbolizationType.PAPERCHART -> PaperChart
            }
    }
}
