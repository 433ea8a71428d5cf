package com.sytenix.internal.jni;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native arc gis feature handle; 0 means no native object.
 */
public class CoreArcGISFeature extends CoreFeature implements CoreLoadable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
    private long mLoadStatusChangedCallbackHandle;
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
    private long mDoneLoadingCallbackHandle;

    private static native long nativeAddAttachment(long handle, String text0, String text1, byte[] bytes);
    private static native void nativeCancelLoad(long handle);
    private static native long nativeDeleteAttachment(long handle, long attachment);
    private static native long nativeDeleteAttachments(long handle, long vector);
    private static native void nativeDestroyArcGISFeatureDoneLoadingCallback(long handle, long callbackHandle);
    private static native void nativeDestroyArcGISFeatureLoadStatusChangedCallback(long handle, long callbackHandle);
    private static native long nativeFetchAttachments(long handle);
    private static native boolean nativeGetCanEditAttachments(long handle);
    private static native boolean nativeGetCanUpdateGeometry(long handle);
    private static native long nativeGetFeatureSubtype(long handle);
    private static native long nativeGetLoadError(long handle);
    private static native int nativeGetLoadStatus(long handle);
    private static native void nativeLoad(long handle);
    private static native void nativeRelateFeature(long handle, long arcGISFeature);
    private static native void nativeRelateFeatureWithRelationshipInfo(long handle, long arcGISFeature, long relationshipInfo);
    private static native void nativeRetryLoad(long handle);
    private static native long nativeSetDoneLoadingCallback(long handle, Object callbackTarget);
    private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackTarget);
    private static native void nativeUnrelateFeature(long handle, long arcGISFeature);
    private static native long nativeUpdateAttachment(long handle, long attachment, String text1, String text2, byte[] bytes);

    private CoreArcGISFeature() {
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreArcGISFeature createCoreArcGISFeatureFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreArcGISFeature wrapper = new CoreArcGISFeature();
        if (wrapper.mHandle != 0) {
            CoreFeature.nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public boolean getCanEditAttachments() {
        return nativeGetCanEditAttachments(getHandle());
    }

    public boolean getCanUpdateGeometry() {
        return nativeGetCanUpdateGeometry(getHandle());
    }

    public CoreFeatureSubtype getFeatureSubtype() {
        return CoreFeatureSubtype.createCoreFeatureSubtypeFromHandle(nativeGetFeatureSubtype(getHandle()));
    }

    public CoreTask addAttachment(String text0, String text1, byte[] bytes) {
        return CoreTask.createCoreTaskFromHandle(nativeAddAttachment(getHandle(), text0, text1, bytes));
    }

    public CoreTask deleteAttachment(CoreAttachment attachment) {
        return CoreTask.createCoreTaskFromHandle(nativeDeleteAttachment(getHandle(), attachment != null ? attachment.getHandle() : 0L));
    }

    public CoreTask deleteAttachments(CoreVector vector) {
        return CoreTask.createCoreTaskFromHandle(nativeDeleteAttachments(getHandle(), vector != null ? vector.getHandle() : 0L));
    }

    public CoreTask fetchAttachments() {
        return CoreTask.createCoreTaskFromHandle(nativeFetchAttachments(getHandle()));
    }

    public void relateFeature(CoreArcGISFeature arcGISFeature) {
        nativeRelateFeature(getHandle(), arcGISFeature != null ? arcGISFeature.getHandle() : 0L);
    }

    public void relateFeatureWithRelationshipInfo(CoreArcGISFeature arcGISFeature, CoreRelationshipInfo relationshipInfo) {
        nativeRelateFeatureWithRelationshipInfo(getHandle(), arcGISFeature != null ? arcGISFeature.getHandle() : 0L, relationshipInfo != null ? relationshipInfo.getHandle() : 0L);
    }

    public void unrelateFeature(CoreArcGISFeature arcGISFeature) {
        nativeUnrelateFeature(getHandle(), arcGISFeature != null ? arcGISFeature.getHandle() : 0L);
    }

    public CoreTask updateAttachment(CoreAttachment attachment, String text1, String text2, byte[] bytes) {
        return CoreTask.createCoreTaskFromHandle(nativeUpdateAttachment(getHandle(), attachment != null ? attachment.getHandle() : 0L, text1, text2, bytes));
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
            nativeDestroyArcGISFeatureLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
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
            nativeDestroyArcGISFeatureDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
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
        }
    }

    @Override
    public void dispose() {
        try {
            disposeInner();
        } finally {
            super.dispose();
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreArcGISFeature.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
