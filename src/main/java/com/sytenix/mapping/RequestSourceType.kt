package com.sytenix.mapping

import com.sytenix.internal.jni.CoreRequestSourceType

/**
 * The HTTP request source type.
 */
public sealed class RequestSourceType(internal val coreRequestSourceType: CoreRequestSourceType) {
    /**
     * The request source type is something else.
     */
    public object Other : RequestSourceType(CoreRequestSourceType.OTHER)

    /**
     * The request source type is a PictureMarkerSymbol.
     */
    public object PictureMarkerSymbol : RequestSourceType(CoreRequestSourceType.PICTUREMARKERSYMBOL)

    /**
     * The request source type is an UnknownLayer.
     */
    public object UnknownLayer : RequestSourceType(CoreRequestSourceType.UNKNOWNLAYER)

    /**
     * The request source type is a PictureFillSymbol.
     */
    public object PictureFillSymbol : RequestSourceType(CoreRequestSourceType.PICTUREFILLSYMBOL)

    /**
     * The request source type is a ModelSymbol.
     */
    public object ModelSymbol : RequestSourceType(CoreRequestSourceType.MODELSYMBOL)

    /**
     * Converts core source types into the public singletons, and each object's
     * coreRequestSourceType gives the reverse mapping, so both directions must stay one-to-one.
     */
    internal object Factory {
        fun convertToPublic(
            coreRequestSourceType: CoreRequestSourceType
        ): RequestSourceType {
            // With no else branch, a new CoreRequestSourceType value fails to compile here until
            // it is mapped.
            return when (coreRequestSourceType) {
                CoreRequestSourceType.OTHER -> Other
                CoreRequestSourceType.PICTUREMARKERSYMBOL -> PictureMarkerSymbol
                CoreRequestSourceType.UNKNOWNLAYER -> UnknownLayer
                CoreRequestSourceType.PICTUREFILLSYMBOL -> PictureFillSymbol
                CoreRequestSourceType.MODELSYMBOL -> ModelSymbol
            }
        }
    }
}
