/*
 * Wraps one native map service sublayer info object behind a long handle and reads its properties
 * by passing that handle to static native getters. Text properties come back as UTF-8 byte arrays
 * that are decoded to String, with null bytes giving null. Object properties come back as handles
 * that are handed to the factory of the matching wrapper type, and int codes are mapped through a
 * type's fromValue. Instances come only from the handle factory or fromJSON, since the constructor
 * is private. The handle is released through disposeInner by whichever of close, dispose or
 * finalize runs first, and reads 0 afterwards.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native ArcGIS map service sublayer info handle; 0 means none. close,
 * dispose and finalize release it once.
 */
public class CoreArcGISMapServiceSublayerInfo implements Closeable, CoreJSONSerializable {
    /**
     * Native handle used by every getter. The factory sets it, and disposeInner sets it back to 0,
     * so any call after disposal hands 0 to native code.
     */
    protected long mHandle;
    /**
     * Guards release so the native object is destroyed at most once, even if close, dispose and
     * finalize overlap on different threads.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Frees the native object behind a handle; disposeInner calls it only for a nonzero handle.
     */
    public static native void nativeDestroy(long handle);
    /**
     * Parses JSON text natively and returns a handle, or 0, which the factory turns into null.
     */
    private static native long nativeFromJSON(String json);
    /**
     * The byte[] getters return UTF-8 text bytes that the public methods decode; a null array
     * stays null.
     */
    private static native byte[] nativeGetAttribution(long handle);
    private static native boolean nativeGetCanModifyLayer(long handle);
    private static native boolean nativeGetCanScaleSymbols(long handle);
    /**
     * The long getters return handles of other native objects, except where the Java method
     * returns the long itself, as for max record count and service layer ID.
     */
    private static native long nativeGetCapabilities(long handle);
    private static native long nativeGetDefaultSubtypeCode(long handle);
    private static native boolean nativeGetDefaultVisibility(long handle);
    private static native byte[] nativeGetDefinitionExpression(long handle);
    private static native byte[] nativeGetDescription(long handle);
    private static native byte[] nativeGetDisplayFieldName(long handle);
    private static native long nativeGetDrawingInfo(long handle);
    private static native double nativeGetEffectiveMaxScale(long handle);
    private static native double nativeGetEffectiveMinScale(long handle);
    private static native long nativeGetExtent(long handle);
    private static native long nativeGetFeatureSubtypes(long handle);
    private static native long nativeGetFeatureTypes(long handle);
    private static native long nativeGetField(long handle, String fieldName);
    private static native long nativeGetFields(long handle);
    private static native int nativeGetGeometryType(long handle);
    private static native boolean nativeGetHasAttachments(long handle);
    private static native boolean nativeGetHasLabels(long handle);
    private static native boolean nativeGetHasM(long handle);
    private static native boolean nativeGetHasZ(long handle);
    private static native boolean nativeGetIsDataVersioned(long handle);
    private static native long nativeGetMaxRecordCount(long handle);
    private static native double nativeGetMaxScale(long handle);
    private static native double nativeGetMinScale(long handle);
    private static native long nativeGetOwnershipBasedAccessControl(long handle);
    private static native long nativeGetParentLayerInfo(long handle);
    private static native long nativeGetRelationshipInfos(long handle);
    private static native long nativeGetServiceLayerId(long handle);
    private static native byte[] nativeGetServiceLayerName(long handle);
    private static native long nativeGetSublayerInfos(long handle);
    private static native int nativeGetSublayerType(long handle);
    private static native byte[] nativeGetSubtypeField(long handle);
    private static native boolean nativeGetSupportsAdvancedQueries(long handle);
    private static native boolean nativeGetSupportsStatistics(long handle);
    private static native long nativeGetTimeInfo(long handle);
    private static native byte[] nativeGetTypeIdFieldName(long handle);
    private static native byte[] nativeGetURL(long handle);
    private static native long nativeGetUnknownJSON(long handle);
    private static native long nativeGetUnsupportedJSON(long handle);
    private static native boolean nativeGetUseStandardizedQueries(long handle);
    private static native byte[] nativeGetVersion(long handle);
    private static native byte[] nativeToJSON(long handle);

