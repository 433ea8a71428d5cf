package com.sytenix.raster

import com.sytenix.internal.jni.CoreMosaicMethod

/**
 * Defines how mosaic rules select rasters when displaying a mosaic dataset.
 */
public sealed class MosaicMethod(
    internal val coreMosaicMethod: CoreMosaicMethod
) {
    /**
     * Use when the rasters have already been ordered and they do not depend on
     * the view.
     */
    public object None : MosaicMethod(CoreMosaicMethod.NONE)

    /**
     * Orders rasters by distance to the center of the view/map.
     */
    public object Center : MosaicMethod(CoreMosaicMethod.CENTER)


    /**
     * Orders rasters by distance to the Northwest corner of the view/map.
     */
    public object Northwest : MosaicMethod(CoreMosaicMethod.NORTHWEST)

    /**
     * Orders rasters by distance from the center of the rasters to the nadir point of the view/map.
     */
    public object Nadir : MosaicMethod(CoreMosaicMethod.NADIR)

    /**
     * Orders rasters by viewpoint.
     */
    public object Viewpoint: MosaicMethod(CoreMosaicMethod.VIEWPOINT)


    /**
     * Orders rasters by the specified attribute.
     */
    public object Attribute : MosaicMethod(CoreMosaicMethod.ATTRIBUTE)

    /**
     * Locks to the specified rasters by their object ID values.
     */
    public object LockRaster : MosaicMethod(CoreMosaicMethod.LOCKRASTER)

    /**
     * Uses predefined seamlines within the overlapping areas of the rasters.
     */
    public object Seamline : MosaicMethod(CoreMosaicMethod.SEAMLINE)

    /**
     * Internal factory for converting core MosaicMethod enums to public mosaic methods.
     */
    public object Factory {
        /**
         * Converts from a core MosaicMethod to a public mosaic method.
         */
        public fun convertToPublic(coreMosaicMethod: CoreMosaicMethod): MosaicMethod {
            // With no else branch, this when expression must list every CoreMosaicMethod value, so
            // a new core value fails to compile until it is mapped here.
            return when (coreMosaicMethod) {
                // Each case returns a singleton object, so repeated conversions of the same core
                // value give the same instance and compare equal by identity.
                CoreMosaicMethod.NONE -> None
                CoreMosaicMethod.CENTER -> Center
                CoreMosaicMethod.NORTHWEST -> Northwest
                CoreMosaicMethod.NADIR -> Nadir
                CoreMosaicMethod.VIEWPOINT -> Viewpoint
                CoreMosaicMethod.ATTRIBUTE -> Attribute
                CoreMosaicMethod.LOCKRASTER -> LockRaster
                // The reverse mapping is each object's coreMosaicMethod, so a round trip returns
                // the original value.
                CoreMosaicMethod.SEAMLINE -> Seamline
            }
        }
    }
}
