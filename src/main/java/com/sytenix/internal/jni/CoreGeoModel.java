/*
 * Wraps a native geo model object that is reached through the long handle in mHandle. Each getter,
 * setter and load call passes that handle to a static native method. Returned handles are wrapped
 * by the factory methods of the matching wrapper classes. Four kinds of callback (basemap changed,
 * done loading, load status changed and request required) are registered natively with this object
 * as the target. The on* methods turn incoming handles or values into wrappers and forward them to
 * listeners that are held only weakly. Disposal through close, dispose or the finalizer releases
 * the callback registrations first and then the native object, and it does so once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeoModel implements Closeable, CoreInstanceId, CoreLoadable {
    /**
     * Native registration handle for the basemap-changed callback. A value of 0 means nothing is
     * registered, and the dispose helper checks for that before calling into native code.
     */
    private long mBasemapChangedCallbackHandle;

    /**
     * Held weakly, so registering a listener does not keep it reachable. Once the listener is
     * collected, onBasemapChanged disposes the basemap it would have delivered.
     */
    private WeakReference<CoreBasemapChangedCallbackListener> mBasemapChangedCallbackListener;

    private long mDoneLoadingCallbackHandle;

    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;

    /**
     * Native object handle, which is 0 after disposal. It is protected so that subclass wrappers
     * built by createFromHandle share it.
     */
    protected long mHandle;

    /**
     * Lazily filled cache for getInstanceId. It is volatile so that a value written by one thread
     * is seen by other threads.
     */
    private volatile Long mInstanceId;

    private long mLoadStatusChangedCallbackHandle;

    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

    private long mRequestRequiredCallbackHandle;

    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

    /**
     * Flips from false to true exactly once, so disposeInner runs its body a single time even when
     * dispose and the finalizer race.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    private static native void nativeCancelLoad(long handle);

    private static native long nativeClone(long handle);

    public static native void nativeDestroy(long handle);

    private static native void nativeDestroyGeoModelBasemapChangedCallback(long handle, long callbackHandle);
  
    private static native void nativeDestroyGeoModelDoneLoadingCallback(long handle, long callbackHandle);
  
    private static native void nativeDestroyGeoModelLoadStatusChangedCallback(long handle, long callbackHandle);
  
    private static native void nativeDestroyGeoModelRequestRequiredCallback(long handle, long callbackHandle);

    private static native boolean nativeEquals(long handle, long otherHandle);

    private static native long nativeGetBasemap(long handle);

    private static native long nativeGetBookmarks(long handle);

    private static native long nativeGetFloorDefinition(long handle);

    private static native long nativeGetFloorManager(long handle);

    private static native long nativeGetGeotriggersInfo(long handle);

    private static native long nativeGetInitialViewpoint(long handle);

    private static native long nativeGetInstanceId(long handle);

    private static native long nativeGetItem(long handle);

    private static native long nativeGetLoadError(long handle);

    private static native long nativeGetLoadSettings(long handle);

    private static native int nativeGetLoadStatus(long handle);

    private static native int nativeGetObjectType(long handle);
  
    private static native long nativeGetOperationalLayers(long handle);

    private static native long nativeGetSpatialReference(long handle);

    private static native long nativeGetTables(long handle);

    private static native long nativeGetTransportationNetworks(long handle);

    private static native byte[] nativeGetVersion(long handle);

    private static native void nativeLoad(long handle);

    private static native void nativeRetryLoad(long handle);

    private static native void nativeSetBasemap(long handle, long basemapHandle);

    private static native long nativeSetBasemapChangedCallback(long handle, Object callback);

    private static native void nativeSetBookmarks(long handle, long bookmarksHandle);

    private static native long nativeSetDoneLoadingCallback(long handle, Object callback);

    private static native void nativeSetFloorDefinition(long handle, long floorDefinitionHandle);

    private static native void nativeSetInitialViewpoint(long handle, long viewpointHandle);

    private static native void nativeSetItem(long handle, long itemHandle);

    private static native void nativeSetLoadSettings(long handle, long loadSettingsHandle);

    private static native long nativeSetLoadStatusChangedCallback(long handle, Object callback);

    private static native void nativeSetOperationalLayers(long handle, long layersHandle);

    private static native long nativeSetRequestRequiredCallback(long handle, Object callback);

    private static native void nativeSetTables(long handle, long tablesHandle);

    public void cancelLoad() {
        nativeCancelLoad(getHandle());
    }

    public CoreGeoModel clone() {
        // Goes through createFromHandle, so the copy is wrapped as the subclass that matches its
        // native object type rather than as a plain CoreGeoModel.
        return createFromHandle(nativeClone(getHandle()));
    }

    /**
     * Adopts the handle without checking its native type and returns null for a 0 handle. The
     * returned wrapper then owns the handle and destroys it on disposal.
     */
    public static CoreGeoModel createCoreGeoModelFromHandle(long handle) {
        CoreGeoModel object = null;
        if (handle != 0L) {
            object = new CoreGeoModel();
            if (object.mHandle != 0L)
                nativeDestroy(object.mHandle);
            object.mHandle = handle;
        }
        return object;
    }
  
    /**
     * Asks the native side for the object's type code and builds the matching subclass wrapper.
     * For example, code 1 maps to SCENE and produces a CoreScene. A 0 handle gives null. Codes
     * with no enum constant already throw inside fromValue.
     */
    public static CoreGeoModel createFromHandle(long handle) {
        CoreGeoModel coreObject = null;
        if (handle != 0L) {
            CoreGeoModelType coreObjectType = CoreGeoModelType.fromValue(nativeGetObjectType(handle));
            switch (coreObjectType) {
                case SCENE:
                    coreObject = CoreScene.createCoreSceneFromHandle(handle);
                    break;
                case MAP:
                    coreObject = CoreMap.createCoreMapFromHandle(handle);
                    break;
                default:
                    throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " +
                            coreObjectType.toString());
            }
        }
        return coreObject;
    }

    /**
     * Uses mHandle directly, so it must run while the native object still exists. disposeInner
     * keeps to this by releasing callbacks before destroying the object. Afterwards the handle is
     * cleared to 0, which makes a second call do nothing.
     */
    private void disposeBasemapChangedCallback() {
        if (this.mBasemapChangedCallbackHandle != 0L) {
            nativeDestroyGeoModelBasemapChangedCallback(this.mHandle, this.mBasemapChangedCallbackHandle);
            this.mBasemapChangedCallbackHandle = 0L;
            this.mBasemapChangedCallbackListener = null;
        }
    }

    private void disposeCallbacks() {
        disposeBasemapChangedCallback();
        disposeDoneLoadingCallback();
        disposeLoadStatusChangedCallback();
        disposeRequestRequiredCallback();
    }

    private void disposeDoneLoadingCallback() {
        if (this.mDoneLoadingCallbackHandle != 0L) {
            nativeDestroyGeoModelDoneLoadingCallback(this.mHandle, this.mDoneLoadingCallbackHandle);
            this.mDoneLoadingCallbackHandle = 0L;
            this.mDoneLoadingCallbackListener = null;
        }
    }

    /**
     * The compareAndSet lets only the first caller through. Callbacks are released before
     * nativeDestroy because their destroy calls need the model handle to still be valid.
     */
    private void disposeInner() {
        if (this.mDisposed.compareAndSet(false, true)) {
            disposeCallbacks();
            if (getHandle() != 0L)
                nativeDestroy(getHandle());
            // Clearing the handle means any later getter or setter passes 0 instead of a freed
            // handle.
            this.mHandle = 0L;
        }
    }

    private void disposeLoadStatusChangedCallback() {
        if (this.mLoadStatusChangedCallbackHandle != 0L) {
            nativeDestroyGeoModelLoadStatusChangedCallback(this.mHandle, this.mLoadStatusChangedCallbackHandle);
            this.mLoadStatusChangedCallbackHandle = 0L;
            this.mLoadStatusChangedCallbackListener = null;
        }
    }

    private void disposeRequestRequiredCallback() {
        if (this.mRequestRequiredCallbackHandle != 0L) {
            nativeDestroyGeoModelRequestRequiredCallback(this.mHandle, this.mRequestRequiredCallbackHandle);
            this.mRequestRequiredCallbackHandle = 0L;
            this.mRequestRequiredCallbackListener = null;
        }
    }

    public void close() {
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    public boolean equals(CoreGeoModel other) {
        // This overloads Object.equals instead of overriding it, so collections that call
        // equals(Object) do not use this native comparison. A null argument is sent as handle 0.
        return nativeEquals(getHandle(), (other != null) ? other.getHandle() : 0L);
    }

    /**
     * Exceptions raised during disposal are printed to standard error. The finally block makes
     * sure super.finalize runs whether or not disposal throws.
     */
    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreGeoModel.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public CoreBasemap getBasemap() {
        return CoreBasemap.createCoreBasemapFromHandle(nativeGetBasemap(getHandle()));
    }

    public CoreVector getBookmarks() {
        return CoreVector.createCoreVectorFromHandle(nativeGetBookmarks(getHandle()));
    }

    public CoreGeoModelFloorDefinition getFloorDefinition() {
        return CoreGeoModelFloorDefinition.createCoreGeoModelFloorDefinitionFromHandle(nativeGetFloorDefinition(getHandle()));
    }

    public CoreFloorManager getFloorManager() {
        return CoreFloorManager.createCoreFloorManagerFromHandle(nativeGetFloorManager(getHandle()));
    }

    public CoreGeotriggersInfo getGeotriggersInfo() {
        return CoreGeotriggersInfo.createCoreGeotriggersInfoFromHandle(nativeGetGeotriggersInfo(getHandle()));
    }

    public long getHandle() {
        return this.mHandle;
    }

    public CoreViewpoint getInitialViewpoint() {
        return CoreViewpoint.createCoreViewpointFromHandle(nativeGetInitialViewpoint(getHandle()));
    }

    /**
     * The id is fetched natively on the first call and then cached. If two threads make the first
     * call at the same time, each may fetch it, and the last write is the one kept.
     */
    public Long getInstanceId() {
        if (this.mInstanceId == null)
            this.mInstanceId = new Long(nativeGetInstanceId(getHandle()));
        return this.mInstanceId;
    }

    public CoreItem getItem() {
        return CoreItem.createFromHandle(nativeGetItem(getHandle()));
    }

    public CoreError getLoadError() {
        return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
    }

    public CoreLoadSettings getLoadSettings() {
        return CoreLoadSettings.createCoreLoadSettingsFromHandle(nativeGetLoadSettings(getHandle()));
    }

    public CoreLoadStatus getLoadStatus() {
        return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
    }

    public CoreGeoModelType getObjectType() { return CoreGeoModelType.fromValue(nativeGetObjectType(getHandle())); }
  
    public CoreVector getOperationalLayers() {
        return CoreVector.createCoreVectorFromHandle(nativeGetOperationalLayers(getHandle()));
    }

    public CoreSpatialReference getSpatialReference() {
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
    }

    public CoreVector getTables() {
        return CoreVector.createCoreVectorFromHandle(nativeGetTables(getHandle()));
    }

    public CoreArray getTransportationNetworks() {
        return CoreArray.createFromHandle(nativeGetTransportationNetworks(getHandle()));
    }

    public String getVersion() {
        // The native side returns UTF-8 bytes, which are decoded here. A null array gives a null
        // string.
        byte[] version = nativeGetVersion(getHandle());
        return (version != null) ? new String(version, StandardCharsets.UTF_8) : null;
    }

    public void load() {
        nativeLoad(getHandle());
    }

    /**
     * When a live listener exists, the new basemap wrapper is handed to it undisposed. Otherwise
     * the wrapper is disposed here so that its native object is released.
     */
    public void onBasemapChanged(long basemapHandle) {
        CoreBasemap basemap = CoreBasemap.createCoreBasemapFromHandle(basemapHandle);
        CoreBasemapChangedCallbackListener coreBasemapChangedCallbackListener = (this.mBasemapChangedCallbackListener != null) ? this.mBasemapChangedCallbackListener.get() : null;
        if (coreBasemapChangedCallbackListener != null) {
            coreBasemapChangedCallbackListener.basemapChanged(basemap);
        } else if (basemap != null) {
            basemap.dispose();
        }

    }

    /**
     * A null loadError means the native side sent handle 0. In the no-listener case the error
     * wrapper is disposed so it does not leak.
     */
    public void onDoneLoading(long errorHandle) {
        CoreError loadError = CoreError.createCoreErrorFromHandle(errorHandle);
        CoreDoneLoadingCallbackListener coreDoneLoadingCallbackListener = (this.mDoneLoadingCallbackListener != null) ? this.mDoneLoadingCallbackListener.get() : null;
        if (coreDoneLoadingCallbackListener != null) {
            coreDoneLoadingCallbackListener.doneLoading(loadError);
        } else if (loadError != null) {
            loadError.dispose();
        }
    }

    /**
     * Only an int arrives here, so there is no wrapper to release when no listener is present. The
     * code is mapped through CoreLoadStatus.fromValue before it is delivered.
     */
    public void onLoadStatusChanged(int loadStatus) {
        CoreLoadStatusChangedCallbackListener coreLoadStatusChangedCallbackListener = (this.mLoadStatusChangedCallbackListener != null) ? this.mLoadStatusChangedCallbackListener.get() : null;
        if (coreLoadStatusChangedCallbackListener != null)
            coreLoadStatusChangedCallbackListener.loadStatusChanged(CoreLoadStatus.fromValue(loadStatus));
    }

    /**
     * The request wrapper follows the same ownership rule: the listener receives it, and without a
     * listener it is disposed at once.
     */
    public void onRequestRequired(long requestHandle) {
        CoreRequest request = CoreRequest.createFromHandle(requestHandle);
        CoreRequestRequiredCallbackListener coreRequestRequiredCallbackListener = (this.mRequestRequiredCallbackListener != null) ? this.mRequestRequiredCallbackListener.get() : null;
        if (coreRequestRequiredCallbackListener != null) {
            coreRequestRequiredCallbackListener.requestRequired(request);
        } else if (request != null) {
            request.dispose();
        }
    }

    public void retryLoad() {
        nativeRetryLoad(getHandle());
    }

    public void setBasemap(CoreBasemap basemap) {
        // A null basemap is sent as handle 0.
        nativeSetBasemap(getHandle(), (basemap != null) ? basemap.getHandle() : 0L);
    }

    /**
     * Any earlier registration of this kind is destroyed first, so at most one basemap-changed
     * registration exists at a time. Passing null simply clears it.
     */
    public void setBasemapChangedCallback(CoreBasemapChangedCallbackListener listener) {
        disposeBasemapChangedCallback();
        if (listener != null) {
            this.mBasemapChangedCallbackListener = new WeakReference<>(listener);
            this.mBasemapChangedCallbackHandle = nativeSetBasemapChangedCallback(this.mHandle, this);
        }
    }

    public void setBookmarks(CoreVector bookmarks) {
        nativeSetBookmarks(getHandle(), (bookmarks != null) ? bookmarks.getHandle() : 0L);
    }

    /**
     * Replaces any existing done-loading registration. A null listener leaves none registered.
     */
    public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
        disposeDoneLoadingCallback();
        if (listener != null) {
            this.mDoneLoadingCallbackListener = new WeakReference<>(listener);
            this.mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(this.mHandle, this);
        }
    }

    public void setFloorDefinition(CoreGeoModelFloorDefinition floorDefinition) {
        nativeSetFloorDefinition(getHandle(), (floorDefinition != null) ? floorDefinition.getHandle() : 0L);
    }

    public void setInitialViewpoint(CoreViewpoint initialViewpoint) {
        nativeSetInitialViewpoint(getHandle(), (initialViewpoint != null) ? initialViewpoint.getHandle() : 0L);
    }

    public void setItem(CoreItem item) {
        nativeSetItem(getHandle(), (item != null) ? item.getHandle() : 0L);
    }

    public void setLoadSettings(CoreLoadSettings loadSettings) {
        nativeSetLoadSettings(getHandle(), (loadSettings != null) ? loadSettings.getHandle() : 0L);
    }

    /**
     * Works the same way as the other callback setters: the old registration is released first,
     * and a new one is created only for a non-null listener.
     */
    public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
        disposeLoadStatusChangedCallback();
        if (listener != null) {
            this.mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
            this.mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(this.mHandle, this);
        }
    }

    public void setOperationalLayers(CoreVector layers) {
        nativeSetOperationalLayers(getHandle(), (layers != null) ? layers.getHandle() : 0L);
    }

    /**
     * Replaces the request-required registration. The native side receives this wrapper, and
     * onRequestRequired forwards each request to the weakly held listener.
     */
    public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
        disposeRequestRequiredCallback();
        if (listener != null) {
            this.mRequestRequiredCallbackListener = new WeakReference<>(listener);
            this.mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(this.mHandle, this);
        }
    }

    public void setTables(CoreVector tables) {
        nativeSetTables(getHandle(), (tables != null) ? tables.getHandle() : 0L);
    }

    static {
        // Runs when the class is initialized, before any of its static native methods can be
        // called.
        ArcGISEnvironment.initialize();
    }
}
