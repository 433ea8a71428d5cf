/*
 * Wraps one native sort order for related features, which pairs a relationship id with an order-by
 * field. The id is a plain long that is read and written through static native calls on mHandle.
 * The order-by field is a native object: getOrderByField wraps it in a new CoreOrderBy, and
 * setOrderByField passes it by handle, mapping null to 0. Creation, adoption of an existing handle
 * and once-only disposal work as in the other wrappers.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native PopupRelatedFeaturesSortOrder handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CorePopupRelatedFeaturesSortOrder implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Native object address; 0 after disposal, and replaced outright when a handle is adopted.
     */
    protected long mHandle;

    private static native long nativeCreate();
    public static native void nativeDestroy(long handle);
    private static native long nativeGetOrderByField(long handle);
    private static native long nativeGetRelationshipId(long handle);
    private static native void nativeSetOrderByField(long handle, long value);
    private static native void nativeSetRelationshipId(long handle, long value);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CorePopupRelatedFeaturesSortOrder() {
        this.mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CorePopupRelatedFeaturesSortOrder createCorePopupRelatedFeaturesSortOrderFromHandle(long handle) {
        CorePopupRelatedFeaturesSortOrder result = null;
        if (handle != 0) {
            // The constructor's own native object is destroyed first, so only the adopted handle
            // remains owned.
            result = new CorePopupRelatedFeaturesSortOrder();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreOrderBy getOrderByField() {
        // Returns a fresh wrapper on each call; that wrapper destroys its handle when disposed.
        return CoreOrderBy.createCoreOrderByFromHandle(nativeGetOrderByField(getHandle()));
    }

    public void setOrderByField(CoreOrderBy value) {
        // Null clears the field by sending handle 0; otherwise only the handle number crosses, and
        // the argument keeps its own wrapper.
        nativeSetOrderByField(getHandle(), value != null ? value.getHandle() : 0L);
    }

    public long getRelationshipId() {
        return nativeGetRelationshipId(getHandle());
    }

    public void setRelationshipId(long value) {
        nativeSetRelationshipId(getHandle(), value);
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Later getHandle calls return 0.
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
            // The failure is printed and swallowed so that super.finalize still runs in the
            // finally block.
            System.err.println("Error - exception thrown in finalizer of CorePopupRelatedFeaturesSortOrder.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
