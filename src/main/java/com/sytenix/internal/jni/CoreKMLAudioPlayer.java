package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native kml audio player object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreKMLAudioPlayer implements Closeable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;
    private WeakReference<CorePlayCallbackCallbackListener> mPlayCallbackListener;
    private long mPlayCallbackHandle;
    private WeakReference<CorePauseCallbackCallbackListener> mPauseCallbackListener;
    private long mPauseCallbackHandle;
    private WeakReference<CoreDestroyCallbackCallbackListener> mDestroyCallbackListener;
    private long mDestroyCallbackHandle;
    private WeakReference<CoreCurrentPositionCallbackCallbackListener> mGetCurrentPositionCallbackListener;
    private long mGetCurrentPositionCallbackHandle;
    private WeakReference<CoreTotalDurationCallbackCallbackListener> mGetTotalDurationCallbackListener;
    private long mGetTotalDurationCallbackHandle;

    private static native long nativeCreateWithSource(String source);
    public static native void nativeDestroy(long handle);
    private static native void nativeDestroyKMLAudioPlayerDestroyCallback(long handle, long callbackHandle);
    private static native void nativeDestroyKMLAudioPlayerGetCurrentPositionCallback(long handle, long callbackHandle);
    private static native void nativeDestroyKMLAudioPlayerGetTotalDurationCallback(long handle, long callbackHandle);
    private static native void nativeDestroyKMLAudioPlayerPauseCallback(long handle, long callbackHandle);
    private static native void nativeDestroyKMLAudioPlayerPlayCallback(long handle, long callbackHandle);
    private static native double nativeGetCurrentPosition(long handle);
    private static native byte[] nativeGetSource(long handle);
    private static native double nativeGetTotalDuration(long handle);
    private static native void nativeSetCurrentPosition(long handle, double value);
    private static native long nativeSetDestroyCallback(long handle, Object callbackTarget);
    private static native long nativeSetGetCurrentPositionCallback(long handle, Object callbackTarget);
    private static native long nativeSetGetTotalDurationCallback(long handle, Object callbackTarget);
    private static native long nativeSetPauseCallback(long handle, Object callbackTarget);
    private static native long nativeSetPlayCallback(long handle, Object callbackTarget);
    private static native void nativeSetTotalDuration(long handle, double value);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreKMLAudioPlayer() {
    }

    public CoreKMLAudioPlayer(String source) {
        mHandle = nativeCreateWithSource(source);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreKMLAudioPlayer createCoreKMLAudioPlayerFromHandle(long handle) {
        CoreKMLAudioPlayer proxy = null;
        if (handle != 0) {
            proxy = new CoreKMLAudioPlayer();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreKMLAudioPlayer.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public long getHandle() {
        return mHandle;
    }

    public String getSource() {
        byte[] bytes = nativeGetSource(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public double getCurrentPosition() {
        return nativeGetCurrentPosition(getHandle());
    }

    public void setCurrentPosition(double value) {
        nativeSetCurrentPosition(getHandle(), value);
    }

    public double getTotalDuration() {
        return nativeGetTotalDuration(getHandle());
    }

    public void setTotalDuration(double value) {
        nativeSetTotalDuration(getHandle(), value);
    }

    public void setPlayCallback(CorePlayCallbackCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposePlayCallback();
        if (listener != null) {
            mPlayCallbackListener = new WeakReference<>(listener);
            mPlayCallbackHandle = nativeSetPlayCallback(mHandle, this);
        }
    }

    private void disposePlayCallback() {
        if (mPlayCallbackHandle != 0) {
            nativeDestroyKMLAudioPlayerPlayCallback(mHandle, mPlayCallbackHandle);
            mPlayCallbackHandle = 0;
            mPlayCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onPlay() {
        CorePlayCallbackCallbackListener listener = mPlayCallbackListener != null ? mPlayCallbackListener.get() : null;
        if (listener != null) {
            listener.playCallback();
        }
    }

    public void setPauseCallback(CorePauseCallbackCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposePauseCallback();
        if (listener != null) {
            mPauseCallbackListener = new WeakReference<>(listener);
            mPauseCallbackHandle = nativeSetPauseCallback(mHandle, this);
        }
    }

    private void disposePauseCallback() {
        if (mPauseCallbackHandle != 0) {
            nativeDestroyKMLAudioPlayerPauseCallback(mHandle, mPauseCallbackHandle);
            mPauseCallbackHandle = 0;
            mPauseCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onPause() {
        CorePauseCallbackCallbackListener listener = mPauseCallbackListener != null ? mPauseCallbackListener.get() : null;
        if (listener != null) {
            listener.pauseCallback();
        }
    }

    public void setDestroyCallback(CoreDestroyCallbackCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposeDestroyCallback();
        if (listener != null) {
            mDestroyCallbackListener = new WeakReference<>(listener);
            mDestroyCallbackHandle = nativeSetDestroyCallback(mHandle, this);
        }
    }

    private void disposeDestroyCallback() {
        if (mDestroyCallbackHandle != 0) {
            nativeDestroyKMLAudioPlayerDestroyCallback(mHandle, mDestroyCallbackHandle);
            mDestroyCallbackHandle = 0;
            mDestroyCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onDestroy() {
        CoreDestroyCallbackCallbackListener listener = mDestroyCallbackListener != null ? mDestroyCallbackListener.get() : null;
        if (listener != null) {
            listener.destroyCallback();
        }
    }

    public void setGetCurrentPositionCallback(CoreCurrentPositionCallbackCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposeGetCurrentPositionCallback();
        if (listener != null) {
            mGetCurrentPositionCallbackListener = new WeakReference<>(listener);
            mGetCurrentPositionCallbackHandle = nativeSetGetCurrentPositionCallback(mHandle, this);
        }
    }

    private void disposeGetCurrentPositionCallback() {
        if (mGetCurrentPositionCallbackHandle != 0) {
            nativeDestroyKMLAudioPlayerGetCurrentPositionCallback(mHandle, mGetCurrentPositionCallbackHandle);
            mGetCurrentPositionCallbackHandle = 0;
            mGetCurrentPositionCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onGetCurrentPosition() {
        CoreCurrentPositionCallbackCallbackListener listener = mGetCurrentPositionCallbackListener != null ? mGetCurrentPositionCallbackListener.get() : null;
        if (listener != null) {
            listener.currentPositionCallback();
        }
    }

    public void setGetTotalDurationCallback(CoreTotalDurationCallbackCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposeGetTotalDurationCallback();
        if (listener != null) {
            mGetTotalDurationCallbackListener = new WeakReference<>(listener);
            mGetTotalDurationCallbackHandle = nativeSetGetTotalDurationCallback(mHandle, this);
        }
    }

    private void disposeGetTotalDurationCallback() {
        if (mGetTotalDurationCallbackHandle != 0) {
            nativeDestroyKMLAudioPlayerGetTotalDurationCallback(mHandle, mGetTotalDurationCallbackHandle);
            mGetTotalDurationCallbackHandle = 0;
            mGetTotalDurationCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onGetTotalDuration() {
        CoreTotalDurationCallbackCallbackListener listener = mGetTotalDurationCallbackListener != null ? mGetTotalDurationCallbackListener.get() : null;
        if (listener != null) {
            listener.totalDurationCallback();
        }
    }

    @Override
    public void close() {
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    /**
     * Runs once: compareAndSet lets only the first of close, dispose or finalize through.
     */
    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            disposePlayCallback();
            disposePauseCallback();
            disposeDestroyCallback();
            disposeGetCurrentPositionCallback();
            disposeGetTotalDurationCallback();
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            mHandle = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreKMLAudioPlayer.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
