package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native service version info object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreServiceVersionInfo implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    private CoreServiceVersionInfo() {
        this.mHandle = 0L;
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreServiceVersionInfo createCoreServiceVersionInfoFromHandle(long handle) {
        CoreServiceVersionInfo result = null;
        if (handle != 0) {
            result = new CoreServiceVersionInfo();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreServiceVersionInfo.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreVersionAccess getAccess() {
        return CoreVersionAccess.fromValue(nativeGetAccess(getHandle()));
    }

    public CoreDateTime getCommonAncestorDate() {
        return CoreDateTime.createCoreDateTimeFromHandle(nativeGetCommonAncestorDate(getHandle()));
    }

    public CoreDateTime getCreationDate() {
        return CoreDateTime.createCoreDateTimeFromHandle(nativeGetCreationDate(getHandle()));
    }

    public String getDescription() {
        byte[] bytes = nativeGetDescription(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public CoreDateTime getEvaluationDate() {
        return CoreDateTime.createCoreDateTimeFromHandle(nativeGetEvaluationDate(getHandle()));
    }

    public CoreDateTime getModifiedDate() {
        return CoreDateTime.createCoreDateTimeFromHandle(nativeGetModifiedDate(getHandle()));
    }

    public String getName() {
        byte[] bytes = nativeGetName(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public CoreDateTime getReconcileDate() {
        return CoreDateTime.createCoreDateTimeFromHandle(nativeGetReconcileDate(getHandle()));
    }

    public CoreGUID getVersionId() {
        return CoreGUID.createCoreGUIDFromHandle(nativeGetVersionId(getHandle()));
    }

    public boolean getIsOwner() {
        return nativeGetIsOwner(getHandle());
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
            System.err.println("Error - exception thrown in finalizer of CoreServiceVersionInfo.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public static native void nativeDestroy(long handle);

    private static native int nativeGetAccess(long handle);

    private static native long nativeGetCommonAncestorDate(long handle);

    private static native long nativeGetCreationDate(long handle);

    private static native byte[] nativeGetDescription(long handle);

    private static native long nativeGetEvaluationDate(long handle);

    private static native boolean nativeGetIsOwner(long handle);

    private static native long nativeGetModifiedDate(long handle);

    private static native byte[] nativeGetName(long handle);

    private static native long nativeGetReconcileDate(long handle);

    private static native long nativeGetVersionId(long handle);
}
