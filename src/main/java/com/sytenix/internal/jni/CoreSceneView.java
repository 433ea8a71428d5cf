/*
 * Drives a native scene view. The constructor creates it from size, density and pulse thread, and
 * most methods forward getHandle() plus converted arguments to one static native call, wrapping
 * any returned handle in a new wrapper through that type's FromHandle factory. At most one native
 * total-memory callback is registered at a time, and native code reaches this object's
 * onTotalMemory, which forwards to a weakly held listener. Teardown order matters: dispose and
 * finalize first remove that registration, which needs the native view handle, and only then hand
 * over to the base class.
 */
package com.sytenix.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native scene view object.
 * The base class owns the handle and releases it once.
 */
public class CoreSceneView extends CoreGeoView {
    /**
     * Held weakly so this view does not keep the listener alive; the caller must keep its own
     * strong reference, or events are silently dropped once the listener is collected.
     */
    private WeakReference<CoreTotalMemoryRequestCallbackCallbackListener> mTotalMemoryCallbackListener;
    /**
     * Native registration handle from nativeSetTotalMemoryCallback; 0 means nothing is registered
     * and nothing needs to be removed.
     */
    private long mTotalMemoryCallbackHandle;
    /**
     * Separate from any flag the base class keeps, since it guards only this class's callback
     * teardown, which both dispose and finalize can reach.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Makes no native call itself, so createCoreSceneViewFromHandle can build a wrapper and then
     * set mHandle to the adopted handle.
     */
    private CoreSceneView() {
    }

