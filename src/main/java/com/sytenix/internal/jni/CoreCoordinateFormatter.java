package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native coordinate formatter handle; 0 means no native object.
 */
public class CoreCoordinateFormatter implements Closeable {
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static native void nativeDestroy(long handle);
    private static native long nativeFromGARS(String text, long spatialReference, int gARSConversionMode);
    private static native long nativeFromGeoRef(String text, long spatialReference);
    private static native long nativeFromLatitudeLongitude(String text, long spatialReference);
    private static native long nativeFromMGRS(String text, long spatialReference, int mGRSConversionMode);
    private static native long nativeFromUSNG(String text, long spatialReference);
    private static native long nativeFromUTM(String text, long spatialReference, int uTMConversionMode);
    private static native byte[] nativeToGARS(long point);
    private static native byte[] nativeToGeoRef(long point, int value);
    private static native byte[] nativeToLatitudeLongitude(long point, int latitudeLongitudeFormat, int value);
    private static native byte[] nativeToMGRS(long point, int mGRSConversionMode, int value, boolean value);
    private static native byte[] nativeToUSNG(long point, int value, boolean value);
    private static native byte[] nativeToUTM(long point, int uTMConversionMode, boolean value);

    static {
        ArcGISEnvironment.initialize();
    }

    private CoreCoordinateFormatter() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreCoordinateFormatter createCoreCoordinateFormatterFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreCoordinateFormatter wrapper = new CoreCoordinateFormatter();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public static CorePoint fromGARS(String text, CoreSpatialReference spatialReference, CoreGARSConversionMode gARSConversionMode) {
        return CorePoint.createCorePointFromHandle(nativeFromGARS(text, spatialReference != null ? spatialReference.getHandle() : 0L, gARSConversionMode.getValue()));
    }

    public static CorePoint fromGeoRef(String text, CoreSpatialReference spatialReference) {
        return CorePoint.createCorePointFromHandle(nativeFromGeoRef(text, spatialReference != null ? spatialReference.getHandle() : 0L));
    }

    public static CorePoint fromLatitudeLongitude(String text, CoreSpatialReference spatialReference) {
        return CorePoint.createCorePointFromHandle(nativeFromLatitudeLongitude(text, spatialReference != null ? spatialReference.getHandle() : 0L));
    }

    public static CorePoint fromMGRS(String text, CoreSpatialReference spatialReference, CoreMGRSConversionMode mGRSConversionMode) {
        return CorePoint.createCorePointFromHandle(nativeFromMGRS(text, spatialReference != null ? spatialReference.getHandle() : 0L, mGRSConversionMode.getValue()));
    }

    public static CorePoint fromUSNG(String text, CoreSpatialReference spatialReference) {
        return CorePoint.createCorePointFromHandle(nativeFromUSNG(text, spatialReference != null ? spatialReference.getHandle() : 0L));
    }

    public static CorePoint fromUTM(String text, CoreSpatialReference spatialReference, CoreUTMConversionMode uTMConversionMode) {
        return CorePoint.createCorePointFromHandle(nativeFromUTM(text, spatialReference != null ? spatialReference.getHandle() : 0L, uTMConversionMode.getValue()));
    }

    public static String toGARS(CorePoint point) {
        byte[] bytes = nativeToGARS(point != null ? point.getHandle() : 0L);
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public static String toGeoRef(CorePoint point, int value) {
        byte[] bytes = nativeToGeoRef(point != null ? point.getHandle() : 0L, value);
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public static String toLatitudeLongitude(CorePoint point, CoreLatitudeLongitudeFormat latitudeLongitudeFormat, int value) {
        byte[] bytes = nativeToLatitudeLongitude(point != null ? point.getHandle() : 0L, latitudeLongitudeFormat.getValue(), value);
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public static String toMGRS(CorePoint point, CoreMGRSConversionMode mGRSConversionMode, int value, boolean value) {
        byte[] bytes = nativeToMGRS(point != null ? point.getHandle() : 0L, mGRSConversionMode.getValue(), value, value);
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public static String toUSNG(CorePoint point, int value, boolean value) {
        byte[] bytes = nativeToUSNG(point != null ? point.getHandle() : 0L, value, value);
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public static String toUTM(CorePoint point, CoreUTMConversionMode uTMConversionMode, boolean value) {
        byte[] bytes = nativeToUTM(point != null ? point.getHandle() : 0L, uTMConversionMode.getValue(), value);
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            mHandle = 0L;
        }
    }

    @Override
    public void close() {
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    @Override
    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreCoordinateFormatter.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
