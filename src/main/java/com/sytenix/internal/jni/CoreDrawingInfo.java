/*
 * Reads drawing settings from a native drawing info object: labeling info, renderer, whether
 * symbols scale, whether labels show, and transparency. There are no setters. The object comes
 * only from createCoreDrawingInfoFromHandle because the constructor is private. The handle is
 * released once through close, dispose or finalize.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native drawing info handle; 0 means none. close, dispose and finalize
 * release it once.
 */
public class CoreDrawingInfo implements Closeable {
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static native void nativeDestroy(long handle);
    private static native long nativeGetLabelingInfo(long handle);
    private static native long nativeGetRenderer(long handle);
    private static native boolean nativeGetScaleSymbols(long handle);
    private static native boolean nativeGetShowLabels(long handle);
    private static native double nativeGetTransparency(long handle);

    static {
        ArcGISEnvironment.initialize();
    }

    private CoreDrawingInfo() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreDrawingInfo createCoreDrawingInfoFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        // The private constructor sets mHandle to 0, so the destroy check below does not run here.
        CoreDrawingInfo wrapper = new CoreDrawingInfo();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreArray getLabelingInfo() {
        // The returned handle goes to CoreArray.createFromHandle on every call; no wrapper is
        // cached.
        return CoreArray.createFromHandle(nativeGetLabelingInfo(getHandle()));
    }

    public CoreRenderer getRenderer() {
        // Uses CoreRenderer.createFromHandle rather than a fixed subclass factory.
        return CoreRenderer.createFromHandle(nativeGetRenderer(getHandle()));
    }

    public boolean getScaleSymbols() {
        return nativeGetScaleSymbols(getHandle());
    }

    public boolean getShowLabels() {
        return nativeGetShowLabels(getHandle());
    }

    public double getTransparency() {
        // Returned unchanged from native code as a double.
        return nativeGetTransparency(getHandle());
    }

    private void disposeInner() {
        // Only the first caller destroys the handle, so dispose followed by finalize is harmless.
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
            System.err.println("Error - exception thrown in finalizer of CoreDrawingInfo.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
