/*
 * Wraps a native utility network opened from a URI, optionally with a map, and exposes loading,
 * element creation, association and feature queries, named trace configuration queries and
 * tracing. Query and trace methods return a CoreTask built from the native result handle, and
 * element factories return new CoreUtilityElement wrappers; every wrapper argument is passed as
 * its handle, with null sent as 0. Three native callbacks, for load status changes, done loading
 * and request required, are registered with this object as target, and each holds its Java
 * listener only through a weak reference, so a listener must be referenced elsewhere to keep
 * getting events. Disposal removes every registered callback before destroying the network handle,
 * because each removal needs that handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native utility network object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreUtilityNetwork implements Closeable, CoreInstanceId, CoreLoadable {
    /**
     * Cached after the first read; volatile so other threads see it once written.
     */
    private volatile Long mInstanceId;
    /**
     * Weak, so this wrapper does not keep the listener alive; once the listener is collected, its
     * events are dropped.
     */
    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
    /**
     * Native registration token for the load status callback; 0 means none is registered, which is
     * what the matching dispose helper checks.
     */
    private long mLoadStatusChangedCallbackHandle;
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
    /**
     * Token for the done loading callback, with the same 0-means-none rule.
     */
    private long mDoneLoadingCallbackHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Native handle owned by this wrapper; 0 before adoption and after disposal.
     */
    protected long mHandle;
    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
    /**
     * Token for the request required callback, with the same 0-means-none rule.
     */
    private long mRequestRequiredCallbackHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    /**
     * Private no-handle constructor, used only by the adopting factory.
     */
    private CoreUtilityNetwork() {
        this.mHandle = 0L;
    }

    public CoreUtilityNetwork(String uri) {
        this.mHandle = 0L;
        // The native result is stored directly, so a 0 from native code leaves a wrapper with
        // handle 0 rather than a null return.
        this.mHandle = nativeCreateWithUri(uri);
    }

    public CoreUtilityNetwork(String uri, CoreMap map) {
        this.mHandle = 0L;
        // A null map is sent to native code as handle 0.
        this.mHandle = nativeCreateWithUriMap(uri, map != null ? map.getHandle() : 0);
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreUtilityNetwork createCoreUtilityNetworkFromHandle(long handle) {
        CoreUtilityNetwork result = null;
        if (handle != 0) {
            result = new CoreUtilityNetwork();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreUtilityNetwork.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreTask getAssociationsWithEnvelopeAndAssociationType(CoreEnvelope envelope, CoreUtilityAssociationType utilityAssociationType) {
        // The association type is dereferenced with getValue, so unlike the envelope it cannot be
        // null; passing null throws NullPointerException before any native call.
        return CoreTask.createCoreTaskFromHandle(nativeGetAssociationsWithEnvelopeAndAssociationType(getHandle(), envelope != null ? envelope.getHandle() : 0, utilityAssociationType.getValue()));
    }

    public CoreTask getAssociationsWithEnvelope(CoreEnvelope envelope) {
        return CoreTask.createCoreTaskFromHandle(nativeGetAssociationsWithEnvelope(getHandle(), envelope != null ? envelope.getHandle() : 0));
    }

    public CoreTask getAssociationsWithAssociationType(CoreUtilityElement utilityElement, CoreUtilityAssociationType utilityAssociationType) {
        // As above, a null association type throws here, while a null element is sent as handle 0.
        return CoreTask.createCoreTaskFromHandle(nativeGetAssociationsWithAssociationType(getHandle(), utilityElement != null ? utilityElement.getHandle() : 0, utilityAssociationType.getValue()));
    }

    public CoreTask getAssociations(CoreUtilityElement utilityElement) {
        return CoreTask.createCoreTaskFromHandle(nativeGetAssociations(getHandle(), utilityElement != null ? utilityElement.getHandle() : 0));
    }

    public CoreUtilityElement createElementWithArcGISFeatureAndTerminal(CoreArcGISFeature arcGISFeature, CoreUtilityTerminal utilityTerminal) {
        // Each null argument becomes handle 0; this class does not reject nulls before the native
        // call.
        return CoreUtilityElement.createCoreUtilityElementFromHandle(nativeCreateElementWithArcGISFeatureAndTerminal(getHandle(), arcGISFeature != null ? arcGISFeature.getHandle() : 0, utilityTerminal != null ? utilityTerminal.getHandle() : 0));
    }

    public CoreUtilityElement createElementWithArcGISFeature(CoreArcGISFeature arcGISFeature) {
        return CoreUtilityElement.createCoreUtilityElementFromHandle(nativeCreateElementWithArcGISFeature(getHandle(), arcGISFeature != null ? arcGISFeature.getHandle() : 0));
    }

    public CoreUtilityElement createElementWithAssetTypeAndTerminal(CoreUtilityAssetType utilityAssetType, CoreGUID guid, CoreUtilityTerminal utilityTerminal) {
        // The GUID is passed as the handle of its wrapper's native object, not as a value.
        return CoreUtilityElement.createCoreUtilityElementFromHandle(nativeCreateElementWithAssetTypeAndTerminal(getHandle(), utilityAssetType != null ? utilityAssetType.getHandle() : 0, guid != null ? guid.getHandle() : 0, utilityTerminal != null ? utilityTerminal.getHandle() : 0));
    }

    public CoreUtilityElement createElementWithAssetType(CoreUtilityAssetType utilityAssetType, CoreGUID guid) {
        return CoreUtilityElement.createCoreUtilityElementFromHandle(nativeCreateElementWithAssetType(getHandle(), utilityAssetType != null ? utilityAssetType.getHandle() : 0, guid != null ? guid.getHandle() : 0));
    }

    public CoreUtilityNetworkDefinition getDefinition() {
        return CoreUtilityNetworkDefinition.createCoreUtilityNetworkDefinitionFromHandle(nativeGetDefinition(getHandle()));
    }

    public CoreTask getFeaturesForElements(CoreVector elements) {
        // The whole vector is passed by handle; a null vector sends 0.
        return CoreTask.createCoreTaskFromHandle(nativeGetFeaturesForElements(getHandle(), elements != null ? elements.getHandle() : 0));
    }

    public CoreGeodatabase getGeodatabase() {
        return CoreGeodatabase.createCoreGeodatabaseFromHandle(nativeGetGeodatabase(getHandle()));
    }

    public String getName() {
        byte[] bytes = nativeGetName(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public CoreServiceGeodatabase getServiceGeodatabase() {
        return CoreServiceGeodatabase.createCoreServiceGeodatabaseFromHandle(nativeGetServiceGeodatabase(getHandle()));
    }

    public String getUri() {
        byte[] bytes = nativeGetUri(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public CoreTask queryNamedTraceConfigurations(CoreUtilityNamedTraceConfigurationQueryParameters queryParameters) {
        // If the parameters object was already disposed its handle is 0, and 0 is what native code
        // receives.
        return CoreTask.createCoreTaskFromHandle(nativeQueryNamedTraceConfigurations(getHandle(), queryParameters != null ? queryParameters.getHandle() : 0));
    }

    public CoreTask trace(CoreUtilityTraceParameters utilityTraceParameters) {
        return CoreTask.createCoreTaskFromHandle(nativeTrace(getHandle(), utilityTraceParameters != null ? utilityTraceParameters.getHandle() : 0));
    }

    @Override
    public CoreLoadStatus getLoadStatus() {
        // The int status is mapped through CoreLoadStatus.fromValue, the same mapping
        // onLoadStatusChanged applies to callback events.
        return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
    }

    @Override
    public CoreError getLoadError() {
        return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
    }

    @Override
    public void load() {
        // Only forwards to native code; changes can be read back through getLoadStatus and
        // getLoadError or observed through the registered callbacks.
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
        // Any earlier registration is removed first, so at most one is live; null only clears it.
        disposeLoadStatusChangedCallback();
        if (listener != null) {
            // The listener is stored before native registration, so an event that arrives as soon
            // as registration completes already finds it.
            this.mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
            // Uses mHandle directly; after dispose it is 0, so registering then passes handle 0 to
            // native code.
            this.mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(this.mHandle, this);
        }
    }

    private void disposeLoadStatusChangedCallback() {
        // A 0 token means nothing is registered, so calls before any registration, or repeated
        // calls, do nothing.
        if (this.mLoadStatusChangedCallbackHandle != 0) {
            // Removal needs the network handle as well as the token, which is why disposeInner
            // removes callbacks before destroying the handle.
            nativeDestroyUtilityNetworkLoadStatusChangedCallback(this.mHandle, this.mLoadStatusChangedCallbackHandle);
            this.mLoadStatusChangedCallbackHandle = 0L;
            this.mLoadStatusChangedCallbackListener = null;
        }
    }

    /**
     * Called from native code. The event is dropped once the listener is gone.
     */
    public void onLoadStatusChanged(int status) {
        // The field is null after the callback was removed, and the weak reference may already be
        // cleared; either way the listener is null and the event is ignored.
        CoreLoadStatusChangedCallbackListener listener = this.mLoadStatusChangedCallbackListener != null ? this.mLoadStatusChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.loadStatusChanged(CoreLoadStatus.fromValue(status));
        }
    }

    @Override
    public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
        // Any earlier registration is removed first, so at most one is live; null only clears it.
        disposeDoneLoadingCallback();
        if (listener != null) {
            this.mDoneLoadingCallbackListener = new WeakReference<>(listener);
            this.mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(this.mHandle, this);
        }
    }

    private void disposeDoneLoadingCallback() {
        if (this.mDoneLoadingCallbackHandle != 0) {
            nativeDestroyUtilityNetworkDoneLoadingCallback(this.mHandle, this.mDoneLoadingCallbackHandle);
            this.mDoneLoadingCallbackHandle = 0L;
            this.mDoneLoadingCallbackListener = null;
        }
    }

    /**
     * Called from native code. A live listener takes the objects passed in; otherwise they
     * are disposed here.
     */
    public void onDoneLoading(long errorHandle) {
        // Wrapped before the listener check so the error can be disposed on either path; a 0
        // handle gives a null error.
        CoreError error = CoreError.createCoreErrorFromHandle(errorHandle);
        CoreDoneLoadingCallbackListener listener = this.mDoneLoadingCallbackListener != null ? this.mDoneLoadingCallbackListener.get() : null;
        if (listener != null) {
            // The listener takes ownership of the error, so disposing it is then the listener's
            // job.
            listener.doneLoading(error);
        } else if (error != null) {
            error.dispose();
        }
    }

    @Override
    public Long getInstanceId() {
        // Concurrent first calls may each query native code; the last write is kept.
        if (this.mInstanceId == null) {
            // Once set, the cached id is still returned after dispose, when the handle has become
            // 0.
            this.mInstanceId = Long.valueOf(nativeGetInstanceId(getHandle()));
        }
        return this.mInstanceId;
    }

    public long getHandle() {
        return this.mHandle;
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            // Callbacks are removed while mHandle is still valid, because each removal passes it
            // to native code; destroying the handle first would leave them to be removed against
            // 0.
            disposeRequestRequiredCallback();
            disposeLoadStatusChangedCallback();
            disposeDoneLoadingCallback();
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            this.mHandle = 0L;
        }
    }

    public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
        // Any earlier registration is removed first, so at most one is live; null only clears it.
        disposeRequestRequiredCallback();
        if (listener != null) {
            // Stored before registering, for the same reason as in setLoadStatusChangedCallback.
            mRequestRequiredCallbackListener = new WeakReference<>(listener);
            mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
        }
    }

    private void disposeRequestRequiredCallback() {
        if (mRequestRequiredCallbackHandle != 0) {
            // Like the other removals, this needs the network handle, so it must run before
            // nativeDestroy.
            nativeDestroyUtilityNetworkRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
            mRequestRequiredCallbackHandle = 0L;
            mRequestRequiredCallbackListener = null;
        }
    }

    /**
     * Called from native code. A live listener takes the objects passed in; otherwise they are
     * disposed here.
     */
    public void onRequestRequired(long valueHandle) {
        // Wrapped first so the request can be disposed when no listener takes it.
        CoreRequest converted = CoreRequest.createFromHandle(valueHandle);
        CoreRequestRequiredCallbackListener listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
        if (listener != null) {
            // The listener takes ownership of the request and is responsible for disposing it.
            listener.requestRequired(converted);
        } else if (converted != null) {
            converted.dispose();
        }
    }

    @Override
    public void close() {
        // close only forwards to dispose, so both paths share the once-only release and callback
        // removal.
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // If dispose already ran, the atomic flag makes this do nothing; otherwise it also
            // removes any registered callbacks.
            disposeInner();
        } catch (Exception e) {
            // Exceptions escaping a finalizer are ignored by the JVM, so they are printed here
            // instead.
            System.err.println("Error - exception thrown in finalizer of CoreUtilityNetwork.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    private static native void nativeCancelLoad(long handle);

    private static native long nativeCreateElementWithArcGISFeature(long handle, long arcGISFeature);

    private static native long nativeCreateElementWithArcGISFeatureAndTerminal(long handle, long arcGISFeature, long utilityTerminal);

    private static native long nativeCreateElementWithAssetType(long handle, long utilityAssetType, long guid);

    private static native long nativeCreateElementWithAssetTypeAndTerminal(long handle, long utilityAssetType, long guid, long utilityTerminal);

    private static native long nativeCreateWithUri(String uri);

    private static native long nativeCreateWithUriMap(String uri, long map);

    /**
     * Public, unlike the other native methods here, so it can be called from outside this class.
     */
    public static native void nativeDestroy(long handle);
    private static native void nativeDestroyUtilityNetworkRequestRequiredCallback(long handle, long callbackHandle);
    /**
     * The callback target is this wrapper, whose public on-methods native code calls; the returned
     * token is what the matching destroy method takes.
     */
    private static native long nativeSetRequestRequiredCallback(long handle, Object callbackTarget);

    private static native void nativeDestroyUtilityNetworkDoneLoadingCallback(long handle, long callbackHandle);

    private static native void nativeDestroyUtilityNetworkLoadStatusChangedCallback(long handle, long callbackHandle);

    private static native long nativeGetAssociations(long handle, long utilityElement);

    private static native long nativeGetAssociationsWithAssociationType(long handle, long utilityElement, int utilityAssociationType);

    private static native long nativeGetAssociationsWithEnvelope(long handle, long envelope);

    private static native long nativeGetAssociationsWithEnvelopeAndAssociationType(long handle, long envelope, int utilityAssociationType);

    private static native long nativeGetDefinition(long handle);

    private static native long nativeGetFeaturesForElements(long handle, long elements);

    private static native long nativeGetGeodatabase(long handle);

    private static native long nativeGetInstanceId(long handle);

    private static native long nativeGetLoadError(long handle);

    private static native int nativeGetLoadStatus(long handle);

    private static native byte[] nativeGetName(long handle);

    private static native long nativeGetServiceGeodatabase(long handle);

    private static native byte[] nativeGetUri(long handle);

    private static native void nativeLoad(long handle);

    private static native long nativeQueryNamedTraceConfigurations(long handle, long queryParameters);

    private static native void nativeRetryLoad(long handle);

    private static native long nativeSetDoneLoadingCallback(long handle, Object callbackTarget);

    private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackTarget);

    private static native long nativeTrace(long handle, long utilityTraceParameters);
}