    public CoreSceneView(int width, int height, float density, CorePulseThread pulseThread) {
        // pulseThread is dereferenced for getValue() before the call, so null throws
        // NullPointerException; width, height and density go to native code unchecked.
        this.mHandle = nativeCreate(width, height, density, pulseThread.getValue());
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreSceneView createCoreSceneViewFromHandle(long handle) {
        CoreSceneView result = null;
        if (handle != 0) {
            result = new CoreSceneView();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreGeoView.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public void setTotalMemory(long memoryLimit) {
        nativeSetTotalMemory(getHandle(), memoryLimit);
    }

    public CoreScene getScene() {
        // Each call returns a new wrapper, or null when native code returns 0, and each returned
        // wrapper must be disposed on its own.
        return CoreScene.createCoreSceneFromHandle(nativeGetScene(getHandle()));
    }

    public void setScene(CoreScene value) {
        // Passing null sends handle 0 to native code; the given scene wrapper keeps its own handle
        // and is not disposed here.
        nativeSetScene(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreVector getImageOverlays() {
        return CoreVector.createCoreVectorFromHandle(nativeGetImageOverlays(getHandle()));
    }

    public CoreVector getAnalysisOverlays() {
        return CoreVector.createCoreVectorFromHandle(nativeGetAnalysisOverlays(getHandle()));
    }

    public CoreColor getAmbientLightColor() {
        return CoreColor.createCoreColorFromHandle(nativeGetAmbientLightColor(getHandle()));
    }

    public void setAmbientLightColor(CoreColor value) {
        nativeSetAmbientLightColor(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreAtmosphereEffect getAtmosphereEffect() {
        return CoreAtmosphereEffect.fromValue(nativeGetAtmosphereEffect(getHandle()));
    }

    public void setAtmosphereEffect(CoreAtmosphereEffect value) {
        // Enum setters like this one call value.getValue(), so null throws NullPointerException
        // before native code is reached.
        nativeSetAtmosphereEffect(getHandle(), value.getValue());
    }

    public CoreCameraController getCameraController() {
        return CoreCameraController.createCoreCameraControllerFromHandle(nativeGetCameraController(getHandle()));
    }

    public void setCameraController(CoreCameraController value) {
        nativeSetCameraController(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreCamera getCurrentViewpointCamera() {
        return CoreCamera.createCoreCameraFromHandle(nativeGetCurrentViewpointCamera(getHandle()));
    }

    public double getFieldOfView() {
        return nativeGetFieldOfView(getHandle());
    }

    public double getFieldOfViewDistortionRatio() {
        return nativeGetFieldOfViewDistortionRatio(getHandle());
    }

    public CoreSpaceEffect getSpaceEffect() {
        return CoreSpaceEffect.fromValue(nativeGetSpaceEffect(getHandle()));
    }

    public void setSpaceEffect(CoreSpaceEffect value) {
        nativeSetSpaceEffect(getHandle(), value.getValue());
    }

    public CoreLightingMode getSunLighting() {
        return CoreLightingMode.fromValue(nativeGetSunLighting(getHandle()));
    }

    public void setSunLighting(CoreLightingMode value) {
        nativeSetSunLighting(getHandle(), value.getValue());
    }

    public CoreDateTime getSunTime() {
        return CoreDateTime.createCoreDateTimeFromHandle(nativeGetSunTime(getHandle()));
    }

    public void setSunTime(CoreDateTime value) {
        nativeSetSunTime(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void interactionActivateFlick() {
        nativeInteractionActivateFlick(getHandle());
    }

    public void interactionUpdatePanOrigin(double x, double y) {
        // The interaction methods forward raw coordinates, deltas and factors without any
        // Java-side range check.
        nativeInteractionUpdatePanOrigin(getHandle(), x, y);
    }

    public void interactionUpdateRotateAroundOrigin(double pitchDelta, double headingDelta) {
        nativeInteractionUpdateRotateAroundOrigin(getHandle(), pitchDelta, headingDelta);
    }

    public void interactionSetOrigin(double[] screenCoordinate) {
        // The array goes to native code as is; neither null nor its length is checked here.
        nativeInteractionSetOrigin(getHandle(), screenCoordinate);
    }

    public void interactionUpdateZoomToOrigin(double factor) {
        nativeInteractionUpdateZoomToOrigin(getHandle(), factor);
    }

    public CoreLocationToScreenResult locationToScreen(CorePoint point) {
        // A null point is sent as handle 0, and a result handle of 0 comes back as null.
        return CoreLocationToScreenResult.createCoreLocationToScreenResultFromHandle(nativeLocationToScreen(getHandle(), point != null ? point.getHandle() : 0));
    }

    public CorePoint screenToBaseSurface(double[] screenCoordinate) {
        return CorePoint.createCorePointFromHandle(nativeScreenToBaseSurface(getHandle(), screenCoordinate));
    }

    public CoreTask screenToLocationAsync(double[] screenCoordinate) {
        // Returns at once with a CoreTask wrapping the native task handle, unlike
        // screenToBaseSurface, which returns its point directly.
        return CoreTask.createCoreTaskFromHandle(nativeScreenToLocationAsync(getHandle(), screenCoordinate));
    }

    public void setFieldOfView(double fieldOfView) {
        nativeSetFieldOfView(getHandle(), fieldOfView);
    }

    public void setFieldOfViewAndDistortionRatio(double fieldOfView, double distortionRatio) {
        nativeSetFieldOfViewAndDistortionRatio(getHandle(), fieldOfView, distortionRatio);
    }

    public void setFieldOfViewFromLensIntrinsics(float focalLengthX, float focalLengthY, float principalPointX, float principalPointY, float imageWidth, float imageHeight, CoreDeviceOrientation deviceOrientation) {
        // The six lens values are passed as floats; deviceOrientation is converted with
        // getValue(), so it must not be null.
        nativeSetFieldOfViewFromLensIntrinsics(getHandle(), focalLengthX, focalLengthY, principalPointX, principalPointY, imageWidth, imageHeight, deviceOrientation.getValue());
    }

    public void setViewpointCamera(CoreCamera camera) {
        nativeSetViewpointCamera(getHandle(), camera != null ? camera.getHandle() : 0);
    }

    public CoreTask setViewpointCameraAsync(CoreCamera camera) {
        // Same camera handling as setViewpointCamera but through a CoreTask; the duration variant
        // below forwards the float duration unchanged.
        return CoreTask.createCoreTaskFromHandle(nativeSetViewpointCameraAsync(getHandle(), camera != null ? camera.getHandle() : 0));
    }

    public CoreTask setViewpointCameraWithDurationAsync(CoreCamera camera, float duration) {
        return CoreTask.createCoreTaskFromHandle(nativeSetViewpointCameraWithDurationAsync(getHandle(), camera != null ? camera.getHandle() : 0, duration));
    }

    public void setTotalMemoryCallback(CoreTotalMemoryRequestCallbackCallbackListener listener) {
        // Any earlier registration is removed first, so at most one is live; null only clears it.
        disposeTotalMemoryCallback();
        if (listener != null) {
            this.mTotalMemoryCallbackListener = new WeakReference<>(listener);
            // Uses mHandle directly and passes this wrapper as the target, so native calls land on
            // onTotalMemory, which then reads the weak listener.
            this.mTotalMemoryCallbackHandle = nativeSetTotalMemoryCallback(this.mHandle, this);
        }
    }

    private void disposeTotalMemoryCallback() {
        // Handle 0 means no registration, so calling this twice, or before any set, does nothing.
        if (this.mTotalMemoryCallbackHandle != 0) {
            // Passes both the view handle and the registration handle to native code; clearing
            // both fields afterwards makes later calls skip the native removal.
            nativeDestroySceneViewTotalMemoryCallback(this.mHandle, this.mTotalMemoryCallbackHandle);
            this.mTotalMemoryCallbackHandle = 0L;
            this.mTotalMemoryCallbackListener = null;
        }
    }

    /**
     * Called from native code. The event is dropped once the listener is gone.
     */
    public void onTotalMemory() {
        // Two null cases lead here: no listener was ever set, or the weak reference was cleared.
        CoreTotalMemoryRequestCallbackCallbackListener listener = this.mTotalMemoryCallbackListener != null ? this.mTotalMemoryCallbackListener.get() : null;
        if (listener != null) {
            listener.totalMemoryRequestCallback();
        }
    }

    private void disposeInner() {
        // compareAndSet lets callback teardown run once, while the handle is still valid.
        if (this.mDisposed.compareAndSet(false, true)) {
            disposeTotalMemoryCallback();
        }
    }

    @Override
    public void dispose() {
        // The finally block hands over to the base dispose even if callback teardown throws, so
        // the base class still gets to release the view handle.
        try {
            disposeInner();
        } finally {
            super.dispose();
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Exceptions from teardown are printed, not rethrown, and super.finalize still runs;
        // Errors are not caught here.
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreSceneView.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    private static native long nativeCreate(int width, int height, float density, int pulseThread);

    private static native void nativeDestroySceneViewTotalMemoryCallback(long handle, long callbackHandle);

    private static native long nativeGetAmbientLightColor(long handle);

    private static native long nativeGetAnalysisOverlays(long handle);

    private static native int nativeGetAtmosphereEffect(long handle);

    private static native long nativeGetCameraController(long handle);

    private static native long nativeGetCurrentViewpointCamera(long handle);

    private static native double nativeGetFieldOfView(long handle);

    private static native double nativeGetFieldOfViewDistortionRatio(long handle);

    private static native long nativeGetImageOverlays(long handle);

    private static native long nativeGetScene(long handle);

    private static native int nativeGetSpaceEffect(long handle);

    private static native int nativeGetSunLighting(long handle);

    private static native long nativeGetSunTime(long handle);

    private static native void nativeInteractionActivateFlick(long handle);

    private static native void nativeInteractionSetOrigin(long handle, double[] screenCoordinate);

    private static native void nativeInteractionUpdatePanOrigin(long handle, double x, double y);

    private static native void nativeInteractionUpdateRotateAroundOrigin(long handle, double pitchDelta, double headingDelta);

    private static native void nativeInteractionUpdateZoomToOrigin(long handle, double factor);

    private static native long nativeLocationToScreen(long handle, long point);

    private static native long nativeScreenToBaseSurface(long handle, double[] screenCoordinate);

    private static native long nativeScreenToLocationAsync(long handle, double[] screenCoordinate);

    private static native void nativeSetAmbientLightColor(long handle, long value);

    private static native void nativeSetAtmosphereEffect(long handle, int value);

    private static native void nativeSetCameraController(long handle, long value);

    private static native void nativeSetFieldOfView(long handle, double fieldOfView);

    private static native void nativeSetFieldOfViewAndDistortionRatio(long handle, double fieldOfView, double distortionRatio);

    private static native void nativeSetFieldOfViewFromLensIntrinsics(long handle, float focalLengthX, float focalLengthY, float principalPointX, float principalPointY, float imageWidth, float imageHeight, int deviceOrientation);

    private static native void nativeSetScene(long handle, long value);

    private static native void nativeSetSpaceEffect(long handle, int value);

    private static native void nativeSetSunLighting(long handle, int value);

    private static native void nativeSetSunTime(long handle, long value);

    private static native void nativeSetTotalMemory(long handle, long memoryLimit);

    /**
     * Receives this wrapper as the callback target and returns the registration handle stored in
     * mTotalMemoryCallbackHandle.
     */
    private static native long nativeSetTotalMemoryCallback(long handle, Object callbackTarget);

    private static native void nativeSetViewpointCamera(long handle, long camera);

    private static native long nativeSetViewpointCameraAsync(long handle, long camera);

    private static native long nativeSetViewpointCameraWithDurationAsync(long handle, long camera, float duration);
}
