/*
 * Wraps a native location display in a Java object that always creates a native handle in its
 * constructor. It forwards symbol, mode, data source, flag and numeric settings to static native
 * getters and setters, and relays three kinds of native notifications to Java listeners. Each
 * set...Callback method keeps its listener weakly and registers this wrapper as the native
 * callback target, and native code calls the matching on... method to deliver events. Object
 * settings cross as handles, with null sent as 0. Disposal removes the callbacks while the handle
 * is valid, then destroys the handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native LocationDisplay handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreLocationDisplay implements Closeable, CoreInstanceId {
    /**
     * Cache for getInstanceId, null until first use; volatile makes a value stored by one thread
     * visible to the others.
     */
    private volatile Long mInstanceId;
    /**
     * Guards disposal only: the getters and setters do not check it.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Native handle, 0 once disposed; every getter and setter passes it to native code unchanged.
     */
    protected long mHandle;
    /**
     * Weak so that this wrapper never keeps the listener alive; each listener field pairs with the
     * token below it, where 0 means no native registration.
     */
    private WeakReference<CoreAutoPanModeChangedCallbackListener> mAutoPanModeChangedCallbackListener;
    private long mAutoPanModeChangedCallbackHandle;
    private WeakReference<CoreLocationDisplayLocationChangedCallbackListener> mLocationChangedCallbackListener;
    private long mLocationChangedCallbackHandle;
    private WeakReference<CoreLocationDisplayStatusChangedCallbackListener> mStatusChangedCallbackListener;
    private long mStatusChangedCallbackHandle;

    private static native long nativeCreate();
    public static native void nativeDestroy(long handle);
    /**
     * Each callback-removal function takes the display handle together with the token from the
     * matching set function.
     */
    private static native void nativeDestroyLocationDisplayAutoPanModeChangedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyLocationDisplayLocationChangedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyLocationDisplayStatusChangedCallback(long handle, long callbackHandle);
    private static native long nativeGetAccuracySymbol(long handle);
    private static native long nativeGetAcquiringSymbol(long handle);
    private static native int nativeGetAutoPanMode(long handle);
    private static native long nativeGetCourseSymbol(long handle);
    private static native long nativeGetDataSource(long handle);
    private static native long nativeGetDefaultSymbol(long handle);
    private static native double nativeGetHeading(long handle);
    private static native long nativeGetHeadingSymbol(long handle);
    private static native double nativeGetInitialZoomScale(long handle);
    private static native long nativeGetInstanceId(long handle);
    private static native long nativeGetLocation(long handle);
    private static native long nativeGetMapLocation(long handle);
    private static native float nativeGetNavigationPointHeightFactor(long handle);
    private static native float nativeGetOpacity(long handle);
    private static native long nativeGetPingAnimationSymbol(long handle);
    private static native boolean nativeGetShowAccuracy(long handle);
    private static native boolean nativeGetShowLocation(long handle);
    private static native boolean nativeGetShowPingAnimationSymbol(long handle);
    private static native boolean nativeGetUseCourseSymbolOnMovement(long handle);
    private static native float nativeGetWanderExtentFactor(long handle);
    /**
     * Setters that take a long receive the handle of a wrapped object, or 0 for none.
     */
    private static native void nativeSetAccuracySymbol(long handle, long value);
    private static native void nativeSetAcquiringSymbol(long handle, long value);
    private static native void nativeSetAutoPanMode(long handle, int value);
    private static native long nativeSetAutoPanModeChangedCallback(long handle, Object callbackTarget);
    private static native void nativeSetCourseSymbol(long handle, long value);
    private static native void nativeSetDataSource(long handle, long value);
    private static native void nativeSetDefaultSymbol(long handle, long value);
    private static native void nativeSetHeadingSymbol(long handle, long value);
    private static native void nativeSetInitialZoomScale(long handle, double value);
    private static native long nativeSetLocationChangedCallback(long handle, Object callbackTarget);
    private static native void nativeSetNavigationPointHeightFactor(long handle, float value);
    private static native void nativeSetOpacity(long handle, float value);
    private static native void nativeSetPingAnimationSymbol(long handle, long value);
    private static native void nativeSetShowAccuracy(long handle, boolean value);
    private static native void nativeSetShowLocation(long handle, boolean value);
    private static native void nativeSetShowPingAnimationSymbol(long handle, boolean value);
    private static native long nativeSetStatusChangedCallback(long handle, Object callbackTarget);
    private static native void nativeSetUseCourseSymbolOnMovement(long handle, boolean value);
    private static native void nativeSetWanderExtentFactor(long handle, float value);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreLocationDisplay() {
        // Unlike CoreLocationDataSource, this runs for every construction, including the one
        // inside the factory below.
        this.mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreLocationDisplay createCoreLocationDisplayFromHandle(long handle) {
        CoreLocationDisplay result = null;
        if (handle != 0) {
            result = new CoreLocationDisplay();
            // The constructor has just made its own native object; it is destroyed here before
            // handle replaces it, so that only the adopted handle stays owned.
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    @Override
    public Long getInstanceId() {
        if (this.mInstanceId == null) {
            // Fetched once from native code and cached; later calls return the cached Long without
            // a native call, even after disposal.
            this.mInstanceId = Long.valueOf(nativeGetInstanceId(getHandle()));
        }
        return this.mInstanceId;
    }

    public CoreSymbol getAccuracySymbol() {
        // Each symbol getter wraps the returned handle through CoreSymbol.createFromHandle on
        // every call; nothing is cached on the Java side.
        return CoreSymbol.createFromHandle(nativeGetAccuracySymbol(getHandle()));
    }

    public void setAccuracySymbol(CoreSymbol value) {
        // A null symbol is sent as handle 0; the Java CoreSymbol is neither stored nor disposed
        // here, and the other symbol setters follow the same rule.
        nativeSetAccuracySymbol(getHandle(), value != null ? value.getHandle() : 0L);
    }

    public CoreSymbol getAcquiringSymbol() {
        return CoreSymbol.createFromHandle(nativeGetAcquiringSymbol(getHandle()));
    }

    public void setAcquiringSymbol(CoreSymbol value) {
        nativeSetAcquiringSymbol(getHandle(), value != null ? value.getHandle() : 0L);
    }

    public CoreLocationDisplayAutoPanMode getAutoPanMode() {
        return CoreLocationDisplayAutoPanMode.fromValue(nativeGetAutoPanMode(getHandle()));
    }

    public void setAutoPanMode(CoreLocationDisplayAutoPanMode value) {
        // A null mode throws NullPointerException from getValue before any native call is made.
        nativeSetAutoPanMode(getHandle(), value.getValue());
    }

    public CoreSymbol getCourseSymbol() {
        return CoreSymbol.createFromHandle(nativeGetCourseSymbol(getHandle()));
    }

    public void setCourseSymbol(CoreSymbol value) {
        nativeSetCourseSymbol(getHandle(), value != null ? value.getHandle() : 0L);
    }

    public CoreLocationDataSource getDataSource() {
        // Each call builds a new CoreLocationDataSource that adopts the returned handle and
        // destroys it on dispose, and a 0 handle gives null; that factory first makes a throwaway
        // native object and destroys it.
        return CoreLocationDataSource.createCoreLocationDataSourceFromHandle(nativeGetDataSource(getHandle()));
    }

    public void setDataSource(CoreLocationDataSource value) {
        // Only the handle crosses to native code; the Java wrapper is not stored here, and
        // disposing it later still destroys its own handle.
        nativeSetDataSource(getHandle(), value != null ? value.getHandle() : 0L);
    }

    public CoreLocation getLocation() {
        return CoreLocation.createFromHandle(nativeGetLocation(getHandle()));
    }

    public CoreSymbol getDefaultSymbol() {
        return CoreSymbol.createFromHandle(nativeGetDefaultSymbol(getHandle()));
    }

    public void setDefaultSymbol(CoreSymbol value) {
        nativeSetDefaultSymbol(getHandle(), value != null ? value.getHandle() : 0L);
    }

    public double getHeading() {
        // Read straight from native code on every call, with no Java-side copy.
        return nativeGetHeading(getHandle());
    }

    public CoreSymbol getHeadingSymbol() {
        return CoreSymbol.createFromHandle(nativeGetHeadingSymbol(getHandle()));
    }

    public void setHeadingSymbol(CoreSymbol value) {
        nativeSetHeadingSymbol(getHandle(), value != null ? value.getHandle() : 0L);
    }

    public double getInitialZoomScale() {
        return nativeGetInitialZoomScale(getHandle());
    }

    public void setInitialZoomScale(double value) {
        nativeSetInitialZoomScale(getHandle(), value);
    }

    public CorePoint getMapLocation() {
        // The map-space point is wrapped through CorePoint's own factory on each call.
        return CorePoint.createCorePointFromHandle(nativeGetMapLocation(getHandle()));
    }

    public float getNavigationPointHeightFactor() {
        return nativeGetNavigationPointHeightFactor(getHandle());
    }

    public void setNavigationPointHeightFactor(float value) {
        nativeSetNavigationPointHeightFactor(getHandle(), value);
    }

    public float getOpacity() {
        return nativeGetOpacity(getHandle());
    }

    public void setOpacity(float value) {
        // Passed to native code without any range check on the Java side; the other float and
        // double setters behave the same way.
        nativeSetOpacity(getHandle(), value);
    }

    public CoreSymbol getPingAnimationSymbol() {
        return CoreSymbol.createFromHandle(nativeGetPingAnimationSymbol(getHandle()));
    }

    public void setPingAnimationSymbol(CoreSymbol value) {
        nativeSetPingAnimationSymbol(getHandle(), value != null ? value.getHandle() : 0L);
    }

    public boolean getShowAccuracy() {
        return nativeGetShowAccuracy(getHandle());
    }

    public void setShowAccuracy(boolean value) {
        nativeSetShowAccuracy(getHandle(), value);
    }

    public boolean getShowLocation() {
        return nativeGetShowLocation(getHandle());
    }

    public void setShowLocation(boolean value) {
        nativeSetShowLocation(getHandle(), value);
    }

    public boolean getShowPingAnimationSymbol() {
        return nativeGetShowPingAnimationSymbol(getHandle());
    }

    public void setShowPingAnimationSymbol(boolean value) {
        nativeSetShowPingAnimationSymbol(getHandle(), value);
    }

    public boolean getUseCourseSymbolOnMovement() {
        return nativeGetUseCourseSymbolOnMovement(getHandle());
    }

    public void setUseCourseSymbolOnMovement(boolean value) {
        nativeSetUseCourseSymbolOnMovement(getHandle(), value);
    }

    public float getWanderExtentFactor() {
        return nativeGetWanderExtentFactor(getHandle());
    }

    public void setWanderExtentFactor(float value) {
        nativeSetWanderExtentFactor(getHandle(), value);
    }

    private void disposeAutoPanModeChangedCallback() {
        // Read once so that the zero test and the native call use the same token.
        long callbackHandle = this.mAutoPanModeChangedCallbackHandle;
        if (callbackHandle != 0) {
            // Has to run while mHandle is valid, which is why disposeInner removes callbacks
            // before nativeDestroy.
            nativeDestroyLocationDisplayAutoPanModeChangedCallback(this.mHandle, callbackHandle);
            // Zeroing the token makes repeat calls no-ops, so one registration is never removed
            // twice.
            this.mAutoPanModeChangedCallbackHandle = 0L;
            this.mAutoPanModeChangedCallbackListener = null;
        }
    }

    public void setAutoPanModeChangedCallback(CoreAutoPanModeChangedCallbackListener listener) {
        // Any earlier registration is removed first; null only clears it.
        disposeAutoPanModeChangedCallback();
        if (listener != null) {
            // Stored before registering, so the listener is already in place once native code can
            // call back.
            this.mAutoPanModeChangedCallbackListener = new WeakReference<>(listener);
            // The wrapper itself is the native target; native code calls onAutoPanModeChanged on
            // it, which then forwards to the weak listener.
            this.mAutoPanModeChangedCallbackHandle = nativeSetAutoPanModeChangedCallback(this.mHandle, this);
        }
    }

    /**
     * Called from native code. Without a live listener, wrapped objects are disposed here.
     */
    public void onAutoPanModeChanged(int locationDisplayAutoPanModeValue) {
        // The int is mapped to the enum first; no native object is wrapped, so a missing listener
        // simply drops the event.
        CoreLocationDisplayAutoPanMode locationDisplayAutoPanMode = CoreLocationDisplayAutoPanMode.fromValue(locationDisplayAutoPanModeValue);
        // Copied to a local so that a concurrent set or dispose nulling the field cannot cause a
        // NullPointerException between the test and get().
        WeakReference<CoreAutoPanModeChangedCallbackListener> listenerReference = this.mAutoPanModeChangedCallbackListener;
        CoreAutoPanModeChangedCallbackListener listener = listenerReference != null ? listenerReference.get() : null;
        if (listener != null) {
            listener.autoPanModeChanged(locationDisplayAutoPanMode);
        }
    }

    private void disposeLocationChangedCallback() {
        long callbackHandle = this.mLocationChangedCallbackHandle;
        if (callbackHandle != 0) {
            nativeDestroyLocationDisplayLocationChangedCallback(this.mHandle, callbackHandle);
            this.mLocationChangedCallbackHandle = 0L;
            this.mLocationChangedCallbackListener = null;
        }
    }

    public void setLocationChangedCallback(CoreLocationDisplayLocationChangedCallbackListener listener) {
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
        // Wrapped before the listener check so that the native location handle belongs to a Java
        // object in both branches.
        CoreLocation location = CoreLocation.createFromHandle(locationHandle);
        WeakReference<CoreLocationDisplayLocationChangedCallbackListener> listenerReference = this.mLocationChangedCallbackListener;
        CoreLocationDisplayLocationChangedCallbackListener listener = listenerReference != null ? listenerReference.get() : null;
        if (listener != null) {
            // The listener receives the wrapper, and it is not disposed here.
            listener.locationDisplayLocationChanged(location);
        } else {
            if (location != null) {
                // Released now when no live listener exists, instead of waiting for the wrapper's
                // finalizer.
                location.dispose();
            }
        }
    }

    private void disposeStatusChangedCallback() {
        long callbackHandle = this.mStatusChangedCallbackHandle;
        if (callbackHandle != 0) {
            nativeDestroyLocationDisplayStatusChangedCallback(this.mHandle, callbackHandle);
            this.mStatusChangedCallbackHandle = 0L;
            this.mStatusChangedCallbackListener = null;
        }
    }

    public void setStatusChangedCallback(CoreLocationDisplayStatusChangedCallbackListener listener) {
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
    public void onStatusChanged(boolean isStarted) {
        WeakReference<CoreLocationDisplayStatusChangedCallbackListener> listenerReference = this.mStatusChangedCallbackListener;
        CoreLocationDisplayStatusChangedCallbackListener listener = listenerReference != null ? listenerReference.get() : null;
        if (listener != null) {
            // A plain boolean needs no release, so without a listener the event is just dropped.
            listener.locationDisplayStatusChanged(isStarted);
        }
    }

    private void disposeCallbacks() {
        // Removes all three registrations; each helper skips a callback that was never set.
        disposeAutoPanModeChangedCallback();
        disposeLocationChangedCallback();
        disposeStatusChangedCallback();
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            // Callbacks go first: their native removal takes mHandle, which nativeDestroy below
            // makes invalid.
            disposeCallbacks();
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Reset so that getHandle returns 0, and native calls receive 0, after disposal.
            this.mHandle = 0L;
        }
    }

    public long getHandle() {
        return this.mHandle;
    }

    @Override
    public void close() {
        // Lets try-with-resources release the handle through the same single-use path as dispose.
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // Cleans up wrappers that were never closed; after close or dispose it does nothing.
            disposeInner();
        } catch (Exception e) {
            // Exceptions are printed instead of thrown, and super.finalize still runs in the
            // finally block.
            System.err.println("Error - exception thrown in finalizer of CoreLocationDisplay.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
