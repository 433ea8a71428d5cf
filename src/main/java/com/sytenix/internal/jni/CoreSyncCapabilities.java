/*
 * Holds one native handle and answers a fixed set of yes/no capability questions by passing that
 * handle to one static native function per question. Instances come only from
 * createCoreSyncCapabilitiesFromHandle, since the constructor is private, so every live wrapper
 * starts with a nonzero handle. close, dispose and finalize all reach disposeInner, so the native
 * object is destroyed at most once through this wrapper. After that, mHandle stays 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native sync capabilities object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreSyncCapabilities implements Closeable {
    /**
     * Shared by close, dispose and finalize through disposeInner. It only ever goes from false to
     * true, so a second release call does nothing.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Native object address, or 0 when there is none. It is protected, so code in this package and
     * in subclasses can read or replace it directly.
     */
    protected long mHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    /**
     * Leaves the handle at 0 and creates no native object. The factory assigns the real handle
     * afterwards.
     */
    private CoreSyncCapabilities() {
        this.mHandle = 0L;
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreSyncCapabilities createCoreSyncCapabilitiesFromHandle(long handle) {
        CoreSyncCapabilities result = null;
        if (handle != 0) {
            result = new CoreSyncCapabilities();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreSyncCapabilities.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    /**
     * Each getter below reads the current handle at call time. After dispose that handle is 0, and
     * 0 is what gets passed to native code.
     */
    public boolean getSupportsAnnotations() {
        return nativeGetSupportsAnnotations(getHandle());
    }

    public boolean getSupportsAsync() {
        return nativeGetSupportsAsync(getHandle());
    }

    public boolean getSupportsAttachmentsSyncDirection() {
        return nativeGetSupportsAttachmentsSyncDirection(getHandle());
    }

    public boolean getSupportsContingentValues() {
        return nativeGetSupportsContingentValues(getHandle());
    }

    public boolean getSupportsDimensions() {
        return nativeGetSupportsDimensions(getHandle());
    }

    public boolean getSupportsRegisteringExistingData() {
        return nativeGetSupportsRegisteringExistingData(getHandle());
    }

    public boolean getSupportsRollbackOnFailure() {
        return nativeGetSupportsRollbackOnFailure(getHandle());
    }

    public boolean getSupportsSyncDirectionControl() {
        return nativeGetSupportsSyncDirectionControl(getHandle());
    }

    public boolean getSupportsSyncModelGeodatabase() {
        return nativeGetSupportsSyncModelGeodatabase(getHandle());
    }

    public boolean getSupportsSyncModelLayer() {
        return nativeGetSupportsSyncModelLayer(getHandle());
    }

    public boolean getSupportsSyncModelNone() {
        return nativeGetSupportsSyncModelNone(getHandle());
    }

    public boolean getSupportsUtilityNetworkSystem() {
        return nativeGetSupportsUtilityNetworkSystem(getHandle());
    }

    public boolean getSupportsUtilityNetworkTopology() {
        return nativeGetSupportsUtilityNetworkTopology(getHandle());
    }

    /**
     * A plain read with no disposed check, so it returns 0 once disposeInner has run.
     */
    public long getHandle() {
        return this.mHandle;
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                // The destroy call comes before the field is cleared, so nativeDestroy still
                // receives the real handle.
                nativeDestroy(getHandle());
            }
            // Cleared even when it was already 0, so every later getter passes 0.
            this.mHandle = 0L;
        }
    }

    @Override
    public void close() {
        // Takes the same path as dispose, so a try-with-resources block plus an explicit dispose
        // still release only once.
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // Only Exception is caught here. An Error thrown by disposeInner still propagates, but
            // super.finalize runs first in the finally block.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreSyncCapabilities.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    /**
     * Public and static, so a handle of this type can be destroyed without an instance, as the
     * factory does.
     */
    public static native void nativeDestroy(long handle);

    private static native boolean nativeGetSupportsAnnotations(long handle);

    private static native boolean nativeGetSupportsAsync(long handle);

    private static native boolean nativeGetSupportsAttachmentsSyncDirection(long handle);

    private static native boolean nativeGetSupportsContingentValues(long handle);

    private static native boolean nativeGetSupportsDimensions(long handle);

    private static native boolean nativeGetSupportsRegisteringExistingData(long handle);

    private static native boolean nativeGetSupportsRollbackOnFailure(long handle);

    private static native boolean nativeGetSupportsSyncDirectionControl(long handle);

    private static native boolean nativeGetSupportsSyncModelGeodatabase(long handle);

    private static native boolean nativeGetSupportsSyncModelLayer(long handle);

    private static native boolean nativeGetSupportsSyncModelNone(long handle);

    private static native boolean nativeGetSupportsUtilityNetworkSystem(long handle);

    private static native boolean nativeGetSupportsUtilityNetworkTopology(long handle);
}
