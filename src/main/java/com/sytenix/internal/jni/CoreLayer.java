/*
 * Wraps a native layer object, reached through the long handle in mHandle, in a Java object whose
 * getters and setters each forward to a static native method with that handle. Factory methods
 * turn a raw handle into a wrapper: createFromHandle asks native code for the layer's type and
 * hands off to the matching subclass factory. Five kinds of native callback can be registered.
 * Each keeps a native registration handle and a weak reference to the Java listener, and native
 * code receives this object as the callback target so the on... methods can forward to the
 * listener. Disposal through close, dispose or finalization runs once: it removes every callback
 * registration, then destroys the native object and leaves the handle zero.
 */
package com.sytenix.internal.jni;

public class CoreLayer implements java.io.Closeable, com.sytenix.internal.jni.CoreInstanceId, com.sytenix.internal.jni.CoreLayerContent, com.sytenix.internal.jni.CoreLoadable {
    /**
     * Guards disposal so that the native destroy runs at most once, even if dispose, close and the
     * finalizer race on different threads.
     */
    private final java.util.concurrent.atomic.AtomicBoolean mDisposed = new java.util.concurrent.atomic.AtomicBoolean(false);

    /**
     * Raw pointer to the native layer, or 0 when there is none or after disposal. It is protected
     * so subclasses can read it, and getters called after disposal pass 0 to native code.
     */
    protected long mHandle;

    /**
     * Native registration for the done-loading callback, or 0 when none is registered. Each of the
     * five registration handles below follows the same rule, and the dispose... methods test for 0
     * to decide whether there is anything to remove.
     */
    private long mDoneLoadingCallbackHandle;

    private long mLoadStatusChangedCallbackHandle;

    private long mRequestRequiredCallbackHandle;

    private long mSubLayerContentChangedCallbackHandle;

    private long mVisibilityChangedCallbackHandle;

    @androidx.annotation.NonNull
    public com.sytenix.internal.jni.CoreLayer clone() {
        return com.sytenix.internal.jni.CoreLayer.createFromHandle(nativeClone(getHandle()));
    }

    @androidx.annotation.Nullable
    public static com.sytenix.internal.jni.CoreLayer createCoreLayerFromHandle(long handle) {
        com.sytenix.internal.jni.CoreLayer returnValue = null;
        if (handle != 0) {
            returnValue = new com.sytenix.internal.jni.CoreLayer();
            if (returnValue.mHandle != 0) {
                nativeDestroy(returnValue.mHandle);
            }
            returnValue.mHandle = handle;
        }
        return returnValue;
    }

