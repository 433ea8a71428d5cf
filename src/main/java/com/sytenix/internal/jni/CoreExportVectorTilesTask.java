package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native export vector tiles task handle; 0 means no native object.
 */
public class CoreExportVectorTilesTask implements Closeable, CoreLoadable {
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
    private long mLoadStatusChangedCallbackHandle;
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
    private long mDoneLoadingCallbackHandle;

    private static native void nativeCancelLoad(long handle);
    private static native long nativeCreateDefaultExportVectorTilesParametersAsync(long handle, long geometry, double value);
    private static native long nativeCreateWithPortalItem(long portalItem);
    private static native long nativeCreateWithURL(String url);
    public static native void nativeDestroy(long handle);
    private static native void nativeDestroyExportVectorTilesTaskDoneLoadingCallback(long handle, long callbackHandle);
    private static native void nativeDestroyExportVectorTilesTaskLoadStatusChangedCallback(long handle, long callbackHandle);
    private static native long nativeExportStyleResourceCache(long handle, String text);
    private static native long nativeExportVectorTiles(long handle, long exportVectorTilesParameters, String text);
    private static native long nativeExportVectorTilesWithItemResourceCache(long handle, long exportVectorTilesParameters, String text1, String text2);
    private static native boolean nativeGetHasStyleResources(long handle);
    private static native long nativeGetLoadError(long handle);
    private static native int nativeGetLoadStatus(long handle);
    private static native long nativeGetPortalItem(long handle);
    private static native byte[] nativeGetURL(long handle);
    private static native long nativeGetVectorTileSourceInfo(long handle);
    private static native void nativeLoad(long handle);
    private static native void nativeRetryLoad(long handle);
    private static native long nativeSetDoneLoadingCallback(long handle, Object callbackTarget);
    private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackTarget);

    static {
        ArcGISEnvironment.initialize();
    }

    private CoreExportVectorTilesTask() {
        mHandle = 0L;
    }

    public CoreExportVectorTilesTask(CorePortalItem portalItem) {
        mHandle = nativeCreateWithPortalItem(portalItem != null ? portalItem.getHandle() : 0L);
    }

    public CoreExportVectorTilesTask(String url) {
        mHandle = nativeCreateWithURL(url);
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreExportVectorTilesTask createCoreExportVectorTilesTaskFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreExportVectorTilesTask wrapper = new CoreExportVectorTilesTask();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreVectorTileSourceInfo getVectorTileSourceInfo() {
        return CoreVectorTileSourceInfo.createCoreVectorTileSourceInfoFromHandle(nativeGetVectorTileSourceInfo(getHandle()));
    }

    public CorePortalItem getPortalItem() {
        return CorePortalItem.createCorePortalItemFromHandle(nativeGetPortalItem(getHandle()));
    }

    public String getURL() {
        byte[] bytes = nativeGetURL(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public boolean getHasStyleResources() {
        return nativeGetHasStyleResources(getHandle());
    }

    public CoreExportVectorTilesJob exportVectorTiles(CoreExportVectorTilesParameters exportVectorTilesParameters, String text) {
        return CoreExportVectorTilesJob.createCoreExportVectorTilesJobFromHandle(nativeExportVectorTiles(getHandle(), exportVectorTilesParameters != null ? exportVectorTilesParameters.getHandle() : 0L, text));
    }

    public CoreExportVectorTilesJob exportVectorTilesWithItemResourceCache(CoreExportVectorTilesParameters exportVectorTilesParameters, String text1, String text2) {
        return CoreExportVectorTilesJob.createCoreExportVectorTilesJobFromHandle(nativeExportVectorTilesWithItemResourceCache(getHandle(), exportVectorTilesParameters != null ? exportVectorTilesParameters.getHandle() : 0L, text1, text2));
    }

    public CoreTask createDefaultExportVectorTilesParametersAsync(CoreGeometry geometry, double value) {
        return CoreTask.createCoreTaskFromHandle(nativeCreateDefaultExportVectorTilesParametersAsync(getHandle(), geometry != null ? geometry.getHandle() : 0L, value));
    }

    public CoreExportVectorTilesJob exportStyleResourceCache(String text) {
        return CoreExportVectorTilesJob.createCoreExportVectorTilesJobFromHandle(nativeExportStyleResourceCache(getHandle(), text));
    }

    @Override
    public CoreLoadStatus getLoadStatus() {
        return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
    }

    @Override
    public CoreError getLoadError() {
        return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
    }

    @Override
    public void load() {
        nativeLoad(getHandle());
    }

    @Override
    public void retryLoad() {
        nativeRetryLoad(getHandle());
    }

    @Override
    public void cancelLoad() {
        nativeCancelLoad(getHandle());
    }

    @Override
    public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
        disposeLoadStatusChangedCallback();
        if (listener != null) {
            mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
            mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
        }
    }

    private void disposeLoadStatusChangedCallback() {
        if (mLoadStatusChangedCallbackHandle != 0) {
            nativeDestroyExportVectorTilesTaskLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
            mLoadStatusChangedCallbackHandle = 0L;
            mLoadStatusChangedCallbackListener = null;
        }
    }

    public void onLoadStatusChanged(int argValue) {
        CoreLoadStatus arg = CoreLoadStatus.fromValue(argValue);
        CoreLoadStatusChangedCallbackListener listener = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.loadStatusChanged(arg);
        }
    }

    @Override
    public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
        disposeDoneLoadingCallback();
        if (listener != null) {
            mDoneLoadingCallbackListener = new WeakReference<>(listener);
            mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
        }
    }

    private void disposeDoneLoadingCallback() {
        if (mDoneLoadingCallbackHandle != 0) {
            nativeDestroyExportVectorTilesTaskDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
            mDoneLoadingCallbackHandle = 0L;
            mDoneLoadingCallbackListener = null;
        }
    }

    public void onDoneLoading(long argHandle) {
        CoreError arg = CoreError.createCoreErrorFromHandle(argHandle);
        CoreDoneLoadingCallbackListener listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
        if (listener != null) {
            listener.doneLoading(arg);
        } else {
            if (arg != null) {
                arg.dispose();
            }
        }
    }

    private void disposeCallbacks() {
        disposeLoadStatusChangedCallback();
        disposeDoneLoadingCallback();
    }

    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            disposeCallbacks();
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
            System.err.println("Error - exception thrown in finalizer of CoreExportVectorTilesTask.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
