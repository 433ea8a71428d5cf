/*
 * Wraps a native background grid that has a fill color, a grid line color, a line width, a cell
 * size and a visibility flag. It is built either from the first four values through nativeCreate
 * or by adopting a native handle. Every getter and setter then forwards the handle to a static
 * native method. Colors cross the boundary as handles, with null sent as 0, and come back through
 * CoreColor.createFromHandle. close, dispose and finalize share disposeInner, which destroys the
 * handle once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native background grid handle; 0 means none. close, dispose and
 * finalize release it once.
 */
public class CoreBackgroundGrid implements Closeable {
    /**
     * Owned native handle, set to 0 by disposeInner after the destroy.
     */
    protected long mHandle;
    /**
     * Ensures the destroy happens for just one of close, dispose or the finalizer, even across
     * threads.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    private static native long nativeCreate(long color, long gridLineColor, float gridLineWidth, float gridSize);
    public static native void nativeDestroy(long handle);
    private static native long nativeGetColor(long handle);
    private static native long nativeGetGridLineColor(long handle);
    private static native float nativeGetGridLineWidth(long handle);
    private static native float nativeGetGridSize(long handle);
    private static native boolean nativeGetIsVisible(long handle);
    private static native void nativeSetColor(long handle, long color);
    private static native void nativeSetGridLineColor(long handle, long gridLineColor);
    private static native void nativeSetGridLineWidth(long handle, float gridLineWidth);
    private static native void nativeSetGridSize(long handle, float gridSize);
    private static native void nativeSetIsVisible(long handle, boolean isVisible);

    static {
        // Runs at class initialization, before any static native method of this class can be
        // called.
        ArcGISEnvironment.initialize();
    }

    private CoreBackgroundGrid() {
        mHandle = 0L;
    }

    public CoreBackgroundGrid(CoreColor color, CoreColor gridLineColor, float gridLineWidth, float gridSize) {
        // A null color or grid line color is passed as handle 0. The two floats go through
        // unchanged, so visibility is not set here.
        mHandle = nativeCreate(color != null ? color.getHandle() : 0L, gridLineColor != null ? gridLineColor.getHandle() : 0L, gridLineWidth, gridSize);
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreBackgroundGrid createCoreBackgroundGridFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreBackgroundGrid wrapper = new CoreBackgroundGrid();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreColor getColor() {
        // The handle native code returns is handed to CoreColor.createFromHandle on every call.
        return CoreColor.createFromHandle(nativeGetColor(getHandle()));
    }

    public void setColor(CoreColor color) {
        // A null color becomes handle 0.
        nativeSetColor(getHandle(), color != null ? color.getHandle() : 0L);
    }

    public CoreColor getGridLineColor() {
        return CoreColor.createFromHandle(nativeGetGridLineColor(getHandle()));
    }

    public void setGridLineColor(CoreColor gridLineColor) {
        // A null grid line color becomes handle 0.
        nativeSetGridLineColor(getHandle(), gridLineColor != null ? gridLineColor.getHandle() : 0L);
    }

    public float getGridLineWidth() {
        return nativeGetGridLineWidth(getHandle());
    }

    public void setGridLineWidth(float gridLineWidth) {
        // The float is passed straight through; this code applies no range check.
        nativeSetGridLineWidth(getHandle(), gridLineWidth);
    }

    public float getGridSize() {
        return nativeGetGridSize(getHandle());
    }

    public void setGridSize(float gridSize) {
        // The float is passed straight through; this code applies no range check.
        nativeSetGridSize(getHandle(), gridSize);
    }

    public boolean getIsVisible() {
        return nativeGetIsVisible(getHandle());
    }

    public void setIsVisible(boolean isVisible) {
        nativeSetIsVisible(getHandle(), isVisible);
    }

    private void disposeInner() {
        // Only the first caller passes compareAndSet. A non-zero handle is destroyed, then mHandle
        // is zeroed.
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
            // Only Exception is caught and logged to standard error. super.finalize still runs in
            // the finally block.
            System.err.println("Error - exception thrown in finalizer of CoreBackgroundGrid.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
