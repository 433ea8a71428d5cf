/*
 * Drives playback of a native KML tour: setTour chooses the tour, play, pause and reset forward
 * commands, and getters report position and total duration. Three callbacks come back from native
 * code through onCurrentPositionChanged, onTotalDurationChanged and onCreateAudioPlayer, which
 * forward to listeners held only by weak reference. Each callback is registered by passing this
 * proxy as the native target and is kept as a registration handle whose destroy call also takes
 * mHandle. disposeInner therefore removes all three registrations before destroying the controller
 * and zeroing its handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native kml tour controller object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreKMLTourController implements Closeable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;
    /**
     * Listeners are weakly referenced, so the caller must keep its own strong reference; once a
     * listener is collected, later events reach no one.
     */
    private WeakReference<CoreCurrentPositionChangedCallbackCallbackListener> mCurrentPositionChangedCallbackListener;
    /**
     * Nonzero only while a native registration exists; the matching dispose helper uses it as its
     * only test for whether there is anything to remove.
     */
    private long mCurrentPositionChangedCallbackHandle;
    private WeakReference<CoreTotalDurationChangedCallbackCallbackListener> mTotalDurationChangedCallbackListener;
    private long mTotalDurationChangedCallbackHandle;
    /**
     * Unlike the two double-valued callbacks, this one delivers a native audio player handle,
     * which onCreateAudioPlayer wraps and either hands to the listener or disposes.
     */
    private WeakReference<CoreCreateAudioPlayerCallbackCallbackListener> mCreateAudioPlayerCallbackListener;
    private long mCreateAudioPlayerCallbackHandle;

    private static native long nativeCreate();
    public static native void nativeDestroy(long handle);
    private static native void nativeDestroyKMLTourControllerCreateAudioPlayerCallback(long handle, long callbackHandle);
    private static native void nativeDestroyKMLTourControllerCurrentPositionChangedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyKMLTourControllerTotalDurationChangedCallback(long handle, long callbackHandle);
    private static native double nativeGetCurrentPosition(long handle);
    private static native double nativeGetTotalDuration(long handle);
    private static native long nativeGetTour(long handle);
    private static native void nativePause(long handle);
    private static native void nativePlay(long handle);
    private static native void nativeRegisterAudioPlayer(long handle, long currentAudioPlayer);
    private static native void nativeReset(long handle);
    private static native long nativeSetCreateAudioPlayerCallback(long handle, Object callbackTarget);
    private static native long nativeSetCurrentPositionChangedCallback(long handle, Object callbackTarget);
    private static native long nativeSetTotalDurationChangedCallback(long handle, Object callbackTarget);
    private static native void nativeSetTour(long handle, long value);

    public CoreKMLTourController() {
        mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreKMLTourController createCoreKMLTourControllerFromHandle(long handle) {
        CoreKMLTourController proxy = null;
        if (handle != 0) {
            // This public constructor calls nativeCreate, so the adoption path creates a throwaway
            // native controller and destroys it below before taking over the given handle.
            proxy = new CoreKMLTourController();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreKMLTourController.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public long getHandle() {
        return mHandle;
    }

    /**
     * Each call wraps the current native tour in a new CoreKMLTour proxy, and handle 0 from the
     * native getter yields null.
     */
    public CoreKMLTour getTour() {
        return CoreKMLTour.createCoreKMLTourFromHandle(nativeGetTour(getHandle()));
    }

    /**
     * The proxy passed in is not kept; only its handle reaches native code, with null sent as 0.
     */
    public void setTour(CoreKMLTour value) {
        nativeSetTour(getHandle(), value != null ? value.getHandle() : 0);
    }

    public double getCurrentPosition() {
        return nativeGetCurrentPosition(getHandle());
    }

    public double getTotalDuration() {
        return nativeGetTotalDuration(getHandle());
    }

    public void registerAudioPlayer(CoreKMLAudioPlayer currentAudioPlayer) {
        nativeRegisterAudioPlayer(getHandle(), currentAudioPlayer != null ? currentAudioPlayer.getHandle() : 0);
    }

    /**
     * play, pause and reset only forward to native code; Java keeps no playback state, so
     * getCurrentPosition and getTotalDuration query native code on every call.
     */
    public void play() {
        nativePlay(getHandle());
    }

    public void pause() {
        nativePause(getHandle());
    }

    public void reset() {
        nativeReset(getHandle());
    }

    public void setCurrentPositionChangedCallback(CoreCurrentPositionChangedCallbackCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposeCurrentPositionChangedCallback();
        if (listener != null) {
            mCurrentPositionChangedCallbackListener = new WeakReference<>(listener);
            // The native callback target is this proxy, not the listener, so native code calls
            // onCurrentPositionChanged here, and that method looks up the weakly held listener at
            // each event.
            mCurrentPositionChangedCallbackHandle = nativeSetCurrentPositionChangedCallback(mHandle, this);
        }
    }

    private void disposeCurrentPositionChangedCallback() {
        if (mCurrentPositionChangedCallbackHandle != 0) {
            nativeDestroyKMLTourControllerCurrentPositionChangedCallback(mHandle, mCurrentPositionChangedCallbackHandle);
            mCurrentPositionChangedCallbackHandle = 0;
            mCurrentPositionChangedCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onCurrentPositionChanged(double value) {
        CoreCurrentPositionChangedCallbackCallbackListener listener = mCurrentPositionChangedCallbackListener != null ? mCurrentPositionChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.currentPositionChangedCallback(value);
        }
    }

    public void setTotalDurationChangedCallback(CoreTotalDurationChangedCallbackCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposeTotalDurationChangedCallback();
        if (listener != null) {
            mTotalDurationChangedCallbackListener = new WeakReference<>(listener);
            mTotalDurationChangedCallbackHandle = nativeSetTotalDurationChangedCallback(mHandle, this);
        }
    }

    private void disposeTotalDurationChangedCallback() {
        if (mTotalDurationChangedCallbackHandle != 0) {
            nativeDestroyKMLTourControllerTotalDurationChangedCallback(mHandle, mTotalDurationChangedCallbackHandle);
            mTotalDurationChangedCallbackHandle = 0;
            mTotalDurationChangedCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onTotalDurationChanged(double value) {
        CoreTotalDurationChangedCallbackCallbackListener listener = mTotalDurationChangedCallbackListener != null ? mTotalDurationChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.totalDurationChangedCallback(value);
        }
    }

    public void setCreateAudioPlayerCallback(CoreCreateAudioPlayerCallbackCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposeCreateAudioPlayerCallback();
        if (listener != null) {
            mCreateAudioPlayerCallbackListener = new WeakReference<>(listener);
            mCreateAudioPlayerCallbackHandle = nativeSetCreateAudioPlayerCallback(mHandle, this);
        }
    }

    private void disposeCreateAudioPlayerCallback() {
        if (mCreateAudioPlayerCallbackHandle != 0) {
            nativeDestroyKMLTourControllerCreateAudioPlayerCallback(mHandle, mCreateAudioPlayerCallbackHandle);
            mCreateAudioPlayerCallbackHandle = 0;
            mCreateAudioPlayerCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onCreateAudioPlayer(long kmlAudioPlayer) {
        // Wrapping happens before the listener lookup, so the delivered handle always goes either
        // to the listener or to the dispose call below.
        CoreKMLAudioPlayer kmlAudioPlayerValue = CoreKMLAudioPlayer.createCoreKMLAudioPlayerFromHandle(kmlAudioPlayer);
        CoreCreateAudioPlayerCallbackCallbackListener listener = mCreateAudioPlayerCallbackListener != null ? mCreateAudioPlayerCallbackListener.get() : null;
        if (listener != null) {
            listener.createAudioPlayerCallback(kmlAudioPlayerValue);
        } else {
            // The null check stops dispose from running when the factory returns null instead of a
            // proxy.
            if (kmlAudioPlayerValue != null) {
                kmlAudioPlayerValue.dispose();
            }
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
            // Registrations go first because each of their destroy calls passes mHandle, which is
            // 0 after the controller's own release below.
            disposeCurrentPositionChangedCallback();
            disposeTotalDurationChangedCallback();
            disposeCreateAudioPlayerCallback();
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroing the handle makes later getHandle calls, and the callback helpers, see 0
            // instead of the released handle.
            mHandle = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // Only Exception is caught and printed to standard error, so a failing teardown cannot
            // stop super.finalize, which runs in the finally block.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreKMLTourController.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
