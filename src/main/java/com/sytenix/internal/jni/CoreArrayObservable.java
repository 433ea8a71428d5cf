/*
 * Extends CoreArray with element added and element removed notifications from native. Each
 * registration gives native this object and keeps a callback handle. Native then calls
 * onElementAdded or onElementRemoved with an index and an element handle, and the element goes to
 * a weakly held listener or is disposed. Disposal unregisters both callbacks, then lets CoreArray
 * destroy the array handle.
 */
package com.sytenix.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native array observable, reached through the handle of CoreArray. Native
 * code reports events through the on* methods.
 */
public class CoreArrayObservable extends CoreArray {
    /**
     * This is distinct from CoreArray's private flag. It guards only the callback cleanup, while
     * CoreArray's own flag guards the handle release.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Held weakly so this array does not keep the listener alive; once the listener is collected,
     * events are dropped.
     */
    private WeakReference<CoreElementAddedCallbackListener> mElementAddedCallbackListener;
    private long mElementAddedCallbackHandle;
    private WeakReference<CoreElementRemovedCallbackListener> mElementRemovedCallbackListener;
    private long mElementRemovedCallbackHandle;

    private static native void nativeDestroyArrayObservableElementAddedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyArrayObservableElementRemovedCallback(long handle, long callbackHandle);
    private static native long nativeSetElementAddedCallback(long handle, Object callbackTarget);
    private static native long nativeSetElementRemovedCallback(long handle, Object callbackTarget);

    protected CoreArrayObservable() {
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreArrayObservable createCoreArrayObservableFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreArrayObservable wrapper = new CoreArrayObservable();
        if (wrapper.mHandle != 0) {
            // The handle belongs to the CoreArray base, so its destroy method is used.
            CoreArray.nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public void setElementAddedCallback(CoreElementAddedCallbackListener listener) {
        // Clearing first keeps at most one native registration for this event; passing null only
        // unregisters.
        disposeElementAddedCallback();
        if (listener != null) {
            mElementAddedCallbackListener = new WeakReference<>(listener);
            // Native receives this array and later calls onElementAdded on it; the returned handle
            // is what the unregister call needs.
            mElementAddedCallbackHandle = nativeSetElementAddedCallback(mHandle, this);
        }
    }

    private void disposeElementAddedCallback() {
        // A zero handle means nothing is registered, so this is a no-op when called again.
        if (mElementAddedCallbackHandle != 0) {
            nativeDestroyArrayObservableElementAddedCallback(mHandle, mElementAddedCallbackHandle);
            mElementAddedCallbackHandle = 0L;
            mElementAddedCallbackListener = null;
        }
    }

    public void onElementAdded(long index, long elementHandle) {
        CoreElement element = CoreElement.createCoreElementFromHandle(elementHandle);
        // The weak reference is read once into a local, so a collection between the check and the
        // call cannot clear it.
        CoreElementAddedCallbackListener listener = mElementAddedCallbackListener != null ? mElementAddedCallbackListener.get() : null;
        if (listener != null) {
            listener.onElementAdded(index, element);
        } else if (element != null) {
            // With no live listener the element wrapper is disposed here, since nothing else
            // received it.
            element.dispose();
        }
    }

    public void setElementRemovedCallback(CoreElementRemovedCallbackListener listener) {
        // Same order as setElementAddedCallback: clear the old registration, then register if the
        // listener is non-null.
        disposeElementRemovedCallback();
        if (listener != null) {
            mElementRemovedCallbackListener = new WeakReference<>(listener);
            mElementRemovedCallbackHandle = nativeSetElementRemovedCallback(mHandle, this);
        }
    }

    private void disposeElementRemovedCallback() {
        if (mElementRemovedCallbackHandle != 0) {
            nativeDestroyArrayObservableElementRemovedCallback(mHandle, mElementRemovedCallbackHandle);
            mElementRemovedCallbackHandle = 0L;
            mElementRemovedCallbackListener = null;
        }
    }

    public void onElementRemoved(long index, long elementHandle) {
        CoreElement element = CoreElement.createCoreElementFromHandle(elementHandle);
        CoreElementRemovedCallbackListener listener = mElementRemovedCallbackListener != null ? mElementRemovedCallbackListener.get() : null;
        if (listener != null) {
            listener.onElementRemoved(index, element);
        } else if (element != null) {
            // With no live listener the removed element's wrapper is disposed here, since nothing
            // else received it.
            element.dispose();
        }
    }

    private void disposeCallbacks() {
        disposeElementAddedCallback();
        disposeElementRemovedCallback();
    }

    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            // Both callbacks are unregistered here, while the array handle is still valid for the
            // native unregister calls.
            disposeCallbacks();
        }
    }

    @Override
    public void dispose() {
        try {
            disposeInner();
        } finally {
            // The finally block makes CoreArray's release run even if unregistering throws, and it
            // runs after the callbacks are cleared, so they never outlive the handle.
            super.dispose();
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // Only the callback cleanup runs here; super.finalize then runs CoreArray's own
            // release of the handle.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreArrayObservable.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
