/*
 * Wraps a native basemap object through its long handle and forwards getters, setters and load
 * operations to static native methods along with that handle. Objects come from the constructors,
 * each of which creates a new native object, or from createCoreBasemapFromHandle, which adopts a
 * handle returned by native calls such as clone and fromJSON. Each of three callback kinds keeps a
 * weakly held listener plus a native registration handle: done loading, load status changed and
 * request required. Setting a callback replaces the previous registration, and the on* methods
 * read the stored listener when they are invoked. dispose, close and the finalizer share one
 * guarded teardown, which releases the callback registrations before it destroys the native object
 * and zeroes the handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreBasemap implements Closeable, CoreAPIKeyResource, CoreInstanceId, CoreJSONSerializable, CoreLoadable, CoreRemoteResource {
    /**
     * Cached by the first getInstanceId call; volatile, so other threads see the value once it has
     * been written.
     */
    private volatile Long mInstanceId;
    /**
     * Listeners are held weakly, so a listener with no other strong reference can be collected,
     * after which its events reach no one. Each paired long is the native registration, 0 when
     * none is set.
     */
    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
    private long mLoadStatusChangedCallbackHandle;
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
    private long mDoneLoadingCallbackHandle;
    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
    private long mRequestRequiredCallbackHandle;
    /**
     * Guards disposeInner so the teardown runs at most once across dispose, close and finalize,
     * even when these are called from different threads.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Native object handle; 0 means none was created or it has been disposed, and teardown skips
     * nativeDestroy when it is 0.
     */
    protected long mHandle;

    private static native void nativeCancelLoad(long handle);

    private static native long nativeClone(long handle);

    private static native long nativeCreate();

    private static native long nativeCreateWithBaseLayer(long layerHandle);

    private static native long nativeCreateWithItem(long itemHandle);

    private static native long nativeCreateWithLayers(long vectorHandle, long otherVectorHandle);

    private static native long nativeCreateWithStyle(int style);

    private static native long nativeCreateWithURI(String uri);

    /**
     * Public, unlike the other natives here; createCoreBasemapFromHandle and disposeInner both
     * call it.
     */
    public static native void nativeDestroy(long handle);

    private static native void nativeDestroyBasemapDoneLoadingCallback(long handle, long callbackHandle);

    private static native void nativeDestroyBasemapLoadStatusChangedCallback(long handle, long callbackHandle);

    private static native void nativeDestroyBasemapRequestRequiredCallback(long handle, long callbackHandle);

    private static native long nativeFromJSON(String json);

    private static native byte[] nativeGetAPIKey(long handle);

    private static native long nativeGetBaseLayers(long handle);

    private static native long nativeGetInstanceId(long handle);

    private static native long nativeGetItem(long handle);

    private static native long nativeGetLoadError(long handle);

    private static native int nativeGetLoadStatus(long handle);

    private static native byte[] nativeGetName(long handle);

    private static native long nativeGetReferenceLayers(long handle);

    private static native byte[] nativeGetURI(long handle);

    private static native long nativeGetUnknownJSON(long handle);

    private static native long nativeGetUnsupportedJSON(long handle);

    private static native void nativeLoad(long handle);

    private static native void nativeRetryLoad(long handle);

    private static native void nativeSetAPIKey(long handle, String apiKey);

    private static native void nativeSetBaseLayers(long handle, long vectorHandle);

    private static native long nativeSetDoneLoadingCallback(long handle, Object callbackTarget);

    private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackTarget);

    private static native void nativeSetName(long handle, String name);

    private static native void nativeSetReferenceLayers(long handle, long vectorHandle);

    private static native long nativeSetRequestRequiredCallback(long handle, Object callbackTarget);

    private static native byte[] nativeToJSON(long handle);

    static {
        // Runs once when the class loads, before any constructor or static factory can reach a
        // native method.
        ArcGISEnvironment.initialize();
    }

    public CoreBasemap() {
        // The handle is 0 until nativeCreate returns; if that call throws, teardown sees 0 and
        // skips nativeDestroy.
        this.mHandle = 0L;
        this.mHandle = nativeCreate();
    }

    @Override
    public Long getInstanceId() {
        // Fetched lazily once; later calls return the cached Long even after dispose has zeroed
        // the handle.
        if (this.mInstanceId == null) {
            this.mInstanceId = Long.valueOf(nativeGetInstanceId(getHandle()));
        }
        return this.mInstanceId;
    }

    @Override
    public CoreBasemap clone() {
        // The clone holds its own native handle and must be disposed separately; if nativeClone
        // returns 0, the result is null.
        return createCoreBasemapFromHandle(nativeClone(getHandle()));
    }

    /**
     * Either vector may be null and is then passed as handle 0; for example, new CoreBasemap(null,
     * v) sends 0 as the first argument.
     */
    public CoreBasemap(CoreVector vector, CoreVector otherVector) {
        this.mHandle = 0L;
        long otherHandle = 0;
        long handle = vector != null ? vector.getHandle() : 0L;
        if (otherVector != null) {
            otherHandle = otherVector.getHandle();
        }
        this.mHandle = nativeCreateWithLayers(handle, otherHandle);
    }

    public CoreBasemap(CoreItem coreItem) {
        this.mHandle = 0L;
        // A null item, like a null layer in the next constructor, is sent to native as handle 0.
        this.mHandle = nativeCreateWithItem(coreItem != null ? coreItem.getHandle() : 0L);
    }

    public CoreBasemap(CoreLayer coreLayer) {
        this.mHandle = 0L;
        this.mHandle = nativeCreateWithBaseLayer(coreLayer != null ? coreLayer.getHandle() : 0L);
    }

    public CoreBasemap(CoreBasemapStyle coreBasemapStyle) {
        this.mHandle = 0L;
        // The style must be non-null, since getValue is called on it directly; only its integer
        // code crosses to native.
        this.mHandle = nativeCreateWithStyle(coreBasemapStyle.getValue());
    }

    public CoreBasemap(String str) {
        this.mHandle = 0L;
        this.mHandle = nativeCreateWithURI(str);
    }

    /**
     * A zero handle yields null rather than a wrapper, so clone and fromJSON return null whenever
     * their native call returns 0.
     */
    public static CoreBasemap createCoreBasemapFromHandle(long handle) {
        CoreBasemap coreBasemap = null;
        if (handle != 0) {
            CoreBasemap created = new CoreBasemap();
            // drop the native object made by the default constructor before adopting the given handle
            long initialHandle = created.mHandle;
            if (initialHandle != 0) {
                nativeDestroy(initialHandle);
            }
            // From here on, this wrapper's dispose destroys the adopted handle.
            created.mHandle = handle;
            coreBasemap = created;
        }
        return coreBasemap;
    }

    /**
     * Releases all three registrations; each helper does nothing when its handle is 0.
     */
    private void disposeCallbacks() {
        disposeDoneLoadingCallback();
        disposeLoadStatusChangedCallback();
        disposeRequestRequiredCallback();
    }

    private void disposeDoneLoadingCallback() {
        // Passes the registration handle together with this.mHandle to native, then clears both
        // fields, so a second call does nothing; the other two dispose helpers follow the same
        // steps.
        long callbackHandle = this.mDoneLoadingCallbackHandle;
        if (callbackHandle != 0) {
            nativeDestroyBasemapDoneLoadingCallback(this.mHandle, callbackHandle);
            this.mDoneLoadingCallbackHandle = 0L;
            this.mDoneLoadingCallbackListener = null;
        }
    }

    private void disposeInner() {
        // compareAndSet lets only the first caller through; later dispose or finalize calls return
        // at once.
        if (this.mDisposed.compareAndSet(false, true)) {
            // Callbacks are released first because their native destroy calls still need the
            // basemap handle, which is zeroed below.
            disposeCallbacks();
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // After this, getHandle returns 0, and any later native call on this object receives
            // 0.
            this.mHandle = 0L;
        }
    }

    private void disposeLoadStatusChangedCallback() {
        long callbackHandle = this.mLoadStatusChangedCallbackHandle;
        if (callbackHandle != 0) {
            nativeDestroyBasemapLoadStatusChangedCallback(this.mHandle, callbackHandle);
            this.mLoadStatusChangedCallbackHandle = 0L;
            this.mLoadStatusChangedCallbackListener = null;
        }
    }

    private void disposeRequestRequiredCallback() {
        long callbackHandle = this.mRequestRequiredCallbackHandle;
        if (callbackHandle != 0) {
            nativeDestroyBasemapRequestRequiredCallback(this.mHandle, callbackHandle);
            this.mRequestRequiredCallbackHandle = 0L;
            this.mRequestRequiredCallbackListener = null;
        }
    }

    /**
     * Returns null when nativeFromJSON returns handle 0.
     */
    public static CoreBasemap fromJSON(String str) {
        return createCoreBasemapFromHandle(nativeFromJSON(str));
    }

    @Override
    public String getAPIKey() {
        // Native strings arrive as UTF-8 byte arrays, and a null array gives a null String;
        // getName, getURI and toJSON follow the same pattern.
        byte[] bytes = nativeGetAPIKey(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreVector getBaseLayers() {
        return CoreVector.createCoreVectorFromHandle(nativeGetBaseLayers(getHandle()));
    }

    public long getHandle() {
        return this.mHandle;
    }

    public CoreItem getItem() {
        return CoreItem.createFromHandle(nativeGetItem(getHandle()));
    }

    @Override
    public CoreError getLoadError() {
        return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
    }

    @Override
    public CoreLoadStatus getLoadStatus() {
        // An int with no matching CoreLoadStatus makes fromValue throw
        // UnsupportedOperationException.
        return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
    }

    public String getName() {
        byte[] bytes = nativeGetName(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreVector getReferenceLayers() {
        return CoreVector.createCoreVectorFromHandle(nativeGetReferenceLayers(getHandle()));
    }

    public String getURI() {
        byte[] bytes = nativeGetURI(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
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
    public void load() {
        nativeLoad(getHandle());
    }

    @Override
    public void retryLoad() {
        nativeRetryLoad(getHandle());
    }

    @Override
    public void setAPIKey(String str) {
        nativeSetAPIKey(getHandle(), str);
    }

    public void setBaseLayers(CoreVector vector) {
        // A null vector is sent as handle 0, as in setReferenceLayers.
        nativeSetBaseLayers(getHandle(), vector != null ? vector.getHandle() : 0L);
    }

    @Override
    public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener coreDoneLoadingCallbackListener) {
        // Any existing registration is dropped first, so at most one native done-loading callback
        // is active per object; passing null leaves none.
        disposeDoneLoadingCallback();
        if (coreDoneLoadingCallbackListener != null) {
            this.mDoneLoadingCallbackListener = new WeakReference<>(coreDoneLoadingCallbackListener);
            // Native receives this object as the target, not the listener; onDoneLoading then
            // looks the listener up through the weak reference.
            this.mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(this.mHandle, this);
        }
    }

    @Override
    public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener coreLoadStatusChangedCallbackListener) {
        // Same replace-then-register steps as setDoneLoadingCallback; the listener stored here is
        // the one onLoadStatusChanged reads.
        disposeLoadStatusChangedCallback();
        if (coreLoadStatusChangedCallbackListener != null) {
            this.mLoadStatusChangedCallbackListener = new WeakReference<>(coreLoadStatusChangedCallbackListener);
            this.mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(this.mHandle, this);
        }
    }

    public void setName(String str) {
        nativeSetName(getHandle(), str);
    }

    public void setReferenceLayers(CoreVector vector) {
        nativeSetReferenceLayers(getHandle(), vector != null ? vector.getHandle() : 0L);
    }

    @Override
    public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener coreRequestRequiredCallbackListener) {
        // Same replace-then-register steps; the listener stored here is the one onRequestRequired
        // reads.
        disposeRequestRequiredCallback();
        if (coreRequestRequiredCallbackListener != null) {
            this.mRequestRequiredCallbackListener = new WeakReference<>(coreRequestRequiredCallbackListener);
            this.mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(this.mHandle, this);
        }
    }

    @Override
    public String toJSON() {
        byte[] bytes = nativeToJSON(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    @Override
    public void cancelLoad() {
        nativeCancelLoad(getHandle());
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public void close() {
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    @Override
    public void finalize() throws Throwable {
        // Teardown exceptions are printed rather than propagated, and super.finalize runs
        // regardless through finally; if dispose already ran, the disposed flag makes this a
        // no-op.
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreBasemap.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public void onDoneLoading(long errorHandle) {
        // The error wrapper passes to the listener, which then owns it; when no listener is alive,
        // a non-null error is disposed here instead.
        CoreError error = CoreError.createCoreErrorFromHandle(errorHandle);
        WeakReference<CoreDoneLoadingCallbackListener> weakReference = this.mDoneLoadingCallbackListener;
        // A listener that was never set, or has been collected, reads as null.
        CoreDoneLoadingCallbackListener coreDoneLoadingCallbackListener = weakReference != null ? weakReference.get() : null;
        if (coreDoneLoadingCallbackListener != null) {
            coreDoneLoadingCallbackListener.doneLoading(error);
        } else if (error != null) {
            error.dispose();
        }
    }

    public void onLoadStatusChanged(int i) {
        WeakReference<CoreLoadStatusChangedCallbackListener> weakReference = this.mLoadStatusChangedCallbackListener;
        CoreLoadStatusChangedCallbackListener coreLoadStatusChangedCallbackListener = weakReference != null ? weakReference.get() : null;
        if (coreLoadStatusChangedCallbackListener != null) {
            // An unmatched status code makes fromValue throw inside this call; when there is no
            // listener, the code is dropped without being converted.
            coreLoadStatusChangedCallbackListener.loadStatusChanged(CoreLoadStatus.fromValue(i));
        }
    }

    public void onRequestRequired(long requestHandle) {
        // Same ownership rule as onDoneLoading: the request goes to the listener, or is disposed
        // here when no listener is alive.
        CoreRequest request = CoreRequest.createFromHandle(requestHandle);
        WeakReference<CoreRequestRequiredCallbackListener> weakReference = this.mRequestRequiredCallbackListener;
        CoreRequestRequiredCallbackListener coreRequestRequiredCallbackListener = weakReference != null ? weakReference.get() : null;
        if (coreRequestRequiredCallbackListener != null) {
            coreRequestRequiredCallbackListener.requestRequired(request);
        } else if (request != null) {
            request.dispose();
        }
    }
}
