/*
 * Wraps a native route task held as a numeric handle, which one of the constructors creates or
 * createCoreRouteTaskFromHandle adopts. Each operation passes getHandle() and the handles of its
 * arguments to a static native method, with a Java null sent as 0; the asynchronous operations
 * wrap the returned handle in a CoreTask. The callback setters register this object with the
 * native side and hold the listener only through a WeakReference, so the on* methods look the
 * listener up on each call. dispose, close and the finalizer all end in disposeInner, which runs
 * once and unregisters callbacks before it destroys the native peer.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Solves routes between locations using a native route task.
 */
public class CoreRouteTask implements Closeable, CoreAPIKeyResource, CoreLoadable,
                                      CoreRemoteResource, CoreResourceable {

    static {
        // Runs once when the class is initialized, so ArcGISEnvironment.initialize() is called
        // before any constructor or static method of this class.
        ArcGISEnvironment.initialize();
    }

    /**
     * Native peer of this task; 0 means there is none, as after the no-argument constructor or
     * after disposal.
     */
    protected long mHandle;

    /**
     * Native registration of the done-loading callback; it is nonzero only while one is registered
     * and is needed to unregister it. The two fields below follow the same rule for their
     * callbacks.
     */
    private long mDoneLoadingCallbackHandle;

    private long mLoadStatusChangedCallbackHandle;

    private long mRequestRequiredCallbackHandle;

    /**
     * Held weakly so that registering a listener does not keep it alive; once the listener is
     * collected, the matching on* method finds null and releases what it would have delivered.
     */
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;

    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

    /**
     * Set by the first disposeInner call, so the native peer is released at most once even when
     * dispose, close and the finalizer race.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  private static native void nativeCancelLoad(long handle);

  private static native long nativeCreateDefaultParametersAsync(long handle);

  private static native long nativeCreateParametersAsync(long handle, long featureCollectionHandle);

  private static native long nativeCreateParametersWithPortalItemAsync(long handle, long portalItemHandle);

  private static native long nativeCreateRouteResultAsync(long portalItemHandle);

  private static native long nativeCreateRouteResultWithFeatureCollectionAsync(long featureCollectionHandle);

  private static native long nativeCreateWithDataset(long transportationNetworkDatasetHandle);

  private static native long nativeCreateWithGeodatabase(String pathToGeodatabase, String networkName);

  private static native long nativeCreateWithURL(String url);

  public static native void nativeDestroy(long handle);

  private static native void nativeDestroyRouteTaskDoneLoadingCallback(long handle, long callbackHandle);

  private static native void nativeDestroyRouteTaskLoadStatusChangedCallback(long handle, long callbackHandle);

  private static native void nativeDestroyRouteTaskRequestRequiredCallback(long handle, long callbackHandle);

  private static native byte[] nativeGetAPIKey(long handle);

  private static native long nativeGetLoadError(long handle);

  private static native int nativeGetLoadStatus(long handle);

  private static native long nativeGetRouteTaskInfo(long handle);

  private static native long nativeGetTransportationNetworkDataset(long handle);

  private static native byte[] nativeGetURL(long handle);

  private static native void nativeLoad(long handle);

  private static native long nativeRefreshRouteAsync(long handle, long routeResultHandle, int directionsDistanceTextUnits, long travelModeHandle, int directionsStyle, long lastKnownLocationHandle, long dateTimeHandle);

  private static native void nativeRetryLoad(long handle);

  private static native void nativeSetAPIKey(long handle, String apiKey);

  private static native long nativeSetDoneLoadingCallback(long handle, Object listener);

  private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);

  private static native long nativeSetRequestRequiredCallback(long handle, Object listener);

  private static native void nativeSetResourceProvider(long handle, long resourceProviderHandle);

  private static native long nativeSolveRouteAsync(long handle, long routeParametersHandle);

  public CoreRouteTask() {
        
    }

  /**
   * Adopts an existing native handle instead of creating a peer; the returned object owns that
   * handle and destroys it on dispose. A handle of 0 yields null rather than an empty wrapper.
   */
  public static CoreRouteTask createCoreRouteTaskFromHandle(long handle) {
        if(handle == 0) {
            return null;
        }

        CoreRouteTask object = new CoreRouteTask();
        if(object.mHandle != 0) {
            nativeDestroy(object.mHandle);
        }

        object.mHandle = handle;
        return object;
    }

  /**
   * Each constructor stores whatever handle the native factory returns; a null dataset is passed
   * as handle 0.
   */
  public CoreRouteTask(CoreTransportationNetworkDataset coreTransportationNetworkDataset) {
        mHandle = nativeCreateWithDataset(coreTransportationNetworkDataset != null ? coreTransportationNetworkDataset.getHandle() : 0);
    }

  public CoreRouteTask(String pathToGeodatabase, String networkName) {
        mHandle = nativeCreateWithGeodatabase(pathToGeodatabase, networkName);
    }

  public CoreRouteTask(String url) {
        mHandle = nativeCreateWithURL(url);
    }

  /**
   * Static because it needs only the portal item's handle, or 0 for null, and no route task
   * handle.
   */
  public static CoreTask createRouteResultAsync(CorePortalItem overridesTpkPortalItem) {
        long handle = nativeCreateRouteResultAsync(overridesTpkPortalItem != null ? overridesTpkPortalItem.getHandle() : 0);
        return CoreTask.createCoreTaskFromHandle(handle);
    }

  public static CoreTask createRouteResultWithFeatureCollectionAsync(CoreFeatureCollection archive) {
        long handle = nativeCreateRouteResultWithFeatureCollectionAsync(archive != null ? archive.getHandle() : 0);
        return CoreTask.createCoreTaskFromHandle(handle);
    }

  public CoreTask createParametersWithPortalItemAsync(CorePortalItem portalRouteItem) {
        long handle = nativeCreateParametersWithPortalItemAsync(getHandle(), portalRouteItem != null ? portalRouteItem.getHandle() : 0);
        return CoreTask.createCoreTaskFromHandle(handle);
    }

  /**
   * The route parameters go in as a handle; the solve result comes back through the returned
   * CoreTask, not from this call.
   */
  public CoreTask solveRouteAsync(CoreRouteParameters routeParameters) {
        long handle = nativeSolveRouteAsync(getHandle(), routeParameters != null ? routeParameters.getHandle() : 0);
        return CoreTask.createCoreTaskFromHandle(handle);
    }

  /**
   * The two int arguments are passed through as raw values with no checks here; each object
   * argument that is null becomes handle 0.
   */
  public CoreTask refreshRouteAsync(CoreRouteResult routeResult, int directionsDistanceTextUnits, CoreTravelMode travelMode, int directionsStyle, CoreLocation lastKnownLocation, CoreDateTime dateTime) {
        long handle = nativeRefreshRouteAsync(getHandle(), routeResult != null ? routeResult.getHandle() : 0, directionsDistanceTextUnits, travelMode != null ? travelMode.getHandle() : 0, directionsStyle, lastKnownLocation != null ? lastKnownLocation.getHandle() : 0, dateTime != null ? dateTime.getHandle() : 0);
        return CoreTask.createCoreTaskFromHandle(handle);
    }

  public CoreTask createParametersAsync(CoreFeatureCollection fromSnappedFeatureCollection) {
        long handle = nativeCreateParametersAsync(getHandle(), fromSnappedFeatureCollection != null ? fromSnappedFeatureCollection.getHandle() : 0);
        return CoreTask.createCoreTaskFromHandle(handle);
    }

  public CoreTask createDefaultParametersAsync() {
        long handle = nativeCreateDefaultParametersAsync(getHandle());
        return CoreTask.createCoreTaskFromHandle(handle);
    }

  // Overrides APIKeyResource
  @Override
  public void setAPIKey(String APIKey) {
        nativeSetAPIKey(getHandle(), APIKey);
    }

  @Override
  public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
        // Any earlier registration is removed first, so a second call replaces the old callback
        // and a null listener only clears it.
        disposeRequestRequiredCallback();
        if(listener != null) {
            mRequestRequiredCallbackListener = new WeakReference<>(listener);
            // The native side receives this object, not the listener, so its calls arrive in
            // onRequestRequired, which resolves the weak reference at that moment.
            mRequestRequiredCallbackHandle =  nativeSetRequestRequiredCallback(mHandle, this);
        }
    }

  public String getURL() {
        // The native side returns UTF-8 bytes; a null array becomes a null string.
        byte[] bytes = nativeGetURL(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

  // DoneLoadingCallbackListener callbacks

  public void onDoneLoading(long loadErrorHandle) {
        // The error is wrapped before the listener check so that, with no live listener, it is
        // disposed here and not left unreleased; when it is delivered, this method does not
        // dispose it.
        CoreError loadError = CoreError.createCoreErrorFromHandle(loadErrorHandle);
        CoreDoneLoadingCallbackListener listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
        if(listener != null) {
            listener.doneLoading(loadError);
        } else {
            if(loadError != null) {
                loadError.dispose();
            }
        }
    }

  public void onLoadStatusChanged(int newLoadStatus) {
        // Nothing is wrapped here, so nothing needs releasing when the listener is gone; the int
        // is converted through CoreLoadStatus.fromValue.
        CoreLoadStatusChangedCallbackListener listener = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
        if(listener != null) {
            listener.loadStatusChanged(CoreLoadStatus.fromValue(newLoadStatus));
        }
    }

  public void onRequestRequired(long requestHandle) {
        // Same pattern as onDoneLoading: a live listener gets the request undisposed, otherwise it
        // is disposed here.
        CoreRequest request = CoreRequest.createFromHandle(requestHandle);
        CoreRequestRequiredCallbackListener listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
        if(listener != null) {
            listener.requestRequired(request);
        } else {
            if(request != null) {
                request.dispose();
            }
        }
    }

  public CoreRouteTaskInfo getRouteTaskInfo() {
        long handle = nativeGetRouteTaskInfo(getHandle());
        return CoreRouteTaskInfo.createCoreRouteTaskInfoFromHandle(handle);
    }

  public CoreTransportationNetworkDataset getTransportationNetworkDataset() {
        long handle = nativeGetTransportationNetworkDataset(getHandle());
        return CoreTransportationNetworkDataset.createCoreTransportationNetworkDatasetFromHandle(handle);
    }

  // Overrides APIKeyResource
  @Override
  public String getAPIKey() {
        byte[] bytes = nativeGetAPIKey(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

  /**
   * Does nothing when no callback is registered, so repeated calls are harmless; clearing the
   * handle and the listener lets a later setter start fresh. These three methods pass mHandle, so
   * they must run before the native peer is destroyed.
   */
  private void disposeDoneLoadingCallback() {
        if(mDoneLoadingCallbackHandle != 0) {
            nativeDestroyRouteTaskDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
            mDoneLoadingCallbackHandle = 0;
            mDoneLoadingCallbackListener = null;
        }
    }

  private void disposeLoadStatusChangedCallback() {
        if(mLoadStatusChangedCallbackHandle != 0) {
            nativeDestroyRouteTaskLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
            mLoadStatusChangedCallbackHandle = 0;
            mLoadStatusChangedCallbackListener = null;
        }
    }

  private void disposeRequestRequiredCallback() {
        if(mRequestRequiredCallbackHandle != 0) {
            nativeDestroyRouteTaskRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
            mRequestRequiredCallbackHandle = 0;
            mRequestRequiredCallbackListener = null;
        }
    }

  @Override
  public void cancelLoad() {
        nativeCancelLoad(getHandle());
    }

  // Loadable
  @Override
  public CoreError getLoadError() {
        long handle = nativeGetLoadError(getHandle());

        return CoreError.createCoreErrorFromHandle(handle);
    }

  // Loadable
  @Override
  public void load() {
        nativeLoad(getHandle());
    }

  // Runs only once: releases the callbacks, then the native peer
  private void disposeInner() {
    // Only the first caller sees false and continues; later calls from dispose, close or the
    // finalizer return at once.
    if (mDisposed.compareAndSet(false, true)) {
      // Callbacks are unregistered while mHandle still names a live peer, because their native
      // calls take it.
      disposeCallbacks();
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroing the handle makes getHandle return 0 afterwards.
      mHandle = 0;
    }
  }

  // Loadable
  @Override
  public CoreLoadStatus getLoadStatus() {
        int value = nativeGetLoadStatus(getHandle());

        return CoreLoadStatus.fromValue(value);
    }

  @Override
  public void retryLoad() {
        nativeRetryLoad(getHandle());
    }

  /**
   * Disposes the native peer of this object.
   *
   */
  public void dispose() {
        disposeInner();
    }

  private void disposeCallbacks() {
        disposeDoneLoadingCallback();
        disposeLoadStatusChangedCallback();
        disposeRequestRequiredCallback();
    }

  // Loadable
  @Override
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
        // Same replace-then-register steps as setRequestRequiredCallback; the load result later
        // arrives in onDoneLoading.
        disposeDoneLoadingCallback();
        if(listener != null) {
            mDoneLoadingCallbackListener = new WeakReference<>(listener);
            mDoneLoadingCallbackHandle =  nativeSetDoneLoadingCallback(mHandle, this);
        }
    }

  /**
   * Gets the native handle of this object.
   *
   * @return the native handle of this object
   */
  public long getHandle() {
        // Returns 0 after dispose, so the native calls above then receive handle 0.
        return mHandle;
    }

  // Loadable
  @Override
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
        disposeLoadStatusChangedCallback();
        if(listener != null) {
            mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
            mLoadStatusChangedCallbackHandle =  nativeSetLoadStatusChangedCallback(mHandle, this);
        }
    }

  @Override
  public void setResourceProvider(CoreResourceProvider resourceProvider) {
        nativeSetResourceProvider(getHandle(), resourceProvider != null ? resourceProvider.getHandle() : 0);
    }

  @Override
  public void close() {
        dispose();
    }

  @Override
  public void finalize() throws Throwable {
        // Exceptions from disposal are printed instead of thrown, and the finally block runs
        // super.finalize whatever happens.
        try {
            disposeInner();
        } catch (Exception exception) {
            System.err.println("Error - exception thrown in finalizer of CoreRouteTask.\n"+ exception.getMessage());
            exception.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
