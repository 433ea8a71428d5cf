/*
 * Converts between coordinate notation strings and points by forwarding to native code. It has no
 * instance state, and its constructor is private, so it is used only through static methods. The
 * from methods pass the text, the spatial reference handle and, where present, an enum's integer
 * value, then wrap the returned point handle with CorePoint.createCorePointFromHandle. The to
 * methods pass the point handle plus formatting options and decode the returned bytes as UTF-8. A
 * null spatial reference or point is sent to native code as handle 0, while a null conversion mode
 * or format throws NullPointerException at getValue() before any native call.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.nio.charset.StandardCharsets;

/**
 * Static entry points into the native coordinate formatter; it owns no native object.
 */
public final class CoreCoordinateFormatter {
    private static native long nativeFromGARS(String coordinates, long spatialReference, int garsConversionMode);
    private static native long nativeFromGeoRef(String coordinates, long spatialReference);
    private static native long nativeFromLatitudeLongitude(String coordinates, long spatialReference);
    private static native long nativeFromMGRS(String coordinates, long spatialReference, int mgrsConversionMode);
    private static native long nativeFromUSNG(String coordinates, long spatialReference);
    private static native long nativeFromUTM(String coordinates, long spatialReference, int utmConversionMode);
    private static native byte[] nativeToGARS(long point);
    private static native byte[] nativeToGeoRef(long point, int precision);
    private static native byte[] nativeToLatitudeLongitude(long point, int format, int decimalPlaces);
    private static native byte[] nativeToMGRS(long point, int mgrsConversionMode, int precision, boolean addSpaces);
    private static native byte[] nativeToUSNG(long point, int precision, boolean addSpaces);
    private static native byte[] nativeToUTM(long point, int utmConversionMode, boolean addSpaces);

    static {
        // Triggered by the first call to any static method here, so initialization always comes
        // before the native calls.
        ArcGISEnvironment.initialize();
    }

    private CoreCoordinateFormatter() {
    }

    /**
     * A null spatial reference is sent as 0 and the conversion mode as its integer value; how
     * native code treats handle 0 is decided there.
     */
    public static CorePoint fromGARS(String coordinates, CoreSpatialReference spatialReference, CoreGARSConversionMode garsConversionMode) {
        return CorePoint.createCorePointFromHandle(nativeFromGARS(coordinates, spatialReference != null ? spatialReference.getHandle() : 0L, garsConversionMode.getValue()));
    }

    public static CorePoint fromGeoRef(String coordinates, CoreSpatialReference spatialReference) {
        return CorePoint.createCorePointFromHandle(nativeFromGeoRef(coordinates, spatialReference != null ? spatialReference.getHandle() : 0L));
    }

    public static CorePoint fromLatitudeLongitude(String coordinates, CoreSpatialReference spatialReference) {
        return CorePoint.createCorePointFromHandle(nativeFromLatitudeLongitude(coordinates, spatialReference != null ? spatialReference.getHandle() : 0L));
    }

    public static CorePoint fromMGRS(String coordinates, CoreSpatialReference spatialReference, CoreMGRSConversionMode mgrsConversionMode) {
        return CorePoint.createCorePointFromHandle(nativeFromMGRS(coordinates, spatialReference != null ? spatialReference.getHandle() : 0L, mgrsConversionMode.getValue()));
    }

    public static CorePoint fromUSNG(String coordinates, CoreSpatialReference spatialReference) {
        return CorePoint.createCorePointFromHandle(nativeFromUSNG(coordinates, spatialReference != null ? spatialReference.getHandle() : 0L));
    }

    public static CorePoint fromUTM(String coordinates, CoreSpatialReference spatialReference, CoreUTMConversionMode utmConversionMode) {
        return CorePoint.createCorePointFromHandle(nativeFromUTM(coordinates, spatialReference != null ? spatialReference.getHandle() : 0L, utmConversionMode.getValue()));
    }

    /**
     * The returned bytes are decoded as UTF-8 text. A null array from native code yields null
     * rather than an empty string, so callers must handle null; every to method repeats this
     * decoding.
     */
    public static String toGARS(CorePoint point) {
        byte[] bytes = nativeToGARS(point != null ? point.getHandle() : 0L);
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public static String toGeoRef(CorePoint point, int precision) {
        byte[] bytes = nativeToGeoRef(point != null ? point.getHandle() : 0L, precision);
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    /**
     * format is unwrapped with getValue() before the call, so a null format throws instead of
     * reaching native code; decimalPlaces is passed unchanged.
     */
    public static String toLatitudeLongitude(CorePoint point, CoreLatitudeLongitudeFormat format, int decimalPlaces) {
        byte[] bytes = nativeToLatitudeLongitude(point != null ? point.getHandle() : 0L, format.getValue(), decimalPlaces);
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    /**
     * precision and addSpaces are forwarded as given; nothing in Java checks their range, so an
     * out-of-range precision is left to the native side.
     */
    public static String toMGRS(CorePoint point, CoreMGRSConversionMode mgrsConversionMode, int precision, boolean addSpaces) {
        byte[] bytes = nativeToMGRS(point != null ? point.getHandle() : 0L, mgrsConversionMode.getValue(), precision, addSpaces);
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public static String toUSNG(CorePoint point, int precision, boolean addSpaces) {
        byte[] bytes = nativeToUSNG(point != null ? point.getHandle() : 0L, precision, addSpaces);
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    /**
     * A null point goes in as handle 0, as in the other to methods, and the UTM mode must be
     * non-null.
     */
    public static String toUTM(CorePoint point, CoreUTMConversionMode utmConversionMode, boolean addSpaces) {
        byte[] bytes = nativeToUTM(point != null ? point.getHandle() : 0L, utmConversionMode.getValue(), addSpaces);
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }
}
