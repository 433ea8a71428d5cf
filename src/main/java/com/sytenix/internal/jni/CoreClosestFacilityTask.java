package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java owner of a native closest facility task. Besides the task handle, it holds at most one
 * native registration per callback kind, and those are released before the task itself.
 */
public class CoreClosestFacilityTask implements Closeable, CoreAPIKeyResource, CoreLoadable, CoreRemoteResource, CoreResourceable {
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
  private long mDoneLoadingCallbackHandle;

  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
  private long mLoadStatusChangedCallbackHandle;

  private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
  private long mRequestRequiredCallbackHandle;

  static {
    ArcGISEnvironment.initialize();
  }

  public static native void nativeDestroy(long handle);
  private static native long nativeCreateWithDataset(long dataset);
  private static native long nativeCreateWithGeodatabase(java.lang.String geodatabasePath, java.lang.String networkName);
  private static native long nativeCreateWithURL(java.lang.String url);

  public CoreClosestFacilityTask(CoreTransportationNetworkDataset dataset) {
    // A null dataset is sent as handle 0. The constructors store whatever handle native code
    // returns, without checking it for 0.
    mHandle = nativeCreateWithDataset(dataset != null ? dataset.getHandle() : 0);
  }

  public CoreClosestFacilityTask(java.lang.String geodatabasePath, java.lang.String networkName) {
    mHandle = nativeCreateWithGeodatabase(geodatabasePath, networkName);
  }

  public CoreClosestFacilityTask(java.lang.String url) {
    mHandle = nativeCreateWithURL(url);
  }

  /**
   * Leaves mHandle at 0; createCoreClosestFacilityTaskFromHandle builds through this constructor.
   */
  public CoreClosestFacilityTask() {
  }

  /**
   * Gets the underlying handle to this object
   */
  public long getHandle() {
    return mHandle;
  }

  /**
   * Takes ownership of the handle; a handle of 0 yields null.
   */
  public static CoreClosestFacilityTask createCoreClosestFacilityTaskFromHandle(long handle) {

    CoreClosestFacilityTask o = null;
    if (handle != 0) {
      o = new CoreClosestFacilityTask();

      // Dispose previous handle if it exists, then store new handle.
      if (o.mHandle != 0) {
        nativeDestroy(o.mHandle);
      }
      o.mHandle = handle;
    }

    return o;
  }


  private void disposeInner() {
    // Atomically disposed is set to true and old value is only false in one thread.
    if (mDisposed.compareAndSet(false, true)) {
      // Callback registrations go first because their destroy calls take mHandle, which must still
      // be the live task handle at that point.
      disposeCallbacks();
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  public void dispose() {
    disposeInner();
  }

  /**
   * An exception from disposal is printed rather than rethrown, and the superclass finalizer still
   * runs in the finally block.
   */
  @Override
  public void finalize() throws Throwable {
    try
    {
      disposeInner();
    }
    catch (Exception e)
    {
      System.err.println("Error - exception thrown in finalizer of " +
        "CoreClosestFacilityTask" + ".\n" + e.getMessage());
      e.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }


  /**
   * Each helper does nothing when its callback handle is 0, so this is harmless when no callback
   * was registered.
   */
  private void disposeCallbacks() {
    disposeDoneLoadingCallback();
    disposeLoadStatusChangedCallback();
    disposeRequestRequiredCallback();
  }

  @Override
  public void close() {
    dispose();
  }

  private native static byte[] nativeGetAPIKey(long handle);
  /**
   * Gets the APIKey used on REST requests. The APIKey property on the token credential will be overridden by this property when used as a service resource.
   *
   */
  @Override
  public String getAPIKey()  {
    
    byte[] nativeResult = nativeGetAPIKey(
        getHandle());
    return nativeResult != null ? new String(nativeResult, StandardCharsets.UTF_8) : null;
  }

  private native static void nativeSetAPIKey(long handle, java.lang.String apiKey);
  /**
   * Sets the APIKey used on REST requests. The APIKey property on the token credential will be overridden by this property when used as a service resource.
   *
   */
  @Override
  public void setAPIKey(java.lang.String apiKey)  {
    
    nativeSetAPIKey(
        getHandle(), apiKey);
  }

  private native static long nativeCreateDefaultParametersAsync(long handle);
  /**
   * Creates default CoreClosestFacilityParameters.
   *
   */
  public CoreTask createDefaultParametersAsync()  {
    
    // The parameters are delivered through the returned task, not returned directly.
    return CoreTask.createCoreTaskFromHandle(nativeCreateDefaultParametersAsync(
        getHandle()));
  }

  private native static long nativeSolveClosestFacilityAsync(long handle, long parameters);
  /**
   * Invokes an asynchronous operation to find one or more facilities that are located at the shortest travel time, shortest travel distance, or least cost from the incidents, given a CoreClosestFacilityParameters. The result is available in a CoreTask.
   *
   * @param parameters CoreClosestFacilityParameters
   */
  public CoreTask solveClosestFacilityAsync(CoreClosestFacilityParameters parameters)  {
    
    // A null parameters object is sent as handle 0.
    return CoreTask.createCoreTaskFromHandle(nativeSolveClosestFacilityAsync(
        getHandle(), parameters != null ? parameters.getHandle() : 0));
  }

  private native static long nativeGetTransportationNetworkDataset(long handle);
  /**
   * The dataset for the task.
   *
   */
  public CoreTransportationNetworkDataset getTransportationNetworkDataset()  {
    
    return CoreTransportationNetworkDataset.createCoreTransportationNetworkDatasetFromHandle(nativeGetTransportationNetworkDataset(
        getHandle()));
  }

  private native static long nativeGetClosestFacilityTaskInfo(long handle);
  /**
   * The information about the Closest Facility task's service.
   *
   */
  public CoreClosestFacilityTaskInfo getClosestFacilityTaskInfo()  {
    
    return CoreClosestFacilityTaskInfo.createCoreClosestFacilityTaskInfoFromHandle(nativeGetClosestFacilityTaskInfo(
        getHandle()));
  }

  private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);
  @Override
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener)  {
    // Drops any earlier registration first, so at most one native load-status callback exists at a
    // time. A null listener only unregisters.
    disposeLoadStatusChangedCallback();
    if (listener != null) {
      // Native code is given this task, not the listener, and the listener is held weakly. Once
      // the caller stops referencing the listener, events are dropped without notice.
      mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(listener);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(
          mHandle, this);
    }
  }

  private static native void nativeDestroyClosestFacilityTaskLoadStatusChangedCallback(long handle, long callbackHandle);
  private void disposeLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyClosestFacilityTaskLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  // called from native code
  @SuppressWarnings({ "UnusedDeclaration", "unused" })
  public void onLoadStatusChanged(int trigger) {
    // The weak reference may be unset or already cleared; in both cases the event is ignored.
    CoreLoadStatusChangedCallbackListener listener = null;
    if (mLoadStatusChangedCallbackListener != null) {
      listener = mLoadStatusChangedCallbackListener.get();
    }
  
    if (listener != null) {
      listener.loadStatusChanged(CoreLoadStatus.fromValue(trigger));
    }
  }

  private static native long nativeSetDoneLoadingCallback(long handle, Object listener);
  @Override
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener)  {
    disposeDoneLoadingCallback();
    if (listener != null) {
      mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(listener);
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(
          mHandle, this);
    }
  }

