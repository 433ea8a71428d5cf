package com.sytenix.tasks.exportvectortiles

import com.sytenix.internal.jni.CoreEsriVectorTilesDownloadOption

/**
 * Defines download options for the esri vector tiles layer.
 */
public sealed class EsriVectorTilesDownloadOption(
    internal val coreEsriVectorTilesDownloadOption: CoreEsriVectorTilesDownloadOption
) {
    /**
     * Uses the style resources of the original vector tiles service.
     */
    public object UseOriginalService: EsriVectorTilesDownloadOption(CoreEsriVectorTilesDownloadOption.USEORIGINALSERVICE)

    /**
     * Uses a reduced set of fonts in place of the fonts of the original vector tiles service.
     */
    public object UseReducedFontsService: EsriVectorTilesDownloadOption(CoreEsriVectorTilesDownloadOption.USEREDUCEDFONTSSERVICE)

    /**
     * Maps core values back to the shared singleton objects, so callers can compare options by
     * identity.
     */
    internal object Factory {
        fun convertToPublic(coreEsriVectorTilesDownloadOption: CoreEsriVectorTilesDownloadOption): EsriVectorTilesDownloadOption {
            // The when has no else branch, so a new core constant must be added here before this
            // compiles.
            return when (coreEsriVectorTilesDownloadOption) {
                CoreEsriVectorTilesDownloadOption.USEORIGINALSERVICE -> UseOriginalService
                CoreEsriVectorTilesDownloadOption.USEREDUCEDFONTSSERVICE -> UseReducedFontsService
            }
        }
    }
}
