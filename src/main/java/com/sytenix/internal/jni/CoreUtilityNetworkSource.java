package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native utility network source object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreUtilityNetworkSource implements Closeable, CoreInstanceId {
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

    private CoreUtilityNetworkSource() {
        this.mHandle = 0L;
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreUtilityNetworkSource createCoreUtilityNetworkSourceFromHandle(long handle) {
        CoreUtilityNetworkSource result = null;
        if (handle != 0) {
            result = new CoreUtilityNetworkSource();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreUtilityNetworkSource.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreUtilityAssetGroup getAssetGroup(String assetGroupName) {
        return CoreUtilityAssetGroup.createCoreUtilityAssetGroupFromHandle(nativeGetAssetGroup(getHandle(), assetGroupName));
    }

    public CoreArray getAssetGroups() {
        return CoreArray.createFromHandle(nativeGetAssetGroups(getHandle()));
    }

    public CoreArcGISFeatureTable getFeatureTable() {
        return CoreArcGISFeatureTable.createCoreArcGISFeatureTableFromHandle(nativeGetFeatureTable(getHandle()));
    }

    public String getName() {
        byte[] bytes = nativeGetName(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public int getSourceId() {
        return nativeGetSourceId(getHandle());
    }

    public CoreUtilityNetworkSourceType getSourceType() {
        return CoreUtilityNetworkSourceType.fromValue(nativeGetSourceType(getHandle()));
    }

    public CoreUtilityNetworkSourceUsageType getSourceUsageType() {
        return CoreUtilityNetworkSourceUsageType.fromValue(nativeGetSourceUsageType(getHandle()));
    }

    @Override
    public Long getInstanceId() {
        // Concurrent first calls may each query native code; the last write is kept.
        if (this.mInstanceId == null) {
            this.mInstanceId = Long.valueOf(nativeGetInstanceId(getHandle()));
        }
        return this.mInstanceId;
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
            System.err.println("Error - exception thrown in finalizer of CoreUtilityNetworkSource.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public static native void nativeDestroy(long handle);

    private static native long nativeGetAssetGroup(long handle, String assetGroupName);

    private static native long nativeGetAssetGroups(long handle);

    private static native long nativeGetFeatureTable(long handle);

    private static native long nativeGetInstanceId(long handle);

    private static native byte[] nativeGetName(long handle);

    private static native int nativeGetSourceId(long handle);

    private static native int nativeGetSourceType(long handle);

    private static native int nativeGetSourceUsageType(long handle);
}
