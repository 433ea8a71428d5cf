/*
 * Holds one set of native load settings: the wrapper creates its native object on construction and
 * exposes each setting as a getter and setter pair. Enum settings cross to native code as ints,
 * mapped with fromValue on read and getValue on write. The advanced-symbology flag crosses as a
 * boolean. Every accessor reads mHandle through getHandle, so after dispose they all pass handle 0
 * to native code.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native LoadSettings handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreLoadSettings implements Closeable {
    /**
     * Makes release idempotent across close, dispose and finalize, including when they run on
     * different threads.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    private static native long nativeCreate();
    public static native void nativeDestroy(long handle);
    private static native int nativeGetFeatureRequestMode(long handle);
    private static native int nativeGetFeatureServiceSessionType(long handle);
    private static native int nativeGetFeatureTilingMode(long handle);
    private static native int nativeGetPreferredPointFeatureRenderingMode(long handle);
    private static native int nativeGetPreferredPolygonFeatureRenderingMode(long handle);
    private static native int nativeGetPreferredPolylineFeatureRenderingMode(long handle);
    private static native boolean nativeGetUseAdvancedSymbology(long handle);
    private static native void nativeSetFeatureRequestMode(long handle, int value);
    private static native void nativeSetFeatureServiceSessionType(long handle, int value);
    private static native void nativeSetFeatureTilingMode(long handle, int value);
    private static native void nativeSetPreferredPointFeatureRenderingMode(long handle, int value);
    private static native void nativeSetPreferredPolygonFeatureRenderingMode(long handle, int value);
    private static native void nativeSetPreferredPolylineFeatureRenderingMode(long handle, int value);
    private static native void nativeSetUseAdvancedSymbology(long handle, boolean value);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreLoadSettings() {
        // Unlike wrappers whose no-argument constructor leaves the handle at 0, this one allocates
        // a native settings object.
        this.mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreLoadSettings createCoreLoadSettingsFromHandle(long handle) {
        CoreLoadSettings result = null;
        if (handle != 0) {
            result = new CoreLoadSettings();
            // The constructor above has just called nativeCreate, so whenever that returned a
            // nonzero handle this destroys the throwaway object before the adopted handle replaces
            // it. Skipping it would leak one native settings object per adoption.
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreFeatureRequestMode getFeatureRequestMode() {
        return CoreFeatureRequestMode.fromValue(nativeGetFeatureRequestMode(getHandle()));
    }

    public void setFeatureRequestMode(CoreFeatureRequestMode value) {
        // A null value fails with NullPointerException at getValue, before any native call. The
        // same holds for every enum setter below, so no setting can be cleared with null.
        nativeSetFeatureRequestMode(getHandle(), value.getValue());
    }

    public CoreFeatureServiceSessionType getFeatureServiceSessionType() {
        return CoreFeatureServiceSessionType.fromValue(nativeGetFeatureServiceSessionType(getHandle()));
    }

    public void setFeatureServiceSessionType(CoreFeatureServiceSessionType value) {
        nativeSetFeatureServiceSessionType(getHandle(), value.getValue());
    }

    public CoreFeatureTilingMode getFeatureTilingMode() {
        return CoreFeatureTilingMode.fromValue(nativeGetFeatureTilingMode(getHandle()));
    }

    public void setFeatureTilingMode(CoreFeatureTilingMode value) {
        nativeSetFeatureTilingMode(getHandle(), value.getValue());
    }

    public CoreFeatureRenderingMode getPreferredPointFeatureRenderingMode() {
        return CoreFeatureRenderingMode.fromValue(nativeGetPreferredPointFeatureRenderingMode(getHandle()));
    }

    public void setPreferredPointFeatureRenderingMode(CoreFeatureRenderingMode value) {
        nativeSetPreferredPointFeatureRenderingMode(getHandle(), value.getValue());
    }

    public CoreFeatureRenderingMode getPreferredPolygonFeatureRenderingMode() {
        return CoreFeatureRenderingMode.fromValue(nativeGetPreferredPolygonFeatureRenderingMode(getHandle()));
    }

    public void setPreferredPolygonFeatureRenderingMode(CoreFeatureRenderingMode value) {
        nativeSetPreferredPolygonFeatureRenderingMode(getHandle(), value.getValue());
    }

    public CoreFeatureRenderingMode getPreferredPolylineFeatureRenderingMode() {
        return CoreFeatureRenderingMode.fromValue(nativeGetPreferredPolylineFeatureRenderingMode(getHandle()));
    }

    public void setPreferredPolylineFeatureRenderingMode(CoreFeatureRenderingMode value) {
        nativeSetPreferredPolylineFeatureRenderingMode(getHandle(), value.getValue());
    }

    public boolean getUseAdvancedSymbology() {
        return nativeGetUseAdvancedSymbology(getHandle());
    }

    public void setUseAdvancedSymbology(boolean value) {
        nativeSetUseAdvancedSymbology(getHandle(), value);
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            // A handle of 0 means there is no native object to free, so no native destroy is
            // attempted.
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroing the field after destruction keeps later accessor calls from passing a freed
            // handle to native code.
            this.mHandle = 0L;
        }
    }

    public long getHandle() {
        return this.mHandle;
    }

    @Override
    public void close() {
        // close delegates to dispose, so try-with-resources and explicit dispose share the one
        // guarded release path.
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // Exceptions from the native release are printed rather than thrown, and
            // super.finalize still runs in finally.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreLoadSettings.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
