package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native PopupRelatedFeaturesDefinition handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CorePopupRelatedFeaturesDefinition implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    private static native long nativeCreate();
    public static native void nativeDestroy(long handle);
    private static native boolean nativeGetShowRelatedFeatures(long handle);
    private static native long nativeGetSortOrder(long handle);
    private static native void nativeSetShowRelatedFeatures(long handle, boolean value);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CorePopupRelatedFeaturesDefinition() {
        this.mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CorePopupRelatedFeaturesDefinition createCorePopupRelatedFeaturesDefinitionFromHandle(long handle) {
        CorePopupRelatedFeaturesDefinition result = null;
        if (handle != 0) {
            result = new CorePopupRelatedFeaturesDefinition();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public boolean getShowRelatedFeatures() {
        return nativeGetShowRelatedFeatures(getHandle());
    }

    public void setShowRelatedFeatures(boolean value) {
        nativeSetShowRelatedFeatures(getHandle(), value);
    }

    public CoreVector getSortOrder() {
        return CoreVector.createCoreVectorFromHandle(nativeGetSortOrder(getHandle()));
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
            System.err.println("Error - exception thrown in finalizer of CorePopupRelatedFeaturesDefinition.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
