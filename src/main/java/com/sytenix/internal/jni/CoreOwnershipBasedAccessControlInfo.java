package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native OwnershipBasedAccessControlInfo handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreOwnershipBasedAccessControlInfo implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    public static native void nativeDestroy(long handle);
    private static native boolean nativeGetAllowAnonymousToDelete(long handle);
    private static native boolean nativeGetAllowAnonymousToUpdate(long handle);
    private static native boolean nativeGetAllowOthersToDelete(long handle);
    private static native boolean nativeGetAllowOthersToQuery(long handle);
    private static native boolean nativeGetAllowOthersToUpdate(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreOwnershipBasedAccessControlInfo() {
        // Makes no native object: mHandle stays 0 until createCoreOwnershipBasedAccessControlInfoFromHandle installs one.
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreOwnershipBasedAccessControlInfo createCoreOwnershipBasedAccessControlInfoFromHandle(long handle) {
        CoreOwnershipBasedAccessControlInfo result = null;
        if (handle != 0) {
            result = new CoreOwnershipBasedAccessControlInfo();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public boolean getAllowAnonymousToDelete() {
        return nativeGetAllowAnonymousToDelete(getHandle());
    }

    public boolean getAllowAnonymousToUpdate() {
        return nativeGetAllowAnonymousToUpdate(getHandle());
    }

    public boolean getAllowOthersToDelete() {
        return nativeGetAllowOthersToDelete(getHandle());
    }

    public boolean getAllowOthersToQuery() {
        return nativeGetAllowOthersToQuery(getHandle());
    }

    public boolean getAllowOthersToUpdate() {
        return nativeGetAllowOthersToUpdate(getHandle());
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
            System.err.println("Error - exception thrown in finalizer of CoreOwnershipBasedAccessControlInfo.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
