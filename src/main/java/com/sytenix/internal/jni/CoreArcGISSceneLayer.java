/*
 * Adds scene-layer behaviour on top of CoreLayer, whose inherited handle every method here passes
 * to native code. Instances are built natively from an item or a URI, or adopted from an existing
 * handle by the factory, which clone also uses. Getters and setters cover altitude offset and
 * unit, surface placement, labels, floor definition and API key. The selection methods take single
 * features or vectors and pass their handles, with null sent as 0. getSelectedFeatures returns a
 * CoreTask rather than the features themselves.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

/**
 * Java wrapper over one native ArcGIS scene layer, reached through the handle of CoreLayer.
 */
public class CoreArcGISSceneLayer extends CoreLayer implements CoreAPIKeyResource, CoreFloorAware {

    private static native byte[] nativeGetAPIKey(long handle);
    private static native void nativeSetAPIKey(long handle, String apiKey);
    private static native void nativeClearSelection(long handle);
    private static native long nativeClone(long handle);
    private static native long nativeCreateWithItem(long item);
    private static native long nativeCreateWithURI(String uri);
    private static native double nativeGetAltitudeOffset(long handle);
    private static native long nativeGetAltitudeUnit(long handle);
    private static native int nativeGetDataType(long handle);
    private static native long nativeGetFeatureTable(long handle);
    private static native long nativeGetFloorDefinition(long handle);
    private static native boolean nativeGetLabelsEnabled(long handle);
    private static native long nativeGetSelectedFeatures(long handle);
    private static native int nativeGetSurfacePlacement(long handle);
    private static native byte[] nativeGetURI(long handle);
    private static native void nativeSelectFeature(long handle, long feature);
    private static native void nativeSelectFeatures(long handle, long vector);
    private static native void nativeSetAltitudeOffset(long handle, double altitudeOffset);
    private static native void nativeSetAltitudeUnit(long handle, long altitudeUnit);
    private static native void nativeSetFloorDefinition(long handle, long floorDefinition);
    private static native void nativeSetLabelsEnabled(long handle, boolean labelsEnabled);
    private static native void nativeSetSurfacePlacement(long handle, int surfacePlacement);
    private static native void nativeUnselectFeature(long handle, long feature);
    private static native void nativeUnselectFeatures(long handle, long vector);

    /**
     * Private no-argument constructor used only by the factory, which then stores the adopted
     * handle.
     */
    private CoreArcGISSceneLayer() {
    }

    public CoreArcGISSceneLayer(CoreItem item) {
        // A null item is sent as handle 0, and the native result is stored in the mHandle
        // inherited from CoreLayer.
        mHandle = nativeCreateWithItem(item != null ? item.getHandle() : 0L);
    }

    public CoreArcGISSceneLayer(String uri) {
        mHandle = nativeCreateWithURI(uri);
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreArcGISSceneLayer createCoreArcGISSceneLayerFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreArcGISSceneLayer wrapper = new CoreArcGISSceneLayer();
        if (wrapper.mHandle != 0) {
            CoreLayer.nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public CoreArcGISSceneLayer clone() {
        // Native code makes the copy, and the returned handle is wrapped in a new
        // CoreArcGISSceneLayer object separate from this one. A 0 handle gives null.
        return CoreArcGISSceneLayer.createCoreArcGISSceneLayerFromHandle(nativeClone(getHandle()));
    }

    public void clearSelection() {
        nativeClearSelection(getHandle());
    }

    public double getAltitudeOffset() {
        return nativeGetAltitudeOffset(getHandle());
    }

    public void setAltitudeOffset(double altitudeOffset) {
        nativeSetAltitudeOffset(getHandle(), altitudeOffset);
    }

    public CoreLinearUnit getAltitudeUnit() {
        return CoreLinearUnit.createCoreLinearUnitFromHandle(nativeGetAltitudeUnit(getHandle()));
    }

    public void setAltitudeUnit(CoreLinearUnit altitudeUnit) {
        // A null unit is sent to native code as handle 0.
        nativeSetAltitudeUnit(getHandle(), altitudeUnit != null ? altitudeUnit.getHandle() : 0L);
    }

    public CoreSceneLayerDataType getDataType() {
        return CoreSceneLayerDataType.fromValue(nativeGetDataType(getHandle()));
    }

    public CoreFeatureTable getFeatureTable() {
        // Uses the generic CoreFeatureTable.createFromHandle factory rather than a typed one.
        return CoreFeatureTable.createFromHandle(nativeGetFeatureTable(getHandle()));
    }

    public boolean getLabelsEnabled() {
        return nativeGetLabelsEnabled(getHandle());
    }

    public void setLabelsEnabled(boolean labelsEnabled) {
        nativeSetLabelsEnabled(getHandle(), labelsEnabled);
    }

    public CoreTask getSelectedFeatures() {
        // Returns a CoreTask wrapper built from the native handle, so the selection is reached
        // through that task rather than returned directly.
        return CoreTask.createCoreTaskFromHandle(nativeGetSelectedFeatures(getHandle()));
    }

    public CoreSurfacePlacement getSurfacePlacement() {
        return CoreSurfacePlacement.fromValue(nativeGetSurfacePlacement(getHandle()));
    }

    public void setSurfacePlacement(CoreSurfacePlacement surfacePlacement) {
        // getValue on a null placement throws NullPointerException before native code is reached.
        nativeSetSurfacePlacement(getHandle(), surfacePlacement.getValue());
    }

    public String getURI() {
        byte[] bytes = nativeGetURI(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void selectFeature(CoreFeature feature) {
        // A null feature is sent as handle 0; the vector and unselect methods below do the same.
        nativeSelectFeature(getHandle(), feature != null ? feature.getHandle() : 0L);
    }

    public void selectFeatures(CoreVector vector) {
        nativeSelectFeatures(getHandle(), vector != null ? vector.getHandle() : 0L);
    }

    public void unselectFeature(CoreFeature feature) {
        nativeUnselectFeature(getHandle(), feature != null ? feature.getHandle() : 0L);
    }

    public void unselectFeatures(CoreVector vector) {
        nativeUnselectFeatures(getHandle(), vector != null ? vector.getHandle() : 0L);
    }

    public CoreLayerFloorDefinition getFloorDefinition() {
        // Part of CoreFloorAware; the setter below sends the definition's handle, or 0 for null.
        return CoreLayerFloorDefinition.createCoreLayerFloorDefinitionFromHandle(nativeGetFloorDefinition(getHandle()));
    }

    public void setFloorDefinition(CoreLayerFloorDefinition floorDefinition) {
        nativeSetFloorDefinition(getHandle(), floorDefinition != null ? floorDefinition.getHandle() : 0L);
    }

    @Override
    public String getAPIKey() {
        byte[] bytes = nativeGetAPIKey(getHandle());
        // Decodes the key as UTF-8 in a single expression; null bytes give null.
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    @Override
    public void setAPIKey(String apiKey) {
        // Part of CoreAPIKeyResource; the key string goes to native code unchanged.
        nativeSetAPIKey(getHandle(), apiKey);
    }
}
