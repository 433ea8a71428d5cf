/*
 * Wraps a native line-of-sight analysis handle held by CoreAnalysis, reads its target visibility,
 * and forwards visibility-change notifications from native code to one weakly held listener. Line
 * width and the obstructed and visible colors are static and pass no handle to native code. The
 * callback is held as a pair of fields, a weak listener and a native callback token, that are set
 * and cleared together. Dispose releases that pair before the base class frees the analysis
 * handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native LineOfSight handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreLineOfSight extends CoreAnalysis {
    /**
     * Separate from any flag in CoreAnalysis: it guards only the release of this class's callback,
     * so repeated dispose or finalize calls deregister at most once.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Held weakly, so registration does not keep the listener alive; the caller must keep its own
     * reference, or notifications stop once the listener is collected.
     */
    private WeakReference<CoreTargetVisibilityChangedCallbackListener> mTargetVisibilityChangedCallbackListener;
    private long mTargetVisibilityChangedCallbackHandle;

    private static native void nativeDestroyLineOfSightTargetVisibilityChangedCallback(long handle, long callbackHandle);
    private static native float nativeGetLineWidth();
    private static native long nativeGetObstructedColor();
    private static native int nativeGetTargetVisibility(long handle);
    private static native long nativeGetVisibleColor();
    private static native void nativeSetLineWidth(float value);
    private static native void nativeSetObstructedColor(long color);
    private static native long nativeSetTargetVisibilityChangedCallback(long handle, Object callbackTarget);
    private static native void nativeSetVisibleColor(long color);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreLineOfSight() {
        // Makes no native object: mHandle stays 0 until createCoreLineOfSightFromHandle installs one.
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreLineOfSight createCoreLineOfSightFromHandle(long handle) {
        CoreLineOfSight result = null;
        if (handle != 0) {
            result = new CoreLineOfSight();
            if (result.mHandle != 0) {
                // The no-argument constructor leaves mHandle at 0, so this only runs if
                // construction produced a native object that the next line would otherwise
                // overwrite.
                CoreAnalysis.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public static float getLineWidth() {
        return nativeGetLineWidth();
    }

    public static void setLineWidth(float value) {
        nativeSetLineWidth(value);
    }

    public static void setObstructedColor(CoreColor color) {
        nativeSetObstructedColor(color != null ? color.getHandle() : 0L);
    }

    public static void setVisibleColor(CoreColor color) {
        nativeSetVisibleColor(color != null ? color.getHandle() : 0L);
    }

    public static CoreColor getObstructedColor() {
        return CoreColor.createCoreColorFromHandle(nativeGetObstructedColor());
    }

    public static CoreColor getVisibleColor() {
        return CoreColor.createCoreColorFromHandle(nativeGetVisibleColor());
    }

    public CoreLineOfSightTargetVisibility getTargetVisibility() {
        return CoreLineOfSightTargetVisibility.fromValue(nativeGetTargetVisibility(getHandle()));
    }

    private void disposeTargetVisibilityChangedCallback() {
        long callbackHandle = this.mTargetVisibilityChangedCallbackHandle;
        if (callbackHandle != 0) {
            // Deregistration passes the analysis handle, so it must run while mHandle is still
            // valid, before the base class destroys it.
            nativeDestroyLineOfSightTargetVisibilityChangedCallback(this.mHandle, callbackHandle);
            this.mTargetVisibilityChangedCallbackHandle = 0L;
            this.mTargetVisibilityChangedCallbackListener = null;
        }
    }

    public void setTargetVisibilityChangedCallback(CoreTargetVisibilityChangedCallbackListener listener) {
        // Any earlier registration is removed first; null only clears it.
        disposeTargetVisibilityChangedCallback();
        if (listener != null) {
            // The listener is stored before native registration, so a notification that arrives
            // during registration already finds it.
            this.mTargetVisibilityChangedCallbackListener = new WeakReference<>(listener);
            // Passing this makes native code call onTargetVisibilityChanged on this wrapper; the
            // returned token is kept for deregistration.
            this.mTargetVisibilityChangedCallbackHandle = nativeSetTargetVisibilityChangedCallback(this.mHandle, this);
        }
    }

    /**
     * Called from native code. Without a live listener, wrapped objects are disposed here.
     */
    public void onTargetVisibilityChanged(int coreLineOfSightTargetVisibilityValue) {
        CoreLineOfSightTargetVisibility coreLineOfSightTargetVisibility = CoreLineOfSightTargetVisibility.fromValue(coreLineOfSightTargetVisibilityValue);
        // The field is read into a local once, so a concurrent clear between the null check and
        // get cannot cause a NullPointerException.
        WeakReference<CoreTargetVisibilityChangedCallbackListener> listenerReference = this.mTargetVisibilityChangedCallbackListener;
        CoreTargetVisibilityChangedCallbackListener listener = listenerReference != null ? listenerReference.get() : null;
        if (listener != null) {
            listener.targetVisibilityChanged(coreLineOfSightTargetVisibility);
        }
    }

    private void disposeInner() {
        if (this.mDisposed.compareAndSet(false, true)) {
            disposeTargetVisibilityChangedCallback();
        }
    }

    @Override
    public void dispose() {
        // Callbacks go before the base class destroys the handle.
        try {
            disposeInner();
        } finally {
            // Runs in finally, so the base class still releases the handle even if deregistering
            // the callback throws.
            super.dispose();
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // Only the callback is released here; freeing the handle is left to the base finalize.
            // Exceptions are printed and swallowed so finalization continues.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreLineOfSight.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
