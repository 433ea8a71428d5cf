package com.sytenix.hydrography

import com.sytenix.internal.jni.CoreENCColorScheme

/** The variant of color schemes defined by the ECDIS standard. Day and night modes are supported for color-coding drawn features.
 * @property coreEncColorScheme [CoreENCColorScheme]
 * @see [DrawingInformation.colorScheme]
 */
public sealed class EncColorScheme(
    internal val coreEncColorScheme: CoreENCColorScheme
) {
    /** Colors are bright and vibrant. */
    public object Day: EncColorScheme(CoreENCColorScheme.DAY)

    /** Colors are bright and vibrant while being easier on the eyes. */
    public object Dusk: EncColorScheme(CoreENCColorScheme.DUSK)

    /** Colors are soft and dimmed. */
    public object Night: EncColorScheme(CoreENCColorScheme.NIGHT)

    /**
     * Returns the existing singleton objects, so callers can compare results with ===.
     */
    public object Factory {
        /** Converts a [CoreENCColorScheme] to the corresponding public [EncColorScheme]. */
        public fun convertToPublic(
            coreEncColorScheme: CoreENCColorScheme
        ): EncColorScheme {
            // This is an exhaustive when with no else branch, so adding a core color scheme breaks
            // compilation until it is mapped here.
            return when (coreEncColorScheme) {
                CoreENCColorScheme.DAY -> Day
                CoreENCColorScheme.DUSK -> Dusk
                CoreENCColorScheme.NIGHT -> Night
            }
        }
    }

}
