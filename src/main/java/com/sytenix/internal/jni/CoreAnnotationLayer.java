/*
 * Wraps a native annotation layer through the handle inherited from CoreLayer. There are three
 * constructors: from a feature table, from an item and layer id, or from a URI. The factory adopts
 * an existing handle. Object arguments are reduced to their handles, with null sent as 0, while
 * enum arguments are reduced to their integer values. Selection and visibility calls act directly
 * on native state. The two asynchronous selection calls return a CoreTask wrapping the native task
 * handle.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

/**
 * Java wrapper over one native annotation layer, reached through the handle of CoreLayer.
 */
public class CoreAnnotationLayer extends CoreLayer {

    private static native void nativeClearSelection(long handle);
    private static native long nativeClone(long handle);
    private static native long nativeCreateWithFeatureTable(long featureTable);
    private static native long nativeCreateWithItemAndLayerId(long item, long layerId);
    private static native long nativeCreateWithURI(String uri);
    private static native int nativeGetBarrierWeight(long handle);
    private static native byte[] nativeGetDefinitionExpression(long handle);
    private static native long nativeGetFeatureTable(long handle);
    private static native long nativeGetLayerId(long handle);
    private static native double nativeGetReferenceScale(long handle);
    private static native long nativeGetSelectedFeaturesAsync(long handle);
    private static native byte[] nativeGetURI(long handle);
    private static native void nativeResetFeaturesVisible(long handle);
    private static native void nativeSelectFeature(long handle, long feature);
    private static native void nativeSelectFeatures(long handle, long array);
    private static native long nativeSelectFeaturesAsync(long handle, long parameters, int mode);
    private static native void nativeSetBarrierWeight(long handle, int barrierWeight);
    private static native void nativeSetDefinitionExpression(long handle, String definitionExpression);
    private static native void nativeSetFeatureVisible(long handle, long feature, boolean visible);
    private static native void nativeSetFeaturesVisible(long handle, long array, boolean value);
    private static native void nativeUnselectFeature(long handle, long feature);
    private static native void nativeUnselectFeatures(long handle, long array);

    private CoreAnnotationLayer() {
    }

    public CoreAnnotationLayer(CoreArcGISFeatureTable featureTable) {
        // A null feature table is passed as handle 0.
        mHandle = nativeCreateWithFeatureTable(featureTable != null ? featureTable.getHandle() : 0L);
    }

    public CoreAnnotationLayer(CoreItem item, long layerId) {
        // A null item becomes handle 0, and layerId is passed through unchanged.
        mHandle = nativeCreateWithItemAndLayerId(item != null ? item.getHandle() : 0L, layerId);
    }

    public CoreAnnotationLayer(String uri) {
        mHandle = nativeCreateWithURI(uri);
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreAnnotationLayer createCoreAnnotationLayerFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreAnnotationLayer wrapper = new CoreAnnotationLayer();
        // A handle left by the CoreLayer constructor is destroyed before the adopted one replaces
        // it.
        if (wrapper.mHandle != 0) {
            CoreLayer.nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public CoreLabelBarrierWeight getBarrierWeight() {
        // The native integer is mapped to a CoreLabelBarrierWeight through fromValue.
        return CoreLabelBarrierWeight.fromValue(nativeGetBarrierWeight(getHandle()));
    }

    public void setBarrierWeight(CoreLabelBarrierWeight barrierWeight) {
        // barrierWeight must not be null, because getValue is called on it.
        nativeSetBarrierWeight(getHandle(), barrierWeight.getValue());
    }

    public String getDefinitionExpression() {
        // Null bytes give null, and any other result is decoded as UTF-8.
        byte[] bytes = nativeGetDefinitionExpression(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setDefinitionExpression(String definitionExpression) {
        nativeSetDefinitionExpression(getHandle(), definitionExpression);
    }

    public CoreArcGISFeatureTable getFeatureTable() {
        // Each call wraps the returned handle in a new wrapper, and a 0 handle gives null.
        return CoreArcGISFeatureTable.createCoreArcGISFeatureTableFromHandle(nativeGetFeatureTable(getHandle()));
    }

    public long getLayerId() {
        return nativeGetLayerId(getHandle());
    }

    public double getReferenceScale() {
        return nativeGetReferenceScale(getHandle());
    }

    public void resetFeaturesVisible() {
        nativeResetFeaturesVisible(getHandle());
    }

    public void selectFeature(CoreFeature feature) {
        // A null feature is sent as handle 0. The other feature and array calls below do the same.
        nativeSelectFeature(getHandle(), feature != null ? feature.getHandle() : 0L);
    }

    public void selectFeatures(CoreArray array) {
        nativeSelectFeatures(getHandle(), array != null ? array.getHandle() : 0L);
    }

    public void setFeatureVisible(CoreFeature feature, boolean visible) {
        // Sets visibility for one feature; resetFeaturesVisible clears such per-feature settings
        // on the native side.
        nativeSetFeatureVisible(getHandle(), feature != null ? feature.getHandle() : 0L, visible);
    }

    public void setFeaturesVisible(CoreArray array, boolean value) {
        nativeSetFeaturesVisible(getHandle(), array != null ? array.getHandle() : 0L, value);
    }

    public void unselectFeature(CoreFeature feature) {
        nativeUnselectFeature(getHandle(), feature != null ? feature.getHandle() : 0L);
    }

    public void unselectFeatures(CoreArray array) {
        nativeUnselectFeatures(getHandle(), array != null ? array.getHandle() : 0L);
    }

    public void clearSelection() {
        nativeClearSelection(getHandle());
    }

    public CoreTask getSelectedFeaturesAsync() {
        // Returns a CoreTask wrapping the task handle from native code. The selected features come
        // from that task, not from this call.
        return CoreTask.createCoreTaskFromHandle(nativeGetSelectedFeaturesAsync(getHandle()));
    }

    public CoreTask selectFeaturesAsync(CoreQueryParameters parameters, CoreSelectionMode mode) {
        // A null parameters object is sent as 0, but mode must not be null because its integer
        // value is read.
        return CoreTask.createCoreTaskFromHandle(nativeSelectFeaturesAsync(getHandle(), parameters != null ? parameters.getHandle() : 0L, mode.getValue()));
    }

    public String getURI() {
        // Decoded from UTF-8 like the definition expression; null bytes give null.
        byte[] bytes = nativeGetURI(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreAnnotationLayer clone() {
        // Native code makes the copy, and the factory adopts its handle, so the clone owns a
        // separate native layer and a 0 handle gives null.
        return CoreAnnotationLayer.createCoreAnnotationLayerFromHandle(nativeClone(getHandle()));
    }
}
