package com.sytenix.hydrography

import com.sytenix.internal.jni.CoreENCAreaSymbolizationType

/** The area symbolization type for vector ChartCatalog for the ECDIS data.
 * @property coreEncAreaSymbolizationType [CoreENCAreaSymbolizationType]
 * @see [EncDisplaySettings.areaSymbolization]
 */
public sealed class EncAreaSymbolizationType(
    internal val coreEncAreaSymbolizationType: CoreENCAreaSymbolizationType
) {
    /** Area features will be shown with outline only. */
    public object Plain: EncAreaSymbolizationType(CoreENCAreaSymbolizationType.PLAIN)

    /** Area features will be shown with outline symbolization pattern. Areas with patterns generally increases memory usage and rendering time. */
    public object Symbolized: EncAreaSymbolizationType(CoreENCAreaSymbolizationType.SYMBOLIZED)

    /**
     * Maps core values back to the shared singletons, so results can be compared by identity.
     */
    public object Factory {
        /** Converts a [CoreENCAreaSymbolizationType] to the corresponding public [EncAreaSymbolizationType]. */
        public fun convertToPublic(
            coreEncAreaSymbolizationType: CoreENCAreaSymbolizationType
        ): EncAreaSymbolizationType {
            // There is no else branch, so this compiles only while every core value is listed. A
            // new core value must get a mapping here.
            return when (coreEncAreaSymbolizationType) {
                CoreENCAreaSymbolizationType.PLAIN -> Plain
                CoreENCAreaSymbolizationType.SYMBOLIZED -> Symbolized
            }
        }
    }

}
