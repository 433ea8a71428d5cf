/*
 * Wraps a native location data source in a Java object that creates or adopts one handle, forwards
 * property reads, start and stop requests, and location and heading updates to static native
 * functions, and relays six kinds of native notifications back to Java listeners. Each
 * set...Callback method keeps its listener in a WeakReference and registers this wrapper as the
 * native callback target. Native code then calls the matching on... method, which looks up the
 * listener and forwards the event. Disposal unregisters every callback while the handle is still
 * valid, and only then destroys the handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native LocationDataSource handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreLocationDataSource implements Closeable, CoreInstanceId {
    /**
     * Guards disposal only: the getters and setters do not check it, and after disposal they keep
     * passing getHandle(), which then reads 0.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Cache for getInstanceId, null until first use; volatile makes a value stored by one thread
     * visible to the others.
     */
    private volatile Long mInstanceId;
    /**
     * Native handle, where 0 means none; subclasses may set it directly, and disposeInner resets
     * it to 0.
     */
    protected long mHandle;
    /**
     * Held weakly so that registering does not keep the listener alive; once it is collected,
     * onErrorChanged disposes the error instead of delivering it.
     */
    private WeakReference<CoreErrorChangedCallbackListener> mErrorChangedCallbackListener;
    /**
     * Token returned by nativeSetErrorChangedCallback, where 0 means not registered; each of the
     * five listener and handle pairs below follows the same rule.
     */
    private long mErrorChangedCallbackHandle;
    private WeakReference<CoreLocationDataSourceStatusChangedCallbackListener> mStatusChangedCallbackListener;
    private long mStatusChangedCallbackHandle;
    private WeakReference<CoreLocationDataSourceHeadingChangedCallbackListener> mHeadingChangedCallbackListener;
    private long mHeadingChangedCallbackHandle;
    private WeakReference<CoreStartCallbackCallbackListener> mLocationDataSourceStartCallbackListener;
    private long mLocationDataSourceStartCallbackHandle;
    private WeakReference<CoreStopCallbackCallbackListener> mLocationDataSourceStopCallbackListener;
    private long mLocationDataSourceStopCallbackHandle;
    private WeakReference<CoreLocationDataSourceLocationChangedCallbackListener> mLocationChangedCallbackListener;
    private long mLocationChangedCallbackHandle;

    private static native long nativeCreate();
    public static native void nativeDestroy(long handle);
    private static native long nativeGetInstanceId(long handle);
    /**
     * Each callback-removal function takes the owning handle and the token from the matching set
     * function, so it has to run before nativeDestroy.
     */
    private static native void nativeDestroyLocationDataSourceErrorChangedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyLocationDataSourceHeadingChangedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyLocationDataSourceLocationChangedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyLocationDataSourceLocationDataSourceStartCallback(long handle, long callbackHandle);
    private static native void nativeDestroyLocationDataSourceLocationDataSourceStopCallback(long handle, long callbackHandle);
    private static native void nativeDestroyLocationDataSourceStatusChangedCallback(long handle, long callbackHandle);
    private static native long nativeGetError(long handle);
    private static native int nativeGetObjectType(long handle);
    private static native int nativeGetStatus(long handle);
    private static native Object nativeGetUserDefinedFailure(long handle);
    private static native void nativeHandleStart(long handle, Throwable throwable);
    private static native void nativeHandleStop(long handle);
    /**
     * Each set function receives this wrapper as the object native code calls back into, and
     * returns the token used later for removal.
     */
    private static native long nativeSetErrorChangedCallback(long handle, Object callbackTarget);
    private static native long nativeSetHeadingChangedCallback(long handle, Object callbackTarget);
    private static native long nativeSetLocationChangedCallback(long handle, Object callbackTarget);
    private static native long nativeSetLocationDataSourceStartCallback(long handle, Object callbackTarget);
    private static native long nativeSetLocationDataSourceStopCallback(long handle, Object callbackTarget);
    private static native long nativeSetStatusChangedCallback(long handle, Object callbackTarget);
    private static native long nativeStartAsync(long handle);
    private static native long nativeStopAsync(long handle);
    private static native void nativeUpdateHeading(long handle, double heading);
    private static native void nativeUpdateLocation(long handle, long location);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreLocationDataSource() {
        // Subclass constructors install their own handle, so only this class makes one here.
        if (getClass() == CoreLocationDataSource.class) {
            this.mHandle = nativeCreate();
        }
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreLocationDataSource createCoreLocationDataSourceFromHandle(long handle) {
        CoreLocationDataSource result = null;
        if (handle != 0) {
            result = new CoreLocationDataSource();
            // The constructor has just made a fresh native object, because getClass() is exactly
            // this class. It is destroyed here before the adopted handle replaces it; otherwise it
            // would be lost without being released.
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreError getError() {
        return CoreError.createCoreErrorFromHandle(nativeGetError(getHandle()));
    }

    public CoreLocationDataSourceStatus getStatus() {
        // The native int is mapped to the enum by fromValue on every call; nothing is cached.
        return CoreLocationDataSourceStatus.fromValue(nativeGetStatus(getHandle()));
    }

    public CoreLocationDataSourceType getObjectType() {
        return CoreLocationDataSourceType.fromValue(nativeGetObjectType(getHandle()));
    }

    public Object getUserDefinedFailure() {
        // Returned as the raw Object held by native code, with no conversion or wrapping.
        return nativeGetUserDefinedFailure(getHandle());
    }

    public void handleStart(Throwable throwable) {
        // The Throwable itself is handed to native code, without wrapping or conversion.
        nativeHandleStart(getHandle(), throwable);
    }

    public void handleStop() {
        nativeHandleStop(getHandle());
    }

    public CoreTask startAsync() {
        // Returns at once with a CoreTask built from the native task handle; stopAsync below works
        // the same way.
        return CoreTask.createCoreTaskFromHandle(nativeStartAsync(getHandle()));
    }

    public CoreTask stopAsync() {
        return CoreTask.createCoreTaskFromHandle(nativeStopAsync(getHandle()));
    }

    public void updateHeading(double heading) {
        nativeUpdateHeading(getHandle(), heading);
    }

    public void updateLocation(CoreLocation location) {
        // A null location is sent as handle 0; the Java CoreLocation object is neither stored nor
        // disposed here.
        nativeUpdateLocation(getHandle(), location != null ? location.getHandle() : 0L);
    }

    private void disposeErrorChangedCallback() {
        // Read once into a local so that the zero test and the native call use the same token.
        long callbackHandle = this.mErrorChangedCallbackHandle;
        if (callbackHandle != 0) {
            // Needs mHandle to still be valid, which is why disposeInner calls this before
            // nativeDestroy.
            nativeDestroyLocationDataSourceErrorChangedCallback(this.mHandle, callbackHandle);
            // Zeroing the token makes a second call a no-op, so repeated set calls or a later
            // disposal never remove the same registration twice.
            this.mErrorChangedCallbackHandle = 0L;
            this.mErrorChangedCallbackListener = null;
        }
    }

    public void setErrorChangedCallback(CoreErrorChangedCallbackListener listener) {
        // Any earlier registration is removed first; null only clears it.
        disposeErrorChangedCallback();
        if (listener != null) {
            // Stored before the native registration, so the listener is already in place by the
            // time native code can call back.
            this.mErrorChangedCallbackListener = new WeakReference<>(listener);
            // Passes this wrapper, not the listener, as the native target; native code calls back
            // into this object, and onErrorChanged then forwards to the weakly held listener.
            this.mErrorChangedCallbackHandle = nativeSetErrorChangedCallback(this.mHandle, this);
        }
    }

    /**
     * Called from native code. Without a live listener, wrapped objects are disposed here.
     */
    public void onErrorChanged(long coreErrorHandle) {
        // Wrapped before the listener check so that the native error handle belongs to a Java
        // object in both branches; the null check below allows for a missing error.
        CoreError coreError = CoreError.createCoreErrorFromHandle(coreErrorHandle);
        // Copied to a local so that a concurrent set or dispose nulling the field cannot cause a
        // NullPointerException between the test and get().
        WeakReference<CoreErrorChangedCallbackListener> listenerReference = this.mErrorChangedCallbackListener;
        CoreErrorChangedCallbackListener listener = listenerReference != null ? listenerReference.get() : null;
        if (listener != null) {
            // The CoreError is passed on and not disposed here, so releasing it is left to the
            // listener.
            listener.errorChanged(coreError);
        } else {
            if (coreError != null) {
                // With no listener, or with one already collected, the error wrapper is released
                // at once instead of being left to its finalizer.
                coreError.dispose();
            }
        }
    }

    private void disposeStatusChangedCallback() {
        long callbackHandle = this.mStatusChangedCallbackHandle;
        if (callbackHandle != 0) {
            nativeDestroyLocationDataSourceStatusChangedCallback(this.mHandle, callbackHandle);
            this.mStatusChangedCallbackHandle = 0L;
            this.mStatusChangedCallbackListener = null;
        }
    }

    public void setStatusChangedCallback(CoreLocationDataSourceStatusChangedCallbackListener listener) {
        // Any earlier registration is removed first; null only clears it.
        disposeStatusChangedCallback();
        if (listener != null) {
            this.mStatusChangedCallbackListener = new WeakReference<>(listener);
            this.mStatusChangedCallbackHandle = nativeSetStatusChangedCallback(this.mHandle, this);
        }
    }

    /**
     * Called from native code. Without a live listener, wrapped objects are disposed here.
     */
    public void onStatusChanged(int coreStatusValue) {
        // The status arrives as an int and is mapped to the enum; no native handle is wrapped, so
        // nothing needs releasing when no listener is live.
        CoreLocationDataSourceStatus coreStatus = CoreLocationDataSourceStatus.fromValue(coreStatusValue);
        WeakReference<CoreLocationDataSourceStatusChangedCallbackListener> listenerReference = this.mStatusChangedCallbackListener;
        CoreLocationDataSourceStatusChangedCallbackListener listener = listenerReference != null ? listenerReference.get() : null;
        if (listener != null) {
            listener.locationDataSourceStatusChanged(coreStatus);
        }
    }

    private void disposeHeadingChangedCallback() {
        long callbackHandle = this.mHeadingChangedCallbackHandle;
        if (callbackHandle != 0) {
            nativeDestroyLocationDataSourceHeadingChangedCallback(this.mHandle, callbackHandle);
            this.mHeadingChangedCallbackHandle = 0L;
            this.mHeadingChangedCallbackListener = null;
        }
    }

    public void setHeadingChangedCallback(CoreLocationDataSourceHeadingChangedCallbackListener listener) {
        // Any earlier registration is removed first; null only clears it.
        disposeHeadingChangedCallback();
        if (listener != null) {
            this.mHeadingChangedCallbackListener = new WeakReference<>(listener);
            this.mHeadingChangedCallbackHandle = nativeSetHeadingChangedCallback(this.mHandle, this);
        }
    }

    /**
     * Called from native code. Without a live listener, wrapped objects are disposed here.
     */
    public void onHeadingChanged(double heading) {
        // A plain double needs no release, so without a live listener the event is simply dropped.
        WeakReference<CoreLocationDataSourceHeadingChangedCallbackListener> listenerReference = this.mHeadingChangedCallbackListener;
        CoreLocationDataSourceHeadingChangedCallbackListener listener = listenerReference != null ? listenerReference.get() : null;
        if (listener != null) {
            listener.locationDataSourceHeadingChanged(heading);
        }
    }

    private void disposeLocationDataSourceStartCallback() {
        long callbackHandle = this.mLocationDataSourceStartCallbackHandle;
        if (callbackHandle != 0) {
            nativeDestroyLocationDataSourceLocationDataSourceStartCallback(this.mHandle, callbackHandle);
            this.mLocationDataSourceStartCallbackHandle = 0L;
            this.mLocationDataSourceStartCallbackListener = null;
        }
    }

    public void setLocationDataSourceStartCallback(CoreStartCallbackCallbackListener listener) {
        // Any earlier registration is removed first; null only clears it.
        disposeLocationDataSourceStartCallback();
        if (listener != null) {
            this.mLocationDataSourceStartCallbackListener = new WeakReference<>(listener);
            this.mLocationDataSourceStartCallbackHandle = nativeSetLocationDataSourceStartCallback(this.mHandle, this);
        }
    }

    /**
     * Called from native code. Without a live listener, wrapped objects are disposed here.
     */
    public void onLocationDataSourceStart() {
        WeakReference<CoreStartCallbackCallbackListener> listenerReference = this.mLocationDataSourceStartCallbackListener;
        CoreStartCallbackCallbackListener listener = listenerReference != null ? listenerReference.get() : null;
        if (listener != null) {
            // Start and stop notifications carry no data; the listener only learns that the event
            // happened.
            listener.startCallback();
        }
    }

    private void disposeLocationDataSourceStopCallback() {
        long callbackHandle = this.mLocationDataSourceStopCallbackHandle;
        if (callbackHandle != 0) {
            nativeDestroyLocationDataSourceLocationDataSourceStopCallback(this.mHandle, callbackHandle);
            this.mLocationDataSourceStopCallbackHandle = 0L;
            this.mLocationDataSourceStopCallbackListener = null;
        }
    }

    public void setLocationDataSourceStopCallback(CoreStopCallbackCallbackListener listener) {
        // Any earlier registration is removed first; null only clears it.
        disposeLocationDataSourceStopCallback();
        if (listener != null) {
            this.mLocationDataSourceStopCallbackListener = new WeakReference<>(listener);
            this.mLocationDataSourceStopCallbackHandle = nativeSetLocationDataSourceStopCallback(this.mHandle, this);
        }
    }

    /**
     * Called from native code. Without a live listener, wrapped objects are disposed here.
     */
    public void onLocationDataSourceStop() {
        WeakReference<CoreStopCallbackCallbackListener> listenerReference = this.mLocationDataSourceStopCallbackListener;
        CoreStopCallbackCallbackListener listener = listenerReference != null ? listenerReference.get() : null;
        if (listener != null) {
            listener.stopCallback();
        }
    }

    private void disposeLocationChangedCallback() {
        long callbackHandle = this.mLocationChangedCallbackHandle;
        if (callbackHandle != 0) {
            nativeDestroyLocationDataSourceLocationChangedCallback(this.mHandle, callbackHandle);
            this.mLocationChangedCallbackHandle = 0L;
            this.mLocationChangedCallbackListener = null;
        }
    }

    public void setLocationChangedCallback(CoreLocationDataSourceLocationChangedCallbackListener listener) {
        // Any earlier registration is removed first; null only clears it.
        disposeLocationChangedCallback();
        if (listener != null) {
            this.mLocationChangedCallbackListener = new WeakReference<>(listener);
            this.mLocationChangedCallbackHandle = nativeSetLocationChangedCallback(this.mHandle, this);
        }
    }

    /**
     * Called from native code. Without a live listener, wrapped objects are disposed here.
     */
    public void onLocationChanged(long locationHandle) {
        // Follows the same ownership rule as onErrorChanged: the location wrapper goes to a live
        // listener or is disposed below.
        CoreLocation location = CoreLocation.createFromHandle(locationHandle);
        WeakReference<CoreLocationDataSourceLocationChangedCallbackListener> listenerReference = this.mLocationChangedCallbackListener;
        CoreLocationDataSourceLocationChangedCallbackListener listener = listenerReference != null ? listenerReference.get() : null;
        if (listener != null) {
            listener.locationDataSourceLocationChanged(location);
        } else {
            if (location != null) {
                location.dispose();
            }
        }
    }

    /**
     * Removes all six registrations; each helper skips a callback that was never set.
     */
    private void disposeCallbacks() {
        disposeErrorChangedCallback();
        disposeStatusChangedCallback();
        disposeHeadingChangedCallback();
        disposeLocationDataSourceStartCallback();
        disposeLocationDataSourceStopCallback();
        disposeLocationChangedCallback();
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            // Callbacks go first because each native removal call takes mHandle, which stays valid
            // only until nativeDestroy below.
            disposeCallbacks();
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Reset even when it was already 0, so getHandle reports the disposed state to any
            // later call.
            this.mHandle = 0L;
        }
    }

    public long getHandle() {
        // Returns 0 after disposal, so any native call made afterwards receives handle 0.
        return this.mHandle;
    }

    @Override
    public Long getInstanceId() {
        // Fetched from native code on first use and then cached; later calls, including calls
        // after disposal, return the cached value without a native call.
        if (mInstanceId == null) {
            mInstanceId = Long.valueOf(nativeGetInstanceId(getHandle()));
        }
        return mInstanceId;
    }

    @Override
    public void close() {
        // Lets try-with-resources release the native handle through the same single-use path as
        // dispose.
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // Cleans up wrappers that were never closed; if close or dispose ran first, the guard
            // makes this do nothing.
            disposeInner();
        } catch (Exception e) {
            // An Exception is reported to standard error instead of being thrown out of the
            // finalizer, and super.finalize still runs in the finally block.
            System.err.println("Error - exception thrown in finalizer of CoreLocationDataSource.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
