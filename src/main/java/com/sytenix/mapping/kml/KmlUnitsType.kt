package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLUnitsType

/** Indicates how the X and Y coordinates are interpreted when using [KmlVec2]. */
sealed class KmlUnitsType private constructor(internal val coreKmlUnitsType: CoreKMLUnitsType) {
    /**
     * X and Y are specified as fractions of the [KmlImage]. For example, if X = 0.5 and Y = 0.5, the
     * hot spot is in the center of the [KmlImage].
     */
    object Fraction : KmlUnitsType(CoreKMLUnitsType.FRACTION)

    /**
     * X and Y are specified as pixels. For an image, the measurement starts from the lower left.
     * Values for an icon are based on the dimensions of the icon before it was scaled.
     */
    object Pixels : KmlUnitsType(CoreKMLUnitsType.PIXELS)

    /**
     * X specifies the number of pixels to be inset from the right-hand edge of the [KmlImage]; Y
     * specifies how many pixels to move down from the top of the image.
     */
    object InsetPixels : KmlUnitsType(CoreKMLUnitsType.INSETPIXELS)

    /**
     * Maps each core value to its singleton object, so results can be compared by identity. The
     * when has no else branch, so a new core constant stops this from compiling until it is mapped
     * here.
     */
    object Factory {
        fun convertToPublic(coreKmlUnitsType: CoreKMLUnitsType): KmlUnitsType {
            return when (coreKmlUnitsType) {
                CoreKMLUnitsType.FRACTION -> Fraction
                CoreKMLUnitsType.PIXELS -> Pixels
                CoreKMLUnitsType.INSETPIXELS -> InsetPixels
            }
        }
    }
}