  private static native void nativeDestroyClosestFacilityTaskDoneLoadingCallback(long handle, long callbackHandle);
  private void disposeDoneLoadingCallback() {
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyClosestFacilityTaskDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  // called from native code
  @SuppressWarnings({ "UnusedDeclaration", "unused" })
  public void onDoneLoading(long errorHandle) {
    // Built before the listener lookup, so the native error is released here even when no listener
    // takes it.
    CoreError error = CoreError.createCoreErrorFromHandle(errorHandle);

    CoreDoneLoadingCallbackListener listener = null;
    if (mDoneLoadingCallbackListener != null) {
      listener = mDoneLoadingCallbackListener.get();
    }

    if (listener != null) {
      // The listener receives the error and is responsible for disposing it.
      listener.doneLoading(error);
    }
    // nobody takes the error, so release it here
    else if (error != null) {
      error.dispose();
    }
  }

  private static native long nativeSetRequestRequiredCallback(long handle, Object listener);
  @Override
  public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener)  {
    disposeRequestRequiredCallback();
    if (listener != null) {
      mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(listener);
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(
          mHandle, this);
    }
  }

  private static native void nativeDestroyClosestFacilityTaskRequestRequiredCallback(long handle, long callbackHandle);
  private void disposeRequestRequiredCallback() {
    if (mRequestRequiredCallbackHandle != 0) {
      nativeDestroyClosestFacilityTaskRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }

  // called from native code
  @SuppressWarnings({ "UnusedDeclaration", "unused" })
  public void onRequestRequired(long requestHandle) {
    // Built before the listener lookup, so the native request is released here even when no
    // listener takes it.
    CoreRequest request = CoreRequest.createFromHandle(requestHandle);

    CoreRequestRequiredCallbackListener listener = null;
    if (mRequestRequiredCallbackListener != null) {
      listener = mRequestRequiredCallbackListener.get();
    }

    if (listener != null) {
      // The listener receives the request and is responsible for disposing it.
      listener.requestRequired(request);
    }
    // nobody takes the request, so release it here
    else if (request != null) {
      request.dispose();
    }
  }

  private native static int nativeGetLoadStatus(long handle);
  /**
   * The current load status.
   *
   */
  @Override
  public CoreLoadStatus getLoadStatus()  {
    
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(
        getHandle()));
  }

  private native static long nativeGetLoadError(long handle);
  /**
   * The error from loading, or null if there is none.
   *
   */
  @Override
  public CoreError getLoadError()  {
    
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(
        getHandle()));
  }

  private native static byte[] nativeGetURL(long handle);
  /**
   * The URL to the service or data from which this closest facility task was loaded.
   *
   */
  public String getURL()  {
    
    byte[] nativeResult = nativeGetURL(
        getHandle());
    return nativeResult != null ? new String(nativeResult, StandardCharsets.UTF_8) : null;
  }

  private native static void nativeCancelLoad(long handle);
  /**
   * Cancels the load operation if load() or retryLoad() is already in progress.
   *
   */
  @Override
  public void cancelLoad()  {
    
    nativeCancelLoad(
        getHandle());
  }

  private native static void nativeLoad(long handle);
  /**
   * Loads the CoreClosestFacilityTask asynchronously.
   *
   */
  @Override
  public void load()  {
    
    nativeLoad(
        getHandle());
  }

  private native static void nativeRetryLoad(long handle);
  /**
   * Retries the load operation. This method should be called to retry loading after a previous attempt failed.
   *
   */
  @Override
  public void retryLoad()  {
    
    nativeRetryLoad(
        getHandle());
  }

  private native static void nativeSetResourceProvider(long handle, long resourceProvider);
  /**
   * Set a CoreResourceProvider to load resources from.
   *
   */
  @Override
  public void setResourceProvider(CoreResourceProvider resourceProvider)  {
    
    nativeSetResourceProvider(
        getHandle(), resourceProvider != null ? resourceProvider.getHandle() : 0);
  }


}
