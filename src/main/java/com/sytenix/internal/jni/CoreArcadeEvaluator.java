/*
 * Wraps a native Arcade evaluator built from an expression and a profile. It offers async
 * evaluation and attribute lookups, each returned as a CoreTask, plus the CoreLoadable load cycle.
 * Three callback slots (request required, load status changed, done loading) follow one pattern:
 * registering hands this object to native and stores the returned callback handle, native later
 * calls the matching on* method, and that method forwards to a weakly held listener. Disposal
 * unregisters every callback while the handle is still valid, then destroys the native evaluator,
 * once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native arcade evaluator handle; 0 means none. close, dispose and
 * finalize release it once. Native code reports events through the on* methods.
 */
public class CoreArcadeEvaluator implements Closeable, CoreLoadable {
    protected long mHandle;
    /**
     * Held weakly so the evaluator does not keep the listener alive; once the listener is
     * collected, events find no receiver and are dropped.
     */
    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
    /**
     * Native id of the request required registration; 0 means none, which the dispose method
     * checks before unregistering. The other two callback handles follow the same rule.
     */
    private long mRequestRequiredCallbackHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
    private long mLoadStatusChangedCallbackHandle;
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
    private long mDoneLoadingCallbackHandle;

    private static native void nativeCancelLoad(long handle);
    private static native long nativeCreate(long expression, int profile);
    public static native void nativeDestroy(long handle);
    private static native void nativeDestroyArcadeEvaluatorRequestRequiredCallback(long handle, long callbackHandle);
    private static native long nativeSetRequestRequiredCallback(long handle, Object callbackTarget);
    private static native void nativeDestroyArcadeEvaluatorDoneLoadingCallback(long handle, long callbackHandle);
    private static native void nativeDestroyArcadeEvaluatorLoadStatusChangedCallback(long handle, long callbackHandle);
    private static native long nativeEvaluateAsync(long handle, long dictionary);
    private static native long nativeGetAttributesUsingFeatureTableAsync(long handle, String variableName, long attributeNameSource);
    private static native long nativeGetAttributesUsingGeoElementAsync(long handle, String text, long element);
    private static native long nativeGetExpression(long handle);
    private static native boolean nativeGetIsStable(long handle);
    private static native long nativeGetLoadError(long handle);
    private static native int nativeGetLoadStatus(long handle);
    private static native int nativeGetProfile(long handle);
    private static native long nativeGetProfileVariablesUsed(long handle);
    private static native void nativeLoad(long handle);
    private static native void nativeRetryLoad(long handle);
    private static native long nativeSetDoneLoadingCallback(long handle, Object callbackTarget);
    private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackTarget);

    static {
        ArcGISEnvironment.initialize();
    }

    private CoreArcadeEvaluator() {
        mHandle = 0L;
    }

    public CoreArcadeEvaluator(CoreArcadeExpression expression, CoreArcadeProfile profile) {
        // A null expression is sent as handle 0. profile is dereferenced for its value, so a null
        // profile throws NullPointerException before any native object is made.
        mHandle = nativeCreate(expression != null ? expression.getHandle() : 0L, profile.getValue());
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreArcadeEvaluator createCoreArcadeEvaluatorFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreArcadeEvaluator wrapper = new CoreArcadeEvaluator();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreTask getAttributesUsingFeatureTableAsync(String variableName, CoreFeatureTable attributeNameSource) {
        // A null attributeNameSource goes to native as handle 0. The lookup's outcome is reached
        // through the returned CoreTask, not this call.
        return CoreTask.createCoreTaskFromHandle(nativeGetAttributesUsingFeatureTableAsync(getHandle(), variableName, attributeNameSource != null ? attributeNameSource.getHandle() : 0L));
    }

    public CoreTask getAttributesUsingGeoElementAsync(String text, CoreElement element) {
        return CoreTask.createCoreTaskFromHandle(nativeGetAttributesUsingGeoElementAsync(getHandle(), text, element != null ? element.getHandle() : 0L));
    }

    public boolean getIsStable() {
        return nativeGetIsStable(getHandle());
    }

    public CoreTask evaluateAsync(CoreDictionary dictionary) {
        // Starts evaluation in native and returns the task wrapper for it; a null dictionary is
        // passed as handle 0.
        return CoreTask.createCoreTaskFromHandle(nativeEvaluateAsync(getHandle(), dictionary != null ? dictionary.getHandle() : 0L));
    }

    public CoreArcadeExpression getExpression() {
        // Built with createCoreArcadeExpressionFromHandle, so a native 0 yields null and any other
        // handle yields a new wrapper that destroys that handle on dispose.
        return CoreArcadeExpression.createCoreArcadeExpressionFromHandle(nativeGetExpression(getHandle()));
    }

    public CoreArcadeProfile getProfile() {
        return CoreArcadeProfile.fromValue(nativeGetProfile(getHandle()));
    }

    public CoreArray getProfileVariablesUsed() {
        // createFromHandle reads the native type tag to choose CoreArrayObservable or plain
        // CoreArray, and gives null for handle 0.
        return CoreArray.createFromHandle(nativeGetProfileVariablesUsed(getHandle()));
    }

    @Override
    public CoreLoadStatus getLoadStatus() {
        return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
    }

    @Override
    public CoreError getLoadError() {
        return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
    }

    @Override
    public void load() {
        // load, retryLoad and cancelLoad only forward to native; progress is reported through the
        // load status changed and done loading callbacks, if they are registered.
        nativeLoad(getHandle());
    }

    @Override
    public void retryLoad() {
        nativeRetryLoad(getHandle());
    }

    @Override
    public void cancelLoad() {
        nativeCancelLoad(getHandle());
    }

    @Override
    public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
        // Clearing first means a repeated call does not leave the earlier native registration
        // behind, and passing null only unregisters.
        disposeLoadStatusChangedCallback();
        if (listener != null) {
            mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
            // Native gets this evaluator, not the listener, and later calls onLoadStatusChanged on
            // it. The returned handle is what the unregister call needs.
            mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
        }
    }

    private void disposeLoadStatusChangedCallback() {
        // A zero handle means nothing is registered, so calling this repeatedly, or before any
        // registration, does nothing.
        if (mLoadStatusChangedCallbackHandle != 0) {
            nativeDestroyArcadeEvaluatorLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
            mLoadStatusChangedCallbackHandle = 0L;
            mLoadStatusChangedCallbackListener = null;
        }
    }

    public void onLoadStatusChanged(int loadStatusValue) {
        CoreLoadStatus loadStatus = CoreLoadStatus.fromValue(loadStatusValue);
        // The weak reference is read once into a local, so a collection between the null check and
        // the call cannot clear it mid-way.
        CoreLoadStatusChangedCallbackListener listener = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.loadStatusChanged(loadStatus);
        }
    }

    @Override
    public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
        disposeDoneLoadingCallback();
        if (listener != null) {
            mDoneLoadingCallbackListener = new WeakReference<>(listener);
            mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
        }
    }

    private void disposeDoneLoadingCallback() {
        if (mDoneLoadingCallbackHandle != 0) {
            nativeDestroyArcadeEvaluatorDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
            mDoneLoadingCallbackHandle = 0L;
            mDoneLoadingCallbackListener = null;
        }
    }

    public void onDoneLoading(long errorHandle) {
        // The error wrapper goes to a live listener; with no listener it is disposed here, since
        // nothing else received it.
        CoreError error = CoreError.createCoreErrorFromHandle(errorHandle);
        CoreDoneLoadingCallbackListener listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
        if (listener != null) {
            listener.doneLoading(error);
        } else if (error != null) {
            error.dispose();
        }
    }

    /**
     * Clears only the load-related registrations; disposeInner clears request required separately,
     * before calling this.
     */
    private void disposeCallbacks() {
        disposeLoadStatusChangedCallback();
        disposeDoneLoadingCallback();
    }

    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            // Unregistering comes before nativeDestroy because each unregister call passes
            // mHandle, which must still name the live evaluator.
            disposeRequestRequiredCallback();
            disposeCallbacks();
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // After this, getHandle reads 0, and later calls hand 0 to native.
            mHandle = 0L;
        }
    }

    public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
        // Any earlier registration is removed first, so at most one is live; null only clears it.
        disposeRequestRequiredCallback();
        if (listener != null) {
            mRequestRequiredCallbackListener = new WeakReference<>(listener);
            mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
        }
    }

    private void disposeRequestRequiredCallback() {
        if (mRequestRequiredCallbackHandle != 0) {
            nativeDestroyArcadeEvaluatorRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
            mRequestRequiredCallbackHandle = 0L;
            mRequestRequiredCallbackListener = null;
        }
    }

    /**
     * Called from native code. A live listener takes the objects passed in; otherwise they are
     * disposed here.
     */
    public void onRequestRequired(long valueHandle) {
        CoreRequest converted = CoreRequest.createFromHandle(valueHandle);
        CoreRequestRequiredCallbackListener listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
        if (listener != null) {
            // From here the listener takes over the CoreRequest; this method keeps no reference to
            // it.
            listener.requestRequired(converted);
        } else if (converted != null) {
            converted.dispose();
        }
    }

    @Override
    public void close() {
        // close goes through dispose, so both paths share the same one-time release.
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // An Exception from the release is printed rather than thrown out of the finalizer,
            // and super.finalize always runs after it.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreArcadeEvaluator.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
