package com.sytenix.geometry

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreTransformationCatalog

/**
 * A catalog of all valid transformations available between two [SpatialReference]s.
 */
public object TransformationCatalog {

    /**
     * Returns an appropriate [DatumTransformation] object to transform points in the input spatial
     * reference to points in the output spatial reference given the rectangular area of
     * interest.
     *
     * An additional parameter, the [areaOfInterest] (when defined) will limit
     * the potential transformations to those appropriate for the area of interest (such as the bounds of a view).
     *
     * ### Note:
     * - A null returned value does not indicate that a transformation between the two spatial references
     * does not exist, but only that the transformations between the given spatial references that
     * fit within the specified area of interest do not exist.
     *
     * @param inputSpatialReference The spatial reference of the input geometries.
     * @param outputSpatialReference The spatial reference for the output of the transformation.
     * @param areaOfInterest An envelope used to filter results down to transformations applicable to a given area of interest.
     * @param ignoreVertical If true, vertical shifts are ignored the calculation of the transformation prior to transforming geometry.
     * @return The best transformation to translate geometry between the two spatial references, or null.
     */
    public fun getTransformation(
        inputSpatialReference: SpatialReference,
        outputSpatialReference: SpatialReference,
        areaOfInterest: com.sytenix.geometry.Envelope? = null,
        ignoreVertical: Boolean = false
    ): DatumTransformation? {
        // The core result may be null, and that null is passed through unchanged. A null
        // areaOfInterest is forwarded as a null envelope, which leaves the results unfiltered by
        // area. A null here means only that no transformation fits the given area, not that none
        // exists between the two spatial references.
        return DatumTransformation.Factory.convertToPublic(
            CoreTransformationCatalog.getTransformationWithAreaOfInterestAndIgnoreVertical(
                inputSpatialReference.coreSpatialReference,
                outputSpatialReference.coreSpatialReference,
                areaOfInterest?.coreEnvelope,
                ignoreVertical
            )
        )
    }

    /**
     * Gets a list of potential [DatumTransformation]s between two spatial references ordered by
     * suitability where the first item is most suitable.
     *
     * @param inputSpatialReference The input spatial reference for some geometry.
     * @param outputSpatialReference The desired output spatial reference for transformation.
     * @param areaOfInterest An [Envelope] used to filter results down to transformations applicable to a given area of interest.
     * @param ignoreVertical If true, vertical shifts are ignored the calculation of the transformation prior to transforming geometry.
     * @return A list of [DatumTransformation] objects that represent the possible transformation for your geometry.
     */
    public fun getTransformationsBySuitability(
        inputSpatialReference: SpatialReference,
        outputSpatialReference: SpatialReference,
        areaOfInterest: com.sytenix.geometry.Envelope? = null,
        ignoreVertical: Boolean = false
    ): List<DatumTransformation> {
        // Same arguments as getTransformation. The difference is that every candidate is returned
        // as a list instead of only the best one. A null areaOfInterest again sends a null
        // envelope to the core catalog.
        return CoreTransformationCatalog.getTransformationsBySuitabilityWithAreaOfInterestAndIgnoreVertical(
            inputSpatialReference.coreSpatialReference,
            outputSpatialReference.coreSpatialReference,
            areaOfInterest?.coreEnvelope,
            ignoreVertical
        ).convertToPublic()
    }

    /**
     * Sets/gets the projection engine directory, which contains the files that define the
     * formula, parameters, and well-known ID's of projection types.
     */
    public var projectionEngineDirectory: String?
        get() = CoreTransformationCatalog.getProjectionEngineDirectory()
        set(value) {
            // Nothing is stored in this object. The getter always reads back from the core
            // catalog, and null is forwarded as is.
            CoreTransformationCatalog.setProjectionEngineDirectory(value)
        }
}
