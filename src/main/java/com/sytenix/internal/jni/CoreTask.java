package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native task object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreTask implements Closeable, CoreInstanceId {
    /**
     * Cached after the first read; volatile so other threads see it once written.
     */
    private volatile Long mInstanceId;
    private WeakReference<CoreCompletedCallbackListener> mTaskCompletedCallbackListener;
    private long mTaskCompletedCallbackHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    private CoreTask() {
        this.mHandle = 0L;
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreTask createCoreTaskFromHandle(long handle) {
        CoreTask result = null;
        if (handle != 0) {
            result = new CoreTask();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreTask.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreError getError() {
        return CoreError.createCoreErrorFromHandle(nativeGetError(getHandle()));
    }

    public CoreElement get() {
        return CoreElement.createCoreElementFromHandle(nativeGet(getHandle()));
    }

    public void cancel() {
        nativeCancel(getHandle());
    }

    public void setTaskCompletedCallback(CoreCompletedCallbackListener listener) {
        // Any earlier registration is removed first, so at most one is live; null only clears it.
        disposeTaskCompletedCallback();
        if (listener != null) {
            this.mTaskCompletedCallbackListener = new WeakReference<>(listener);
            this.mTaskCompletedCallbackHandle = nativeSetTaskCompletedCallback(this.mHandle, this);
        }
    }

    private void disposeTaskCompletedCallback() {
        if (this.mTaskCompletedCallbackHandle != 0) {
            nativeDestroyTaskTaskCompletedCallback(this.mHandle, this.mTaskCompletedCallbackHandle);
            this.mTaskCompletedCallbackHandle = 0L;
            this.mTaskCompletedCallbackListener = null;
        }
    }

    /**
     * Called from native code. The event is dropped once the listener is gone.
     */
    public void onTaskCompleted() {
        CoreCompletedCallbackListener listener = this.mTaskCompletedCallbackListener != null ? this.mTaskCompletedCallbackListener.get() : null;
        if (listener != null) {
            listener.completed();
        }
    }

    @Override
    public Long getInstanceId() {
        // Concurrent first calls may each query native code; the last write is kept.
        if (this.mInstanceId == null) {
            this.mInstanceId = Long.valueOf(nativeGetInstanceId(getHandle()));
        }
        return this.mInstanceId;
    }

    public long getHandle() {
        return this.mHandle;
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            disposeTaskCompletedCallback();
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            this.mHandle = 0L;
        }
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
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreTask.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    private static native void nativeCancel(long handle);

    public static native void nativeDestroy(long handle);

    private static native void nativeDestroyTaskTaskCompletedCallback(long handle, long callbackHandle);

    private static native long nativeGet(long handle);

    private static native long nativeGetError(long handle);

    private static native long nativeGetInstanceId(long handle);

    private static native long nativeSetTaskCompletedCallback(long handle, Object callbackTarget);
}
