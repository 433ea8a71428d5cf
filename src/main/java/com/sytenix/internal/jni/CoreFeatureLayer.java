/*
 * Wraps a native feature layer so that each property, selection and visibility call forwards
 * getHandle() to a static native method. Java objects cross as handles, with null sent as 0, enums
 * cross as int codes, and returned handles are wrapped back into proxies. Besides this forwarding,
 * the layer keeps at most one full time extent changed registration. Native code is given the
 * layer itself, invokes onFullTimeExtentChanged, and that method hands the event to a weakly held
 * listener. close and dispose release that registration once through disposeInner and then run the
 * inherited CoreLayer disposal, while finalize releases the registration and then calls
 * super.finalize.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native feature layer object reached through mHandle.
 * Disposal is inherited from CoreLayer.
 */
public class CoreFeatureLayer extends CoreLayer implements CoreFloorAware, CorePopupSource, CoreRefreshable, CoreTimeAware {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    /**
     * Lets disposeInner act only once, even when close, dispose and the finalizer run on different
     * threads, because compareAndSet flips it from false to true atomically.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Held weakly, so registering a listener does not keep it reachable from this layer. If the
     * listener is collected, later events are dropped in onFullTimeExtentChanged.
     */
    private WeakReference<CoreFullTimeExtentChangedCallbackListener> mFullTimeExtentChangedCallbackListener;
    /**
     * Token returned by native registration. A value of 0 means nothing is registered, and
     * disposeFullTimeExtentChangedCallback uses it both as that flag and as the argument to the
     * native release.
     */
    private long mFullTimeExtentChangedCallbackHandle;

    private static native void nativeClearSelection(long handle);
    private static native long nativeCreateWithFeatureTable(long featureTable);
    private static native long nativeCreateWithItem(long item);
    private static native long nativeCreateWithItemLayerId(long item, long layerId);
    private static native void nativeDestroyFeatureLayerFullTimeExtentChangedCallback(long handle, long callbackHandle);
    private static native byte[] nativeGetDefinitionExpression(long handle);
    private static native long nativeGetDisplayFilterDefinition(long handle);
    private static native long nativeGetFeatureTable(long handle);
    private static native long nativeGetFloorDefinition(long handle);
    private static native long nativeGetFullTimeExtent(long handle);
    private static native boolean nativeGetIsPopupEnabled(long handle);
    private static native boolean nativeGetIsTimeFilteringEnabled(long handle);
    private static native long nativeGetLabelDefinitions(long handle);
    private static native boolean nativeGetLabelsEnabled(long handle);
    private static native long nativeGetPopupDefinition(long handle);
    private static native long nativeGetRenderer(long handle);
    private static native int nativeGetRenderingMode(long handle);
    private static native boolean nativeGetScaleSymbols(long handle);
    private static native long nativeGetSceneProperties(long handle);
    private static native long nativeGetSelectedFeatures(long handle);
    private static native boolean nativeGetSupportsTimeFiltering(long handle);
    private static native int nativeGetTilingMode(long handle);
    private static native long nativeGetTimeInterval(long handle);
    private static native long nativeGetTimeOffset(long handle);
    private static native long nativeGetUnknownJSON(long handle);
    private static native long nativeGetUnsupportedJSON(long handle);
    private static native void nativeResetFeaturesVisible(long handle);
    private static native void nativeResetRenderer(long handle);
    private static native void nativeSelectFeature(long handle, long feature);
    private static native void nativeSelectFeatures(long handle, long vector);
    private static native long nativeSelectFeaturesWithQuery(long handle, long queryParameters, int selectionMode);
    private static native void nativeSetDefinitionExpression(long handle, String value);
    private static native void nativeSetDisplayFilterDefinition(long handle, long value);
    private static native void nativeSetFeatureVisible(long handle, long feature, boolean visible);
    private static native void nativeSetFeaturesVisible(long handle, long vector, boolean visible);
    private static native void nativeSetFloorDefinition(long handle, long value);
    /**
     * The callback target is this layer, not the listener, so native code reaches the listener
     * only through onFullTimeExtentChanged and the weak reference.
     */
    private static native long nativeSetFullTimeExtentChangedCallback(long handle, Object callbackTarget);
    private static native void nativeSetIsPopupEnabled(long handle, boolean value);
    private static native void nativeSetIsTimeFilteringEnabled(long handle, boolean value);
    private static native void nativeSetLabelsEnabled(long handle, boolean value);
    private static native void nativeSetPopupDefinition(long handle, long value);
    private static native void nativeSetRenderer(long handle, long value);
    private static native void nativeSetRenderingMode(long handle, int value);
    private static native void nativeSetScaleSymbols(long handle, boolean value);
    private static native void nativeSetSceneProperties(long handle, long value);
    private static native void nativeSetTilingMode(long handle, int value);
    private static native void nativeSetTimeOffset(long handle, long value);
    private static native void nativeUnselectFeature(long handle, long feature);
    private static native void nativeUnselectFeatures(long handle, long vector);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreFeatureLayer() {
        super();
    }

