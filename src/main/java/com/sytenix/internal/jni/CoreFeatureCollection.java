/*
 * Wraps a native feature collection that is created empty, from an item, from a vector or from
 * JSON, or adopted from a handle. The item, the tables and the JSON members are read through
 * native calls on mHandle, and load, retryLoad and cancelLoad forward to native code. Load status,
 * load completion and request-required events are wired by registering this object with native
 * code while holding the listener weakly. Native code then calls the matching on* method, which
 * forwards to the listener if it is still reachable. disposeInner removes all three registrations
 * before destroying the handle, and runs only once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native feature collection object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreFeatureCollection implements Closeable, CoreJSONSerializable, CoreLoadable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    /**
     * Guards disposeInner so that the callbacks and the handle are released only once.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Native collection handle. It is 0 after disposal, and each instance method passes it to
     * native code.
     */
    protected long mHandle;
    /**
     * Held weakly, so registering does not keep the listener alive. Once the reference is cleared,
     * events are dropped, or their objects are disposed.
     */
    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
    /**
     * Nonzero while a native load status registration is live.
     */
    private long mLoadStatusChangedCallbackHandle;
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
    /**
     * Token from nativeSetDoneLoadingCallback; 0 means none is registered.
     */
    private long mDoneLoadingCallbackHandle;
    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
    /**
     * Token from nativeSetRequestRequiredCallback; 0 means none is registered.
     */
    private long mRequestRequiredCallbackHandle;

    private static native void nativeCancelLoad(long handle);
    private static native long nativeCreate();
    private static native long nativeCreateWithItem(long item);
    private static native long nativeCreateWithVector(long vector);
    public static native void nativeDestroy(long handle);
    private static native void nativeDestroyFeatureCollectionDoneLoadingCallback(long handle, long callbackHandle);
    private static native void nativeDestroyFeatureCollectionLoadStatusChangedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyFeatureCollectionRequestRequiredCallback(long handle, long callbackHandle);
    private static native long nativeFromJSON(String json);
    private static native long nativeGetItem(long handle);
    private static native long nativeGetLoadError(long handle);
    private static native int nativeGetLoadStatus(long handle);
    private static native long nativeGetTables(long handle);
    private static native long nativeGetUnknownJSON(long handle);
    private static native long nativeGetUnsupportedJSON(long handle);
    private static native void nativeLoad(long handle);
    private static native void nativeRetryLoad(long handle);
    private static native long nativeSetDoneLoadingCallback(long handle, Object callbackTarget);
    private static native void nativeSetItem(long handle, long value);
    private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackTarget);
    private static native long nativeSetRequestRequiredCallback(long handle, Object callbackTarget);
    private static native byte[] nativeToJSON(long handle);

    public CoreFeatureCollection() {
        // Allocates a new empty native collection. The handle factory also goes through this
        // constructor.
        mHandle = nativeCreate();
    }

    public CoreFeatureCollection(CoreItem item) {
        // A null item is passed as handle 0; the vector constructor below does the same for a null
        // vector.
        mHandle = nativeCreateWithItem(item != null ? item.getHandle() : 0);
    }

    public CoreFeatureCollection(CoreVector vector) {
        mHandle = nativeCreateWithVector(vector != null ? vector.getHandle() : 0);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreFeatureCollection createCoreFeatureCollectionFromHandle(long handle) {
        CoreFeatureCollection proxy = null;
        if (handle != 0) {
            // This public constructor calls nativeCreate, so a native collection may already exist
            // here. The check below releases it before the adopted handle takes its place.
            proxy = new CoreFeatureCollection();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreFeatureCollection.nativeDestroy(proxy.mHandle);
            }
            // The proxy now owns the adopted handle, and disposeInner will destroy it.
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreItem getItem() {
        return CoreItem.createFromHandle(nativeGetItem(getHandle()));
    }

    public void setItem(CoreItem value) {
        // A null item is sent as handle 0.
        nativeSetItem(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreVector getTables() {
        // All tables come back as one native vector, which is wrapped as a CoreVector.
        return CoreVector.createCoreVectorFromHandle(nativeGetTables(getHandle()));
    }

    @Override
    public CoreDictionary getUnknownJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
    }

    @Override
    public CoreDictionary getUnsupportedJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
    }

    @Override
    public CoreLoadStatus getLoadStatus() {
        return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
    }

    @Override
    public CoreError getLoadError() {
        return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
    }

    public static CoreFeatureCollection fromJSON(String json) {
        // A 0 handle from native code becomes null through the factory.
        return CoreFeatureCollection.createCoreFeatureCollectionFromHandle(nativeFromJSON(json));
    }

    @Override
    public String toJSON() {
        byte[] bytes = nativeToJSON(getHandle());
        // Decoded from UTF-8; null bytes give null.
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    @Override
    public void load() {
        // load, retryLoad and cancelLoad return nothing. Progress can be read with getLoadStatus
        // and getLoadError, or through the registered callbacks.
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
        // at most one registration at a time; null only clears it
        disposeLoadStatusChangedCallback();
        if (listener != null) {
            mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
            // This wrapper is passed as the target, so native code calls onLoadStatusChanged here
            // rather than calling the listener directly.
            mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
        }
    }

    private void disposeLoadStatusChangedCallback() {
        if (mLoadStatusChangedCallbackHandle != 0) {
            // Needs the collection handle still set, which is why disposeInner clears callbacks
            // before nativeDestroy.
            nativeDestroyFeatureCollectionLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
            mLoadStatusChangedCallbackHandle = 0;
            mLoadStatusChangedCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onLoadStatusChanged(int loadStatus) {
        // Maps the native integer to CoreLoadStatus before the listener check.
        CoreLoadStatus loadStatusValue = CoreLoadStatus.fromValue(loadStatus);
        // This is null when no listener is registered or its weak reference has been cleared, and
        // the status change is then dropped.
        CoreLoadStatusChangedCallbackListener listener = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.loadStatusChanged(loadStatusValue);
        }
    }

    @Override
    public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposeDoneLoadingCallback();
        if (listener != null) {
            mDoneLoadingCallbackListener = new WeakReference<>(listener);
            // The returned token is kept so that disposeDoneLoadingCallback can remove exactly
            // this registration.
            mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
        }
    }

    private void disposeDoneLoadingCallback() {
        if (mDoneLoadingCallbackHandle != 0) {
            nativeDestroyFeatureCollectionDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
            mDoneLoadingCallbackHandle = 0;
            mDoneLoadingCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onDoneLoading(long error) {
        // The error is wrapped first so it can either go to the listener or be disposed below when
        // none is reachable.
        CoreError errorValue = CoreError.createCoreErrorFromHandle(error);
        CoreDoneLoadingCallbackListener listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
        if (listener != null) {
            listener.doneLoading(errorValue);
        } else {
            if (errorValue != null) {
                errorValue.dispose();
            }
        }
    }

    public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposeRequestRequiredCallback();
        if (listener != null) {
            mRequestRequiredCallbackListener = new WeakReference<>(listener);
            // As with the other callbacks, this wrapper is the native target, so native code calls
            // onRequestRequired below.
            mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
        }
    }

    private void disposeRequestRequiredCallback() {
        if (mRequestRequiredCallbackHandle != 0) {
            nativeDestroyFeatureCollectionRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
            mRequestRequiredCallbackHandle = 0;
            mRequestRequiredCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onRequestRequired(long request) {
        // The request wrapper either goes to a live listener or is disposed below.
        CoreRequest requestValue = CoreRequest.createCoreRequestFromHandle(request);
        CoreRequestRequiredCallbackListener listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
        if (listener != null) {
            listener.requestRequired(requestValue);
        } else {
            if (requestValue != null) {
                requestValue.dispose();
            }
        }
    }

    @Override
    public void close() {
        // Lets try-with-resources release the native collection.
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    /**
     * Runs once: compareAndSet lets only the first of close, dispose or finalize through.
     */
    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            // All three registrations are removed before nativeDestroy, while mHandle still names
            // the collection they belong to.
            disposeLoadStatusChangedCallback();
            disposeDoneLoadingCallback();
            disposeRequestRequiredCallback();
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Later calls pass 0 rather than a destroyed handle.
            mHandle = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // Does nothing if close or dispose already ran, because of the AtomicBoolean.
            disposeInner();
        } catch (Exception e) {
            // The exception is printed rather than rethrown, and super.finalize still runs.
            System.err.println("Error - exception thrown in finalizer of CoreFeatureCollection.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
