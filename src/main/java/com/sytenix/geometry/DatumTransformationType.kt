package com.sytenix.geometry

import com.sytenix.internal.jni.CoreDatumTransformationType

/**
 * The basic type indication for the datum transformation objects.
 */
internal sealed class DatumTransformationType(
    internal val coreDatumTransformationType: CoreDatumTransformationType) {

    /**
     * A geographic transformation.
     */
    internal object GeographicTransformation : DatumTransformationType(
        coreDatumTransformationType = CoreDatumTransformationType.GEOGRAPHICTRANSFORMATION
    )

    /**
     * A horizontal and vertical transformation.
     */
    internal object HorizontalVerticalTransformation : DatumTransformationType(
        coreDatumTransformationType = CoreDatumTransformationType.HORIZONTALVERTICALTRANSFORMATION
    )

    /**
     * Contains a factory to convert from [CoreDatumTransformationType] to [DatumTransformationType].
     */
    public object Factory {

        /**
         * Convert a [CoreDatumTransformationType] to a [DatumTransformationType].
         */
        public fun convertToPublic(coreDatumTransformationType: CoreDatumTransformationType): DatumTransformationType {
            // This when is an expression with no else, so it must cover every core enum value. A
            // new core value will not compile until it is mapped here.
            return when (coreDatumTransformationType) {
                CoreDatumTransformationType.GEOGRAPHICTRANSFORMATION -> GeographicTransformation
                CoreDatumTransformationType.HORIZONTALVERTICALTRANSFORMATION -> HorizontalVerticalTransformation
            }
        }
    }
}
