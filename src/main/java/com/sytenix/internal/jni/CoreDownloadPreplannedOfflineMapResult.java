/*
 * Exposes the outcome of a preplanned offline map download as read-only values from a native
 * result object. These are an error flag, layer and table error dictionaries, the mobile map
 * package and the offline map. Instances exist only through
 * createCoreDownloadPreplannedOfflineMapResultFromHandle, which getResult in the job wrapper calls
 * with the handle native code returns. The handle is released once through close, dispose or
 * finalize.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native download preplanned offline map result handle; 0 means none.
 * close, dispose and finalize release it once.
 */
public class CoreDownloadPreplannedOfflineMapResult implements Closeable {
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static native void nativeDestroy(long handle);
    private static native boolean nativeGetHasErrors(long handle);
    private static native long nativeGetLayerErrors(long handle);
    private static native long nativeGetMobileMapPackage(long handle);
    private static native long nativeGetOfflineMap(long handle);
    private static native long nativeGetTableErrors(long handle);

    static {
        ArcGISEnvironment.initialize();
    }

    private CoreDownloadPreplannedOfflineMapResult() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreDownloadPreplannedOfflineMapResult createCoreDownloadPreplannedOfflineMapResultFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        // The private constructor sets mHandle to 0, so the destroy branch below never runs.
        CoreDownloadPreplannedOfflineMapResult wrapper = new CoreDownloadPreplannedOfflineMapResult();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public boolean getHasErrors() {
        // Read straight from native code; the layer and table error dictionaries are fetched by
        // separate calls.
        return nativeGetHasErrors(getHandle());
    }

    public CoreDictionary getLayerErrors() {
        // Each call passes the returned handle to the CoreDictionary factory rather than caching a
        // wrapper; getTableErrors does the same.
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetLayerErrors(getHandle()));
    }

    public CoreDictionary getTableErrors() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetTableErrors(getHandle()));
    }

    public CoreMobileMapPackage getMobileMapPackage() {
        // The package and the offline map are wrapped fresh on each call from the handle native
        // code returns.
        return CoreMobileMapPackage.createCoreMobileMapPackageFromHandle(nativeGetMobileMapPackage(getHandle()));
    }

    public CoreMap getOfflineMap() {
        return CoreMap.createCoreMapFromHandle(nativeGetOfflineMap(getHandle()));
    }

    private void disposeInner() {
        // compareAndSet ensures the native destroy happens once, and the handle then reads as 0.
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
            System.err.println("Error - exception thrown in finalizer of CoreDownloadPreplannedOfflineMapResult.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