    static {
        // Runs once when the class is initialized, which the JVM does before any static native
        // method here is invoked, so setup comes before native calls.
        ArcGISEnvironment.initialize();
    }

    /**
     * Private, so instances come only from the factory. mHandle starts at 0 until the factory
     * stores the adopted handle.
     */
    private CoreArcGISMapServiceSublayerInfo() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreArcGISMapServiceSublayerInfo createCoreArcGISMapServiceSublayerInfoFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreArcGISMapServiceSublayerInfo wrapper = new CoreArcGISMapServiceSublayerInfo();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public static CoreArcGISMapServiceSublayerInfo fromJSON(String json) {
        // Goes through the factory, so a 0 handle from the parse yields null instead of a wrapper
        // whose getters would receive 0.
        return CoreArcGISMapServiceSublayerInfo.createCoreArcGISMapServiceSublayerInfoFromHandle(nativeFromJSON(json));
    }

    public String getAttribution() {
        // A null array means no value and maps to null; other bytes decode as UTF-8. Every String
        // getter here uses the same pattern.
        byte[] bytes = nativeGetAttribution(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public boolean getCanModifyLayer() {
        return nativeGetCanModifyLayer(getHandle());
    }

    public boolean getCanScaleSymbols() {
        return nativeGetCanScaleSymbols(getHandle());
    }

    public CoreMapServiceCapabilities getCapabilities() {
        // CoreMapServiceCapabilities takes over the returned handle through its factory; the
        // object getters below follow the same route with their own wrapper types.
        return CoreMapServiceCapabilities.createCoreMapServiceCapabilitiesFromHandle(nativeGetCapabilities(getHandle()));
    }

    public CoreElement getDefaultSubtypeCode() {
        // The default subtype code comes back as a CoreElement handle rather than a number, so
        // callers read the value through that wrapper.
        return CoreElement.createCoreElementFromHandle(nativeGetDefaultSubtypeCode(getHandle()));
    }

    public boolean getDefaultVisibility() {
        return nativeGetDefaultVisibility(getHandle());
    }

    public String getDefinitionExpression() {
        byte[] bytes = nativeGetDefinitionExpression(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public String getDescription() {
        byte[] bytes = nativeGetDescription(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public String getDisplayFieldName() {
        byte[] bytes = nativeGetDisplayFieldName(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreDrawingInfo getDrawingInfo() {
        return CoreDrawingInfo.createCoreDrawingInfoFromHandle(nativeGetDrawingInfo(getHandle()));
    }

    public double getEffectiveMaxScale() {
        return nativeGetEffectiveMaxScale(getHandle());
    }

    public double getEffectiveMinScale() {
        return nativeGetEffectiveMinScale(getHandle());
    }

    public CoreEnvelope getExtent() {
        return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
    }

    public CoreArray getFeatureSubtypes() {
        // Lists come back as a generic CoreArray; this signature does not fix the element type.
        return CoreArray.createFromHandle(nativeGetFeatureSubtypes(getHandle()));
    }

    public CoreArray getFeatureTypes() {
        return CoreArray.createFromHandle(nativeGetFeatureTypes(getHandle()));
    }

    public CoreField getField(String fieldName) {
        // The field name is passed to native code unchanged, and CoreField's factory wraps the
        // returned handle.
        return CoreField.createCoreFieldFromHandle(nativeGetField(getHandle(), fieldName));
    }

    public CoreArray getFields() {
        return CoreArray.createFromHandle(nativeGetFields(getHandle()));
    }

    public CoreGeometryType getGeometryType() {
        // CoreGeometryType.fromValue converts the native int code; getSublayerType does the same
        // with its own type.
        return CoreGeometryType.fromValue(nativeGetGeometryType(getHandle()));
    }

    public boolean getHasAttachments() {
        return nativeGetHasAttachments(getHandle());
    }

    public boolean getHasLabels() {
        return nativeGetHasLabels(getHandle());
    }

    public boolean getHasM() {
        return nativeGetHasM(getHandle());
    }

    public boolean getHasZ() {
        return nativeGetHasZ(getHandle());
    }

    public long getMaxRecordCount() {
        // Returned as a plain long count, not a handle, so no wrapper is built.
        return nativeGetMaxRecordCount(getHandle());
    }

    public double getMaxScale() {
        return nativeGetMaxScale(getHandle());
    }

    public double getMinScale() {
        return nativeGetMinScale(getHandle());
    }

    public CoreOwnershipBasedAccessControlInfo getOwnershipBasedAccessControl() {
        return CoreOwnershipBasedAccessControlInfo.createCoreOwnershipBasedAccessControlInfoFromHandle(nativeGetOwnershipBasedAccessControl(getHandle()));
    }

    public CoreIdInfo getParentLayerInfo() {
        return CoreIdInfo.createCoreIdInfoFromHandle(nativeGetParentLayerInfo(getHandle()));
    }

    public CoreArray getRelationshipInfos() {
        return CoreArray.createFromHandle(nativeGetRelationshipInfos(getHandle()));
    }

    public long getServiceLayerId() {
        return nativeGetServiceLayerId(getHandle());
    }

    public String getServiceLayerName() {
        byte[] bytes = nativeGetServiceLayerName(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreArray getSublayerInfos() {
        return CoreArray.createFromHandle(nativeGetSublayerInfos(getHandle()));
    }

    public CoreArcGISMapServiceSublayerType getSublayerType() {
        return CoreArcGISMapServiceSublayerType.fromValue(nativeGetSublayerType(getHandle()));
    }

    public String getSubtypeField() {
        byte[] bytes = nativeGetSubtypeField(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public boolean getSupportsAdvancedQueries() {
        return nativeGetSupportsAdvancedQueries(getHandle());
    }

    public boolean getSupportsStatistics() {
        return nativeGetSupportsStatistics(getHandle());
    }

    public CoreLayerTimeInfo getTimeInfo() {
        return CoreLayerTimeInfo.createCoreLayerTimeInfoFromHandle(nativeGetTimeInfo(getHandle()));
    }

    public String getTypeIdFieldName() {
        byte[] bytes = nativeGetTypeIdFieldName(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    @Override
    public CoreDictionary getUnknownJSON() {
        // Part of CoreJSONSerializable, together with getUnsupportedJSON and toJSON. The
        // dictionary handle is wrapped through CoreDictionary's factory.
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
    }

    @Override
    public CoreDictionary getUnsupportedJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
    }

    public String getURL() {
        byte[] bytes = nativeGetURL(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public boolean getUseStandardizedQueries() {
        return nativeGetUseStandardizedQueries(getHandle());
    }

    public String getVersion() {
        byte[] bytes = nativeGetVersion(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public boolean getIsDataVersioned() {
        return nativeGetIsDataVersioned(getHandle());
    }

    @Override
    public String toJSON() {
        // Serializes the native object to JSON text; the result is decoded as UTF-8, with null
        // bytes giving null.
        byte[] bytes = nativeToJSON(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    private void disposeInner() {
        // compareAndSet from false to true succeeds for one caller only, so the destroy below runs
        // at most once even with concurrent calls.
        if (mDisposed.compareAndSet(false, true)) {
            // A 0 handle has no native object behind it, so destroy is skipped. The flag still
            // flips, so later calls return at once.
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Clears the handle so getHandle reports 0 after release rather than the freed handle.
            mHandle = 0L;
        }
    }

    @Override
    public void close() {
        // Lets try-with-resources release the native object through the same path as dispose.
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // Releases the handle if neither close nor dispose did. An Exception here is printed
            // rather than propagated, so finalization still reaches super.finalize.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreArcGISMapServiceSublayerInfo.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            // Runs in finally, so the superclass finalizer is called whether disposal succeeded or
            // threw.
            super.finalize();
        }
    }
}
