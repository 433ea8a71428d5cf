package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native geometry engine object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreGeometryEngine implements Closeable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    private static native double nativeArea(long geometry);
    private static native double nativeAreaGeodetic(long geometry, long areaUnit, int geodeticCurveType);
    private static native long nativeAutoComplete(long vector, long vector2);
    private static native long nativeBoundary(long geometry);
    private static native long nativeBuffer(long geometry, double value);
    private static native long nativeBufferCollection(long vector, long vector2, boolean value);
    private static native long nativeBufferGeodetic(long geometry, double value, long linearUnit, double value2, int geodeticCurveType);
    private static native long nativeBufferGeodeticCollection(long vector, long vector2, long linearUnit, double value, int geodeticCurveType, boolean value2);
    private static native long nativeClip(long geometry, long envelope);
    private static native long nativeCombineExtents(long geometry, long geometry2);
    private static native long nativeCombineExtentsCollection(long vector);
    private static native boolean nativeContains(long geometry, long geometry2);
    private static native long nativeConvexHull(long geometry);
    private static native long nativeConvexHullCollection(long vector, boolean value);
    private static native long nativeCreatePointAlong(long polyline, double value);
    private static native boolean nativeCrosses(long geometry, long geometry2);
    private static native long nativeCut(long geometry, long polyline);
    private static native long nativeDensify(long geometry, double value);
    private static native long nativeDensifyGeodetic(long geometry, double value, long linearUnit, int geodeticCurveType);
    public static native void nativeDestroy(long handle);
    private static native long nativeDifference(long geometry, long geometry2);
    private static native boolean nativeDisjoint(long geometry, long geometry2);
    private static native long nativeDistance(long geometry, long geometry2);
    private static native long nativeDistanceGeodetic(long point, long point2, long linearUnit, long angularUnit, int geodeticCurveType);
    private static native long nativeEllipseGeodesic(long geodesicEllipseParameters);
    private static native boolean nativeEquals(long geometry, long geometry2);
    private static native long nativeExtend(long polyline, long polyline2, int value);
    private static native double nativeFractionAlong(long polyline, long point, double value);
    private static native long nativeGeneralize(long geometry, double value, boolean value2);
    private static native long nativeIntersection(long geometry, long geometry2);
    private static native long nativeIntersections(long geometry, long geometry2);
    private static native boolean nativeIntersects(long geometry, long geometry2);
    private static native boolean nativeIsSimple(long geometry);
    private static native long nativeLabelPoint(long polygon);
    private static native double nativeLength(long geometry);
    private static native double nativeLengthGeodetic(long geometry, long linearUnit, int geodeticCurveType);
    private static native long nativeMoveGeodetic(long vector, double value, long linearUnit, double value2, long angularUnit, int geodeticCurveType);
    private static native long nativeNearestCoordinate(long geometry, long point);
    private static native long nativeNearestCoordinateGeodetic(long geometry, long point, double value, long linearUnit);
    private static native long nativeNearestVertex(long geometry, long point);
    private static native long nativeNormalizeCentralMeridian(long geometry);
    private static native long nativeOffset(long geometry, double value, int geometryOffsetType, double value2, double value3);
    private static native boolean nativeOverlaps(long geometry, long geometry2);
    private static native long nativeProject(long geometry, long spatialReference);
    private static native long nativeProjectWithTransformation(long geometry, long spatialReference, long datumTransformation);
    private static native boolean nativeRelate(long geometry, long geometry2, String text);
    private static native long nativeRemoveM(long geometry);
    private static native long nativeRemoveZ(long geometry);
    private static native long nativeRemoveZAndM(long geometry);
    private static native long nativeReshape(long multipart, long polyline);
    private static native long nativeSectorGeodesic(long geodesicSectorParameters);
    private static native long nativeSetM(long geometry, double value);
    private static native long nativeSetZ(long geometry, double value);
    private static native long nativeSetZAndM(long geometry, double value, double value2);
    private static native long nativeSimplify(long geometry);
    private static native long nativeSymmetricDifference(long geometry, long geometry2);
    private static native boolean nativeTouches(long geometry, long geometry2);
    private static native long nativeUnion(long geometry, long geometry2);
    private static native long nativeUnionCollection(long vector);
    private static native boolean nativeWithin(long geometry, long geometry2);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreGeometryEngine() {
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGeometryEngine createCoreGeometryEngineFromHandle(long handle) {
        CoreGeometryEngine proxy = null;
        if (handle != 0) {
            proxy = new CoreGeometryEngine();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreGeometryEngine.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public long getHandle() {
        return mHandle;
    }

    public static CoreEnvelope combineExtents(CoreGeometry geometry, CoreGeometry geometry2) {
        return CoreEnvelope.createCoreEnvelopeFromHandle(nativeCombineExtents(geometry != null ? geometry.getHandle() : 0, geometry2 != null ? geometry2.getHandle() : 0));
    }

    public static CoreGeometry project(CoreGeometry geometry, CoreSpatialReference spatialReference) {
        return CoreGeometry.createFromHandle(nativeProject(geometry != null ? geometry.getHandle() : 0, spatialReference != null ? spatialReference.getHandle() : 0));
    }

    public static CoreEnvelope combineExtentsCollection(CoreVector vector) {
        return CoreEnvelope.createCoreEnvelopeFromHandle(nativeCombineExtentsCollection(vector != null ? vector.getHandle() : 0));
    }

    public static CoreGeometry projectWithTransformation(CoreGeometry geometry, CoreSpatialReference spatialReference, CoreDatumTransformation datumTransformation) {
        return CoreGeometry.createFromHandle(nativeProjectWithTransformation(geometry != null ? geometry.getHandle() : 0, spatialReference != null ? spatialReference.getHandle() : 0, datumTransformation != null ? datumTransformation.getHandle() : 0));
    }

    public static boolean relate(CoreGeometry geometry, CoreGeometry geometry2, String text) {
        return nativeRelate(geometry != null ? geometry.getHandle() : 0, geometry2 != null ? geometry2.getHandle() : 0, text);
    }

    public static double area(CoreGeometry geometry) {
        return nativeArea(geometry != null ? geometry.getHandle() : 0);
    }

    public static double areaGeodetic(CoreGeometry geometry, CoreAreaUnit areaUnit, CoreGeodeticCurveType geodeticCurveType) {
        return nativeAreaGeodetic(geometry != null ? geometry.getHandle() : 0, areaUnit != null ? areaUnit.getHandle() : 0, geodeticCurveType.getValue());
    }

    public static CoreGeometry boundary(CoreGeometry geometry) {
        return CoreGeometry.createFromHandle(nativeBoundary(geometry != null ? geometry.getHandle() : 0));
    }

    public static CorePolygon bufferGeodetic(CoreGeometry geometry, double value, CoreLinearUnit linearUnit, double value2, CoreGeodeticCurveType geodeticCurveType) {
        return CorePolygon.createCorePolygonFromHandle(nativeBufferGeodetic(geometry != null ? geometry.getHandle() : 0, value, linearUnit != null ? linearUnit.getHandle() : 0, value2, geodeticCurveType.getValue()));
    }

    public static CorePolygon buffer(CoreGeometry geometry, double value) {
        return CorePolygon.createCorePolygonFromHandle(nativeBuffer(geometry != null ? geometry.getHandle() : 0, value));
    }

    public static CoreGeometry clip(CoreGeometry geometry, CoreEnvelope envelope) {
        return CoreGeometry.createFromHandle(nativeClip(geometry != null ? geometry.getHandle() : 0, envelope != null ? envelope.getHandle() : 0));
    }

    public static boolean contains(CoreGeometry geometry, CoreGeometry geometry2) {
        return nativeContains(geometry != null ? geometry.getHandle() : 0, geometry2 != null ? geometry2.getHandle() : 0);
    }

    public static CoreGeometry convexHull(CoreGeometry geometry) {
        return CoreGeometry.createFromHandle(nativeConvexHull(geometry != null ? geometry.getHandle() : 0));
    }

    public static CorePoint createPointAlong(CorePolyline polyline, double value) {
        return CorePoint.createCorePointFromHandle(nativeCreatePointAlong(polyline != null ? polyline.getHandle() : 0, value));
    }

    public static CoreGeometry removeM(CoreGeometry geometry) {
        return CoreGeometry.createFromHandle(nativeRemoveM(geometry != null ? geometry.getHandle() : 0));
    }

    public static CoreGeometry setM(CoreGeometry geometry, double value) {
        return CoreGeometry.createFromHandle(nativeSetM(geometry != null ? geometry.getHandle() : 0, value));
    }

    public static CoreGeometry removeZ(CoreGeometry geometry) {
        return CoreGeometry.createFromHandle(nativeRemoveZ(geometry != null ? geometry.getHandle() : 0));
    }

    public static CoreGeometry setZ(CoreGeometry geometry, double value) {
        return CoreGeometry.createFromHandle(nativeSetZ(geometry != null ? geometry.getHandle() : 0, value));
    }

    public static CoreGeometry removeZAndM(CoreGeometry geometry) {
        return CoreGeometry.createFromHandle(nativeRemoveZAndM(geometry != null ? geometry.getHandle() : 0));
    }

    public static CoreGeometry setZAndM(CoreGeometry geometry, double value, double value2) {
        return CoreGeometry.createFromHandle(nativeSetZAndM(geometry != null ? geometry.getHandle() : 0, value, value2));
    }

    public static boolean crosses(CoreGeometry geometry, CoreGeometry geometry2) {
        return nativeCrosses(geometry != null ? geometry.getHandle() : 0, geometry2 != null ? geometry2.getHandle() : 0);
    }

    public static CoreGeometry densifyGeodetic(CoreGeometry geometry, double value, CoreLinearUnit linearUnit, CoreGeodeticCurveType geodeticCurveType) {
        return CoreGeometry.createFromHandle(nativeDensifyGeodetic(geometry != null ? geometry.getHandle() : 0, value, linearUnit != null ? linearUnit.getHandle() : 0, geodeticCurveType.getValue()));
    }

    public static CoreGeometry densify(CoreGeometry geometry, double value) {
        return CoreGeometry.createFromHandle(nativeDensify(geometry != null ? geometry.getHandle() : 0, value));
    }

    public static CoreGeometry difference(CoreGeometry geometry, CoreGeometry geometry2) {
        return CoreGeometry.createFromHandle(nativeDifference(geometry != null ? geometry.getHandle() : 0, geometry2 != null ? geometry2.getHandle() : 0));
    }

    public static boolean disjoint(CoreGeometry geometry, CoreGeometry geometry2) {
        return nativeDisjoint(geometry != null ? geometry.getHandle() : 0, geometry2 != null ? geometry2.getHandle() : 0);
    }

    public static CoreGeodeticDistanceResult distanceGeodetic(CorePoint point, CorePoint point2, CoreLinearUnit linearUnit, CoreAngularUnit angularUnit, CoreGeodeticCurveType geodeticCurveType) {
        return CoreGeodeticDistanceResult.createCoreGeodeticDistanceResultFromHandle(nativeDistanceGeodetic(point != null ? point.getHandle() : 0, point2 != null ? point2.getHandle() : 0, linearUnit != null ? linearUnit.getHandle() : 0, angularUnit != null ? angularUnit.getHandle() : 0, geodeticCurveType.getValue()));
    }

    public static CoreDistance distance(CoreGeometry geometry, CoreGeometry geometry2) {
        return CoreDistance.createCoreDistanceFromHandle(nativeDistance(geometry != null ? geometry.getHandle() : 0, geometry2 != null ? geometry2.getHandle() : 0));
    }

    public static CoreGeometry ellipseGeodesic(CoreGeodesicEllipseParameters geodesicEllipseParameters) {
        return CoreGeometry.createFromHandle(nativeEllipseGeodesic(geodesicEllipseParameters != null ? geodesicEllipseParameters.getHandle() : 0));
    }

    public static boolean equals(CoreGeometry geometry, CoreGeometry geometry2) {
        return nativeEquals(geometry != null ? geometry.getHandle() : 0, geometry2 != null ? geometry2.getHandle() : 0);
    }

    public static CoreGeometry extend(CorePolyline polyline, CorePolyline polyline2, int value) {
        return CoreGeometry.createFromHandle(nativeExtend(polyline != null ? polyline.getHandle() : 0, polyline2 != null ? polyline2.getHandle() : 0, value));
    }

    public static double fractionAlong(CorePolyline polyline, CorePoint point, double value) {
        return nativeFractionAlong(polyline != null ? polyline.getHandle() : 0, point != null ? point.getHandle() : 0, value);
    }

    public static CoreGeometry generalize(CoreGeometry geometry, double value, boolean value2) {
        return CoreGeometry.createFromHandle(nativeGeneralize(geometry != null ? geometry.getHandle() : 0, value, value2));
    }

    public static CoreGeometry intersection(CoreGeometry geometry, CoreGeometry geometry2) {
        return CoreGeometry.createFromHandle(nativeIntersection(geometry != null ? geometry.getHandle() : 0, geometry2 != null ? geometry2.getHandle() : 0));
    }

    public static boolean intersects(CoreGeometry geometry, CoreGeometry geometry2) {
        return nativeIntersects(geometry != null ? geometry.getHandle() : 0, geometry2 != null ? geometry2.getHandle() : 0);
    }

    public static boolean isSimple(CoreGeometry geometry) {
        return nativeIsSimple(geometry != null ? geometry.getHandle() : 0);
    }

    public static CorePoint labelPoint(CorePolygon polygon) {
        return CorePoint.createCorePointFromHandle(nativeLabelPoint(polygon != null ? polygon.getHandle() : 0));
    }

    public static double length(CoreGeometry geometry) {
        return nativeLength(geometry != null ? geometry.getHandle() : 0);
    }

    public static double lengthGeodetic(CoreGeometry geometry, CoreLinearUnit linearUnit, CoreGeodeticCurveType geodeticCurveType) {
        return nativeLengthGeodetic(geometry != null ? geometry.getHandle() : 0, linearUnit != null ? linearUnit.getHandle() : 0, geodeticCurveType.getValue());
    }

    public static CoreProximityResult nearestCoordinate(CoreGeometry geometry, CorePoint point) {
        return CoreProximityResult.createCoreProximityResultFromHandle(nativeNearestCoordinate(geometry != null ? geometry.getHandle() : 0, point != null ? point.getHandle() : 0));
    }

    public static CoreProximityResult nearestCoordinateGeodetic(CoreGeometry geometry, CorePoint point, double value, CoreLinearUnit linearUnit) {
        return CoreProximityResult.createCoreProximityResultFromHandle(nativeNearestCoordinateGeodetic(geometry != null ? geometry.getHandle() : 0, point != null ? point.getHandle() : 0, value, linearUnit != null ? linearUnit.getHandle() : 0));
    }

    public static CoreProximityResult nearestVertex(CoreGeometry geometry, CorePoint point) {
        return CoreProximityResult.createCoreProximityResultFromHandle(nativeNearestVertex(geometry != null ? geometry.getHandle() : 0, point != null ? point.getHandle() : 0));
    }

    public static CoreGeometry normalizeCentralMeridian(CoreGeometry geometry) {
        return CoreGeometry.createFromHandle(nativeNormalizeCentralMeridian(geometry != null ? geometry.getHandle() : 0));
    }

    public static CoreGeometry offset(CoreGeometry geometry, double value, CoreGeometryOffsetType geometryOffsetType, double value2, double value3) {
        return CoreGeometry.createFromHandle(nativeOffset(geometry != null ? geometry.getHandle() : 0, value, geometryOffsetType.getValue(), value2, value3));
    }

    public static boolean overlaps(CoreGeometry geometry, CoreGeometry geometry2) {
        return nativeOverlaps(geometry != null ? geometry.getHandle() : 0, geometry2 != null ? geometry2.getHandle() : 0);
    }

    public static CoreMultipart reshape(CoreMultipart multipart, CorePolyline polyline) {
        return CoreMultipart.createCoreMultipartFromHandle(nativeReshape(multipart != null ? multipart.getHandle() : 0, polyline != null ? polyline.getHandle() : 0));
    }

    public static CoreGeometry sectorGeodesic(CoreGeodesicSectorParameters geodesicSectorParameters) {
        return CoreGeometry.createFromHandle(nativeSectorGeodesic(geodesicSectorParameters != null ? geodesicSectorParameters.getHandle() : 0));
    }

    public static CoreGeometry simplify(CoreGeometry geometry) {
        return CoreGeometry.createFromHandle(nativeSimplify(geometry != null ? geometry.getHandle() : 0));
    }

    public static CoreGeometry symmetricDifference(CoreGeometry geometry, CoreGeometry geometry2) {
        return CoreGeometry.createFromHandle(nativeSymmetricDifference(geometry != null ? geometry.getHandle() : 0, geometry2 != null ? geometry2.getHandle() : 0));
    }

    public static boolean touches(CoreGeometry geometry, CoreGeometry geometry2) {
        return nativeTouches(geometry != null ? geometry.getHandle() : 0, geometry2 != null ? geometry2.getHandle() : 0);
    }

    public static CoreGeometry autoComplete(CoreVector vector, CoreVector vector2) {
        return CoreGeometry.createFromHandle(nativeAutoComplete(vector != null ? vector.getHandle() : 0, vector2 != null ? vector2.getHandle() : 0));
    }

    public static CoreGeometry bufferCollection(CoreVector vector, CoreVector vector2, boolean value) {
        return CoreGeometry.createFromHandle(nativeBufferCollection(vector != null ? vector.getHandle() : 0, vector2 != null ? vector2.getHandle() : 0, value));
    }

    public static CoreGeometry bufferGeodeticCollection(CoreVector vector, CoreVector vector2, CoreLinearUnit linearUnit, double value, CoreGeodeticCurveType geodeticCurveType, boolean value2) {
        return CoreGeometry.createFromHandle(nativeBufferGeodeticCollection(vector != null ? vector.getHandle() : 0, vector2 != null ? vector2.getHandle() : 0, linearUnit != null ? linearUnit.getHandle() : 0, value, geodeticCurveType.getValue(), value2));
    }

    public static CoreGeometry convexHullCollection(CoreVector vector, boolean value) {
        return CoreGeometry.createFromHandle(nativeConvexHullCollection(vector != null ? vector.getHandle() : 0, value));
    }

    public static CoreGeometry cut(CoreGeometry geometry, CorePolyline polyline) {
        return CoreGeometry.createFromHandle(nativeCut(geometry != null ? geometry.getHandle() : 0, polyline != null ? polyline.getHandle() : 0));
    }

    public static CoreGeometry intersections(CoreGeometry geometry, CoreGeometry geometry2) {
        return CoreGeometry.createFromHandle(nativeIntersections(geometry != null ? geometry.getHandle() : 0, geometry2 != null ? geometry2.getHandle() : 0));
    }

    public static CoreGeometry moveGeodetic(CoreVector vector, double value, CoreLinearUnit linearUnit, double value2, CoreAngularUnit angularUnit, CoreGeodeticCurveType geodeticCurveType) {
        return CoreGeometry.createFromHandle(nativeMoveGeodetic(vector != null ? vector.getHandle() : 0, value, linearUnit != null ? linearUnit.getHandle() : 0, value2, angularUnit != null ? angularUnit.getHandle() : 0, geodeticCurveType.getValue()));
    }

    public static CoreGeometry union(CoreGeometry geometry, CoreGeometry geometry2) {
        return CoreGeometry.createFromHandle(nativeUnion(geometry != null ? geometry.getHandle() : 0, geometry2 != null ? geometry2.getHandle() : 0));
    }

    public static CoreGeometry unionCollection(CoreVector vector) {
        return CoreGeometry.createFromHandle(nativeUnionCollection(vector != null ? vector.getHandle() : 0));
    }

    public static boolean within(CoreGeometry geometry, CoreGeometry geometry2) {
        return nativeWithin(geometry != null ? geometry.getHandle() : 0, geometry2 != null ? geometry2.getHandle() : 0);
    }

    @Override
    public void close() {
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    /**
     * Runs once: compareAndSet lets only the first of close, dispose or finalize through.
     */
    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            mHandle = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreGeometryEngine.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
