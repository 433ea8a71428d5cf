/*
 * Wraps a native view and forwards to it, through mHandle, the drawing lifecycle (pause, resume,
 * resize, draw, pulse), viewpoint and bookmark changes, editor and zoom gestures, identify queries
 * and property reads and writes. Slower operations return CoreTask proxies around native task
 * handles instead of results. Eight event kinds flow the other way: native code calls the onX
 * methods on this proxy, which forward to listeners held weakly, each paired with a native
 * registration handle that setX creates and disposeX frees. disposeInner frees all eight
 * registrations, then destroys the view. The only constructor is protected, so outside code gets
 * instances from createCoreGeoViewFromHandle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native geo view object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreGeoView implements Closeable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    /**
     * Flips to true at most once, atomically, so disposeInner's body runs a single time even if
     * close and the finalizer race.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;
    /**
     * Each of the eight events below keeps two fields: the listener, held weakly so this proxy
     * doesn't keep it alive, and the native registration handle, 0 while none exists.
     */
    private WeakReference<CoreViewpointChangedCallbackListener> mViewpointChangedCallbackListener;
    private long mViewpointChangedCallbackHandle;
    private WeakReference<CoreNavigationChangedCallbackListener> mNavigationChangedCallbackListener;
    private long mNavigationChangedCallbackHandle;
    private WeakReference<CoreSpatialReferenceChangedCallbackListener> mSpatialReferenceChangedCallbackListener;
    private long mSpatialReferenceChangedCallbackHandle;
    private WeakReference<CoreTimeExtentChangedCallbackListener> mTimeExtentChangedCallbackListener;
    private long mTimeExtentChangedCallbackHandle;
    private WeakReference<CoreLayerViewStateChangedCallbackListener> mLayerViewStateChangedCallbackListener;
    private long mLayerViewStateChangedCallbackHandle;
    private WeakReference<CoreAttributionChangedCallbackListener> mAttributionChangedCallbackListener;
    private long mAttributionChangedCallbackHandle;
    private WeakReference<CoreDrawStatusChangedCallbackListener> mDrawStatusChangedCallbackListener;
    private long mDrawStatusChangedCallbackHandle;
    private WeakReference<CoreDrawRequestedCallbackListener> mDrawRequestedCallbackListener;
    private long mDrawRequestedCallbackHandle;

    public static native void nativeDestroy(long handle);
    private static native void nativeDestroyGeoViewAttributionChangedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyGeoViewDrawRequestedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyGeoViewDrawStatusChangedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyGeoViewLayerViewStateChangedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyGeoViewNavigationChangedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyGeoViewSpatialReferenceChangedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyGeoViewTimeExtentChangedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyGeoViewViewpointChangedCallback(long handle, long callbackHandle);
    private static native void nativeDraw(long handle, long device);
    private static native long nativeExportImageAsync(long handle);
    private static native void nativeGeometryEditorInteractionCancel(long handle);
    private static native void nativeGeometryEditorInteractionDragEnd(long handle, double[] screenCoordinate);
    private static native void nativeGeometryEditorInteractionDragMove(long handle, double[] screenCoordinate);
    private static native boolean nativeGeometryEditorInteractionDragStart(long handle, double[] screenCoordinate, int interactionDeviceType);
    private static native boolean nativeGeometryEditorInteractionLongPress(long handle, double[] screenCoordinate, int interactionDeviceType);
    private static native boolean nativeGeometryEditorInteractionTap(long handle, double[] screenCoordinate, int interactionDeviceType);
    private static native byte[] nativeGetAttributionText(long handle);
    private static native long nativeGetCurrentViewpoint(long handle, int viewpointType);
    private static native int nativeGetDrawStatus(long handle);
    private static native long nativeGetGraphicsOverlays(long handle);
    private static native int nativeGetHeight(long handle);
    private static native boolean nativeGetIsAttributionTextVisible(long handle);
    private static native boolean nativeGetIsInteracting(long handle);
    private static native boolean nativeGetIsNavigating(long handle);
    private static native boolean nativeGetIsWrapAroundEnabled(long handle);
    private static native long nativeGetLabeling(long handle);
    private static native long nativeGetLayerViewState(long handle, long layer);
    private static native long nativeGetSelectionProperties(long handle);
    private static native long nativeGetSpatialReference(long handle);
    private static native long nativeGetTimeExtent(long handle);
    private static native int nativeGetWidth(long handle);
    private static native boolean nativeHasValidSize(long handle);
    private static native long nativeIdentifyGraphicsOverlay(long handle, long graphicsOverlay, double[] screenCoordinate, double tolerance, boolean returnPopupsOnly);
    private static native long nativeIdentifyGraphicsOverlayWithMaxResults(long handle, long graphicsOverlay, double[] screenCoordinate, double tolerance, boolean returnPopupsOnly, int maximumResults);
    private static native long nativeIdentifyGraphicsOverlays(long handle, double[] screenCoordinate, double tolerance, boolean returnPopupsOnly);
    private static native long nativeIdentifyGraphicsOverlaysWithMaxResults(long handle, double[] screenCoordinate, double tolerance, boolean returnPopupsOnly, int maximumResults);
    private static native long nativeIdentifyLayer(long handle, long layer, double[] screenCoordinate, double tolerance, boolean returnPopupsOnly);
    private static native long nativeIdentifyLayerWithMaxResults(long handle, long layer, double[] screenCoordinate, double tolerance, boolean returnPopupsOnly, int maximumResults);
    private static native long nativeIdentifyLayers(long handle, double[] screenCoordinate, double tolerance, boolean returnPopupsOnly);
    private static native long nativeIdentifyLayersWithMaxResults(long handle, double[] screenCoordinate, double tolerance, boolean returnPopupsOnly, int maximumResults);
    private static native void nativeInteractionZoomInAnimated(long handle, double[] focusPoint, double zoomFactor);
    private static native void nativeInteractionZoomOutAnimated(long handle, double[] focusPoint, double zoomFactor);
    private static native void nativePause(long handle, long device, int graphicsHardwareResources);
    private static native void nativePulse(long handle);
    private static native void nativeResize(long handle, int width, int height);
    private static native void nativeResume(long handle, long device);
    private static native long nativeSetAttributionChangedCallback(long handle, Object callbackTarget);
    private static native long nativeSetBookmarkAsync(long handle, long bookmark);
    private static native long nativeSetDrawRequestedCallback(long handle, Object callbackTarget);
    private static native long nativeSetDrawStatusChangedCallback(long handle, Object callbackTarget);
    private static native void nativeSetIsAttributionTextVisible(long handle, boolean value);
    private static native void nativeSetIsInteracting(long handle, boolean value);
    private static native void nativeSetLabeling(long handle, long value);
    private static native long nativeSetLayerViewStateChangedCallback(long handle, Object callbackTarget);
    private static native long nativeSetNavigationChangedCallback(long handle, Object callbackTarget);
    private static native void nativeSetSelectionProperties(long handle, long value);
    private static native long nativeSetSpatialReferenceChangedCallback(long handle, Object callbackTarget);
    private static native void nativeSetTimeExtent(long handle, long value);
    private static native long nativeSetTimeExtentChangedCallback(long handle, Object callbackTarget);
    private static native void nativeSetViewpoint(long handle, long viewpoint);
    private static native long nativeSetViewpointAsync(long handle, long viewpoint);
    private static native long nativeSetViewpointChangedCallback(long handle, Object callbackTarget);
    private static native long nativeSetViewpointWithDurationAsync(long handle, long viewpoint, float durationSeconds);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreGeoView() {
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGeoView createCoreGeoViewFromHandle(long handle) {
        CoreGeoView proxy = null;
        if (handle != 0) {
            // The new proxy starts with mDisposed false and no registrations, so the adopted
            // handle is destroyed at most once, by the first of close, dispose or finalize.
            proxy = new CoreGeoView();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreGeoView.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public long getHandle() {
        return mHandle;
    }

    public String getAttributionText() {
        byte[] bytes = nativeGetAttributionText(getHandle());
        // Native code returns UTF-8 bytes, decoded here; a null array gives null.
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public CoreSpatialReference getSpatialReference() {
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
    }

    public CoreTimeExtent getTimeExtent() {
        return CoreTimeExtent.createCoreTimeExtentFromHandle(nativeGetTimeExtent(getHandle()));
    }

    public void setTimeExtent(CoreTimeExtent value) {
        // A null extent is sent as 0. This method only reads the argument's handle; it neither
        // stores nor disposes the proxy passed in.
        nativeSetTimeExtent(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreDrawStatus getDrawStatus() {
        // Not cached: each call maps the native int through CoreDrawStatus.fromValue again.
        return CoreDrawStatus.fromValue(nativeGetDrawStatus(getHandle()));
    }

    public CoreVector getGraphicsOverlays() {
        return CoreVector.createCoreVectorFromHandle(nativeGetGraphicsOverlays(getHandle()));
    }

    public int getWidth() {
        // Width and height are read from native code on every call with no Java copy, so a value
        // read before resize can differ from one read after it.
        return nativeGetWidth(getHandle());
    }

    public int getHeight() {
        return nativeGetHeight(getHandle());
    }

    public boolean getIsNavigating() {
        return nativeGetIsNavigating(getHandle());
    }

    public boolean getIsInteracting() {
        return nativeGetIsInteracting(getHandle());
    }

    public void setIsInteracting(boolean value) {
        // Writes the flag straight into native state; getIsInteracting reads it back from there.
        nativeSetIsInteracting(getHandle(), value);
    }

    public boolean getIsAttributionTextVisible() {
        return nativeGetIsAttributionTextVisible(getHandle());
    }

    public void setIsAttributionTextVisible(boolean value) {
        nativeSetIsAttributionTextVisible(getHandle(), value);
    }

    public boolean getIsWrapAroundEnabled() {
        return nativeGetIsWrapAroundEnabled(getHandle());
    }

    public CoreViewLabelProperties getLabeling() {
        return CoreViewLabelProperties.createCoreViewLabelPropertiesFromHandle(nativeGetLabeling(getHandle()));
    }

    public void setLabeling(CoreViewLabelProperties value) {
        nativeSetLabeling(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreSelectionProperties getSelectionProperties() {
        return CoreSelectionProperties.createCoreSelectionPropertiesFromHandle(nativeGetSelectionProperties(getHandle()));
    }

    public void setSelectionProperties(CoreSelectionProperties value) {
        nativeSetSelectionProperties(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void geometryEditorInteractionCancel() {
        nativeGeometryEditorInteractionCancel(getHandle());
    }

    public void geometryEditorInteractionDragEnd(double[] screenCoordinate) {
        // The array is neither checked nor copied here; a null array reaches native code as null,
        // as in the other coordinate methods.
        nativeGeometryEditorInteractionDragEnd(getHandle(), screenCoordinate);
    }

    public void geometryEditorInteractionDragMove(double[] screenCoordinate) {
        nativeGeometryEditorInteractionDragMove(getHandle(), screenCoordinate);
    }

    public boolean geometryEditorInteractionDragStart(double[] screenCoordinate, CoreInteractionDeviceType interactionDeviceType) {
        // getValue() is called on the enum here, so a null device type throws NullPointerException
        // before native code is reached; object arguments elsewhere become 0 instead.
        return nativeGeometryEditorInteractionDragStart(getHandle(), screenCoordinate, interactionDeviceType.getValue());
    }

    public boolean geometryEditorInteractionLongPress(double[] screenCoordinate, CoreInteractionDeviceType interactionDeviceType) {
        // Uses the same enum-to-int conversion as drag start; the boolean comes back from native
        // code unchanged.
        return nativeGeometryEditorInteractionLongPress(getHandle(), screenCoordinate, interactionDeviceType.getValue());
    }

    public boolean geometryEditorInteractionTap(double[] screenCoordinate, CoreInteractionDeviceType interactionDeviceType) {
        return nativeGeometryEditorInteractionTap(getHandle(), screenCoordinate, interactionDeviceType.getValue());
    }

    public void interactionZoomInAnimated(double[] focusPoint, double zoomFactor) {
        // focusPoint and zoomFactor pass through with no range check in Java; zoom out below takes
        // the same two arguments.
        nativeInteractionZoomInAnimated(getHandle(), focusPoint, zoomFactor);
    }

    public void interactionZoomOutAnimated(double[] focusPoint, double zoomFactor) {
        nativeInteractionZoomOutAnimated(getHandle(), focusPoint, zoomFactor);
    }

    public void pause(CoreDevice device, CoreGraphicsHardwareResources graphicsHardwareResources) {
        // device may be null and then becomes 0, but graphicsHardwareResources may not, since
        // getValue() is called on it.
        nativePause(getHandle(), device != null ? device.getHandle() : 0, graphicsHardwareResources.getValue());
    }

    public void resume(CoreDevice device) {
        // Takes the device as pause does, but no resource setting; a null device sends 0.
        nativeResume(getHandle(), device != null ? device.getHandle() : 0);
    }

    public void resize(int width, int height) {
        // Java does no check, so a zero or negative size reaches native code as is; hasValidSize
        // returns native code's answer about the current size.
        nativeResize(getHandle(), width, height);
    }

    public void draw(CoreDevice device) {
        nativeDraw(getHandle(), device != null ? device.getHandle() : 0);
    }

    public boolean hasValidSize() {
        return nativeHasValidSize(getHandle());
    }

    public void pulse() {
        nativePulse(getHandle());
    }

    public CoreTask exportImageAsync() {
        // The image is not returned here: the method hands back the CoreTask proxy for the native
        // task handle.
        return CoreTask.createCoreTaskFromHandle(nativeExportImageAsync(getHandle()));
    }

    public void setViewpoint(CoreViewpoint viewpoint) {
        // The synchronous counterpart of setViewpointAsync: it returns nothing, so no task is
        // created; a null viewpoint sends 0.
        nativeSetViewpoint(getHandle(), viewpoint != null ? viewpoint.getHandle() : 0);
    }

    public CoreLayerViewState getLayerViewState(CoreLayer layer) {
        // A null layer becomes 0, and the returned handle goes through CoreLayerViewState's
        // factory.
        return CoreLayerViewState.createCoreLayerViewStateFromHandle(nativeGetLayerViewState(getHandle(), layer != null ? layer.getHandle() : 0));
    }

    public CoreViewpoint getCurrentViewpoint(CoreViewpointType viewpointType) {
        // viewpointType has getValue() called on it, so it must not be null.
        return CoreViewpoint.createCoreViewpointFromHandle(nativeGetCurrentViewpoint(getHandle(), viewpointType.getValue()));
    }

    public CoreTask identifyGraphicsOverlay(CoreGraphicsOverlay graphicsOverlay, double[] screenCoordinate, double tolerance, boolean returnPopupsOnly) {
        // Identify calls come in pairs: the WithMaxResults form adds maximumResults, passed
        // unchecked. Every form returns a CoreTask for the native query, and a null overlay or
        // layer becomes 0.
        return CoreTask.createCoreTaskFromHandle(nativeIdentifyGraphicsOverlay(getHandle(), graphicsOverlay != null ? graphicsOverlay.getHandle() : 0, screenCoordinate, tolerance, returnPopupsOnly));
    }

    public CoreTask identifyGraphicsOverlayWithMaxResults(CoreGraphicsOverlay graphicsOverlay, double[] screenCoordinate, double tolerance, boolean returnPopupsOnly, int maximumResults) {
        return CoreTask.createCoreTaskFromHandle(nativeIdentifyGraphicsOverlayWithMaxResults(getHandle(), graphicsOverlay != null ? graphicsOverlay.getHandle() : 0, screenCoordinate, tolerance, returnPopupsOnly, maximumResults));
    }

    public CoreTask identifyGraphicsOverlays(double[] screenCoordinate, double tolerance, boolean returnPopupsOnly) {
        // Like identifyGraphicsOverlay but without an overlay handle; tolerance and
        // returnPopupsOnly pass through untouched.
        return CoreTask.createCoreTaskFromHandle(nativeIdentifyGraphicsOverlays(getHandle(), screenCoordinate, tolerance, returnPopupsOnly));
    }

    public CoreTask identifyGraphicsOverlaysWithMaxResults(double[] screenCoordinate, double tolerance, boolean returnPopupsOnly, int maximumResults) {
        return CoreTask.createCoreTaskFromHandle(nativeIdentifyGraphicsOverlaysWithMaxResults(getHandle(), screenCoordinate, tolerance, returnPopupsOnly, maximumResults));
    }

    public CoreTask identifyLayer(CoreLayer layer, double[] screenCoordinate, double tolerance, boolean returnPopupsOnly) {
        // A null layer is sent as 0. The other arguments follow the overlay variants in order, so
        // the native signatures match position for position.
        return CoreTask.createCoreTaskFromHandle(nativeIdentifyLayer(getHandle(), layer != null ? layer.getHandle() : 0, screenCoordinate, tolerance, returnPopupsOnly));
    }

    public CoreTask identifyLayerWithMaxResults(CoreLayer layer, double[] screenCoordinate, double tolerance, boolean returnPopupsOnly, int maximumResults) {
        return CoreTask.createCoreTaskFromHandle(nativeIdentifyLayerWithMaxResults(getHandle(), layer != null ? layer.getHandle() : 0, screenCoordinate, tolerance, returnPopupsOnly, maximumResults));
    }

    public CoreTask identifyLayers(double[] screenCoordinate, double tolerance, boolean returnPopupsOnly) {
        return CoreTask.createCoreTaskFromHandle(nativeIdentifyLayers(getHandle(), screenCoordinate, tolerance, returnPopupsOnly));
    }

    public CoreTask identifyLayersWithMaxResults(double[] screenCoordinate, double tolerance, boolean returnPopupsOnly, int maximumResults) {
        return CoreTask.createCoreTaskFromHandle(nativeIdentifyLayersWithMaxResults(getHandle(), screenCoordinate, tolerance, returnPopupsOnly, maximumResults));
    }

    public CoreTask setBookmarkAsync(CoreBookmark bookmark) {
        // A null bookmark becomes 0; the effect arrives through the returned CoreTask.
        return CoreTask.createCoreTaskFromHandle(nativeSetBookmarkAsync(getHandle(), bookmark != null ? bookmark.getHandle() : 0));
    }

    public CoreTask setViewpointWithDurationAsync(CoreViewpoint viewpoint, float durationSeconds) {
        // durationSeconds is a float sent unchanged, and a null viewpoint becomes 0.
        return CoreTask.createCoreTaskFromHandle(nativeSetViewpointWithDurationAsync(getHandle(), viewpoint != null ? viewpoint.getHandle() : 0, durationSeconds));
    }

    public CoreTask setViewpointAsync(CoreViewpoint viewpoint) {
        return CoreTask.createCoreTaskFromHandle(nativeSetViewpointAsync(getHandle(), viewpoint != null ? viewpoint.getHandle() : 0));
    }

    public void setViewpointChangedCallback(CoreViewpointChangedCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposeViewpointChangedCallback();
        if (listener != null) {
            mViewpointChangedCallbackListener = new WeakReference<>(listener);
            // Native code receives this proxy, not the listener, and calls onViewpointChanged on
            // it; the handle it returns is what disposeViewpointChangedCallback passes back.
            mViewpointChangedCallbackHandle = nativeSetViewpointChangedCallback(mHandle, this);
        }
    }

    /**
     * The registered listener while it is alive; Kotlin property syntax needs this getter.
     */
    public CoreViewpointChangedCallbackListener getViewpointChangedCallback() {
        // Returns null both when nothing was set and when the listener has been collected, so null
        // does not prove the native registration is gone.
        return mViewpointChangedCallbackListener != null ? mViewpointChangedCallbackListener.get() : null;
    }

    private void disposeViewpointChangedCallback() {
        if (mViewpointChangedCallbackHandle != 0) {
            // Passes the view's mHandle together with the registration handle, so it must run
            // before disposeInner zeroes mHandle.
            nativeDestroyGeoViewViewpointChangedCallback(mHandle, mViewpointChangedCallbackHandle);
            // Zeroing both fields lets a later set or disposeInner skip this native call.
            mViewpointChangedCallbackHandle = 0;
            mViewpointChangedCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onViewpointChanged() {
        // If the listener was collected, the event is dropped; nothing deregisters the native side
        // at that point.
        CoreViewpointChangedCallbackListener listener = mViewpointChangedCallbackListener != null ? mViewpointChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.viewpointChanged();
        }
    }

    public void setNavigationChangedCallback(CoreNavigationChangedCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposeNavigationChangedCallback();
        if (listener != null) {
            mNavigationChangedCallbackListener = new WeakReference<>(listener);
            // The returned registration handle is kept so disposeNavigationChangedCallback can
            // pass it back later.
            mNavigationChangedCallbackHandle = nativeSetNavigationChangedCallback(mHandle, this);
        }
    }

    /**
     * The registered listener while it is alive; Kotlin property syntax needs this getter.
     */
    public CoreNavigationChangedCallbackListener getNavigationChangedCallback() {
        return mNavigationChangedCallbackListener != null ? mNavigationChangedCallbackListener.get() : null;
    }

    private void disposeNavigationChangedCallback() {
        if (mNavigationChangedCallbackHandle != 0) {
            nativeDestroyGeoViewNavigationChangedCallback(mHandle, mNavigationChangedCallbackHandle);
            mNavigationChangedCallbackHandle = 0;
            mNavigationChangedCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onNavigationChanged(boolean isNavigating) {
        // The event carries only a boolean, so nothing needs disposal when no listener is alive.
        CoreNavigationChangedCallbackListener listener = mNavigationChangedCallbackListener != null ? mNavigationChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.navigationChanged(isNavigating);
        }
    }

    public void setSpatialReferenceChangedCallback(CoreSpatialReferenceChangedCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposeSpatialReferenceChangedCallback();
        if (listener != null) {
            mSpatialReferenceChangedCallbackListener = new WeakReference<>(listener);
            // Any earlier spatial reference registration is already freed above, so the stored
            // handle always belongs to the latest listener.
            mSpatialReferenceChangedCallbackHandle = nativeSetSpatialReferenceChangedCallback(mHandle, this);
        }
    }

    /**
     * The registered listener while it is alive; Kotlin property syntax needs this getter.
     */
    public CoreSpatialReferenceChangedCallbackListener getSpatialReferenceChangedCallback() {
        return mSpatialReferenceChangedCallbackListener != null ? mSpatialReferenceChangedCallbackListener.get() : null;
    }

    private void disposeSpatialReferenceChangedCallback() {
        if (mSpatialReferenceChangedCallbackHandle != 0) {
            nativeDestroyGeoViewSpatialReferenceChangedCallback(mHandle, mSpatialReferenceChangedCallbackHandle);
            mSpatialReferenceChangedCallbackHandle = 0;
            mSpatialReferenceChangedCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onSpatialReferenceChanged() {
        // This event carries no arguments, so unlike onLayerViewStateChanged nothing is wrapped or
        // disposed here.
        CoreSpatialReferenceChangedCallbackListener listener = mSpatialReferenceChangedCallbackListener != null ? mSpatialReferenceChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.spatialReferenceChanged();
        }
    }

    public void setTimeExtentChangedCallback(CoreTimeExtentChangedCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposeTimeExtentChangedCallback();
        if (listener != null) {
            mTimeExtentChangedCallbackListener = new WeakReference<>(listener);
            // Native code gets this proxy as its target, so the listener can be collected while
            // the native registration stays.
            mTimeExtentChangedCallbackHandle = nativeSetTimeExtentChangedCallback(mHandle, this);
        }
    }

    /**
     * The registered listener while it is alive; Kotlin property syntax needs this getter.
     */
    public CoreTimeExtentChangedCallbackListener getTimeExtentChangedCallback() {
        return mTimeExtentChangedCallbackListener != null ? mTimeExtentChangedCallbackListener.get() : null;
    }

    private void disposeTimeExtentChangedCallback() {
        if (mTimeExtentChangedCallbackHandle != 0) {
            nativeDestroyGeoViewTimeExtentChangedCallback(mHandle, mTimeExtentChangedCallbackHandle);
            mTimeExtentChangedCallbackHandle = 0;
            mTimeExtentChangedCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onTimeExtentChanged() {
        // A collected listener makes the event a no-op, as with the other argument-free events.
        CoreTimeExtentChangedCallbackListener listener = mTimeExtentChangedCallbackListener != null ? mTimeExtentChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.timeExtentChanged();
        }
    }

    public void setLayerViewStateChangedCallback(CoreLayerViewStateChangedCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposeLayerViewStateChangedCallback();
        if (listener != null) {
            mLayerViewStateChangedCallbackListener = new WeakReference<>(listener);
            // The replaced registration is freed first, so native code never holds two layer view
            // state registrations for this view.
            mLayerViewStateChangedCallbackHandle = nativeSetLayerViewStateChangedCallback(mHandle, this);
        }
    }

    /**
     * The registered listener while it is alive; Kotlin property syntax needs this getter.
     */
    public CoreLayerViewStateChangedCallbackListener getLayerViewStateChangedCallback() {
        return mLayerViewStateChangedCallbackListener != null ? mLayerViewStateChangedCallbackListener.get() : null;
    }

    private void disposeLayerViewStateChangedCallback() {
        if (mLayerViewStateChangedCallbackHandle != 0) {
            nativeDestroyGeoViewLayerViewStateChangedCallback(mHandle, mLayerViewStateChangedCallbackHandle);
            mLayerViewStateChangedCallbackHandle = 0;
            mLayerViewStateChangedCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onLayerViewStateChanged(long layer, long layerViewState) {
        // The layer is wrapped through CoreLayer.createFromHandle, and both proxies exist before
        // the listener is looked up.
        CoreLayer layerValue = CoreLayer.createFromHandle(layer);
        CoreLayerViewState layerViewStateValue = CoreLayerViewState.createCoreLayerViewStateFromHandle(layerViewState);
        CoreLayerViewStateChangedCallbackListener listener = mLayerViewStateChangedCallbackListener != null ? mLayerViewStateChangedCallbackListener.get() : null;
        if (listener != null) {
            // The listener receives both proxies and this method keeps no reference to them.
            listener.layerViewStateChanged(layerValue, layerViewStateValue);
        } else {
            // With no live listener, nothing else holds these proxies, so each is disposed here; a
            // null from either factory is skipped.
            if (layerValue != null) {
                layerValue.dispose();
            }
            if (layerViewStateValue != null) {
                layerViewStateValue.dispose();
            }
        }
    }

    public void setAttributionChangedCallback(CoreAttributionChangedCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposeAttributionChangedCallback();
        if (listener != null) {
            mAttributionChangedCallbackListener = new WeakReference<>(listener);
            // Registration follows the same pattern: free the old handle, store the weak listener,
            // keep the new native handle.
            mAttributionChangedCallbackHandle = nativeSetAttributionChangedCallback(mHandle, this);
        }
    }

    /**
     * The registered listener while it is alive; Kotlin property syntax needs this getter.
     */
    public CoreAttributionChangedCallbackListener getAttributionChangedCallback() {
        return mAttributionChangedCallbackListener != null ? mAttributionChangedCallbackListener.get() : null;
    }

    private void disposeAttributionChangedCallback() {
        if (mAttributionChangedCallbackHandle != 0) {
            nativeDestroyGeoViewAttributionChangedCallback(mHandle, mAttributionChangedCallbackHandle);
            mAttributionChangedCallbackHandle = 0;
            mAttributionChangedCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onAttributionChanged() {
        // Fires only while the listener object is alive; its getter below returns null once it has
        // been collected.
        CoreAttributionChangedCallbackListener listener = mAttributionChangedCallbackListener != null ? mAttributionChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.attributionChanged();
        }
    }

    public void setDrawStatusChangedCallback(CoreDrawStatusChangedCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposeDrawStatusChangedCallback();
        if (listener != null) {
            mDrawStatusChangedCallbackListener = new WeakReference<>(listener);
            // Native code stores this proxy, so the draw status events reach the listener only
            // through onDrawStatusChanged.
            mDrawStatusChangedCallbackHandle = nativeSetDrawStatusChangedCallback(mHandle, this);
        }
    }

    /**
     * The registered listener while it is alive; Kotlin property syntax needs this getter.
     */
    public CoreDrawStatusChangedCallbackListener getDrawStatusChangedCallback() {
        return mDrawStatusChangedCallbackListener != null ? mDrawStatusChangedCallbackListener.get() : null;
    }

    private void disposeDrawStatusChangedCallback() {
        if (mDrawStatusChangedCallbackHandle != 0) {
            nativeDestroyGeoViewDrawStatusChangedCallback(mHandle, mDrawStatusChangedCallbackHandle);
            mDrawStatusChangedCallbackHandle = 0;
            mDrawStatusChangedCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onDrawStatusChanged() {
        // Carries no status value; the listener can call getDrawStatus to read the current one.
        CoreDrawStatusChangedCallbackListener listener = mDrawStatusChangedCallbackListener != null ? mDrawStatusChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.drawStatusChanged();
        }
    }

    public void setDrawRequestedCallback(CoreDrawRequestedCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposeDrawRequestedCallback();
        if (listener != null) {
            mDrawRequestedCallbackListener = new WeakReference<>(listener);
            // The replaced draw-request registration is freed first; a null listener leaves the
            // handle at 0.
            mDrawRequestedCallbackHandle = nativeSetDrawRequestedCallback(mHandle, this);
        }
    }

    /**
     * The registered listener while it is alive; Kotlin property syntax needs this getter.
     */
    public CoreDrawRequestedCallbackListener getDrawRequestedCallback() {
        return mDrawRequestedCallbackListener != null ? mDrawRequestedCallbackListener.get() : null;
    }

    private void disposeDrawRequestedCallback() {
        if (mDrawRequestedCallbackHandle != 0) {
            nativeDestroyGeoViewDrawRequestedCallback(mHandle, mDrawRequestedCallbackHandle);
            mDrawRequestedCallbackHandle = 0;
            mDrawRequestedCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onDrawRequested() {
        // The event carries no data, and nothing is disposed when the listener is gone.
        CoreDrawRequestedCallbackListener listener = mDrawRequestedCallbackListener != null ? mDrawRequestedCallbackListener.get() : null;
        if (listener != null) {
            listener.drawRequested();
        }
    }

    /**
     * Lets try-with-resources release the view; it goes through dispose, so repeated calls do
     * nothing.
     */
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
            // All eight registrations are freed while mHandle is still valid; any that were never
            // set have handle 0 and skip the native call.
            disposeViewpointChangedCallback();
            disposeNavigationChangedCallback();
            disposeSpatialReferenceChangedCallback();
            disposeTimeExtentChangedCallback();
            disposeLayerViewStateChangedCallback();
            disposeAttributionChangedCallback();
            disposeDrawStatusChangedCallback();
            disposeDrawRequestedCallback();
            // A proxy that never held a handle skips nativeDestroy but is still marked disposed.
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // With the handle zeroed, later calls pass 0 to native code rather than the destroyed
            // address.
            mHandle = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // Runs on the finalizer thread; mDisposed makes it a no-op if close or dispose already
            // ran.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreGeoView.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            // Runs even after a caught Exception; an Error is not caught, but finally still calls
            // super.finalize.
            super.finalize();
        }
    }
}
