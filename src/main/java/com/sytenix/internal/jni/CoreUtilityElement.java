package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native utility element object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreUtilityElement implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    private CoreUtilityElement() {
        this.mHandle = 0L;
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreUtilityElement createCoreUtilityElementFromHandle(long handle) {
        CoreUtilityElement result = null;
        if (handle != 0) {
            result = new CoreUtilityElement();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreUtilityElement.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreUtilityAssetGroup getAssetGroup() {
        return CoreUtilityAssetGroup.createCoreUtilityAssetGroupFromHandle(nativeGetAssetGroup(getHandle()));
    }

    public CoreUtilityAssetType getAssetType() {
        return CoreUtilityAssetType.createCoreUtilityAssetTypeFromHandle(nativeGetAssetType(getHandle()));
    }

    public double getFractionAlongEdge() {
        return nativeGetFractionAlongEdge(getHandle());
    }

    public void setFractionAlongEdge(double value) {
        nativeSetFractionAlongEdge(getHandle(), value);
    }

    public CoreGUID getGlobalId() {
        return CoreGUID.createCoreGUIDFromHandle(nativeGetGlobalId(getHandle()));
    }

    public CoreUtilityNetworkSource getNetworkSource() {
        return CoreUtilityNetworkSource.createCoreUtilityNetworkSourceFromHandle(nativeGetNetworkSource(getHandle()));
    }

    public long getObjectId() {
        return nativeGetObjectId(getHandle());
    }

    public CoreUtilityTerminal getTerminal() {
        return CoreUtilityTerminal.createCoreUtilityTerminalFromHandle(nativeGetTerminal(getHandle()));
    }

    public boolean getIsValid() {
        return nativeGetIsValid(getHandle());
    }

    public void setTerminal(CoreUtilityTerminal value) {
        nativeSetTerminal(getHandle(), value != null ? value.getHandle() : 0);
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
            System.err.println("Error - exception thrown in finalizer of CoreUtilityElement.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public static native void nativeDestroy(long handle);

    private static native long nativeGetAssetGroup(long handle);

    private static native long nativeGetAssetType(long handle);

    private static native double nativeGetFractionAlongEdge(long handle);

    private static native long nativeGetGlobalId(long handle);

    private static native boolean nativeGetIsValid(long handle);

    private static native long nativeGetNetworkSource(long handle);

    private static native long nativeGetObjectId(long handle);

    private static native long nativeGetTerminal(long handle);

    private static native void nativeSetFractionAlongEdge(long handle, double value);

    private static native void nativeSetTerminal(long handle, long value);
}
