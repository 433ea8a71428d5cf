package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native LayerSceneProperties handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreLayerSceneProperties implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    private static native long nativeCreate(int surfacePlacement);
    public static native void nativeDestroy(long handle);
    private static native double nativeGetAltitudeOffset(long handle);
    private static native long nativeGetAltitudeUnit(long handle);
    private static native int nativeGetSurfacePlacement(long handle);
    private static native void nativeSetAltitudeOffset(long handle, double value);
    private static native void nativeSetAltitudeUnit(long handle, long value);
    private static native void nativeSetSurfacePlacement(long handle, int value);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreLayerSceneProperties() {
        // Makes no native object: mHandle stays 0 until createCoreLayerScenePropertiesFromHandle installs one.
    }

    public CoreLayerSceneProperties(CoreSurfacePlacement surfacePlacement) {
        this.mHandle = nativeCreate(surfacePlacement.getValue());
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreLayerSceneProperties createCoreLayerScenePropertiesFromHandle(long handle) {
        CoreLayerSceneProperties result = null;
        if (handle != 0) {
            result = new CoreLayerSceneProperties();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public double getAltitudeOffset() {
        return nativeGetAltitudeOffset(getHandle());
    }

    public void setAltitudeOffset(double value) {
        nativeSetAltitudeOffset(getHandle(), value);
    }

    public CoreLinearUnit getAltitudeUnit() {
        return CoreLinearUnit.createCoreLinearUnitFromHandle(nativeGetAltitudeUnit(getHandle()));
    }

    public void setAltitudeUnit(CoreLinearUnit value) {
        nativeSetAltitudeUnit(getHandle(), value != null ? value.getHandle() : 0L);
    }

    public CoreSurfacePlacement getSurfacePlacement() {
        return CoreSurfacePlacement.fromValue(nativeGetSurfacePlacement(getHandle()));
    }

    public void setSurfacePlacement(CoreSurfacePlacement value) {
        nativeSetSurfacePlacement(getHandle(), value.getValue());
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            this.mHandle = 0L;
        }
    }

    public long getHandle() {
        return this.mHandle;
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
            System.err.println("Error - exception thrown in finalizer of CoreLayerSceneProperties.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
