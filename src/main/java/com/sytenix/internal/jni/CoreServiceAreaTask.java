/*
 * Wraps a native service area task behind a long handle and forwards each Java call to a static
 * native method that receives that handle. Instances come from one of three constructors that
 * create a native object (geodatabase path plus network name, URL, or dataset) or from
 * createCoreServiceAreaTaskFromHandle, which adopts a handle that already exists. Callback
 * registration passes this wrapper to native code, which later calls onDoneLoading,
 * onLoadStatusChanged or onRequestRequired, and those forward to weakly held listeners. close,
 * dispose and the finalizer all lead to disposeInner, which unregisters callbacks, destroys the
 * handle and zeroes it.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A service area task computes the areas that can be reached from service locations along a network.
 */
public class CoreServiceAreaTask implements Closeable, CoreAPIKeyResource, CoreLoadable, CoreRemoteResource, CoreResourceable {

    /**
     * Native pointer owned by this wrapper; zero means no native object, either never assigned or
     * already destroyed by disposeInner.
     */
    protected long mHandle;

    static {
        // Runs once when the class is first loaded, so environment setup happens before any native
        // method below can be reached.
        ArcGISEnvironment.initialize();
    }

    /**
     * Most native methods take the wrapped handle first; the nativeCreate methods instead return a
     * new handle that the wrapper then owns.
     */
    private static native void nativeCancelLoad(long handle);

    private static native long nativeCreateDefaultParametersAsync(long handle);

    private static native long nativeCreateWithDataset(long handle);

    private static native long nativeCreateWithGeodatabase(String geodatabasePath, String networkName);

    private static native long nativeCreateWithURL(String url);

    /**
     * Each destroy-callback method takes the task handle plus the id that the matching set method
     * returned.
     */
    private static native void nativeDestroyServiceAreaTaskDoneLoadingCallback(long handle, long callbackId);

    private static native void nativeDestroyServiceAreaTaskLoadStatusChangedCallback(long handle, long callbackId);

    private static native void nativeDestroyServiceAreaTaskRequestRequiredCallback(long handle, long callbackId);

    private static native byte[] nativeGetAPIKey(long handle);

    private static native long nativeGetLoadError(long handle);

    private static native int nativeGetLoadStatus(long handle);

    private static native long nativeGetServiceAreaTaskInfo(long handle);

    private static native long nativeGetTransportationNetworkDataset(long handle);

    private static native byte[] nativeGetURL(long handle);

    private static native void nativeLoad(long handle);

    private static native void nativeRetryLoad(long handle);

    private static native void nativeSetAPIKey(long handle, String apiKey);

    /**
     * The wrapper itself, not the listener, is passed as the receiver, so native notifications
     * arrive at onDoneLoading and are forwarded from there.
     */
    private static native long nativeSetDoneLoadingCallback(long handle, Object callbackClass);

