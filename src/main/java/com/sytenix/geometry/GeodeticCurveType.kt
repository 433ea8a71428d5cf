package com.sytenix.geometry

import com.sytenix.internal.jni.CoreGeodeticCurveType

/** Defines the paths generated along the surface of the ellipsoidal earth model.
 *
 * In the case of parameters for a geodesic, here is a short discussion of
 * the differences on how the algorithm treats coordinates that cross the date line,
 * over the pole, or are of the form (90, lon) or (-90, lon):
 *
 *
 * * geodesic
 * Series of line segments between start and end coordinates by following the geodesic.
 * * loxodrome
 * Series of line segments between start and end coordinates following the loxodrome.
 * If the loxodrome hits a pole, this type is classified as NormalSection
 * and the shape created is a geodesic.
 * * great elliptic
 * Series of line segments between start and end points, and the angle from the center.
 * This path is typically used for spherical calculations, not ellipsoidal. This path may
 * be used for ellipsoids provided the result will never need to be used for ellipsoidal
 * calculations, such as projecting a shape. If the result is a straight line it will be
 * created as a geodesic path following the shortest path.
 * * normal section
 *
 * Series of line segments between start and end coordinates following the normal section.
 * This path exists only in two dimensions, so it is the equivalent to curve type
 * with a geodesic.
 * * shape preserving
 *
 * Series of line segments between start and end coordinates using the equal length-preserving
 * transformation.
 */
public sealed class GeodeticCurveType(
    internal val coreGeodeticCurveType: CoreGeodeticCurveType
) {
    /**
     * Indicates that the geodesic should follow a geodesic path.
     */
    public object Geodesic : GeodeticCurveType(CoreGeodeticCurveType.GEODESIC)
    /**
     * Indicates that the geodesic should follow a loxodrome path.
     */
    public object Loxodrome : GeodeticCurveType(CoreGeodeticCurveType.LOXODROME)
    /**
     * Indicates that the geodesic should follow a great elliptic path.
     */
    public object GreatElliptic : GeodeticCurveType(CoreGeodeticCurveType.GREATELLIPTIC)
    /**
     * Indicates that the geodesic should follow a normal section path.
     */
    public object NormalSection : GeodeticCurveType(CoreGeodeticCurveType.NORMALSECTION)
    /**
     * Indicates that the geodesic should follow a shape preserving path.
     */
    public object ShapePreserving : GeodeticCurveType(CoreGeodeticCurveType.SHAPEPRESERVING)

    /**
     * Maps core values back to the shared singleton objects, so results can be compared by
     * identity with the public objects.
     */
    public object Factory {

        public fun convertToPublic(coreGeodeticCurveType: CoreGeodeticCurveType): GeodeticCurveType {
            // This when has no else branch, so a core constant left out of this mapping stops the
            // code from compiling until it is mapped.
            return when (coreGeodeticCurveType) {
                CoreGeodeticCurveType.GEODESIC -> Geodesic
                CoreGeodeticCurveType.LOXODROME -> Loxodrome
                CoreGeodeticCurveType.GREATELLIPTIC -> GreatElliptic
                CoreGeodeticCurveType.NORMALSECTION -> NormalSection
                CoreGeodeticCurveType.SHAPEPRESERVING -> ShapePreserving
            }
        }
    }
}