    public CoreFeatureLayer(CoreFeatureTable featureTable) {
        // A null table crosses as handle 0, and the handle native code returns becomes this
        // proxy's mHandle.
        mHandle = nativeCreateWithFeatureTable(featureTable != null ? featureTable.getHandle() : 0);
    }

    public CoreFeatureLayer(CoreItem item) {
        mHandle = nativeCreateWithItem(item != null ? item.getHandle() : 0);
    }

    public CoreFeatureLayer(CoreItem item, long layerId) {
        // layerId is passed to native code unchanged, alongside the item handle, with null item
        // sent as 0.
        mHandle = nativeCreateWithItemLayerId(item != null ? item.getHandle() : 0, layerId);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreFeatureLayer createCoreFeatureLayerFromHandle(long handle) {
        CoreFeatureLayer proxy = null;
        if (handle != 0) {
            // The new proxy also starts with mDisposed false and no callback token, so an adopted
            // layer can register a listener and be disposed exactly like one built by a public
            // constructor.
            proxy = new CoreFeatureLayer();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreLayer.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public String getDefinitionExpression() {
        // The expression arrives as UTF-8 bytes and is decoded here. A null byte array gives null
        // rather than an empty string, while the setter passes the Java String straight to JNI.
        byte[] bytes = nativeGetDefinitionExpression(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setDefinitionExpression(String value) {
        nativeSetDefinitionExpression(getHandle(), value);
    }

    public CoreDisplayFilterDefinition getDisplayFilterDefinition() {
        return CoreDisplayFilterDefinition.createCoreDisplayFilterDefinitionFromHandle(nativeGetDisplayFilterDefinition(getHandle()));
    }

    public void setDisplayFilterDefinition(CoreDisplayFilterDefinition value) {
        nativeSetDisplayFilterDefinition(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreFeatureTable getFeatureTable() {
        return CoreFeatureTable.createFromHandle(nativeGetFeatureTable(getHandle()));
    }

    public CoreVector getLabelDefinitions() {
        return CoreVector.createCoreVectorFromHandle(nativeGetLabelDefinitions(getHandle()));
    }

    public boolean getLabelsEnabled() {
        return nativeGetLabelsEnabled(getHandle());
    }

    public void setLabelsEnabled(boolean value) {
        nativeSetLabelsEnabled(getHandle(), value);
    }

    public CoreRenderer getRenderer() {
        return CoreRenderer.createFromHandle(nativeGetRenderer(getHandle()));
    }

    public void setRenderer(CoreRenderer value) {
        nativeSetRenderer(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreFeatureRenderingMode getRenderingMode() {
        return CoreFeatureRenderingMode.fromValue(nativeGetRenderingMode(getHandle()));
    }

    public void setRenderingMode(CoreFeatureRenderingMode value) {
        // value must not be null, because getValue() is called on it before the native call. The
        // same holds for setTilingMode and for selectionMode in selectFeaturesWithQuery.
        nativeSetRenderingMode(getHandle(), value.getValue());
    }

    public boolean getScaleSymbols() {
        return nativeGetScaleSymbols(getHandle());
    }

    public void setScaleSymbols(boolean value) {
        nativeSetScaleSymbols(getHandle(), value);
    }

    public CoreLayerSceneProperties getSceneProperties() {
        return CoreLayerSceneProperties.createCoreLayerScenePropertiesFromHandle(nativeGetSceneProperties(getHandle()));
    }

    public void setSceneProperties(CoreLayerSceneProperties value) {
        nativeSetSceneProperties(getHandle(), value != null ? value.getHandle() : 0);
    }

    /**
     * Returns the native result wrapped as a CoreTask rather than a collection of features.
     */
    public CoreTask getSelectedFeatures() {
        return CoreTask.createCoreTaskFromHandle(nativeGetSelectedFeatures(getHandle()));
    }

    public CoreFeatureTilingMode getTilingMode() {
        return CoreFeatureTilingMode.fromValue(nativeGetTilingMode(getHandle()));
    }

    public void setTilingMode(CoreFeatureTilingMode value) {
        nativeSetTilingMode(getHandle(), value.getValue());
    }

    public CoreDictionary getUnknownJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
    }

    public CoreDictionary getUnsupportedJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
    }

    @Override
    public CoreLayerFloorDefinition getFloorDefinition() {
        return CoreLayerFloorDefinition.createCoreLayerFloorDefinitionFromHandle(nativeGetFloorDefinition(getHandle()));
    }

    @Override
    public void setFloorDefinition(CoreLayerFloorDefinition value) {
        nativeSetFloorDefinition(getHandle(), value != null ? value.getHandle() : 0);
    }

    @Override
    public boolean getIsPopupEnabled() {
        return nativeGetIsPopupEnabled(getHandle());
    }

    @Override
    public void setIsPopupEnabled(boolean value) {
        nativeSetIsPopupEnabled(getHandle(), value);
    }

    @Override
    public CorePopupDefinition getPopupDefinition() {
        return CorePopupDefinition.createCorePopupDefinitionFromHandle(nativeGetPopupDefinition(getHandle()));
    }

    @Override
    public void setPopupDefinition(CorePopupDefinition value) {
        nativeSetPopupDefinition(getHandle(), value != null ? value.getHandle() : 0);
    }

    @Override
    public CoreTimeExtent getFullTimeExtent() {
        // fullTimeExtentChanged carries no arguments, so a listener that needs the new extent
        // reads it through this getter.
        return CoreTimeExtent.createCoreTimeExtentFromHandle(nativeGetFullTimeExtent(getHandle()));
    }

    @Override
    public boolean getIsTimeFilteringEnabled() {
        return nativeGetIsTimeFilteringEnabled(getHandle());
    }

    @Override
    public void setIsTimeFilteringEnabled(boolean value) {
        nativeSetIsTimeFilteringEnabled(getHandle(), value);
    }

    @Override
    public boolean getSupportsTimeFiltering() {
        return nativeGetSupportsTimeFiltering(getHandle());
    }

    @Override
    public CoreTimeValue getTimeInterval() {
        return CoreTimeValue.createCoreTimeValueFromHandle(nativeGetTimeInterval(getHandle()));
    }

    @Override
    public CoreTimeValue getTimeOffset() {
        return CoreTimeValue.createCoreTimeValueFromHandle(nativeGetTimeOffset(getHandle()));
    }

    @Override
    public void setTimeOffset(CoreTimeValue value) {
        // A null offset crosses as handle 0.
        nativeSetTimeOffset(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void clearSelection() {
        nativeClearSelection(getHandle());
    }

    public void resetFeaturesVisible() {
        nativeResetFeaturesVisible(getHandle());
    }

    public void resetRenderer() {
        nativeResetRenderer(getHandle());
    }

    /**
     * The selection and visibility calls below pass single features or CoreVector collections as
     * handles, with null sent as 0. No selection or visibility state is kept on the Java side;
     * every change and reset goes straight to native code.
     */
    public void selectFeature(CoreFeature feature) {
        nativeSelectFeature(getHandle(), feature != null ? feature.getHandle() : 0);
    }

    public void selectFeatures(CoreVector vector) {
        nativeSelectFeatures(getHandle(), vector != null ? vector.getHandle() : 0);
    }

    public CoreTask selectFeaturesWithQuery(CoreQueryParameters queryParameters, CoreSelectionMode selectionMode) {
        // Both the query handle and the selection mode code reach native code, and the returned
        // task handle is wrapped as a CoreTask.
        return CoreTask.createCoreTaskFromHandle(nativeSelectFeaturesWithQuery(getHandle(), queryParameters != null ? queryParameters.getHandle() : 0, selectionMode.getValue()));
    }

    public void setFeatureVisible(CoreFeature feature, boolean visible) {
        nativeSetFeatureVisible(getHandle(), feature != null ? feature.getHandle() : 0, visible);
    }

    public void setFeaturesVisible(CoreVector vector, boolean visible) {
        nativeSetFeaturesVisible(getHandle(), vector != null ? vector.getHandle() : 0, visible);
    }

    public void unselectFeature(CoreFeature feature) {
        nativeUnselectFeature(getHandle(), feature != null ? feature.getHandle() : 0);
    }

    public void unselectFeatures(CoreVector vector) {
        nativeUnselectFeatures(getHandle(), vector != null ? vector.getHandle() : 0);
    }

    @Override
    public void setFullTimeExtentChangedCallback(CoreFullTimeExtentChangedCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposeFullTimeExtentChangedCallback();
        // The old registration is always cleared first, so a new listener replaces the previous
        // one. Passing the same listener again registers it anew with native code.
        if (listener != null) {
            mFullTimeExtentChangedCallbackListener = new WeakReference<>(listener);
            // The listener is stored before the native call, so an event fired right after
            // registration already finds it. The returned token is kept so the registration can be
            // released later.
            mFullTimeExtentChangedCallbackHandle = nativeSetFullTimeExtentChangedCallback(mHandle, this);
        }
    }

    private void disposeFullTimeExtentChangedCallback() {
        // Both fields are reset only after the native release returns. If that call throws, the
        // token stays set and a later dispose or set call tries again.
        if (mFullTimeExtentChangedCallbackHandle != 0) {
            nativeDestroyFeatureLayerFullTimeExtentChangedCallback(mHandle, mFullTimeExtentChangedCallbackHandle);
            mFullTimeExtentChangedCallbackHandle = 0;
            mFullTimeExtentChangedCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onFullTimeExtentChanged() {
        // The field is null when nothing is registered, and get() returns null once the listener
        // has been collected. In either case the event is ignored.
        CoreFullTimeExtentChangedCallbackListener listener = mFullTimeExtentChangedCallbackListener != null ? mFullTimeExtentChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.fullTimeExtentChanged();
        }
    }

    @Override
    public void close() {
        // close and dispose do the same work, so either one may be used to release the layer.
        dispose();
    }

    public void dispose() {
        // The callback is released first because its native release call takes mHandle. The
        // finally block makes the inherited disposal run even if that release throws.
        try {
            disposeInner();
        } finally {
            // This call runs on every dispose; only the callback part inside disposeInner is
            // guarded by mDisposed.
            super.dispose();
        }
    }

    /**
     * Runs once: compareAndSet lets only the first of close, dispose or finalize through.
     */
    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            disposeFullTimeExtentChangedCallback();
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // The finalizer releases only the callback registration and does not call dispose, so
            // super.dispose is not reached from here.
            disposeInner();
        } catch (Exception e) {
            // Only Exception is caught; its message and stack trace go to standard error, and the
            // superclass finalize still runs in the finally block.
            System.err.println("Error - exception thrown in finalizer of CoreFeatureLayer.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