    private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackClass);

    private static native long nativeSetRequestRequiredCallback(long handle, Object callbackClass);

    private static native void nativeSetResourceProvider(long handle, long provider);

    private static native long nativeSolveServiceAreaAsync(long handle, long serviceAreaParameters);

    /**
     * Public so code elsewhere can free a handle; inside this class it is called only from
     * createCoreServiceAreaTaskFromHandle and disposeInner.
     */
    public native static void nativeDestroy(long handle);

    /**
     * Flipped once by disposeInner so teardown runs at most once, even if close, dispose and the
     * finalizer all reach it, possibly on different threads.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Wraps an existing native handle. Returns null for a zero handle.
     */
    public static CoreServiceAreaTask createCoreServiceAreaTaskFromHandle(long handle) {
        // For a nonzero handle the new wrapper becomes its owner: disposing or finalizing the
        // wrapper calls nativeDestroy on it, so the caller must not destroy it separately.
        CoreServiceAreaTask _result = null;
        if( handle != 0 ) {
            // The no-argument constructor creates no native object, so only the passed handle ends
            // up attached.
            _result = new CoreServiceAreaTask();
            if (_result.mHandle != 0) {
                nativeDestroy(_result.mHandle);
            }
            _result.mHandle = handle;
        }
        return _result;
    }

    //! @return The native handle to this object.
    public long getHandle() {
        // Returns 0 after disposal; every native call in this class takes its handle from here or
        // from mHandle.
        return mHandle;
    }

    //! Constructor to create a ServiceAreaTask with the given Geodatabase file, and network name.
    public CoreServiceAreaTask(String geodatabasePath, String networkName) {
        super();

        // From this point the wrapper owns the returned handle and releases it in disposeInner.
        mHandle = nativeCreateWithGeodatabase(geodatabasePath, networkName);
    }
    //! Constructs a ServiceAreaTask with the given URL to an online network analysis service.
    public CoreServiceAreaTask(String url) {
        super();

        mHandle = nativeCreateWithURL(url);
    }
    //! Constructs a ServiceAreaTask with an existing {@link CoreTransportationNetworkDataset}.
    public CoreServiceAreaTask(CoreTransportationNetworkDataset dataset) {
        super();

        // dataset can be null.
        long _handleFor_dataset = 0;
        // A null dataset is passed to native code as handle 0.
        if (dataset != null) {
            _handleFor_dataset = dataset.getHandle();
        }
        mHandle = nativeCreateWithDataset(_handleFor_dataset);
    }
    /**
     * Leaves mHandle at 0; a handle must be assigned before any other method is used.
     */
    public CoreServiceAreaTask()
    {
        // For use by createCoreServiceAreaTaskFromHandle
    }

    //! @return The service area task information.
    public CoreServiceAreaTaskInfo getServiceAreaTaskInfo() {
        CoreServiceAreaTaskInfo _result = CoreServiceAreaTaskInfo.createCoreServiceAreaTaskInfoFromHandle(nativeGetServiceAreaTaskInfo(getHandle()));
        return _result;
    }
    //! @return The transportation network dataset currently in use by the task.
    public CoreTransportationNetworkDataset getTransportationNetworkDataset() {
        CoreTransportationNetworkDataset _result = CoreTransportationNetworkDataset.createCoreTransportationNetworkDatasetFromHandle(nativeGetTransportationNetworkDataset(getHandle()));
        return _result;
    }

    //! @return The URL to the service area service.
    public String getURL() {
        byte[] _result = nativeGetURL(getHandle());
        // Native strings arrive as UTF-8 bytes; a null array is returned as null, not as an empty
        // string.
        return _result != null ? new String(_result, StandardCharsets.UTF_8) : null;
    }
    //! Solves the service area problem defined by the {@link CoreServiceAreaParameters}.
    public CoreTask solveServiceAreaAsync(CoreServiceAreaParameters serviceAreaParameters) {
        // serviceAreaParameters can be null.
        long _handleFor_serviceAreaParameters = 0;
        // A null parameters object reaches native code as handle 0.
        if (serviceAreaParameters != null) {
            _handleFor_serviceAreaParameters = serviceAreaParameters.getHandle();
        }
        // The native call returns a handle for the pending solve, which is wrapped as a CoreTask
        // for the caller.
        CoreTask _result = CoreTask.createCoreTaskFromHandle(nativeSolveServiceAreaAsync(getHandle(), _handleFor_serviceAreaParameters));
        return _result;
    }
    //! Creates default parameters for a service area task.
    public CoreTask createDefaultParametersAsync() {
        CoreTask _result = CoreTask.createCoreTaskFromHandle(nativeCreateDefaultParametersAsync(getHandle()));
        return _result;
    }


    @Override
    public void close()
    {
        // Delegating to dispose lets the task be used in try-with-resources.
        dispose();
    }

    /**
     * Callbacks are unregistered before nativeDestroy because each unregister call still passes
     * the live handle to native code.
     */
    private void disposeInner() {
         if (mDisposed.compareAndSet(false, true)) {
         disposeCallbacks();

            if (getHandle() != 0) {
                 nativeDestroy(getHandle());
            }

            // Zeroing the field makes later getHandle calls return 0 instead of the pointer that
            // was just destroyed.
            mHandle = 0;

         }
    }

    public void dispose() {
         disposeInner();
    }

    /**
     * Fallback when close or dispose was never called: a teardown exception is printed rather than
     * propagated, and the superclass finalizer still runs in the finally block.
     */
    @Override
    public void finalize() throws Throwable {
        try {
             disposeInner();
        } catch(Exception e) {
             System.err.println("Error - exception thrown in finalizer of CoreServiceAreaTask.\n"+ e.getMessage());
             e.printStackTrace();
        } finally {
             super.finalize();
        }
    }


    /**
     * Held weakly: if the caller keeps no strong reference, the listener can be collected and
     * later notifications are dropped without error.
     */
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
    /**
     * Id returned by native registration; zero means no done-loading callback is registered.
     */
    private long mDoneLoadingCallbackHandle;

    /**
     * The earlier registration is removed first, so at most one native done-loading callback
     * exists per task. For example, setting listener A and then B unregisters A's id before
     * registering again for B; passing null only clears.
     */
    @Override
    public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
        disposeDoneLoadingCallback();
        if( listener != null ) {
            mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(listener);
            mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
        }
    }

    /**
     * Does nothing while no id is held, so repeated calls are harmless.
     */
    private void disposeDoneLoadingCallback() {
        if (mDoneLoadingCallbackHandle != 0) {
            nativeDestroyServiceAreaTaskDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
            mDoneLoadingCallbackHandle = 0;
            mDoneLoadingCallbackListener = null;
        }
    }

    /**
     * Called from native code with an error handle. When no listener is alive, the wrapped error
     * is disposed here, since nothing else receives it.
     */
    public void onDoneLoading(long errorP) {
        CoreError error = CoreError.createCoreErrorFromHandle(errorP);
        CoreDoneLoadingCallbackListener listener = null;
        if( mDoneLoadingCallbackListener != null ) {
            listener = mDoneLoadingCallbackListener.get() ;
        }
        if (listener != null) {
            listener.doneLoading(error);
        } else if( error != null ) {
            error.dispose();
        }
    }


    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
    private long mLoadStatusChangedCallbackHandle;

    @Override
    public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
        disposeLoadStatusChangedCallback();
        if( listener != null ) {
            mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(listener);
            mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
        }
    }

    private void disposeLoadStatusChangedCallback() {
        if (mLoadStatusChangedCallbackHandle != 0) {
            nativeDestroyServiceAreaTaskLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
            mLoadStatusChangedCallbackHandle = 0;
            mLoadStatusChangedCallbackListener = null;
        }
    }

    /**
     * The raw integer is mapped through CoreLoadStatus.fromValue only when a listener is alive;
     * nothing is allocated otherwise, so nothing needs disposing.
     */
    public void onLoadStatusChanged(int newLoadStatus) {
        CoreLoadStatusChangedCallbackListener listener = null;
        if( mLoadStatusChangedCallbackListener != null ) {
            listener = mLoadStatusChangedCallbackListener.get() ;
        }
        if (listener != null) {
            listener.loadStatusChanged(CoreLoadStatus.fromValue(newLoadStatus));
        }
    }


       /**
        * Same weak-listener and id scheme as the done-loading callback.
        */
       private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
       private long mRequestRequiredCallbackHandle;

       @Override
       public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
           disposeRequestRequiredCallback();
           if( listener != null ) {
               mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(listener);
               mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
           }
       }

       private void disposeRequestRequiredCallback() {
           if (mRequestRequiredCallbackHandle != 0) {
               nativeDestroyServiceAreaTaskRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
               mRequestRequiredCallbackHandle = 0;
               mRequestRequiredCallbackListener = null;
           }
       }

       /**
        * Called from native code with a request handle; as in onDoneLoading, the wrapped request
        * is disposed when no listener is alive to take it.
        */
       public void onRequestRequired(long requestP) {
           CoreRequest request = CoreRequest.createFromHandle(requestP);
           CoreRequestRequiredCallbackListener listener = null;
           if( mRequestRequiredCallbackListener != null ) {
               listener = mRequestRequiredCallbackListener.get() ;
           }
           if (listener != null) {
               listener.requestRequired(request);
           } else if( request != null ) {
               request.dispose();
           }
       }

       /**
        * Reached only from disposeInner, while mHandle still holds the live handle.
        */
       private void disposeCallbacks() {
             disposeDoneLoadingCallback();
             disposeLoadStatusChangedCallback();
             disposeRequestRequiredCallback();
       }

    /**
     * Return the current load status.
     *
     * @return The {@link CoreLoadStatus}.
     */
    @Override
     public CoreLoadStatus getLoadStatus(){
         return CoreLoadStatus.fromValue( nativeGetLoadStatus( getHandle())  );
     }

    /**
     * Asynchronously loads the object.
     */
    @Override
    public void load(){
        nativeLoad( getHandle() );
    }

    /**
     * Asynchronously retries the load of an object.
     */
    @Override
    public void retryLoad(){
        nativeRetryLoad( getHandle() );
    }

    /**
     * Cancels the current loading request.
     */
    @Override
    public void cancelLoad(){
        nativeCancelLoad( getHandle() );
    }

    /**
     * Returns the error indicating why the object failed to load, or null.
     *
     * @return The {@link CoreError}.
     */
    @Override
    public CoreError getLoadError(){
        return CoreError.createCoreErrorFromHandle(
             nativeGetLoadError( getHandle() )
             ) ;
    }

    /**
     * Sets the {@link CoreResourceProvider} that handles the requests of this object.
     */
    @Override
    public void setResourceProvider(CoreResourceProvider resourceProvider){
        // A null provider is sent to native code as handle 0.
        long resourceProvider_handle = 0;
        if( resourceProvider != null ) {
            resourceProvider_handle = resourceProvider.getHandle();
        }
        nativeSetResourceProvider( getHandle()
        , resourceProvider_handle );
    }

    /**
     * Gets the API key.
     *
     * @return the API key.
     */
    @Override
    public String getAPIKey() {
            // Decoded as UTF-8; a null array from native code is returned as null.
            byte[] nativeResult = nativeGetAPIKey(getHandle());
        return nativeResult != null ? new String(nativeResult, StandardCharsets.UTF_8) : null;
    }

    /**
     * Sets the API key.
     *
     * @param apiKey the api key to be set
     */
    @Override
    public void setAPIKey(String apiKey) {
        // The key string goes to native code unchanged, null included.
        nativeSetAPIKey(getHandle(), apiKey);
    }



}
