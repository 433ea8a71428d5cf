/*
 * Wraps a native nearest neighbor object that is built by one of three static factories from a
 * cost network attribute, a count, and asset types, categories or both. Each factory turns its
 * wrapper arguments into handles, with null passed as 0, calls the matching native create method
 * and adopts the returned handle, so a 0 result gives null. The getters read those settings back
 * from the native object, wrapping returned handles and returning the count as an int. Disposal
 * follows the once-only pattern guarded by an atomic flag, and after it the stored handle is 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native utility nearest neighbor object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreUtilityNearestNeighbor implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Native handle owned by this wrapper; 0 before adoption and after disposal.
     */
    protected long mHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    /**
     * Private, so instances come only from the adopting factory, which the three create methods
     * use.
     */
    private CoreUtilityNearestNeighbor() {
        this.mHandle = 0L;
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreUtilityNearestNeighbor createCoreUtilityNearestNeighborFromHandle(long handle) {
        CoreUtilityNearestNeighbor result = null;
        if (handle != 0) {
            result = new CoreUtilityNearestNeighbor();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreUtilityNearestNeighbor.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    /**
     * Null arguments reach native code as handle 0, and count is passed as given with no range
     * check in this class.
     */
    public static CoreUtilityNearestNeighbor createWithAssetTypes(CoreUtilityNetworkAttribute costNetworkAttribute, int count, CoreVector assetTypes) {
        // The result goes through the adopting factory, so the new wrapper owns the native object
        // and a 0 from native code yields null rather than an empty wrapper.
        return CoreUtilityNearestNeighbor.createCoreUtilityNearestNeighborFromHandle(nativeCreateWithAssetTypes(costNetworkAttribute != null ? costNetworkAttribute.getHandle() : 0, count, assetTypes != null ? assetTypes.getHandle() : 0));
    }

    /**
     * Same as createWithAssetTypes but passes both vectors, each mapped to 0 when null.
     */
    public static CoreUtilityNearestNeighbor createWithAssetTypesAndCategories(CoreUtilityNetworkAttribute costNetworkAttribute, int count, CoreVector assetTypes, CoreVector categories) {
        return CoreUtilityNearestNeighbor.createCoreUtilityNearestNeighborFromHandle(nativeCreateWithAssetTypesAndCategories(costNetworkAttribute != null ? costNetworkAttribute.getHandle() : 0, count, assetTypes != null ? assetTypes.getHandle() : 0, categories != null ? categories.getHandle() : 0));
    }

    /**
     * Categories only; no asset types handle is passed to native code.
     */
    public static CoreUtilityNearestNeighbor createWithCategories(CoreUtilityNetworkAttribute costNetworkAttribute, int count, CoreVector categories) {
        return CoreUtilityNearestNeighbor.createCoreUtilityNearestNeighborFromHandle(nativeCreateWithCategories(costNetworkAttribute != null ? costNetworkAttribute.getHandle() : 0, count, categories != null ? categories.getHandle() : 0));
    }

    public CoreArray getAssetTypes() {
        // Asset types and categories are returned as array wrappers, although the factories take
        // them as vector wrappers.
        return CoreArray.createFromHandle(nativeGetAssetTypes(getHandle()));
    }

    public CoreArray getCategories() {
        return CoreArray.createFromHandle(nativeGetCategories(getHandle()));
    }

    public CoreUtilityNetworkAttribute getCostNetworkAttribute() {
        return CoreUtilityNetworkAttribute.createCoreUtilityNetworkAttributeFromHandle(nativeGetCostNetworkAttribute(getHandle()));
    }

    public int getCount() {
        // The count is read back from the native object each time; nothing in this class caches
        // it.
        return nativeGetCount(getHandle());
    }

    public long getHandle() {
        return this.mHandle;
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            // Only a nonzero handle is destroyed, so a wrapper holding no handle releases nothing.
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // After this, getHandle returns 0, and getters pass 0 to native code instead of a
            // destroyed handle.
            this.mHandle = 0L;
        }
    }

    @Override
    public void close() {
        // close only forwards to dispose, so both paths share the once-only release.
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // If dispose already ran, the atomic flag makes this call do nothing.
            disposeInner();
        } catch (Exception e) {
            // Exceptions escaping a finalizer are ignored by the JVM, so they are printed here
            // instead.
            System.err.println("Error - exception thrown in finalizer of CoreUtilityNearestNeighbor.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    /**
     * The three create methods differ only in which of the asset types and categories handles they
     * take.
     */
    private static native long nativeCreateWithAssetTypes(long costNetworkAttribute, int count, long assetTypes);

    private static native long nativeCreateWithAssetTypesAndCategories(long costNetworkAttribute, int count, long assetTypes, long categories);

    private static native long nativeCreateWithCategories(long costNetworkAttribute, int count, long categories);

    /**
     * Public, unlike the other native methods here, so it can be called from outside this class.
     */
    public static native void nativeDestroy(long handle);

    private static native long nativeGetAssetTypes(long handle);

    private static native long nativeGetCategories(long handle);

    private static native long nativeGetCostNetworkAttribute(long handle);

    private static native int nativeGetCount(long handle);
}
