package com.sytenix.raster

import com.sytenix.internal.jni.CoreMosaicOperation

/**
 * Defines how mosaic rules are displayed in overlaps and on item boundaries when
 * content from multiple rasters is stitched together into a seamless mosaic dataset.
 */
public sealed class MosaicOperation(
    internal val coreMosaicOperation: CoreMosaicOperation
) {
    /**
     * Displays the intersecting areas with the first raster. The order is defined by the
     * mosaic method.
     */
    public object First : MosaicOperation(CoreMosaicOperation.FIRST)

    /**
     * Displays the intersecting areas with the last raster. The order is defined by the
     * mosaic method.
     */
    public object Last : MosaicOperation(CoreMosaicOperation.LAST)

    /**
     * Displays the intersecting areas with the minimum pixel values of the rasters.
     */
    public object Min : MosaicOperation(CoreMosaicOperation.MIN)

    /**
     * Displays the intersecting areas with the maximum pixel values of the rasters.
     */
    public object Max : MosaicOperation(CoreMosaicOperation.MAX)

    /**
     * Displays the intersecting areas by calculating the average pixel values of the rasters in
     * the mosaic dataset.
     */
    public object Mean : MosaicOperation(CoreMosaicOperation.MEAN)

    /**
     * Displays the intersecting areas by calculating the weighted average pixel values based on the
     * distance of the pixel to the edge of its raster.
     */
    public object Blend : MosaicOperation(CoreMosaicOperation.BLEND)

    /**
     * Displays the sum pixel value of the rasters in the mosaic dataset.
     */
    public object Sum : MosaicOperation(CoreMosaicOperation.SUM)

    /**
     * Internal factory for converting core MosaicOperation enums to public mosaic operations.
     */
    public object Factory {
        /**
         * Converts from a core mosaic operation to a public mosaic operation.
         */
        public fun convertToPublic(coreMosaicOperation: CoreMosaicOperation): MosaicOperation {
            // As an exhaustive when with no else branch, this fails to compile if
            // CoreMosaicOperation gains a value not mapped here.
            return when (coreMosaicOperation) {
                // Each branch returns a singleton, so converting the same core value twice yields
                // the identical instance and === comparison works.
                CoreMosaicOperation.FIRST -> First
                CoreMosaicOperation.LAST -> Last
                CoreMosaicOperation.MIN -> Min
                CoreMosaicOperation.MAX -> Max
                CoreMosaicOperation.MEAN -> Mean
                CoreMosaicOperation.BLEND -> Blend
                // Each object keeps its core counterpart in coreMosaicOperation, which the
                // MosaicRule setter writes back, so this mapping must stay the inverse of the
                // constructor arguments above.
                CoreMosaicOperation.SUM -> Sum
            }
        }
    }
}
