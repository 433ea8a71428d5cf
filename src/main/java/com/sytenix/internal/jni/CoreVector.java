package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native vector object, reached through the handle of CoreArray. The handle
 * is released once, by close, dispose or finalize of the base class; this class releases its own
 * callbacks first.
 */
public class CoreVector extends CoreArrayObservable {
    private WeakReference<CoreElementAddedCallbackListener> mElementAddedCallbackListener;
    private long mElementAddedCallbackHandle;
    private WeakReference<CoreElementRemovedCallbackListener> mElementRemovedCallbackListener;
    private long mElementRemovedCallbackHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    private CoreVector() {
        this.mHandle = 0L;
    }

    public CoreVector(CoreElementType valueType) {
        this.mHandle = 0L;
        this.mHandle = nativeCreate(valueType.getValue());
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreVector createCoreVectorFromHandle(long handle) {
        CoreVector result = null;
        if (handle != 0) {
            result = new CoreVector();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreArray.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreElementType getValueType() {
        return CoreElementType.fromValue(nativeGetValueType(getHandle()));
    }

    public long add(CoreElement element) {
        return nativeAdd(getHandle(), element != null ? element.getHandle() : 0);
    }

    public void insert(int index, CoreElement element) {
        nativeInsert(getHandle(), index, element != null ? element.getHandle() : 0);
    }

    public void removeAll() {
        nativeRemoveAll(getHandle());
    }

    public CoreElement at(int index) {
        return CoreElement.createCoreElementFromHandle(nativeAt(getHandle(), index));
    }

    public void remove(int index) {
        nativeRemove(getHandle(), index);
    }

    public long getSize() {
        return nativeGetSize(getHandle());
    }

    public void setElementAddedCallback(CoreElementAddedCallbackListener listener) {
        // Any earlier registration is removed first, so at most one is live; null only clears it.
        disposeElementAddedCallback();
        if (listener != null) {
            this.mElementAddedCallbackListener = new WeakReference<>(listener);
            this.mElementAddedCallbackHandle = nativeSetElementAddedCallback(this.mHandle, this);
        }
    }

    private void disposeElementAddedCallback() {
        if (this.mElementAddedCallbackHandle != 0) {
            nativeDestroyVectorElementAddedCallback(this.mHandle, this.mElementAddedCallbackHandle);
            this.mElementAddedCallbackHandle = 0L;
            this.mElementAddedCallbackListener = null;
        }
    }

    /**
     * Called from native code. A live listener takes the objects passed in; otherwise they
     * are disposed here.
     */
    public void onElementAdded(long index, long elementHandle) {
        CoreElement element = CoreElement.createCoreElementFromHandle(elementHandle);
        CoreElementAddedCallbackListener listener = this.mElementAddedCallbackListener != null ? this.mElementAddedCallbackListener.get() : null;
        if (listener != null) {
            listener.onElementAdded(index, element);
        } else if (element != null) {
            element.dispose();
        }
    }

    public void setElementRemovedCallback(CoreElementRemovedCallbackListener listener) {
        // Any earlier registration is removed first, so at most one is live; null only clears it.
        disposeElementRemovedCallback();
        if (listener != null) {
            this.mElementRemovedCallbackListener = new WeakReference<>(listener);
            this.mElementRemovedCallbackHandle = nativeSetElementRemovedCallback(this.mHandle, this);
        }
    }

    private void disposeElementRemovedCallback() {
        if (this.mElementRemovedCallbackHandle != 0) {
            nativeDestroyVectorElementRemovedCallback(this.mHandle, this.mElementRemovedCallbackHandle);
            this.mElementRemovedCallbackHandle = 0L;
            this.mElementRemovedCallbackListener = null;
        }
    }

    /**
     * Called from native code. A live listener takes the objects passed in; otherwise they
     * are disposed here.
     */
    public void onElementRemoved(long index, long elementHandle) {
        CoreElement element = CoreElement.createCoreElementFromHandle(elementHandle);
        CoreElementRemovedCallbackListener listener = this.mElementRemovedCallbackListener != null ? this.mElementRemovedCallbackListener.get() : null;
        if (listener != null) {
            listener.onElementRemoved(index, element);
        } else if (element != null) {
            element.dispose();
        }
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            disposeElementAddedCallback();
            disposeElementRemovedCallback();
        }
    }

    @Override
    public void dispose() {
        // Callbacks go before the base class destroys the handle.
        try {
            disposeInner();
        } finally {
            super.dispose();
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreVector.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    private static native long nativeAdd(long handle, long element);

    private static native long nativeAt(long handle, int index);

    private static native long nativeCreate(int valueType);

    private static native void nativeDestroyVectorElementAddedCallback(long handle, long callbackHandle);

    private static native void nativeDestroyVectorElementRemovedCallback(long handle, long callbackHandle);

    private static native long nativeGetSize(long handle);

    private static native int nativeGetValueType(long handle);

    private static native void nativeInsert(long handle, int index, long element);

    private static native void nativeRemove(long handle, int index);

    private static native void nativeRemoveAll(long handle);

    private static native long nativeSetElementAddedCallback(long handle, Object callbackTarget);

    private static native long nativeSetElementRemovedCallback(long handle, Object callbackTarget);
}
