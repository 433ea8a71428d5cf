/*
 * Wraps a native map view so Java code can read and change its display state, convert between
 * screen and map coordinates, drive drag, fling, rotate and zoom gestures, and start viewpoint
 * changes that each return a CoreTask wrapper. Every method passes the wrapper's handle to a
 * matching static native method. Scale and rotation notifications come from native code into
 * onScaleChanged and onRotationChanged, which forward them to weakly held listeners. On teardown,
 * disposeInner unregisters both callbacks while the handle is still valid, and only then does the
 * base class dispose run.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native MapView handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreMapView extends CoreGeoView {
    /**
     * Set by the first disposeInner call, so the two callback registrations are released at most
     * once, even when dispose and finalize both run or race on different threads.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Held weakly so that registering does not keep the listener alive; the caller must keep its
     * own strong reference, or scale notifications stop once the listener is collected.
     */
    private WeakReference<CoreScaleChangedCallbackListener> mScaleChangedCallbackListener;
    /**
     * Token returned by nativeSetScaleChangedCallback; 0 means nothing is registered, which is the
     * case disposeScaleChangedCallback skips.
     */
    private long mScaleChangedCallbackHandle;
    /**
     * Held weakly for the same reason as the scale listener, with its token kept in the field
     * below.
     */
    private WeakReference<CoreRotationChangedCallbackListener> mRotationChangedCallbackListener;
    private long mRotationChangedCallbackHandle;

    private static native boolean nativeAreInsetsValidAfterResize(long handle);
    private static native long nativeCreate(int width, int height, float density, int pulseThread);
    private static native void nativeDestroyMapViewRotationChangedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyMapViewScaleChangedCallback(long handle, long callbackHandle);
    private static native long nativeGetBackgroundGrid(long handle);
    private static native long nativeGetGeometryEditor(long handle);
    private static native long nativeGetGrid(long handle);
    private static native long nativeGetLocationDisplay(long handle);
    private static native long nativeGetMap(long handle);
    private static native double nativeGetRotation(long handle);
    private static native double nativeGetScale(long handle);
    private static native double nativeGetUnitsPerDIP(long handle);
    private static native long nativeGetViewInsets(long handle);
    private static native long nativeGetVisibleArea(long handle);
    private static native int nativeGetWrapAroundMode(long handle);
    private static native void nativeInteractionDrag(long handle, double offsetX, double offsetY);
    private static native void nativeInteractionFlingAnimated(long handle, double velocityVectorX, double velocityVectorY);
    private static native void nativeInteractionRotate(long handle, double angle, double[] screenMidpoint);
    private static native void nativeInteractionZoomToScale(long handle, double scale, double[] focusPoint);
    private static native double[] nativeLocationToScreen(long handle, long mapPoint);
    private static native long nativeScreenToLocation(long handle, double[] screenCoordinate);
    private static native void nativeSetBackgroundGrid(long handle, long value);
    private static native void nativeSetGeometryEditor(long handle, long value);
    private static native void nativeSetGrid(long handle, long value);
    private static native void nativeSetLocationDisplay(long handle, long value);
    private static native void nativeSetMap(long handle, long value);
    private static native long nativeSetRotationChangedCallback(long handle, Object callbackTarget);
    private static native long nativeSetScaleChangedCallback(long handle, Object callbackTarget);
    private static native void nativeSetViewInsets(long handle, long value);
    private static native long nativeSetViewpointCenterAsync(long handle, long center);
    private static native long nativeSetViewpointCenterWithScaleAsync(long handle, long center, double scale);
    private static native long nativeSetViewpointGeometryAsync(long handle, long boundingGeometry);
    private static native long nativeSetViewpointGeometryWithPaddingAsync(long handle, long boundingGeometry, double paddingInDips);
    private static native long nativeSetViewpointRotationAsync(long handle, double angleDegrees);
    private static native long nativeSetViewpointScaleAsync(long handle, double scale);
    private static native long nativeSetViewpointWithDurationAndCurveAsync(long handle, long viewpoint, float durationSeconds, int curve);
    private static native void nativeSetWrapAroundMode(long handle, int value);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreMapView() {
        // Makes no native object: mHandle stays 0 until createCoreMapViewFromHandle installs one.
    }

    public CoreMapView(int width, int height, float density, CorePulseThread pulseThread) {
        // pulseThread crosses as its integer value; a null pulseThread throws NullPointerException
        // before any native object is made.
        this.mHandle = nativeCreate(width, height, density, pulseThread.getValue());
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreMapView createCoreMapViewFromHandle(long handle) {
        CoreMapView result = null;
        if (handle != 0) {
            result = new CoreMapView();
            // If the constructor chain already left a handle, it is destroyed first so that
            // overwriting it with the adopted handle leaks nothing.
            if (result.mHandle != 0) {
                CoreGeoView.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public double getScale() {
        return nativeGetScale(getHandle());
    }

    public double getRotation() {
        return nativeGetRotation(getHandle());
    }

    public CoreInsets getViewInsets() {
        // Each call hands the native result to the CoreInsets factory; no wrapper is cached on
        // this view.
        return CoreInsets.createCoreInsetsFromHandle(nativeGetViewInsets(getHandle()));
    }

    public void setViewInsets(CoreInsets value) {
        // A null value is sent as handle 0. The same null-to-0 rule applies to every setter below
        // that takes a wrapper.
        nativeSetViewInsets(getHandle(), value != null ? value.getHandle() : 0L);
    }

    public double getUnitsPerDIP() {
        return nativeGetUnitsPerDIP(getHandle());
    }

    public CoreMap getMap() {
        // Like the other object getters, this builds a wrapper from the native result on every
        // call, so two calls give two Java objects.
        return CoreMap.createCoreMapFromHandle(nativeGetMap(getHandle()));
    }

    public void setMap(CoreMap value) {
        nativeSetMap(getHandle(), value != null ? value.getHandle() : 0L);
    }

    public CoreWrapAroundMode getWrapAroundMode() {
        // fromValue maps the native int back to the enum constant.
        return CoreWrapAroundMode.fromValue(nativeGetWrapAroundMode(getHandle()));
    }

    public void setWrapAroundMode(CoreWrapAroundMode value) {
        // A null mode throws NullPointerException here, before the native call is made.
        nativeSetWrapAroundMode(getHandle(), value.getValue());
    }

    public CoreBackgroundGrid getBackgroundGrid() {
        return CoreBackgroundGrid.createCoreBackgroundGridFromHandle(nativeGetBackgroundGrid(getHandle()));
    }

    public void setBackgroundGrid(CoreBackgroundGrid value) {
        nativeSetBackgroundGrid(getHandle(), value != null ? value.getHandle() : 0L);
    }

    public CoreLocationDisplay getLocationDisplay() {
        return CoreLocationDisplay.createCoreLocationDisplayFromHandle(nativeGetLocationDisplay(getHandle()));
    }

    public void setLocationDisplay(CoreLocationDisplay value) {
        nativeSetLocationDisplay(getHandle(), value != null ? value.getHandle() : 0L);
    }

    public CoreGrid getGrid() {
        return CoreGrid.createCoreGridFromHandle(nativeGetGrid(getHandle()));
    }

    public void setGrid(CoreGrid value) {
        nativeSetGrid(getHandle(), value != null ? value.getHandle() : 0L);
    }

    public CoreGeometryEditor getGeometryEditor() {
        return CoreGeometryEditor.createCoreGeometryEditorFromHandle(nativeGetGeometryEditor(getHandle()));
    }

    public void setGeometryEditor(CoreGeometryEditor value) {
        nativeSetGeometryEditor(getHandle(), value != null ? value.getHandle() : 0L);
    }

    public CorePolygon getVisibleArea() {
        return CorePolygon.createCorePolygonFromHandle(nativeGetVisibleArea(getHandle()));
    }

    public boolean areInsetsValidAfterResize() {
        return nativeAreInsetsValidAfterResize(getHandle());
    }

    public double[] locationToScreen(CorePoint mapPoint) {
        // A null point is sent as handle 0; the screen position comes back as a raw double array
        // from native code.
        return nativeLocationToScreen(getHandle(), mapPoint != null ? mapPoint.getHandle() : 0L);
    }

    public void interactionDrag(double offsetX, double offsetY) {
        nativeInteractionDrag(getHandle(), offsetX, offsetY);
    }

    public void interactionFlingAnimated(double velocityVectorX, double velocityVectorY) {
        nativeInteractionFlingAnimated(getHandle(), velocityVectorX, velocityVectorY);
    }

    public void interactionRotate(double angle, double[] screenMidpoint) {
        // screenMidpoint goes to native code as given, with no length or null check on the Java
        // side; the same holds for focusPoint in interactionZoomToScale.
        nativeInteractionRotate(getHandle(), angle, screenMidpoint);
    }

    public void interactionZoomToScale(double scale, double[] focusPoint) {
        nativeInteractionZoomToScale(getHandle(), scale, focusPoint);
    }

    public CorePoint screenToLocation(double[] screenCoordinate) {
        // The reverse of locationToScreen: the screen coordinate array goes in and the native
        // point handle is wrapped as a CorePoint.
        return CorePoint.createCorePointFromHandle(nativeScreenToLocation(getHandle(), screenCoordinate));
    }

    public CoreTask setViewpointWithDurationAndCurveAsync(CoreViewpoint viewpoint, float durationSeconds, CoreAnimationCurve curve) {
        // The viewpoint's handle is read first, then curve.getValue(), so a null curve throws
        // NullPointerException before the native call, while a null viewpoint is sent as handle 0.
        return CoreTask.createCoreTaskFromHandle(nativeSetViewpointWithDurationAndCurveAsync(getHandle(), viewpoint != null ? viewpoint.getHandle() : 0L, durationSeconds, curve.getValue()));
    }

    public CoreTask setViewpointGeometryAsync(CoreGeometry boundingGeometry) {
        // Each viewpoint method returns at once with a CoreTask wrapping the native operation
        // rather than waiting for the view to change.
        return CoreTask.createCoreTaskFromHandle(nativeSetViewpointGeometryAsync(getHandle(), boundingGeometry != null ? boundingGeometry.getHandle() : 0L));
    }

    public CoreTask setViewpointCenterWithScaleAsync(CorePoint center, double scale) {
        return CoreTask.createCoreTaskFromHandle(nativeSetViewpointCenterWithScaleAsync(getHandle(), center != null ? center.getHandle() : 0L, scale));
    }

    public CoreTask setViewpointCenterAsync(CorePoint center) {
        return CoreTask.createCoreTaskFromHandle(nativeSetViewpointCenterAsync(getHandle(), center != null ? center.getHandle() : 0L));
    }

    public CoreTask setViewpointGeometryWithPaddingAsync(CoreGeometry boundingGeometry, double paddingInDips) {
        return CoreTask.createCoreTaskFromHandle(nativeSetViewpointGeometryWithPaddingAsync(getHandle(), boundingGeometry != null ? boundingGeometry.getHandle() : 0L, paddingInDips));
    }

    public CoreTask setViewpointRotationAsync(double angleDegrees) {
        return CoreTask.createCoreTaskFromHandle(nativeSetViewpointRotationAsync(getHandle(), angleDegrees));
    }

    public CoreTask setViewpointScaleAsync(double scale) {
        return CoreTask.createCoreTaskFromHandle(nativeSetViewpointScaleAsync(getHandle(), scale));
    }

    private void disposeScaleChangedCallback() {
        // Copying the token and testing it for 0 makes a second call, or a call with nothing
        // registered, do nothing.
        long callbackHandle = this.mScaleChangedCallbackHandle;
        if (callbackHandle != 0) {
            // Uses the view's handle, so this must run before the base class destroys it; dispose
            // keeps that order.
            nativeDestroyMapViewScaleChangedCallback(this.mHandle, callbackHandle);
            this.mScaleChangedCallbackHandle = 0L;
            this.mScaleChangedCallbackListener = null;
        }
    }

    public void setScaleChangedCallback(CoreScaleChangedCallbackListener listener) {
        // Any earlier registration is removed first; null only clears it.
        disposeScaleChangedCallback();
        // This wrapper, not the listener, is the native callback target. For example, registering
        // A and then B first destroys A's native registration, leaving one registration whose
        // notifications reach B.
        if (listener != null) {
            this.mScaleChangedCallbackListener = new WeakReference<>(listener);
            this.mScaleChangedCallbackHandle = nativeSetScaleChangedCallback(this.mHandle, this);
        }
    }

    /**
     * Called from native code. Without a live listener, wrapped objects are disposed here.
     */
    public void onScaleChanged() {
        // The field is read once into a local, so a re-registration on another thread between the
        // null test and get cannot make this dereference null.
        WeakReference<CoreScaleChangedCallbackListener> listenerReference = this.mScaleChangedCallbackListener;
        CoreScaleChangedCallbackListener listener = listenerReference != null ? listenerReference.get() : null;
        // A collected or cleared listener turns the notification into a no-op; the native
        // registration stays in place until it is disposed.
        if (listener != null) {
            listener.scaleChanged();
        }
    }

    private void disposeRotationChangedCallback() {
        long callbackHandle = this.mRotationChangedCallbackHandle;
        if (callbackHandle != 0) {
            // Same ordering rule as the scale callback: the view handle must still be live here.
            nativeDestroyMapViewRotationChangedCallback(this.mHandle, callbackHandle);
            this.mRotationChangedCallbackHandle = 0L;
            this.mRotationChangedCallbackListener = null;
        }
    }

    public void setRotationChangedCallback(CoreRotationChangedCallbackListener listener) {
        // Any earlier registration is removed first; null only clears it.
        disposeRotationChangedCallback();
        if (listener != null) {
            this.mRotationChangedCallbackListener = new WeakReference<>(listener);
            // Registers this wrapper as the target, so native code calls onRotationChanged, which
            // looks up the listener.
            this.mRotationChangedCallbackHandle = nativeSetRotationChangedCallback(this.mHandle, this);
        }
    }

    /**
     * Called from native code. Without a live listener, wrapped objects are disposed here.
     */
    public void onRotationChanged() {
        // Read once into a local for the same reason as in onScaleChanged.
        WeakReference<CoreRotationChangedCallbackListener> listenerReference = this.mRotationChangedCallbackListener;
        CoreRotationChangedCallbackListener listener = listenerReference != null ? listenerReference.get() : null;
        if (listener != null) {
            listener.rotationChanged();
        }
    }

    private void disposeInner() {
        // Only the first caller sees false and flips it, so both callbacks are unregistered once
        // whichever of dispose or finalize runs first.
        if (this.mDisposed.compareAndSet(false, true)) {
            disposeScaleChangedCallback();
            disposeRotationChangedCallback();
        }
    }

    @Override
    public void dispose() {
        // Callbacks go before the base class destroys the handle.
        try {
            disposeInner();
        } finally {
            // The finally block lets the base class release the handle even when unregistering a
            // callback throws.
            super.dispose();
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // Exceptions are printed rather than rethrown, since a finalizer has no caller to
            // handle them; super.finalize still runs through finally.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreMapView.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
