/*
 * Static wrappers that hand geometry operations to native code and wrap what comes back. Each
 * public operation turns its proxy arguments into raw handles, sending 0 for any null proxy, and
 * calls one native function. Enum arguments go through getValue() with no null check. A long
 * result is wrapped by a factory of the result type before it is returned, while a double or
 * boolean result is returned as is. None of the static operations read mHandle; an instance only
 * owns an adopted handle, which disposeInner releases.
 */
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

    /**
     * Shared by close, dispose and finalize, possibly on different threads; final, so each of them
     * tests the same flag object.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Native pointer owned by this proxy: 0 before a handle is adopted and again after disposal.
     * The factory below writes it directly.
     */
    protected long mHandle;

    /**
     * Every long return below is wrapped by its public method before it leaves this class. Each
     * int parameter carries the getValue() code of an enum argument, except the one in
     * nativeExtend.
     */
    private static native double nativeArea(long geometry);
    private static native double nativeAreaGeodetic(long geometry, long unit, int curveType);
    private static native long nativeAutoComplete(long vector, long vector2);
    private static native long nativeBoundary(long geometry);
    private static native long nativeBuffer(long geometry, double value);
    private static native long nativeBufferCollection(long vector, long vector2, boolean unionResult);
    private static native long nativeBufferGeodetic(long geometry, double value, long distanceUnit, double maxDeviation, int curveType);
    private static native long nativeBufferGeodeticCollection(long vector, long vector2, long distanceUnit, double maxDeviation, int curveType, boolean unionResult);
    private static native long nativeClip(long geometry, long envelope);
    private static native long nativeCombineExtents(long geometry1, long geometry2);
    private static native long nativeCombineExtentsCollection(long vector);
    private static native boolean nativeContains(long geometry1, long geometry2);
    private static native long nativeConvexHull(long geometry);
    private static native long nativeConvexHullCollection(long vector, boolean merge);
    private static native long nativeCreatePointAlong(long polyline, double value);
    private static native boolean nativeCrosses(long geometry1, long geometry2);
    private static native long nativeCut(long geometry, long cutter);
    private static native long nativeDensify(long geometry, double maxSegmentLength);
    private static native long nativeDensifyGeodetic(long geometry, double maxSegmentLength, long lengthUnit, int curveType);
    /**
     * Public, unlike the other natives, so the factory and disposeInner can release an engine
     * handle and code outside this class can call it too.
     */
    public static native void nativeDestroy(long handle);
    private static native long nativeDifference(long geometry1, long geometry2);
    private static native boolean nativeDisjoint(long geometry1, long geometry2);
    private static native double nativeDistance(long geometry1, long geometry2);
    private static native long nativeDistanceGeodetic(long point1, long point2, long distanceUnit, long azimuthUnit, int curveType);
    private static native long nativeEllipseGeodesic(long parameters);
    private static native boolean nativeEquals(long geometry1, long geometry2);
    /**
     * The int here comes straight from extend's int argument, not from an enum.
     */
    private static native long nativeExtend(long polyline, long polyline2, int value);
    private static native double nativeFractionAlong(long line, long point, double tolerance);
    private static native long nativeGeneralize(long geometry, double maxDeviation, boolean removeDegenerateParts);
    private static native long nativeIntersection(long geometry1, long geometry2);
    private static native long nativeIntersections(long geometry1, long geometry2);
    private static native boolean nativeIntersects(long geometry1, long geometry2);
    private static native boolean nativeIsSimple(long geometry);
    private static native long nativeLabelPoint(long polygon);
    private static native double nativeLength(long geometry);
    private static native double nativeLengthGeodetic(long geometry, long lengthUnit, int curveType);
    private static native long nativeMoveGeodetic(long vector, double value, long distanceUnit, double azimuth, long azimuthUnit, int curveType);
    private static native long nativeNearestCoordinate(long geometry, long point);
    private static native long nativeNearestCoordinateGeodetic(long geometry, long point, double maxDeviation, long deviationUnit);
    private static native long nativeNearestVertex(long geometry, long point);
    private static native long nativeNormalizeCentralMeridian(long geometry);
    private static native long nativeOffset(long geometry, double value, int offsetType, double bevelRatio, double flattenError);
    private static native boolean nativeOverlaps(long geometry1, long geometry2);
    private static native long nativeProject(long geometry, long spatialReference);
    private static native long nativeProjectWithTransformation(long geometry, long outputSpatialReference, long datumTransformation);
    /**
     * The only native here that takes a Java String; relate passes it unchanged, null included.
     */
    private static native boolean nativeRelate(long geometry1, long geometry2, String relation);
    private static native long nativeRemoveM(long geometry);
    private static native long nativeRemoveZ(long geometry);
    private static native long nativeRemoveZAndM(long geometry);
    private static native long nativeReshape(long geometry, long reshaper);
    private static native long nativeSectorGeodesic(long parameters);
    private static native long nativeSetM(long geometry, double m);
    private static native long nativeSetZ(long geometry, double z);
    private static native long nativeSetZAndM(long geometry, double z, double m);
    private static native long nativeSimplify(long geometry);
    private static native long nativeSymmetricDifference(long geometry1, long geometry2);
    private static native boolean nativeTouches(long geometry1, long geometry2);
    private static native long nativeUnion(long geometry1, long geometry2);
    private static native long nativeUnionCollection(long vector);
    private static native boolean nativeWithin(long geometry1, long geometry2);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreGeometryEngine() {
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGeometryEngine createCoreGeometryEngineFromHandle(long handle) {
        // Stays null when handle is 0, so a 0 handle never produces a proxy and callers must check
        // for null.
        CoreGeometryEngine proxy = null;
        if (handle != 0) {
            // The protected constructor leaves mHandle at 0, so the destroy branch below is
            // skipped for this class.
            proxy = new CoreGeometryEngine();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                // Not reached for this class, because the constructor it follows never sets
                // mHandle.
                CoreGeometryEngine.nativeDestroy(proxy.mHandle);
            }
            // From here the proxy owns the handle. For example, a factory call with 42 gives
            // mHandle 42, and a later close() calls nativeDestroy(42) once and leaves mHandle at
            // 0.
            proxy.mHandle = handle;
        }
        return proxy;
    }

    /**
     * Returns 0 after dispose, because disposeInner clears mHandle.
     */
    public long getHandle() {
        return mHandle;
    }

    /**
     * A null geometry is sent as handle 0 and is not rejected on the Java side. The envelope
     * result is wrapped by the CoreEnvelope factory directly.
     */
    public static CoreEnvelope combineExtents(CoreGeometry geometry1, CoreGeometry geometry2) {
        return CoreEnvelope.createCoreEnvelopeFromHandle(nativeCombineExtents(geometry1 != null ? geometry1.getHandle() : 0, geometry2 != null ? geometry2.getHandle() : 0));
    }

    /**
     * The result is declared only as CoreGeometry, so callers needing a specific shape must cast
     * what CoreGeometry.createFromHandle returns.
     */
    public static CoreGeometry project(CoreGeometry geometry, CoreSpatialReference spatialReference) {
        return CoreGeometry.createFromHandle(nativeProject(geometry != null ? geometry.getHandle() : 0, spatialReference != null ? spatialReference.getHandle() : 0));
    }

    /**
     * The whole vector goes to native code as a single handle; no element is read in Java.
     */
    public static CoreEnvelope combineExtentsCollection(CoreVector vector) {
        return CoreEnvelope.createCoreEnvelopeFromHandle(nativeCombineExtentsCollection(vector != null ? vector.getHandle() : 0));
    }

    /**
     * A null datumTransformation is sent as handle 0, just like a null geometry or spatial
     * reference.
     */
    public static CoreGeometry projectWithTransformation(CoreGeometry geometry, CoreSpatialReference outputSpatialReference, CoreDatumTransformation datumTransformation) {
        return CoreGeometry.createFromHandle(nativeProjectWithTransformation(geometry != null ? geometry.getHandle() : 0, outputSpatialReference != null ? outputSpatialReference.getHandle() : 0, datumTransformation != null ? datumTransformation.getHandle() : 0));
    }

    /**
     * Returns the native boolean directly; the relation string is not checked or changed here.
     */
    public static boolean relate(CoreGeometry geometry1, CoreGeometry geometry2, String relation) {
        return nativeRelate(geometry1 != null ? geometry1.getHandle() : 0, geometry2 != null ? geometry2.getHandle() : 0, relation);
    }

    /**
     * A primitive result, so there is no wrapping and no null case on the Java side.
     */
    public static double area(CoreGeometry geometry) {
        return nativeArea(geometry != null ? geometry.getHandle() : 0);
    }

    /**
     * curveType.getValue() is evaluated before the native call, so a null curveType throws
     * NullPointerException here, while a null unit is only sent as 0.
     */
    public static double areaGeodetic(CoreGeometry geometry, CoreAreaUnit unit, CoreGeodeticCurveType curveType) {
        return nativeAreaGeodetic(geometry != null ? geometry.getHandle() : 0, unit != null ? unit.getHandle() : 0, curveType.getValue());
    }

    public static CoreGeometry boundary(CoreGeometry geometry) {
        return CoreGeometry.createFromHandle(nativeBoundary(geometry != null ? geometry.getHandle() : 0));
    }

    /**
     * Wrapped with the CorePolygon factory, not CoreGeometry.createFromHandle, so the declared
     * type is CorePolygon.
     */
    public static CorePolygon bufferGeodetic(CoreGeometry geometry, double value, CoreLinearUnit distanceUnit, double maxDeviation, CoreGeodeticCurveType curveType) {
        return CorePolygon.createCorePolygonFromHandle(nativeBufferGeodetic(geometry != null ? geometry.getHandle() : 0, value, distanceUnit != null ? distanceUnit.getHandle() : 0, maxDeviation, curveType.getValue()));
    }

    /**
     * The distance value goes through untouched; no check on sign or magnitude happens in Java.
     */
    public static CorePolygon buffer(CoreGeometry geometry, double value) {
        return CorePolygon.createCorePolygonFromHandle(nativeBuffer(geometry != null ? geometry.getHandle() : 0, value));
    }

    /**
     * A null envelope becomes handle 0, just like a null geometry.
     */
    public static CoreGeometry clip(CoreGeometry geometry, CoreEnvelope envelope) {
        return CoreGeometry.createFromHandle(nativeClip(geometry != null ? geometry.getHandle() : 0, envelope != null ? envelope.getHandle() : 0));
    }

    public static boolean contains(CoreGeometry geometry1, CoreGeometry geometry2) {
        return nativeContains(geometry1 != null ? geometry1.getHandle() : 0, geometry2 != null ? geometry2.getHandle() : 0);
    }

    public static CoreGeometry convexHull(CoreGeometry geometry) {
        return CoreGeometry.createFromHandle(nativeConvexHull(geometry != null ? geometry.getHandle() : 0));
    }

    /**
     * Wrapped by the CorePoint factory; value is passed as given.
     */
    public static CorePoint createPointAlong(CorePolyline polyline, double value) {
        return CorePoint.createCorePointFromHandle(nativeCreatePointAlong(polyline != null ? polyline.getHandle() : 0, value));
    }

    public static CoreGeometry removeM(CoreGeometry geometry) {
        return CoreGeometry.createFromHandle(nativeRemoveM(geometry != null ? geometry.getHandle() : 0));
    }

    /**
     * m is passed as a plain double; the returned handle, not the argument, supplies the result
     * proxy.
     */
    public static CoreGeometry setM(CoreGeometry geometry, double m) {
        return CoreGeometry.createFromHandle(nativeSetM(geometry != null ? geometry.getHandle() : 0, m));
    }

    public static CoreGeometry removeZ(CoreGeometry geometry) {
        return CoreGeometry.createFromHandle(nativeRemoveZ(geometry != null ? geometry.getHandle() : 0));
    }

    /**
     * Same pattern as setM, with z in place of m.
     */
    public static CoreGeometry setZ(CoreGeometry geometry, double z) {
        return CoreGeometry.createFromHandle(nativeSetZ(geometry != null ? geometry.getHandle() : 0, z));
    }

    public static CoreGeometry removeZAndM(CoreGeometry geometry) {
        return CoreGeometry.createFromHandle(nativeRemoveZAndM(geometry != null ? geometry.getHandle() : 0));
    }

    /**
     * z and m are passed to native code in that order.
     */
    public static CoreGeometry setZAndM(CoreGeometry geometry, double z, double m) {
        return CoreGeometry.createFromHandle(nativeSetZAndM(geometry != null ? geometry.getHandle() : 0, z, m));
    }

    public static boolean crosses(CoreGeometry geometry1, CoreGeometry geometry2) {
        return nativeCrosses(geometry1 != null ? geometry1.getHandle() : 0, geometry2 != null ? geometry2.getHandle() : 0);
    }

    /**
     * Like bufferGeodetic, a null curveType fails in Java before the native call.
     */
    public static CoreGeometry densifyGeodetic(CoreGeometry geometry, double maxSegmentLength, CoreLinearUnit lengthUnit, CoreGeodeticCurveType curveType) {
        return CoreGeometry.createFromHandle(nativeDensifyGeodetic(geometry != null ? geometry.getHandle() : 0, maxSegmentLength, lengthUnit != null ? lengthUnit.getHandle() : 0, curveType.getValue()));
    }

    public static CoreGeometry densify(CoreGeometry geometry, double maxSegmentLength) {
        return CoreGeometry.createFromHandle(nativeDensify(geometry != null ? geometry.getHandle() : 0, maxSegmentLength));
    }

    public static CoreGeometry difference(CoreGeometry geometry1, CoreGeometry geometry2) {
        return CoreGeometry.createFromHandle(nativeDifference(geometry1 != null ? geometry1.getHandle() : 0, geometry2 != null ? geometry2.getHandle() : 0));
    }

    public static boolean disjoint(CoreGeometry geometry1, CoreGeometry geometry2) {
        return nativeDisjoint(geometry1 != null ? geometry1.getHandle() : 0, geometry2 != null ? geometry2.getHandle() : 0);
    }

    /**
     * Two unit handles go through here, each 0 when null. The result is wrapped by the
     * CoreGeodeticDistanceResult factory.
     */
    public static CoreGeodeticDistanceResult distanceGeodetic(CorePoint point1, CorePoint point2, CoreLinearUnit distanceUnit, CoreAngularUnit azimuthUnit, CoreGeodeticCurveType curveType) {
        return CoreGeodeticDistanceResult.createCoreGeodeticDistanceResultFromHandle(nativeDistanceGeodetic(point1 != null ? point1.getHandle() : 0, point2 != null ? point2.getHandle() : 0, distanceUnit != null ? distanceUnit.getHandle() : 0, azimuthUnit != null ? azimuthUnit.getHandle() : 0, curveType.getValue()));
    }

    public static double distance(CoreGeometry geometry1, CoreGeometry geometry2) {
        return nativeDistance(geometry1 != null ? geometry1.getHandle() : 0, geometry2 != null ? geometry2.getHandle() : 0);
    }

    /**
     * All ellipse inputs travel inside the parameters object's single handle.
     */
    public static CoreGeometry ellipseGeodesic(CoreGeodesicEllipseParameters parameters) {
        return CoreGeometry.createFromHandle(nativeEllipseGeodesic(parameters != null ? parameters.getHandle() : 0));
    }

    /**
     * A static two-argument overload, not an override of Object.equals(Object). Calling equals(x)
     * on an instance still uses Object's identity test.
     */
    public static boolean equals(CoreGeometry geometry1, CoreGeometry geometry2) {
        return nativeEquals(geometry1 != null ? geometry1.getHandle() : 0, geometry2 != null ? geometry2.getHandle() : 0);
    }

    /**
     * The factory's CoreGeometry result is cast to CorePolyline. A proxy of another type throws
     * ClassCastException, and a null result passes the cast unchanged.
     */
    public static CorePolyline extend(CorePolyline polyline, CorePolyline polyline2, int value) {
        return (CorePolyline) CoreGeometry.createFromHandle(nativeExtend(polyline != null ? polyline.getHandle() : 0, polyline2 != null ? polyline2.getHandle() : 0, value));
    }

    /**
     * tolerance is passed through unchanged along with the two handles.
     */
    public static double fractionAlong(CorePolyline line, CorePoint point, double tolerance) {
        return nativeFractionAlong(line != null ? line.getHandle() : 0, point != null ? point.getHandle() : 0, tolerance);
    }

    /**
     * removeDegenerateParts is handed to native code as a plain boolean.
     */
    public static CoreGeometry generalize(CoreGeometry geometry, double maxDeviation, boolean removeDegenerateParts) {
        return CoreGeometry.createFromHandle(nativeGeneralize(geometry != null ? geometry.getHandle() : 0, maxDeviation, removeDegenerateParts));
    }

    public static CoreGeometry intersection(CoreGeometry geometry1, CoreGeometry geometry2) {
        return CoreGeometry.createFromHandle(nativeIntersection(geometry1 != null ? geometry1.getHandle() : 0, geometry2 != null ? geometry2.getHandle() : 0));
    }

    public static boolean intersects(CoreGeometry geometry1, CoreGeometry geometry2) {
        return nativeIntersects(geometry1 != null ? geometry1.getHandle() : 0, geometry2 != null ? geometry2.getHandle() : 0);
    }

    /**
     * A null geometry is still sent as 0, so the outcome for it depends on native code.
     */
    public static boolean isSimple(CoreGeometry geometry) {
        return nativeIsSimple(geometry != null ? geometry.getHandle() : 0);
    }

    public static CorePoint labelPoint(CorePolygon polygon) {
        return CorePoint.createCorePointFromHandle(nativeLabelPoint(polygon != null ? polygon.getHandle() : 0));
    }

    /**
     * Planar counterpart of lengthGeodetic; it takes no unit or curve type.
     */
    public static double length(CoreGeometry geometry) {
        return nativeLength(geometry != null ? geometry.getHandle() : 0);
    }

    /**
     * As in areaGeodetic, only curveType is dereferenced without a null check.
     */
    public static double lengthGeodetic(CoreGeometry geometry, CoreLinearUnit lengthUnit, CoreGeodeticCurveType curveType) {
        return nativeLengthGeodetic(geometry != null ? geometry.getHandle() : 0, lengthUnit != null ? lengthUnit.getHandle() : 0, curveType.getValue());
    }

    /**
     * The proximity result is wrapped by its own factory, not by CoreGeometry.createFromHandle.
     */
    public static CoreProximityResult nearestCoordinate(CoreGeometry geometry, CorePoint point) {
        return CoreProximityResult.createCoreProximityResultFromHandle(nativeNearestCoordinate(geometry != null ? geometry.getHandle() : 0, point != null ? point.getHandle() : 0));
    }

    /**
     * deviationUnit is sent as 0 when null, while maxDeviation goes through as a plain double.
     */
    public static CoreProximityResult nearestCoordinateGeodetic(CoreGeometry geometry, CorePoint point, double maxDeviation, CoreLinearUnit deviationUnit) {
        return CoreProximityResult.createCoreProximityResultFromHandle(nativeNearestCoordinateGeodetic(geometry != null ? geometry.getHandle() : 0, point != null ? point.getHandle() : 0, maxDeviation, deviationUnit != null ? deviationUnit.getHandle() : 0));
    }

    public static CoreProximityResult nearestVertex(CoreGeometry geometry, CorePoint point) {
        return CoreProximityResult.createCoreProximityResultFromHandle(nativeNearestVertex(geometry != null ? geometry.getHandle() : 0, point != null ? point.getHandle() : 0));
    }

    public static CoreGeometry normalizeCentralMeridian(CoreGeometry geometry) {
        return CoreGeometry.createFromHandle(nativeNormalizeCentralMeridian(geometry != null ? geometry.getHandle() : 0));
    }

    /**
     * offsetType.getValue() throws NullPointerException for a null offsetType before any native
     * work happens.
     */
    public static CoreGeometry offset(CoreGeometry geometry, double value, CoreGeometryOffsetType offsetType, double bevelRatio, double flattenError) {
        return CoreGeometry.createFromHandle(nativeOffset(geometry != null ? geometry.getHandle() : 0, value, offsetType.getValue(), bevelRatio, flattenError));
    }

    public static boolean overlaps(CoreGeometry geometry1, CoreGeometry geometry2) {
        return nativeOverlaps(geometry1 != null ? geometry1.getHandle() : 0, geometry2 != null ? geometry2.getHandle() : 0);
    }

    /**
     * Wrapped with the CoreMultipart factory, so the declared result type is CoreMultipart.
     */
    public static CoreMultipart reshape(CoreMultipart geometry, CorePolyline reshaper) {
        return CoreMultipart.createCoreMultipartFromHandle(nativeReshape(geometry != null ? geometry.getHandle() : 0, reshaper != null ? reshaper.getHandle() : 0));
    }

    /**
     * Like ellipseGeodesic, every input travels in one parameters handle.
     */
    public static CoreGeometry sectorGeodesic(CoreGeodesicSectorParameters parameters) {
        return CoreGeometry.createFromHandle(nativeSectorGeodesic(parameters != null ? parameters.getHandle() : 0));
    }

    public static CoreGeometry simplify(CoreGeometry geometry) {
        return CoreGeometry.createFromHandle(nativeSimplify(geometry != null ? geometry.getHandle() : 0));
    }

    public static CoreGeometry symmetricDifference(CoreGeometry geometry1, CoreGeometry geometry2) {
        return CoreGeometry.createFromHandle(nativeSymmetricDifference(geometry1 != null ? geometry1.getHandle() : 0, geometry2 != null ? geometry2.getHandle() : 0));
    }

    public static boolean touches(CoreGeometry geometry1, CoreGeometry geometry2) {
        return nativeTouches(geometry1 != null ? geometry1.getHandle() : 0, geometry2 != null ? geometry2.getHandle() : 0);
    }

    /**
     * Collection operations take CoreVector handles and return a CoreArray wrapper; no element is
     * converted in Java.
     */
    public static CoreArray autoComplete(CoreVector vector, CoreVector vector2) {
        return CoreArray.createCoreArrayFromHandle(nativeAutoComplete(vector != null ? vector.getHandle() : 0, vector2 != null ? vector2.getHandle() : 0));
    }

    public static CoreArray bufferCollection(CoreVector vector, CoreVector vector2, boolean unionResult) {
        return CoreArray.createCoreArrayFromHandle(nativeBufferCollection(vector != null ? vector.getHandle() : 0, vector2 != null ? vector2.getHandle() : 0, unionResult));
    }

    /**
     * A null curveType throws NullPointerException here, while a null vector or unit is sent as 0.
     */
    public static CoreArray bufferGeodeticCollection(CoreVector vector, CoreVector vector2, CoreLinearUnit distanceUnit, double maxDeviation, CoreGeodeticCurveType curveType, boolean unionResult) {
        return CoreArray.createCoreArrayFromHandle(nativeBufferGeodeticCollection(vector != null ? vector.getHandle() : 0, vector2 != null ? vector2.getHandle() : 0, distanceUnit != null ? distanceUnit.getHandle() : 0, maxDeviation, curveType.getValue(), unionResult));
    }

    public static CoreArray convexHullCollection(CoreVector vector, boolean merge) {
        return CoreArray.createCoreArrayFromHandle(nativeConvexHullCollection(vector != null ? vector.getHandle() : 0, merge));
    }

    /**
     * Cut results come back as one CoreArray, not as separate geometry proxies.
     */
    public static CoreArray cut(CoreGeometry geometry, CorePolyline cutter) {
        return CoreArray.createCoreArrayFromHandle(nativeCut(geometry != null ? geometry.getHandle() : 0, cutter != null ? cutter.getHandle() : 0));
    }

    public static CoreArray intersections(CoreGeometry geometry1, CoreGeometry geometry2) {
        return CoreArray.createCoreArrayFromHandle(nativeIntersections(geometry1 != null ? geometry1.getHandle() : 0, geometry2 != null ? geometry2.getHandle() : 0));
    }

    /**
     * Here the two unit handles are the distance unit and the azimuth unit, each 0 when null.
     */
    public static CoreArray moveGeodetic(CoreVector vector, double value, CoreLinearUnit distanceUnit, double azimuth, CoreAngularUnit azimuthUnit, CoreGeodeticCurveType curveType) {
        return CoreArray.createCoreArrayFromHandle(nativeMoveGeodetic(vector != null ? vector.getHandle() : 0, value, distanceUnit != null ? distanceUnit.getHandle() : 0, azimuth, azimuthUnit != null ? azimuthUnit.getHandle() : 0, curveType.getValue()));
    }

    public static CoreGeometry union(CoreGeometry geometry1, CoreGeometry geometry2) {
        return CoreGeometry.createFromHandle(nativeUnion(geometry1 != null ? geometry1.getHandle() : 0, geometry2 != null ? geometry2.getHandle() : 0));
    }

    /**
     * Unlike the other collection methods, this one returns a single geometry through
     * CoreGeometry.createFromHandle.
     */
    public static CoreGeometry unionCollection(CoreVector vector) {
        return CoreGeometry.createFromHandle(nativeUnionCollection(vector != null ? vector.getHandle() : 0));
    }

    public static boolean within(CoreGeometry geometry1, CoreGeometry geometry2) {
        return nativeWithin(geometry1 != null ? geometry1.getHandle() : 0, geometry2 != null ? geometry2.getHandle() : 0);
    }

    /**
     * Lets try-with-resources release the native object; it does the same work as dispose.
     */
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
        // The flag is set before nativeDestroy runs. If that call throws, mDisposed stays true and
        // later calls do not try again.
        if (mDisposed.compareAndSet(false, true)) {
            // Skips the destroy when no handle was ever adopted.
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Cleared so getHandle reports 0 after disposal. The static operations never read this
            // field.
            mHandle = 0;
        }
    }

    /**
     * Runs when the object is garbage collected without an earlier close or dispose. After an
     * explicit close, disposeInner does nothing here.
     */
    @Override
    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreGeometryEngine.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            // In finally, so the superclass finalizer runs whether or not disposeInner threw.
            super.finalize();
        }
    }
}
