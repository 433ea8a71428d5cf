package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native surface object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreSurface implements Closeable, CoreLoadable {
    /**
     * Cached after the first read; volatile so other threads see it once written.
     */
    private volatile Long mInstanceId;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    public CoreSurface() {
        this.mHandle = 0L;
        this.mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreSurface createCoreSurfaceFromHandle(long handle) {
        CoreSurface result = null;
        if (handle != 0) {
            result = new CoreSurface();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreSurface.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreBackgroundGrid getBackgroundGrid() {
        return CoreBackgroundGrid.createCoreBackgroundGridFromHandle(nativeGetBackgroundGrid(getHandle()));
    }

    public void setBackgroundGrid(CoreBackgroundGrid value) {
        nativeSetBackgroundGrid(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreVector getElevationSources() {
        return CoreVector.createCoreVectorFromHandle(nativeGetElevationSources(getHandle()));
    }

    public CoreTask getElevationAsync(CorePoint point) {
        return CoreTask.createCoreTaskFromHandle(nativeGetElevationAsync(getHandle(), point != null ? point.getHandle() : 0));
    }

    public float getElevationExaggeration() {
        return nativeGetElevationExaggeration(getHandle());
    }

    public void setElevationExaggeration(float value) {
        nativeSetElevationExaggeration(getHandle(), value);
    }

    public String getName() {
        byte[] bytes = nativeGetName(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setName(String value) {
        nativeSetName(getHandle(), value);
    }

    public CoreNavigationConstraint getNavigationConstraint() {
        return CoreNavigationConstraint.fromValue(nativeGetNavigationConstraint(getHandle()));
    }

    public void setNavigationConstraint(CoreNavigationConstraint value) {
        nativeSetNavigationConstraint(getHandle(), value.getValue());
    }

    public float getOpacity() {
        return nativeGetOpacity(getHandle());
    }

    public void setOpacity(float value) {
        nativeSetOpacity(getHandle(), value);
    }

    public boolean getIsEnabled() {
        return nativeGetIsEnabled(getHandle());
    }

    public void setIsEnabled(boolean value) {
        nativeSetIsEnabled(getHandle(), value);
    }

    public long getHandle() {
        return this.mHandle;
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
            System.err.println("Error - exception thrown in finalizer of CoreSurface.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    private static native long nativeCreate();

    public static native void nativeDestroy(long handle);

    private static native long nativeGetBackgroundGrid(long handle);

    private static native long nativeGetElevationAsync(long handle, long point);

    private static native float nativeGetElevationExaggeration(long handle);

    private static native long nativeGetElevationSources(long handle);

    private static native boolean nativeGetIsEnabled(long handle);

    private static native byte[] nativeGetName(long handle);

    private static native int nativeGetNavigationConstraint(long handle);

    private static native float nativeGetOpacity(long handle);

    private static native void nativeSetBackgroundGrid(long handle, long value);

    private static native void nativeSetElevationExaggeration(long handle, float value);

    private static native void nativeSetIsEnabled(long handle, boolean value);

    private static native void nativeSetName(long handle, String value);

    private static native void nativeSetNavigationConstraint(long handle, int value);

    private static native void nativeSetOpacity(long handle, float value);
}