    @androidx.annotation.Nullable
    public static com.sytenix.internal.jni.CoreLayer createFromHandle(long handle) {
        com.sytenix.internal.jni.CoreLayer returnValue = null;
        if (handle != 0) {
            // fromValue throws UnsupportedOperationException for an integer with no enum constant,
            // so such a handle fails here before the switch is reached.
            com.sytenix.internal.jni.CoreLayerType objectType = com.sytenix.internal.jni.CoreLayerType.fromValue(nativeGetObjectType(handle));
            switch (objectType)
            {
                case ARCGISMAPIMAGELAYER:
                    returnValue = com.sytenix.internal.jni.CoreArcGISMapImageLayer.createCoreArcGISMapImageLayerFromHandle(handle);
                    break;
                case ARCGISSCENELAYER:
                    returnValue = com.sytenix.internal.jni.CoreArcGISSceneLayer.createCoreArcGISSceneLayerFromHandle(handle);
                    break;
                case ARCGISTILEDLAYER:
                    returnValue = com.sytenix.internal.jni.CoreArcGISTiledLayer.createCoreArcGISTiledLayerFromHandle(handle);
                    break;
                case ARCGISVECTORTILEDLAYER:
                    returnValue = com.sytenix.internal.jni.CoreArcGISVectorTiledLayer.createCoreArcGISVectorTiledLayerFromHandle(handle);
                    break;
                case ANNOTATIONLAYER:
                    returnValue = com.sytenix.internal.jni.CoreAnnotationLayer.createCoreAnnotationLayerFromHandle(handle);
                    break;
                case BINGMAPSLAYER:
                    returnValue = com.sytenix.internal.jni.CoreBingMapsLayer.createCoreBingMapsLayerFromHandle(handle);
                    break;
                case DIMENSIONLAYER:
                    returnValue = com.sytenix.internal.jni.CoreDimensionLayer.createCoreDimensionLayerFromHandle(handle);
                    break;
                case UNKNOWNLAYER:
                    returnValue = com.sytenix.internal.jni.CoreUnknownLayer.createCoreUnknownLayerFromHandle(handle);
                    break;
                case DYNAMICENTITYLAYER:
                    returnValue = com.sytenix.internal.jni.CoreDynamicEntityLayer.createCoreDynamicEntityLayerFromHandle(handle);
                    break;
                case ENCLAYER:
                    returnValue = com.sytenix.internal.jni.CoreENCLayer.createCoreENCLayerFromHandle(handle);
                    break;
                case FEATURECOLLECTIONLAYER:
                    returnValue = com.sytenix.internal.jni.CoreFeatureCollectionLayer.createCoreFeatureCollectionLayerFromHandle(handle);
                    break;
                case FEATURELAYER:
                    returnValue = com.sytenix.internal.jni.CoreFeatureLayer.createCoreFeatureLayerFromHandle(handle);
                    break;
                case SUBTYPEFEATURELAYER:
                    returnValue = com.sytenix.internal.jni.CoreSubtypeFeatureLayer.createCoreSubtypeFeatureLayerFromHandle(handle);
                    break;
                case GROUPLAYER:
                    returnValue = com.sytenix.internal.jni.CoreGroupLayer.createCoreGroupLayerFromHandle(handle);
                    break;
                case IMAGETILEDLAYER:
                    returnValue = com.sytenix.internal.jni.CoreImageTiledLayer.createCoreImageTiledLayerFromHandle(handle);
                    break;
                case INTEGRATEDMESHLAYER:
                    returnValue = com.sytenix.internal.jni.CoreIntegratedMeshLayer.createCoreIntegratedMeshLayerFromHandle(handle);
                    break;
                case POINTCLOUDLAYER:
                    returnValue = com.sytenix.internal.jni.CorePointCloudLayer.createCorePointCloudLayerFromHandle(handle);
                    break;
                case OPENSTREETMAPLAYER:
                    returnValue = com.sytenix.internal.jni.CoreOpenStreetMapLayer.createCoreOpenStreetMapLayerFromHandle(handle);
                    break;
                case KMLLAYER:
                    returnValue = com.sytenix.internal.jni.CoreKMLLayer.createCoreKMLLayerFromHandle(handle);
                    break;
                case MOBILEBASEMAPLAYER:
                    returnValue = com.sytenix.internal.jni.CoreMobileBasemapLayer.createCoreMobileBasemapLayerFromHandle(handle);
                    break;
                case RASTERLAYER:
                    returnValue = com.sytenix.internal.jni.CoreRasterLayer.createCoreRasterLayerFromHandle(handle);
                    break;
                case WMSLAYER:
                    returnValue = com.sytenix.internal.jni.CoreWMSLayer.createCoreWMSLayerFromHandle(handle);
                    break;
                case WMTSLAYER:
                    returnValue = com.sytenix.internal.jni.CoreWMTSLayer.createCoreWMTSLayerFromHandle(handle);
                    break;
                case SERVICEIMAGETILEDLAYER:
                    returnValue = com.sytenix.internal.jni.CoreServiceImageTiledLayer.createCoreServiceImageTiledLayerFromHandle(handle);
                    break;
                case UNSUPPORTEDLAYER:
                    returnValue = com.sytenix.internal.jni.CoreUnsupportedLayer.createCoreUnsupportedLayerFromHandle(handle);
                    break;
                case WEBTILEDLAYER:
                    returnValue = com.sytenix.internal.jni.CoreWebTiledLayer.createCoreWebTiledLayerFromHandle(handle);
                    break;

                // Any CoreLayerType constant without a case above ends up here and throws instead
                // of returning a wrapper.
                default:
                    throw new java.lang.UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + objectType.toString());
            }
        }

