package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native LevelOfDetail handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreLevelOfDetail implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    private static native long nativeCreate(int level, double resolution, double scale);
    public static native void nativeDestroy(long handle);
    private static native int nativeGetLevel(long handle);
    private static native double nativeGetResolution(long handle);
    private static native double nativeGetScale(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreLevelOfDetail() {
        // Makes no native object: mHandle stays 0 until createCoreLevelOfDetailFromHandle installs one.
    }

    public CoreLevelOfDetail(int level, double resolution, double scale) {
        this.mHandle = nativeCreate(level, resolution, scale);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreLevelOfDetail createCoreLevelOfDetailFromHandle(long handle) {
        CoreLevelOfDetail result = null;
        if (handle != 0) {
            result = new CoreLevelOfDetail();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public int getLevel() {
        return nativeGetLevel(getHandle());
    }

    public double getResolution() {
        return nativeGetResolution(getHandle());
    }

    public double getScale() {
        return nativeGetScale(getHandle());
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
            System.err.println("Error - exception thrown in finalizer of CoreLevelOfDetail.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
