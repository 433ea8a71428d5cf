/*
 * Wraps a native key for offline map parameters, built from a layer, service feature table or
 * utility network handle, with 0 passed for null. The native handle lives in mHandle and is
 * released once by disposeInner, which close, dispose and finalize all reach; after that mHandle
 * is 0. hash, getType, getServiceURL and equals pass the current handle to native code. clone and
 * createCoreOfflineMapParametersKeyFromHandle wrap returned handles in new instances.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreOfflineMapParametersKey implements Closeable, CoreInstanceId {

    static {
        // Runs environment initialization when the class loads, before any native method of this
        // class can be called.
        ArcGISEnvironment.initialize();
    }

    protected long mHandle;
    /**
     * Fetched lazily by getInstanceId; volatile makes a value written by one thread visible to the
     * others, although two threads may both fetch it.
     */
    private volatile Long mInstanceId;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    private static native long nativeCreateWithLayer(long layer);

    private static native long nativeCreateWithTable(long table);

    private static native long nativeCreateWithUtilityNetwork(long utilityNetwork);

    private static native long nativeHash(long handle);

    private static native byte[] nativeGetServiceURL(long handle);

    private static native int nativeGetType(long handle);

    private static native boolean nativeEquals(long handle, long other);

    private static native long nativeClone(long handle);

    public static native void nativeDestroy(long handle);

    private static native long nativeGetInstanceId(long handle);

    public CoreOfflineMapParametersKey(CoreLayer layer) {
        long layerHandle = (layer != null) ? layer.getHandle() : 0;
        mHandle = nativeCreateWithLayer(layerHandle);
    }

    public CoreOfflineMapParametersKey(CoreServiceFeatureTable table) {
        long tableHandle = (table != null) ? table.getHandle() : 0;
        mHandle = nativeCreateWithTable(tableHandle);
    }

    public CoreOfflineMapParametersKey(CoreUtilityNetwork utilityNetwork) {
        long utilityNetworkHandle = (utilityNetwork != null) ? utilityNetwork.getHandle() : 0;
        mHandle = nativeCreateWithUtilityNetwork(utilityNetworkHandle);
    }

    /**
     * Leaves mHandle at 0; createCoreOfflineMapParametersKeyFromHandle uses this constructor and
     * then assigns the real handle.
     */
    public CoreOfflineMapParametersKey() {
    }

    @Override
    public CoreOfflineMapParametersKey clone() {
        // Yields null when native clone returns handle 0.
        return createCoreOfflineMapParametersKeyFromHandle(nativeClone(getHandle()));
    }

    public static CoreOfflineMapParametersKey createCoreOfflineMapParametersKeyFromHandle(long handle) {
        CoreOfflineMapParametersKey result = null;
        if (handle != 0) {
            result = new CoreOfflineMapParametersKey();
            if (result.mHandle != 0) {
                result.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    /**
     * compareAndSet lets the teardown run only once; resetting mHandle to 0 makes later calls pass
     * 0 to native code.
     */
    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            mHandle = 0;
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
        } catch (Exception ex) {
            System.err.println(
                    "Error - exception thrown in finalizer of CoreOfflineMapParametersKey.\n"
                            + ex.getMessage());
            ex.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public long getHandle() {
        return mHandle;
    }

    @Override
    public Long getInstanceId() {
        if (mInstanceId == null) {
            // Boxed once and cached, so later calls return the same Long object.
            mInstanceId = new Long(nativeGetInstanceId(getHandle()));
        }
        return mInstanceId;
    }

    public long hash() {
        return nativeHash(getHandle());
    }

    public String getServiceURL() {
        // Native code returns UTF-8 bytes; a null array maps to null rather than to an empty
        // string.
        byte[] nativeResultArray = nativeGetServiceURL(getHandle());
        return (nativeResultArray != null)
                ? new String(nativeResultArray, StandardCharsets.UTF_8) : null;
    }

    public CoreOfflineMapParametersType getType() {
        // Throws UnsupportedOperationException if native code returns a code outside -1 to 2.
        return CoreOfflineMapParametersType.fromValue(nativeGetType(getHandle()));
    }

    /**
     * This overloads rather than overrides Object.equals, so code that calls equals(Object) still
     * compares identity; a null argument is passed to native code as handle 0.
     */
    public boolean equals(CoreOfflineMapParametersKey other) {
        return nativeEquals(getHandle(), (other != null) ? other.getHandle() : 0);
    }
}