        return returnValue;
    }

    /**
     * Each helper passes mHandle to native code, so disposeInner must call this while the handle
     * is still non-zero.
     */
    private void disposeCallbacks() {
        disposeDoneLoadingCallback();

        disposeLoadStatusChangedCallback();

        disposeRequestRequiredCallback();

        disposeSubLayerContentChangedCallback();

        disposeVisibilityChangedCallback();
    }

    /**
     * Does nothing when no registration exists. After removing one, it zeroes the handle and drops
     * the listener reference, so a second call is a no-op.
     */
    private void disposeDoneLoadingCallback() {
        if (mDoneLoadingCallbackHandle != 0) {
            nativeDestroyLayerDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
            mDoneLoadingCallbackHandle = 0;
            mDoneLoadingCallbackListener = null;
        }
    }

    private void disposeInner() {
        // compareAndSet lets only the first caller through. Later calls, including the finalizer
        // after an explicit dispose, return at once.
        if (mDisposed.compareAndSet(false, true)) {
            // Callback registrations are removed before the native destroy, because each removal
            // needs the layer handle, which becomes 0 right after.
            disposeCallbacks();
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            mHandle = 0;
        }
    }

    private void disposeLoadStatusChangedCallback() {
        if (mLoadStatusChangedCallbackHandle != 0) {
            nativeDestroyLayerLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
            mLoadStatusChangedCallbackHandle = 0;
            mLoadStatusChangedCallbackListener = null;
        }
    }

    private void disposeRequestRequiredCallback() {
        if (mRequestRequiredCallbackHandle != 0) {
            nativeDestroyLayerRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
            mRequestRequiredCallbackHandle = 0;
            mRequestRequiredCallbackListener = null;
        }
    }

    private void disposeSubLayerContentChangedCallback() {
        if (mSubLayerContentChangedCallbackHandle != 0) {
            nativeDestroyLayerSubLayerContentChangedCallback(mHandle, mSubLayerContentChangedCallbackHandle);
            mSubLayerContentChangedCallbackHandle = 0;
            mSubLayerContentChangedCallbackListener = null;
        }
    }

    private void disposeVisibilityChangedCallback() {
        if (mVisibilityChangedCallbackHandle != 0) {
            nativeDestroyLayerVisibilityChangedCallback(mHandle, mVisibilityChangedCallbackHandle);
            mVisibilityChangedCallbackHandle = 0;
            mVisibilityChangedCallbackListener = null;
        }
    }

    /**
     * Static and handle-free: the value comes straight from native code and can be compared with
     * getInstanceId results.
     */
    public static long invalidId() {
        return nativeInvalidId();
    }

    /**
     * All native entry points are static and take the raw layer handle as their first argument.
     * Getters return strings as byte arrays that the Java side decodes, while setters pass Java
     * Strings directly.
     */
    private static native void nativeCancelLoad(long handle);

    private static native long nativeClone(long handle);

    /**
     * Public, unlike the other native methods, so the handle can be destroyed from outside this
     * class.
     */
    public static native void nativeDestroy(long handle);

    private static native void nativeDestroyLayerDoneLoadingCallback(long handle, long callbackHandle);

    private static native void nativeDestroyLayerLoadStatusChangedCallback(long handle, long callbackHandle);

    private static native void nativeDestroyLayerRequestRequiredCallback(long handle, long callbackHandle);

    private static native void nativeDestroyLayerSubLayerContentChangedCallback(long handle, long callbackHandle);

    private static native void nativeDestroyLayerVisibilityChangedCallback(long handle, long callbackHandle);

    private static native boolean nativeEquals(long handle, long o);

    private static native long nativeFetchLegendInfos(long handle);

    private static native byte[] nativeGetAttribution(long handle);

    private static native boolean nativeGetCanChangeVisibility(long handle);

    private static native byte[] nativeGetDescription(long handle);

    private static native long nativeGetFullExtent(long handle);

    private static native long nativeGetHash(long handle);

    private static native byte[] nativeGetId(long handle);

    private static native long nativeGetInstanceId(long handle);

    private static native boolean nativeGetIsIdentifyEnabled(long handle);

    private static native boolean nativeGetIsVisible(long handle);

    private static native long nativeGetItem(long handle);

    private static native long nativeGetLoadError(long handle);

    private static native int nativeGetLoadStatus(long handle);

    private static native double nativeGetMaxScale(long handle);

    private static native double nativeGetMinScale(long handle);

    private static native byte[] nativeGetName(long handle);

    private static native int nativeGetObjectType(long handle);

    private static native float nativeGetOpacity(long handle);

    private static native boolean nativeGetShowInLegend(long handle);

    private static native long nativeGetSpatialReference(long handle);

    private static native long nativeGetSubLayerContents(long handle);

    private static native long nativeInvalidId();

    private static native boolean nativeIsVisibleAtScale(long handle, double scale);

    private static native void nativeLoad(long handle);

    private static native void nativeRetryLoad(long handle);

    private static native void nativeSetDescription(long handle, String description);

    /**
     * Each callback setter receives this wrapper as the listener object and returns the native
     * registration handle that the matching destroy call needs later.
     */
    private static native long nativeSetDoneLoadingCallback(long handle, Object listener);

    private static native void nativeSetId(long handle, String id);

    private static native void nativeSetIsVisible(long handle, boolean isVisible);

    private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);

    private static native void nativeSetMaxScale(long handle, double scale);

    private static native void nativeSetMinScale(long handle, double scale);

    private static native void nativeSetName(long handle, String name);

    private static native void nativeSetOpacity(long handle, float value);

    private static native long nativeSetRequestRequiredCallback(long handle, Object listener);

    private static native void nativeSetShowInLegend(long handle, boolean showInLegend);

    private static native long nativeSetSubLayerContentChangedCallback(long handle, Object listener);

    private static native long nativeSetVisibilityChangedCallback(long handle, Object listener);

    public void cancelLoad() {
        nativeCancelLoad(getHandle());
    }

    /**
     * Lets the wrapper be used in try-with-resources. Since disposal is guarded, calling both
     * close and dispose is harmless.
     */
    public void close() {
        this.dispose();
    }

    public void dispose() {
        disposeInner();
    }

    public boolean equals(com.sytenix.internal.jni.CoreLayer o) {
        // A null argument is passed to native code as handle 0, so the comparison is done natively
        // rather than by Java identity.
        return nativeEquals(getHandle(), o != null ? o.getHandle() : 0);
    }

    @androidx.annotation.NonNull
    public com.sytenix.internal.jni.CoreTask fetchLegendInfos() {
        // The returned task wraps its own native handle, separate from this layer's.
        final long handle = nativeFetchLegendInfos(getHandle());
        return com.sytenix.internal.jni.CoreTask.createCoreTaskFromHandle(handle);
    }

    /**
     * Safety net for wrappers that were never disposed. Exceptions from disposal are printed
     * rather than thrown, and super.finalize runs in every case.
     */
    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch(java.lang.Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreLayer.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    @androidx.annotation.Nullable
    public String getAttribution() {
        final byte[] bytes = nativeGetAttribution(getHandle());
        // The native side returns null for an absent value, which comes back as null here.
        // Otherwise the bytes are decoded as UTF-8. getDescription, getId and getName follow the
        // same pattern.
        final String returnValue = bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
        return returnValue;
    }

    public boolean getCanChangeVisibility() {
        return nativeGetCanChangeVisibility(getHandle());
    }

    @androidx.annotation.Nullable
    public String getDescription() {
        final byte[] bytes = nativeGetDescription(getHandle());
        final String returnValue = bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
        return returnValue;
    }

    @androidx.annotation.Nullable
    public com.sytenix.internal.jni.CoreEnvelope getFullExtent() {
        final long handle = nativeGetFullExtent(getHandle());
        return com.sytenix.internal.jni.CoreEnvelope.createCoreEnvelopeFromHandle(handle);
    }

    public long getHandle() {
        return mHandle;
    }

    public long getHash() {
        return nativeGetHash(getHandle());
    }

    @androidx.annotation.Nullable
    public String getId() {
        final byte[] bytes = nativeGetId(getHandle());
        final String returnValue = bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
        return returnValue;
    }

    @androidx.annotation.Nullable
    public Long getInstanceId() {
        // Lazily cached: the first call makes one native call and boxes the result, and later
        // calls return the cached object. The field is volatile, so two threads that race here may
        // each fetch once, but both publish a complete value.
        if (mInstanceId == null) {
                mInstanceId = new java.lang.Long(nativeGetInstanceId(getHandle()));
        }
        return mInstanceId;
    }

    public boolean getIsIdentifyEnabled() {
        return nativeGetIsIdentifyEnabled(getHandle());
    }

    public boolean getIsVisible() {
        return nativeGetIsVisible(getHandle());
    }

    @androidx.annotation.Nullable
    public com.sytenix.internal.jni.CoreItem getItem() {
        final long handle = nativeGetItem(getHandle());
        return com.sytenix.internal.jni.CoreItem.createFromHandle(handle);
    }

    @androidx.annotation.Nullable
    public com.sytenix.internal.jni.CoreError getLoadError() {
        final long handle = nativeGetLoadError(getHandle());
        return com.sytenix.internal.jni.CoreError.createCoreErrorFromHandle(handle);
    }

    @androidx.annotation.NonNull
    public com.sytenix.internal.jni.CoreLoadStatus getLoadStatus() {
        // The native int is mapped through CoreLoadStatus.fromValue, so the result is always an
        // enum constant or an exception.
        return com.sytenix.internal.jni.CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
    }

    public double getMaxScale() {
        return nativeGetMaxScale(getHandle());
    }

    public double getMinScale() {
        return nativeGetMinScale(getHandle());
    }

    @androidx.annotation.Nullable
    public String getName() {
        final byte[] bytes = nativeGetName(getHandle());
        final String returnValue = bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
        return returnValue;
    }

    @androidx.annotation.NonNull
    public com.sytenix.internal.jni.CoreLayerType getObjectType() {
        // Same mapping that createFromHandle uses to pick a subclass, so an integer with no
        // constant throws UnsupportedOperationException.
        return com.sytenix.internal.jni.CoreLayerType.fromValue(nativeGetObjectType(getHandle()));
    }

    public float getOpacity() {
        return nativeGetOpacity(getHandle());
    }

    public boolean getShowInLegend() {
        return nativeGetShowInLegend(getHandle());
    }

    @androidx.annotation.Nullable
    public com.sytenix.internal.jni.CoreSpatialReference getSpatialReference() {
        final long handle = nativeGetSpatialReference(getHandle());
        return com.sytenix.internal.jni.CoreSpatialReference.createCoreSpatialReferenceFromHandle(handle);
    }

    @androidx.annotation.Nullable
    public com.sytenix.internal.jni.CoreArrayObservable getSubLayerContents() {
        final long handle = nativeGetSubLayerContents(getHandle());
        return com.sytenix.internal.jni.CoreArrayObservable.createCoreArrayObservableFromHandle(handle);
    }

    public boolean isVisibleAtScale(double scale) {
        return nativeIsVisibleAtScale(getHandle(), scale);
    }

    public void load() {
        nativeLoad(getHandle());
    }

    public void onDoneLoading(long error) {
        // The error is wrapped before the listener lookup so it can either be handed over or
        // released.
        com.sytenix.internal.jni.CoreError errorWrapped = com.sytenix.internal.jni.CoreError.createCoreErrorFromHandle(error);

        // The listener is held only weakly. If the caller kept no strong reference and it has been
        // collected, get() returns null and the event is dropped.
        com.sytenix.internal.jni.CoreDoneLoadingCallbackListener listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
        if (listener != null) {
            // The listener receives the wrapped error. This method does not dispose it in this
            // branch, so releasing it is left to the listener.
            listener.doneLoading(errorWrapped);
        } else if (errorWrapped != null) {
            // With no listener, nobody else holds the wrapper, so it is disposed here to release
            // its native object promptly.
            errorWrapped.dispose();
        }
    }

    public void onLoadStatusChanged(int status) {
        com.sytenix.internal.jni.CoreLoadStatusChangedCallbackListener listener = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
        if (listener != null) {
            // The raw status int is converted first, so an unknown value throws before the
            // listener is called.
            listener.loadStatusChanged(com.sytenix.internal.jni.CoreLoadStatus.fromValue(status));
        }
    }

    public void onRequestRequired(long request) {
        // Handled like onDoneLoading: the wrapped request goes to the listener if one is alive,
        // and otherwise it is disposed here.
        com.sytenix.internal.jni.CoreRequest requestWrapped = com.sytenix.internal.jni.CoreRequest.createFromHandle(request);

        com.sytenix.internal.jni.CoreRequestRequiredCallbackListener listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
        if (listener != null) {
            listener.requestRequired(requestWrapped);
        } else if (requestWrapped != null) {
            requestWrapped.dispose();
        }
    }

    public void onSubLayerContentChanged() {
        com.sytenix.internal.jni.CoreSubLayerContentChangedCallbackListener listener = mSubLayerContentChangedCallbackListener != null ? mSubLayerContentChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.subLayerContentChanged();
        }
    }

    public void onVisibilityChanged(boolean visible) {
        com.sytenix.internal.jni.CoreVisibilityChangedCallbackListener listener = mVisibilityChangedCallbackListener != null ? mVisibilityChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.visibilityChanged(visible);
        }
    }

    public void retryLoad() {
        nativeRetryLoad(getHandle());
    }

    public void setDescription(@androidx.annotation.NonNull String description) {
        nativeSetDescription(getHandle(), description);
    }

    public void setDoneLoadingCallback(@androidx.annotation.Nullable com.sytenix.internal.jni.CoreDoneLoadingCallbackListener listener) {
        // Any earlier registration is removed first, so there is at most one native registration
        // of this kind per layer. Passing null therefore just unregisters.
        disposeDoneLoadingCallback();

        if (listener != null) {
            // Only a weak reference is stored, so the caller must keep the listener reachable for
            // as long as callbacks are wanted.
            mDoneLoadingCallbackListener = new java.lang.ref.WeakReference<com.sytenix.internal.jni.CoreDoneLoadingCallbackListener>(listener);
            // The listener reference is set before native registration, so a callback that arrives
            // as soon as registration completes can already find it.
            mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
        }
    }

    public void setId(@androidx.annotation.NonNull String id) {
        nativeSetId(getHandle(), id);
    }

    public void setIsVisible(boolean isVisible) {
        nativeSetIsVisible(getHandle(), isVisible);
    }

    public void setLoadStatusChangedCallback(@androidx.annotation.Nullable com.sytenix.internal.jni.CoreLoadStatusChangedCallbackListener listener) {
        // Same replace-then-register sequence as setDoneLoadingCallback.
        disposeLoadStatusChangedCallback();

        if (listener != null) {
            mLoadStatusChangedCallbackListener = new java.lang.ref.WeakReference<com.sytenix.internal.jni.CoreLoadStatusChangedCallbackListener>(listener);
            mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
        }
    }

    public void setMaxScale(double scale) {
        nativeSetMaxScale(getHandle(), scale);
    }

    public void setMinScale(double scale) {
        nativeSetMinScale(getHandle(), scale);
    }

    public void setName(@androidx.annotation.NonNull String name) {
        nativeSetName(getHandle(), name);
    }

    public void setOpacity(float opacity) {
        nativeSetOpacity(getHandle(), opacity);
    }

    public void setRequestRequiredCallback(@androidx.annotation.Nullable com.sytenix.internal.jni.CoreRequestRequiredCallbackListener listener) {
        // Same replace-then-register sequence. A live request listener takes responsibility for
        // the wrapped requests passed to it.
        disposeRequestRequiredCallback();

        if (listener != null) {
            mRequestRequiredCallbackListener = new java.lang.ref.WeakReference<com.sytenix.internal.jni.CoreRequestRequiredCallbackListener>(listener);
            mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
        }
    }

    public void setShowInLegend(boolean showInLegend) {
        nativeSetShowInLegend(getHandle(), showInLegend);
    }

    public void setSubLayerContentChangedCallback(@androidx.annotation.Nullable com.sytenix.internal.jni.CoreSubLayerContentChangedCallbackListener listener) {
        // Same replace-then-register sequence as the other callback setters.
        disposeSubLayerContentChangedCallback();

        if (listener != null) {
            mSubLayerContentChangedCallbackListener = new java.lang.ref.WeakReference<com.sytenix.internal.jni.CoreSubLayerContentChangedCallbackListener>(listener);
            mSubLayerContentChangedCallbackHandle = nativeSetSubLayerContentChangedCallback(mHandle, this);
        }
    }

    public void setVisibilityChangedCallback(@androidx.annotation.Nullable com.sytenix.internal.jni.CoreVisibilityChangedCallbackListener listener) {
        // Same replace-then-register sequence as the other callback setters.
        disposeVisibilityChangedCallback();

        if (listener != null) {
            mVisibilityChangedCallbackListener = new java.lang.ref.WeakReference<com.sytenix.internal.jni.CoreVisibilityChangedCallbackListener>(listener);
            mVisibilityChangedCallbackHandle = nativeSetVisibilityChangedCallback(mHandle, this);
        }
    }

    /**
     * Weak references, so registering a callback does not keep the listener alive. Each is reset
     * to null when its registration is removed.
     */
    private java.lang.ref.WeakReference<com.sytenix.internal.jni.CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;

    private java.lang.ref.WeakReference<com.sytenix.internal.jni.CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

    private java.lang.ref.WeakReference<com.sytenix.internal.jni.CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

    private java.lang.ref.WeakReference<com.sytenix.internal.jni.CoreSubLayerContentChangedCallbackListener> mSubLayerContentChangedCallbackListener;

    private java.lang.ref.WeakReference<com.sytenix.internal.jni.CoreVisibilityChangedCallbackListener> mVisibilityChangedCallbackListener;

    /**
     * Cache for getInstanceId, or null until first requested.
     */
    private volatile Long mInstanceId;

    static {
        // Runs once when the class is initialized, so the environment is set up before any static
        // native method of this class can be called.
        com.sytenix.ArcGISEnvironment.initialize();
    }
}
