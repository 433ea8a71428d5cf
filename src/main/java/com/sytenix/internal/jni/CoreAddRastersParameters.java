/*
 * Wraps a native add-rasters parameter object behind a long handle. A constructor or factory
 * obtains the handle, each getter and setter passes it to a static native method, and disposeInner
 * destroys it. Strings come back from native code as UTF-8 bytes and are decoded here, with null
 * bytes giving null. createFromHandle reads the native object type first, so a frame camera handle
 * gets its subclass wrapper. The static initializer runs ArcGISEnvironment.initialize when the
 * class is initialized, before any of its native methods run.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native add rasters parameters handle; 0 means none. close, dispose
 * and finalize release it once.
 */
public class CoreAddRastersParameters implements Closeable {
    /**
     * Holds 0 after dispose. The field is not final because the adopting factories overwrite it
     * after construction.
     */
    protected long mHandle;
    /**
     * Lets disposeInner destroy the handle at most once, even when close, dispose and the
     * finalizer run on different threads.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    private static native long nativeCreate();
    public static native void nativeDestroy(long handle);
    private static native byte[] nativeGetFilter(long handle);
    private static native byte[] nativeGetInputDirectory(long handle);
    private static native byte[] nativeGetInputFile(long handle);
    private static native double nativeGetMaxPixelSizeFactor(long handle);
    private static native double nativeGetMinPixelSizeFactor(long handle);
    private static native int nativeGetObjectType(long handle);
    private static native byte[] nativeGetRasterFunctionTemplateFile(long handle);
    private static native void nativeSetFilter(long handle, String filter);
    private static native void nativeSetInputDirectory(long handle, String inputDirectory);
    private static native void nativeSetInputFile(long handle, String inputFile);
    private static native void nativeSetMaxPixelSizeFactor(long handle, double maxPixelSizeFactor);
    private static native void nativeSetMinPixelSizeFactor(long handle, double minPixelSizeFactor);
    private static native void nativeSetRasterFunctionTemplateFile(long handle, String rasterFunctionTemplateFile);

    static {
        ArcGISEnvironment.initialize();
    }

    public CoreAddRastersParameters() {
        // The public constructor always creates a new native object that this wrapper owns.
        mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreAddRastersParameters createCoreAddRastersParametersFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreAddRastersParameters wrapper = new CoreAddRastersParameters();
        // The public constructor has just created a native object, so it is destroyed here before
        // the adopted handle replaces it; otherwise it would leak.
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    /**
     * Adopts the given handle in the wrapper class that matches its native type. Handle 0 gives null.
     */
    public static CoreAddRastersParameters createFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        // The type is read from the raw handle before any wrapper exists. Types without a case of
        // their own fall to the default branch and get a plain wrapper.
        CoreAddRastersParametersType type = CoreAddRastersParametersType.fromValue(nativeGetObjectType(handle));
        switch (type) {
            case FRAMECAMERAADDRASTERSPARAMETERS:
                return CoreFrameCameraAddRastersParameters.createCoreFrameCameraAddRastersParametersFromHandle(handle);
            default:
                return createCoreAddRastersParametersFromHandle(handle);
        }
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreAddRastersParametersType getObjectType() {
        return CoreAddRastersParametersType.fromValue(nativeGetObjectType(getHandle()));
    }

    public String getInputFile() {
        // Null from native code stays null, and any other result is decoded as UTF-8. The other
        // string getters follow the same pattern.
        byte[] bytes = nativeGetInputFile(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setInputFile(String inputFile) {
        // The Java string is passed as is, and conversion happens on the native side. The same
        // holds for every setter here.
        nativeSetInputFile(getHandle(), inputFile);
    }

    public String getInputDirectory() {
        byte[] bytes = nativeGetInputDirectory(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setInputDirectory(String inputDirectory) {
        nativeSetInputDirectory(getHandle(), inputDirectory);
    }

    public String getFilter() {
        byte[] bytes = nativeGetFilter(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setFilter(String filter) {
        nativeSetFilter(getHandle(), filter);
    }

    public double getMinPixelSizeFactor() {
        return nativeGetMinPixelSizeFactor(getHandle());
    }

    public void setMinPixelSizeFactor(double minPixelSizeFactor) {
        nativeSetMinPixelSizeFactor(getHandle(), minPixelSizeFactor);
    }

    public double getMaxPixelSizeFactor() {
        return nativeGetMaxPixelSizeFactor(getHandle());
    }

    public void setMaxPixelSizeFactor(double maxPixelSizeFactor) {
        nativeSetMaxPixelSizeFactor(getHandle(), maxPixelSizeFactor);
    }

    public String getRasterFunctionTemplateFile() {
        byte[] bytes = nativeGetRasterFunctionTemplateFile(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setRasterFunctionTemplateFile(String rasterFunctionTemplateFile) {
        nativeSetRasterFunctionTemplateFile(getHandle(), rasterFunctionTemplateFile);
    }

    private void disposeInner() {
        // Only the first caller wins the compare-and-set, so later calls do nothing.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroing the handle means later getters pass 0 to native code instead of a destroyed
            // handle.
            mHandle = 0L;
        }
    }

    @Override
    public void close() {
        // close delegates to dispose, so try-with-resources releases the handle.
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // An exception during release is printed rather than rethrown, and super.finalize runs
            // in every case.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreAddRastersParameters.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
