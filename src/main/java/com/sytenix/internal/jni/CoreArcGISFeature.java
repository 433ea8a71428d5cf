/*
 * Extends CoreFeature with attachment editing, relating and unrelating of features, subtype and
 * edit-capability queries, and the loadable contract: load, retry, cancel, status and error.
 * Attachment operations return CoreTask wrappers for their native asynchronous work, and null
 * arguments are passed to native code as handle 0. Three listeners can be registered (load status
 * changed, done loading and request required); each is stored weakly beside a native registration
 * token, and native code calls the matching on* method on this wrapper. dispose first removes this
 * class's registrations through disposeInner, guarded by its own flag, and then always calls
 * CoreFeature.dispose, even if that removal throws.
 */
package com.sytenix.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native ArcGIS feature, reached through the handle of CoreFeature. Native
 * code reports events through the on* methods.
 */
public class CoreArcGISFeature extends CoreFeature implements CoreLoadable {
    /**
     * This flag is separate from anything in CoreFeature, so this class's callback teardown runs
     * once regardless of the base class's state.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
    private long mRequestRequiredCallbackHandle;
    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
    private long mLoadStatusChangedCallbackHandle;
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
    private long mDoneLoadingCallbackHandle;

    private static native long nativeAddAttachment(long handle, String name, String contentType, byte[] data);
    private static native void nativeDestroyArcGISFeatureRequestRequiredCallback(long handle, long callbackHandle);
    private static native long nativeSetRequestRequiredCallback(long handle, Object callbackTarget);
    private static native void nativeCancelLoad(long handle);
    private static native long nativeDeleteAttachment(long handle, long attachment);
    private static native long nativeDeleteAttachments(long handle, long list);
    private static native void nativeDestroyArcGISFeatureDoneLoadingCallback(long handle, long callbackHandle);
    private static native void nativeDestroyArcGISFeatureLoadStatusChangedCallback(long handle, long callbackHandle);
    private static native long nativeFetchAttachments(long handle);
    private static native boolean nativeGetCanEditAttachments(long handle);
    private static native boolean nativeGetCanUpdateGeometry(long handle);
    private static native long nativeGetFeatureSubtype(long handle);
    private static native long nativeGetLoadError(long handle);
    private static native int nativeGetLoadStatus(long handle);
    private static native void nativeLoad(long handle);
    private static native void nativeRelateFeature(long handle, long feature);
    private static native void nativeRelateFeatureWithRelationshipInfo(long handle, long feature, long relationshipInfo);
    private static native void nativeRetryLoad(long handle);
    private static native long nativeSetDoneLoadingCallback(long handle, Object callbackTarget);
    private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackTarget);
    private static native void nativeUnrelateFeature(long handle, long feature);
    private static native long nativeUpdateAttachment(long handle, long attachmentInfo, String name, String contentType, byte[] data);

    /**
     * Sets nothing itself; the factory writes the inherited mHandle.
     */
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
        // Any handle already present is released through CoreFeature.nativeDestroy before the
        // given one is adopted.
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
        // Each call wraps the native subtype handle in a new CoreFeatureSubtype.
        return CoreFeatureSubtype.createCoreFeatureSubtypeFromHandle(nativeGetFeatureSubtype(getHandle()));
    }

    public CoreTask addAttachment(String name, String contentType, byte[] data) {
        // Name, content type and bytes are passed to native code unchanged; the outcome is
        // obtained through the returned task.
        return CoreTask.createCoreTaskFromHandle(nativeAddAttachment(getHandle(), name, contentType, data));
    }

    public CoreTask deleteAttachment(CoreAttachment attachment) {
        return CoreTask.createCoreTaskFromHandle(nativeDeleteAttachment(getHandle(), attachment != null ? attachment.getHandle() : 0L));
    }

    public CoreTask deleteAttachments(CoreVector list) {
        // The list's handle is passed, or 0 for a null list.
        return CoreTask.createCoreTaskFromHandle(nativeDeleteAttachments(getHandle(), list != null ? list.getHandle() : 0L));
    }

    public CoreTask fetchAttachments() {
        return CoreTask.createCoreTaskFromHandle(nativeFetchAttachments(getHandle()));
    }

    public void relateFeature(CoreArcGISFeature feature) {
        nativeRelateFeature(getHandle(), feature != null ? feature.getHandle() : 0L);
    }

    public void relateFeatureWithRelationshipInfo(CoreArcGISFeature feature, CoreRelationshipInfo relationshipInfo) {
        // Either argument may be null, in which case it is passed as handle 0.
        nativeRelateFeatureWithRelationshipInfo(getHandle(), feature != null ? feature.getHandle() : 0L, relationshipInfo != null ? relationshipInfo.getHandle() : 0L);
    }

    public void unrelateFeature(CoreArcGISFeature feature) {
        nativeUnrelateFeature(getHandle(), feature != null ? feature.getHandle() : 0L);
    }

    public CoreTask updateAttachment(CoreAttachment attachmentInfo, String name, String contentType, byte[] data) {
        return CoreTask.createCoreTaskFromHandle(nativeUpdateAttachment(getHandle(), attachmentInfo != null ? attachmentInfo.getHandle() : 0L, name, contentType, data));
    }

    @Override
    public CoreLoadStatus getLoadStatus() {
        // The native integer code is mapped with CoreLoadStatus.fromValue.
        return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
    }

    @Override
    public CoreError getLoadError() {
        return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
    }

    @Override
    public void load() {
        // Returns nothing; progress can be followed through getLoadStatus or the callbacks
        // registered below.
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
        // The previous registration is removed before a new one is created, keeping at most one;
        // passing null only clears it.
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

    public void onLoadStatusChanged(int loadStatusValue) {
        // The raw status is converted before the listener is checked, even if no listener is
        // alive.
        CoreLoadStatus loadStatus = CoreLoadStatus.fromValue(loadStatusValue);
        CoreLoadStatusChangedCallbackListener listener = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.loadStatusChanged(loadStatus);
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

    public void onDoneLoading(long errorHandle) {
        // The error is wrapped first so a Java object owns its handle; the listener receives it,
        // or it is disposed below.
        CoreError error = CoreError.createCoreErrorFromHandle(errorHandle);
        CoreDoneLoadingCallbackListener listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
        if (listener != null) {
            listener.doneLoading(error);
        } else if (error != null) {
            // Only a non-null error needs disposing.
            error.dispose();
        }
    }

    private void disposeCallbacks() {
        // Covers only the loadable callbacks; the request-required registration is removed
        // separately in disposeInner.
        disposeLoadStatusChangedCallback();
        disposeDoneLoadingCallback();
    }

    public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
        // Any earlier registration is removed first, so at most one is live; null only clears it.
        disposeRequestRequiredCallback();
        if (listener != null) {
            mRequestRequiredCallbackListener = new WeakReference<>(listener);
            mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
        }
    }

    private void disposeRequestRequiredCallback() {
        if (mRequestRequiredCallbackHandle != 0) {
            nativeDestroyArcGISFeatureRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
            mRequestRequiredCallbackHandle = 0L;
            mRequestRequiredCallbackListener = null;
        }
    }

    /**
     * Called from native code. A live listener takes the objects passed in; otherwise they are
     * disposed here.
     */
    public void onRequestRequired(long valueHandle) {
        // The request wrapper is built from the native handle before the listener is looked up, so
        // it can be disposed if nobody takes it.
        CoreRequest converted = CoreRequest.createFromHandle(valueHandle);
        CoreRequestRequiredCallbackListener listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
        if (listener != null) {
            listener.requestRequired(converted);
        } else if (converted != null) {
            converted.dispose();
        }
    }

    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            // The request-required registration is removed first, then the loadable ones; all of
            // these pass mHandle and run before CoreFeature.dispose is reached.
            disposeRequestRequiredCallback();
            disposeCallbacks();
        }
    }

    @Override
    public void dispose() {
        try {
            disposeInner();
        } finally {
            // Placed in finally so the base-class cleanup runs even if removing a registration
            // throws.
            super.dispose();
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // Only this class's registrations are removed here; super.finalize then runs
            // CoreFeature's finalizer.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreArcGISFeature.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
