/*
 * Drives a native route tracker from Java. The three-argument constructor asks native code to
 * build a tracker from a route result handle, a route index and a coincident-stop flag. Tracking a
 * location, enabling rerouting, switching destination and updating the route each start native
 * work and return a CoreTask wrapper. Five event channels each accept one listener: native code
 * keeps a callback handle and calls this object's on-methods, which wrap the incoming handles and
 * pass them to the listener held through a weak reference. disposeInner removes every registered
 * callback before destroying the tracker handle, because those removal calls still need the live
 * handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native RouteTracker handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreRouteTracker implements Closeable, CoreResourceable {
    /**
     * Guards disposeInner so that callbacks and the handle are released only by the first of
     * close, dispose or finalize.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;
    /**
     * Listeners are held weakly, so the caller must keep its own strong reference. Otherwise the
     * listener may be collected, and later events are dropped with their payloads disposed.
     */
    private WeakReference<CoreTrackingStatusChangedCallbackListener> mTrackingStatusChangedCallbackListener;
    /**
     * The native registration handle for the tracking-status callback, or 0 when none is
     * registered. Each of the five channels keeps a listener reference and a handle like this
     * pair.
     */
    private long mTrackingStatusChangedCallbackHandle;
    private WeakReference<CoreNewVoiceGuidanceCallbackListener> mNewVoiceGuidanceCallbackListener;
    private long mNewVoiceGuidanceCallbackHandle;
    private WeakReference<CoreRerouteCompletedCallbackListener> mRerouteCompletedCallbackListener;
    private long mRerouteCompletedCallbackHandle;
    private WeakReference<CoreRerouteStartedCallbackListener> mRerouteStartedCallbackListener;
    private long mRerouteStartedCallbackHandle;
    private WeakReference<CoreSpeechEngineReadyCallbackListener> mSpeechEngineReadyCallbackListener;
    private long mSpeechEngineReadyCallbackHandle;

    private static native void nativeCancelRerouting(long handle);
    private static native long nativeCreate(long routeResult, int routeIndex, boolean skipCoincidentStops);
    public static native void nativeDestroy(long handle);
    private static native void nativeDestroyRouteTrackerNewVoiceGuidanceCallback(long handle, long callbackHandle);
    private static native void nativeDestroyRouteTrackerRerouteCompletedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyRouteTrackerRerouteStartedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyRouteTrackerSpeechEngineReadyCallback(long handle, long callbackHandle);
    private static native void nativeDestroyRouteTrackerTrackingStatusChangedCallback(long handle, long callbackHandle);
    private static native void nativeDisableRerouting(long handle);
    private static native long nativeEnableReroutingAsync(long handle, long parameters);
    private static native long nativeGenerateVoiceGuidance(long handle);
    private static native boolean nativeGetIsReroutingEnabled(long handle);
    private static native boolean nativeGetSkipCoincidentStops(long handle);
    private static native long nativeGetTrackingStatus(long handle);
    private static native int nativeGetVoiceGuidanceUnitSystem(long handle);
    private static native long nativeSetNewVoiceGuidanceCallback(long handle, Object callbackTarget);
    private static native long nativeSetRerouteCompletedCallback(long handle, Object callbackTarget);
    private static native long nativeSetRerouteStartedCallback(long handle, Object callbackTarget);
    private static native void nativeSetResourceProvider(long handle, long resourceProvider);
    private static native long nativeSetSpeechEngineReadyCallback(long handle, Object callbackTarget);
    private static native long nativeSetTrackingStatusChangedCallback(long handle, Object callbackTarget);
    private static native void nativeSetVoiceGuidanceUnitSystem(long handle, int value);
    private static native long nativeSwitchToNextDestinationAsync(long handle);
    private static native long nativeTrackLocationAsync(long handle, long location);
    private static native long nativeUpdateRouteResultAsync(long handle, long routeResult, int routeIndex);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreRouteTracker() {
        // Makes no native object: mHandle stays 0 until createCoreRouteTrackerFromHandle installs one.
    }

    public CoreRouteTracker(CoreRouteResult routeResult, int routeIndex, boolean skipCoincidentStops) {
        // A null routeResult is sent as handle 0; routeIndex and skipCoincidentStops go to native
        // code unchanged.
        this.mHandle = nativeCreate(routeResult != null ? routeResult.getHandle() : 0L, routeIndex, skipCoincidentStops);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreRouteTracker createCoreRouteTrackerFromHandle(long handle) {
        CoreRouteTracker result = null;
        if (handle != 0) {
            result = new CoreRouteTracker();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            // The adopted handle is now owned by this wrapper, and disposeInner also removes any
            // callbacks later set on it.
            result.mHandle = handle;
        }
        return result;
    }

    public CoreTrackingStatus getTrackingStatus() {
        return CoreTrackingStatus.createCoreTrackingStatusFromHandle(nativeGetTrackingStatus(getHandle()));
    }

    public boolean getSkipCoincidentStops() {
        return nativeGetSkipCoincidentStops(getHandle());
    }

    public CoreUnitSystem getVoiceGuidanceUnitSystem() {
        return CoreUnitSystem.fromValue(nativeGetVoiceGuidanceUnitSystem(getHandle()));
    }

    public void setVoiceGuidanceUnitSystem(CoreUnitSystem value) {
        // value must not be null, since getValue() is called on it before the native call; native
        // code receives the enum's int code.
        nativeSetVoiceGuidanceUnitSystem(getHandle(), value.getValue());
    }

    public boolean getIsReroutingEnabled() {
        return nativeGetIsReroutingEnabled(getHandle());
    }

    public void setResourceProvider(CoreResourceProvider resourceProvider) {
        nativeSetResourceProvider(getHandle(), resourceProvider != null ? resourceProvider.getHandle() : 0L);
    }

    public void cancelRerouting() {
        nativeCancelRerouting(getHandle());
    }

    public void disableRerouting() {
        nativeDisableRerouting(getHandle());
    }

    public CoreTask enableReroutingAsync(CoreReroutingParameters parameters) {
        // Returns at once with a CoreTask that wraps the native task handle. A null parameters
        // object is sent as handle 0.
        return CoreTask.createCoreTaskFromHandle(nativeEnableReroutingAsync(getHandle(), parameters != null ? parameters.getHandle() : 0L));
    }

    public CoreVoiceGuidance generateVoiceGuidance() {
        return CoreVoiceGuidance.createCoreVoiceGuidanceFromHandle(nativeGenerateVoiceGuidance(getHandle()));
    }

    public CoreTask switchToNextDestinationAsync() {
        return CoreTask.createCoreTaskFromHandle(nativeSwitchToNextDestinationAsync(getHandle()));
    }

    public CoreTask trackLocationAsync(CoreLocation location) {
        // Only the location's handle is passed (0 for null); the returned CoreTask stands for the
        // asynchronous native work.
        return CoreTask.createCoreTaskFromHandle(nativeTrackLocationAsync(getHandle(), location != null ? location.getHandle() : 0L));
    }

    public CoreTask updateRouteResultAsync(CoreRouteResult routeResult, int routeIndex) {
        // Sends the new result's handle (0 for null) and routeIndex to native code and returns the
        // CoreTask for that work.
        return CoreTask.createCoreTaskFromHandle(nativeUpdateRouteResultAsync(getHandle(), routeResult != null ? routeResult.getHandle() : 0L, routeIndex));
    }

    private void disposeTrackingStatusChangedCallback() {
        // The handle is read once. Because 0 means no registration, a second call, such as
        // disposeCallbacks after a clearing setter, does nothing.
        long callbackHandle = this.mTrackingStatusChangedCallbackHandle;
        if (callbackHandle != 0) {
            // This uses this.mHandle, so it must run while the tracker handle is still set;
            // disposeInner relies on this order.
            nativeDestroyRouteTrackerTrackingStatusChangedCallback(this.mHandle, callbackHandle);
            this.mTrackingStatusChangedCallbackHandle = 0L;
            // Clearing both fields returns the channel to its unregistered state, so a late
            // onTrackingStatusChanged finds no listener and disposes its payload.
            this.mTrackingStatusChangedCallbackListener = null;
        }
    }

    public void setTrackingStatusChangedCallback(CoreTrackingStatusChangedCallbackListener listener) {
        // Any earlier registration is removed first; null only clears it.
        disposeTrackingStatusChangedCallback();
        if (listener != null) {
            // The listener is stored before the native registration, so an event that arrives
            // right after registration already finds it.
            this.mTrackingStatusChangedCallbackListener = new WeakReference<>(listener);
            // Passing this as the callback target makes native code call onTrackingStatusChanged
            // on this wrapper. The returned handle is kept for later removal.
            this.mTrackingStatusChangedCallbackHandle = nativeSetTrackingStatusChangedCallback(this.mHandle, this);
        }
    }

    /**
     * Called from native code. Without a live listener, wrapped objects are disposed here.
     */
    public void onTrackingStatusChanged(long coreTrackingStatusHandle) {
        // The payload is wrapped before the listener is looked up, so it can be disposed on the
        // no-listener path instead of waiting for finalize.
        CoreTrackingStatus coreTrackingStatus = CoreTrackingStatus.createCoreTrackingStatusFromHandle(coreTrackingStatusHandle);
        // The field is read into a local so the null check and get() see the same reference even
        // if a setter replaces the field meanwhile. get() is called once, so the listener cannot
        // vanish between the check and the call.
        WeakReference<CoreTrackingStatusChangedCallbackListener> listenerReference = this.mTrackingStatusChangedCallbackListener;
        CoreTrackingStatusChangedCallbackListener listener = listenerReference != null ? listenerReference.get() : null;
        if (listener != null) {
            // When a listener exists, the status wrapper is handed on and this method does not
            // dispose it.
            listener.trackingStatusChanged(coreTrackingStatus);
        } else {
            if (coreTrackingStatus != null) {
                coreTrackingStatus.dispose();
            }
        }
    }

    private void disposeNewVoiceGuidanceCallback() {
        long callbackHandle = this.mNewVoiceGuidanceCallbackHandle;
        if (callbackHandle != 0) {
            // As with the tracking-status channel, this removal needs the tracker handle, so
            // disposeInner runs it before nativeDestroy.
            nativeDestroyRouteTrackerNewVoiceGuidanceCallback(this.mHandle, callbackHandle);
            this.mNewVoiceGuidanceCallbackHandle = 0L;
            this.mNewVoiceGuidanceCallbackListener = null;
        }
    }

    public void setNewVoiceGuidanceCallback(CoreNewVoiceGuidanceCallbackListener listener) {
        // Any earlier registration is removed first; null only clears it.
        disposeNewVoiceGuidanceCallback();
        if (listener != null) {
            this.mNewVoiceGuidanceCallbackListener = new WeakReference<>(listener);
            // Native code calls onNewVoiceGuidance on this object; the handle it returns is what
            // disposeNewVoiceGuidanceCallback later removes.
            this.mNewVoiceGuidanceCallbackHandle = nativeSetNewVoiceGuidanceCallback(this.mHandle, this);
        }
    }

    /**
     * Called from native code. Without a live listener, wrapped objects are disposed here.
     */
    public void onNewVoiceGuidance(long coreVoiceGuidanceHandle) {
        // The null check below covers the case where the factory returns no wrapper for the given
        // handle.
        CoreVoiceGuidance coreVoiceGuidance = CoreVoiceGuidance.createCoreVoiceGuidanceFromHandle(coreVoiceGuidanceHandle);
        WeakReference<CoreNewVoiceGuidanceCallbackListener> listenerReference = this.mNewVoiceGuidanceCallbackListener;
        CoreNewVoiceGuidanceCallbackListener listener = listenerReference != null ? listenerReference.get() : null;
        if (listener != null) {
            // The listener receives the wrapper, and this method does not dispose it on this path.
            listener.newVoiceGuidance(coreVoiceGuidance);
        } else {
            if (coreVoiceGuidance != null) {
                coreVoiceGuidance.dispose();
            }
        }
    }

    private void disposeRerouteCompletedCallback() {
        long callbackHandle = this.mRerouteCompletedCallbackHandle;
        if (callbackHandle != 0) {
            nativeDestroyRouteTrackerRerouteCompletedCallback(this.mHandle, callbackHandle);
            this.mRerouteCompletedCallbackHandle = 0L;
            this.mRerouteCompletedCallbackListener = null;
        }
    }

    public void setRerouteCompletedCallback(CoreRerouteCompletedCallbackListener listener) {
        // Any earlier registration is removed first; null only clears it.
        disposeRerouteCompletedCallback();
        if (listener != null) {
            this.mRerouteCompletedCallbackListener = new WeakReference<>(listener);
            this.mRerouteCompletedCallbackHandle = nativeSetRerouteCompletedCallback(this.mHandle, this);
        }
    }

    /**
     * Called from native code. Without a live listener, wrapped objects are disposed here.
     */
    public void onRerouteCompleted(long coreTrackingStatusHandle, long coreErrorHandle) {
        // Both payloads are wrapped first. On the no-listener path, each non-null one is disposed
        // separately; for example, a status with a null error releases only the status.
        CoreTrackingStatus coreTrackingStatus = CoreTrackingStatus.createCoreTrackingStatusFromHandle(coreTrackingStatusHandle);
        CoreError coreError = CoreError.createCoreErrorFromHandle(coreErrorHandle);
        WeakReference<CoreRerouteCompletedCallbackListener> listenerReference = this.mRerouteCompletedCallbackListener;
        CoreRerouteCompletedCallbackListener listener = listenerReference != null ? listenerReference.get() : null;
        if (listener != null) {
            // The listener gets the status and the error together, and neither is disposed here.
            listener.rerouteCompleted(coreTrackingStatus, coreError);
        } else {
            if (coreTrackingStatus != null) {
                coreTrackingStatus.dispose();
            }
            if (coreError != null) {
                coreError.dispose();
            }
        }
    }

    private void disposeRerouteStartedCallback() {
        long callbackHandle = this.mRerouteStartedCallbackHandle;
        if (callbackHandle != 0) {
            // This removal also uses the tracker handle, so it must come before nativeDestroy.
            nativeDestroyRouteTrackerRerouteStartedCallback(this.mHandle, callbackHandle);
            this.mRerouteStartedCallbackHandle = 0L;
            this.mRerouteStartedCallbackListener = null;
        }
    }

    public void setRerouteStartedCallback(CoreRerouteStartedCallbackListener listener) {
        // Any earlier registration is removed first; null only clears it.
        disposeRerouteStartedCallback();
        if (listener != null) {
            this.mRerouteStartedCallbackListener = new WeakReference<>(listener);
            // The returned handle is kept so that a later setter call or dispose can remove this
            // registration.
            this.mRerouteStartedCallbackHandle = nativeSetRerouteStartedCallback(this.mHandle, this);
        }
    }

    /**
     * Called from native code. Without a live listener, wrapped objects are disposed here.
     */
    public void onRerouteStarted() {
        // The event carries no payload, so with no live listener there is nothing to release and
        // the event is simply dropped.
        WeakReference<CoreRerouteStartedCallbackListener> listenerReference = this.mRerouteStartedCallbackListener;
        CoreRerouteStartedCallbackListener listener = listenerReference != null ? listenerReference.get() : null;
        if (listener != null) {
            listener.rerouteStarted();
        }
    }

    private void disposeSpeechEngineReadyCallback() {
        long callbackHandle = this.mSpeechEngineReadyCallbackHandle;
        if (callbackHandle != 0) {
            nativeDestroyRouteTrackerSpeechEngineReadyCallback(this.mHandle, callbackHandle);
            this.mSpeechEngineReadyCallbackHandle = 0L;
            this.mSpeechEngineReadyCallbackListener = null;
        }
    }

    public void setSpeechEngineReadyCallback(CoreSpeechEngineReadyCallbackListener listener) {
        // Any earlier registration is removed first; null only clears it.
        disposeSpeechEngineReadyCallback();
        if (listener != null) {
            this.mSpeechEngineReadyCallbackListener = new WeakReference<>(listener);
            this.mSpeechEngineReadyCallbackHandle = nativeSetSpeechEngineReadyCallback(this.mHandle, this);
        }
    }

    /**
     * Called from native code. Without a live listener, wrapped objects are disposed here.
     */
    public void onSpeechEngineReady(long referenceHandle) {
        // The element reference is wrapped first so it can be disposed when the weak listener was
        // collected or never set.
        CoreElementReference reference = CoreElementReference.createCoreElementReferenceFromHandle(referenceHandle);
        WeakReference<CoreSpeechEngineReadyCallbackListener> listenerReference = this.mSpeechEngineReadyCallbackListener;
        CoreSpeechEngineReadyCallbackListener listener = listenerReference != null ? listenerReference.get() : null;
        if (listener != null) {
            listener.speechEngineReady(reference);
        } else {
            if (reference != null) {
                reference.dispose();
            }
        }
    }

    /**
     * Removes all five registrations. Any channel whose handle is 0 is skipped, so with nothing
     * registered no native calls are made.
     */
    private void disposeCallbacks() {
        disposeTrackingStatusChangedCallback();
        disposeNewVoiceGuidanceCallback();
        disposeRerouteCompletedCallback();
        disposeRerouteStartedCallback();
        disposeSpeechEngineReadyCallback();
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            // Callbacks are removed first because each removal passes mHandle to native code,
            // which would be 0 once the handle is cleared.
            disposeCallbacks();
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // The handle is zeroed so that later getters and setters pass 0 to native code.
            this.mHandle = 0L;
        }
    }

    public long getHandle() {
        return this.mHandle;
    }

    @Override
    public void close() {
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // If dispose already ran, the AtomicBoolean makes this call do nothing.
            disposeInner();
        } catch (Exception e) {
            // An exception from callback removal or from destroy is printed instead of thrown, and
            // super.finalize still runs in the finally block.
            System.err.println("Error - exception thrown in finalizer of CoreRouteTracker.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
