/*
 * Wraps a native editor tracking info object, held as a long handle, and reads its six boolean
 * flags through static native getters that each take that handle. The constructor is private, so
 * instances come only from createCoreEditorTrackingInfoFromHandle, which returns null for handle 0
 * and otherwise adopts the handle. close, dispose and finalize all go through disposeInner, which
 * destroys the handle at most once and leaves it 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native editor tracking info handle; 0 means none. close, dispose and
 * finalize release it once.
 */
public class CoreEditorTrackingInfo implements Closeable {
    protected long mHandle;
    /**
     * Guards disposeInner, so the native destroy call happens only on the first release, whichever
     * path triggers it.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static native void nativeDestroy(long handle);
    private static native boolean nativeGetAllowAnonymousToDelete(long handle);
    private static native boolean nativeGetAllowAnonymousToUpdate(long handle);
    private static native boolean nativeGetAllowOthersToDelete(long handle);
    private static native boolean nativeGetAllowOthersToUpdate(long handle);
    private static native boolean nativeGetEditorTrackingEnabled(long handle);
    private static native boolean nativeGetOwnershipBasedAccessControlEnabled(long handle);

    static {
        ArcGISEnvironment.initialize();
    }

    /**
     * Private, so outside code cannot build an empty wrapper; the factory is the only way in.
     */
    private CoreEditorTrackingInfo() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreEditorTrackingInfo createCoreEditorTrackingInfoFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreEditorTrackingInfo wrapper = new CoreEditorTrackingInfo();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    /**
     * Like every flag getter here, this passes the current handle, which is 0 once the wrapper is
     * disposed.
     */
    public boolean getAllowAnonymousToDelete() {
        return nativeGetAllowAnonymousToDelete(getHandle());
    }

    public boolean getAllowAnonymousToUpdate() {
        return nativeGetAllowAnonymousToUpdate(getHandle());
    }

    public boolean getAllowOthersToDelete() {
        return nativeGetAllowOthersToDelete(getHandle());
    }

    public boolean getAllowOthersToUpdate() {
        return nativeGetAllowOthersToUpdate(getHandle());
    }

    public boolean getEditorTrackingEnabled() {
        return nativeGetEditorTrackingEnabled(getHandle());
    }

    public boolean getOwnershipBasedAccessControlEnabled() {
        return nativeGetOwnershipBasedAccessControlEnabled(getHandle());
    }

    private void disposeInner() {
        // Only the caller that flips the flag from false to true destroys the handle.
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
            System.err.println("Error - exception thrown in finalizer of CoreEditorTrackingInfo.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
