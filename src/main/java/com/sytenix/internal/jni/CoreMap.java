/*
 * Wraps one native map and forwards property reads and writes to it as a long handle. Five
 * constructors each create a native map from a different source: a basemap, a basemap style, an
 * item, a spatial reference or a URI. The no-argument constructor and createCoreMapFromHandle
 * instead adopt an existing handle, and fromJSON parses text into a new one. Getters wrap the
 * returned handles, map ints to enums or decode UTF-8 bytes, while setters pass handles or raw
 * doubles. Release is left to CoreGeoModel, whose nativeDestroy frees adopted handles.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.nio.charset.StandardCharsets;

/**
 * Java wrapper that owns one native Map handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreMap extends CoreGeoModel implements CoreJSONSerializable {

    /**
     * Static natives that take the map handle first; object arguments travel as handles, where 0
     * means null.
     */
    private static native boolean nativeCanSaveWithoutForce(long handle);
    private static native long nativeCreateWithBasemap(long basemap);
    private static native long nativeCreateWithBasemapStyle(int basemapStyle);
    private static native long nativeCreateWithItem(long item);
    private static native long nativeCreateWithSpatialReference(long spatialReference);
    private static native long nativeCreateWithUri(String uri);
    private static native long nativeFromJSON(String string);
    private static native long nativeGetBackgroundColor(long handle);
    private static native long nativeGetMaxExtent(long handle);
    private static native double nativeGetMaxScale(long handle);
    private static native double nativeGetMinScale(long handle);
    private static native long nativeGetNamedTraceConfigurationsFromUtilityNetworkAsync(long handle, long utilityNetwork);
    private static native long nativeGetOfflineSettings(long handle);
    private static native double nativeGetReferenceScale(long handle);
    private static native int nativeGetSourceType(long handle);
    private static native long nativeGetUnknownJSON(long handle);
    private static native long nativeGetUnsupportedJSON(long handle);
    private static native byte[] nativeGetUri(long handle);
    private static native long nativeGetUtilityNetworks(long handle);
    private static native void nativeSetBackgroundColor(long handle, long value);
    private static native void nativeSetMaxExtent(long handle, long value);
    private static native void nativeSetMaxScale(long handle, double value);
    private static native void nativeSetMinScale(long handle, double value);
    private static native void nativeSetReferenceScale(long handle, double value);
    private static native byte[] nativeToJSON(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreMap() {
        // Makes no native object: mHandle stays 0 until createCoreMapFromHandle installs one.
    }

    public CoreMap(CoreBasemap basemap) {
        this.mHandle = nativeCreateWithBasemap(basemap != null ? basemap.getHandle() : 0L);
    }

    public CoreMap(CoreBasemapStyle basemapStyle) {
        // Unlike the other constructors, a null style is not mapped to 0; calling getValue on it
        // throws NullPointerException.
        this.mHandle = nativeCreateWithBasemapStyle(basemapStyle.getValue());
    }

    public CoreMap(CoreItem item) {
        this.mHandle = nativeCreateWithItem(item != null ? item.getHandle() : 0L);
    }

    public CoreMap(CoreSpatialReference spatialReference) {
        this.mHandle = nativeCreateWithSpatialReference(spatialReference != null ? spatialReference.getHandle() : 0L);
    }

    public CoreMap(String uri) {
        this.mHandle = nativeCreateWithUri(uri);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreMap createCoreMapFromHandle(long handle) {
        CoreMap result = null;
        if (handle != 0) {
            result = new CoreMap();
            if (result.mHandle != 0) {
                CoreGeoModel.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public static CoreMap fromJSON(String string) {
        // If parsing gives handle 0, the factory returns null instead of a map wrapper.
        return CoreMap.createCoreMapFromHandle(nativeFromJSON(string));
    }

    public CoreColor getBackgroundColor() {
        return CoreColor.createCoreColorFromHandle(nativeGetBackgroundColor(getHandle()));
    }

    public void setBackgroundColor(CoreColor value) {
        // Passing null sends handle 0, which leaves the decision about clearing the color to
        // native code.
        nativeSetBackgroundColor(getHandle(), value != null ? value.getHandle() : 0L);
    }

    public CoreEnvelope getMaxExtent() {
        return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetMaxExtent(getHandle()));
    }

    public void setMaxExtent(CoreEnvelope value) {
        nativeSetMaxExtent(getHandle(), value != null ? value.getHandle() : 0L);
    }

    public double getMaxScale() {
        // Scale values pass straight through as doubles with no conversion on either side.
        return nativeGetMaxScale(getHandle());
    }

    public void setMaxScale(double value) {
        // No Java check against the min scale or the reference scale happens here.
        nativeSetMaxScale(getHandle(), value);
    }

    public double getMinScale() {
        return nativeGetMinScale(getHandle());
    }

    public void setMinScale(double value) {
        nativeSetMinScale(getHandle(), value);
    }

    public CoreOfflineSettings getOfflineSettings() {
        return CoreOfflineSettings.createCoreOfflineSettingsFromHandle(nativeGetOfflineSettings(getHandle()));
    }

    public double getReferenceScale() {
        return nativeGetReferenceScale(getHandle());
    }

    public void setReferenceScale(double value) {
        nativeSetReferenceScale(getHandle(), value);
    }

    public CoreMapSourceType getSourceType() {
        // The native int is mapped to an enum through fromValue.
        return CoreMapSourceType.fromValue(nativeGetSourceType(getHandle()));
    }

    public CoreDictionary getUnknownJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
    }

    public CoreDictionary getUnsupportedJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
    }

    public String getUri() {
        // A null array gives null; anything else is decoded as UTF-8.
        byte[] bytes = nativeGetUri(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreVector getUtilityNetworks() {
        return CoreVector.createCoreVectorFromHandle(nativeGetUtilityNetworks(getHandle()));
    }

    public boolean canSaveWithoutForce() {
        // The boolean comes straight from native code with no Java-side state involved.
        return nativeCanSaveWithoutForce(getHandle());
    }

    public CoreTask getNamedTraceConfigurationsFromUtilityNetworkAsync(CoreUtilityNetwork utilityNetwork) {
        // A null network is sent as 0. The configurations arrive through the returned CoreTask,
        // not from this call.
        return CoreTask.createCoreTaskFromHandle(nativeGetNamedTraceConfigurationsFromUtilityNetworkAsync(getHandle(), utilityNetwork != null ? utilityNetwork.getHandle() : 0L));
    }

    public String toJSON() {
        // Produces the JSON text that fromJSON reads back; a null native result stays null.
        byte[] bytes = nativeToJSON(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }
}
