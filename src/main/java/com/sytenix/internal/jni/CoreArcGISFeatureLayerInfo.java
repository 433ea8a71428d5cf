/*
 * Exposes the properties of one native feature layer description to Java through the long handle
 * kept in mHandle. Each property getter passes that handle to a static native method and converts
 * the reply. Booleans and doubles pass straight through. Byte arrays become UTF-8 strings or null.
 * Int codes become enum values through fromValue. Most long results are handles given to the
 * matching wrapper factory, while getMaxRecordCount and getServiceLayerId return the long itself.
 * Instances come only from createCoreArcGISFeatureLayerInfoFromHandle. The handle is freed at most
 * once, by whichever of close, dispose or finalize reaches disposeInner first, after which mHandle
 * is 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native ArcGIS feature layer info handle; 0 means none. close, dispose
 * and finalize release it once.
 */
public class CoreArcGISFeatureLayerInfo implements Closeable {
    /**
     * Native handle owned by this wrapper: 0 before adoption and after disposal. Being protected,
     * subclasses and code in this package can read or set it directly, bypassing getHandle.
     */
    protected long mHandle;
    /**
     * Goes from false to true once, inside disposeInner. The atomic compare-and-set lets only one
     * of two racing callers, such as dispose and the finalizer, reach nativeDestroy.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Public and static, so it can be called without an instance, as the factory and disposeInner
     * do with a raw handle.
     */
    public static native void nativeDestroy(long handle);
    /**
     * Every native method below takes the raw handle as its first argument. A byte[] result
     * carries UTF-8 text, an int result is an enum code, and a long result is either a plain
     * number or a handle for a wrapper factory, depending on the getter that uses it.
     */
    private static native boolean nativeGetAllowGeometryUpdates(long handle);
    private static native byte[] nativeGetAttribution(long handle);
    private static native long nativeGetCapabilities(long handle);
    private static native byte[] nativeGetCimVersion(long handle);
    private static native boolean nativeGetDataVersioned(long handle);
    private static native long nativeGetDefaultSubtypeCode(long handle);
    private static native boolean nativeGetDefaultVisibility(long handle);
    private static native byte[] nativeGetDescription(long handle);
    private static native byte[] nativeGetDisplayFieldName(long handle);
    private static native long nativeGetDrawingInfo(long handle);
    private static native long nativeGetEditFieldsInfo(long handle);
    private static native double nativeGetEffectiveMaxScale(long handle);
    private static native double nativeGetEffectiveMinScale(long handle);
    private static native long nativeGetExtent(long handle);
    private static native long nativeGetFeatureSubtypes(long handle);
    private static native long nativeGetFeatureTemplates(long handle);
    private static native long nativeGetFeatureType(long handle, String name);
    private static native long nativeGetFeatureTypes(long handle);
    private static native long nativeGetField(long handle, String fieldName);
    private static native long nativeGetFields(long handle);
    private static native int nativeGetGeometryType(long handle);
    private static native byte[] nativeGetGlobalIdFieldName(long handle);
    private static native boolean nativeGetHasAttachments(long handle);
    private static native boolean nativeGetHasM(long handle);
    private static native boolean nativeGetHasZ(long handle);
    private static native long nativeGetMaxRecordCount(long handle);
    private static native double nativeGetMaxScale(long handle);
    private static native double nativeGetMinScale(long handle);
    private static native byte[] nativeGetObjectIdFieldName(long handle);
    private static native long nativeGetOwnershipBasedAccessControl(long handle);
    private static native long nativeGetRelationshipInfos(long handle);
    private static native long nativeGetServiceLayerId(long handle);
    private static native byte[] nativeGetServiceLayerName(long handle);
    private static native int nativeGetServiceSourceType(long handle);
    private static native int nativeGetServiceType(long handle);
    private static native byte[] nativeGetSubtypeField(long handle);
    private static native boolean nativeGetSupportsAdvancedQueries(long handle);
    private static native boolean nativeGetSupportsOBACForAnonymousUsers(long handle);
    private static native boolean nativeGetSupportsPagination(long handle);
    private static native boolean nativeGetSupportsQueryExtent(long handle);
    private static native boolean nativeGetSupportsRollbackOnFailureParameter(long handle);
    private static native boolean nativeGetSupportsStatistics(long handle);
    private static native long nativeGetTimeInfo(long handle);
    private static native byte[] nativeGetTypeIdFieldName(long handle);
    private static native byte[] nativeGetURL(long handle);
    private static native byte[] nativeGetVersion(long handle);
    private static native double nativeGetZDefault(long handle);
    private static native boolean nativeGetZDefaultsEnabled(long handle);

    static {
        // Runs once, when the class is first initialized. Calling any of the static native methods
        // triggers that initialization first, so this setup always precedes the first native call
        // made through this class.
        ArcGISEnvironment.initialize();
    }

    /**
     * Private, so instances exist only through the factory, which starts from this 0 handle and
     * then adopts the one it was given.
     */
    private CoreArcGISFeatureLayerInfo() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreArcGISFeatureLayerInfo createCoreArcGISFeatureLayerInfoFromHandle(long handle) {
        // Callers such as getLayerInfo in CoreArcGISFeatureTable therefore receive null, not a
        // wrapper around 0, and must check for it.
        if (handle == 0) {
            return null;
        }
        CoreArcGISFeatureLayerInfo wrapper = new CoreArcGISFeatureLayerInfo();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        // From here disposeInner will pass this same value to nativeDestroy, so the caller should
        // not free the handle separately as well.
        wrapper.mHandle = handle;
        return wrapper;
    }

    /**
     * Returns the field without checking mDisposed. After disposal this is 0, and every getter
     * then passes 0 to its native call.
     */
    public long getHandle() {
        return mHandle;
    }

    /**
     * Queried from native code on each call; this wrapper caches none of its properties.
     */
    public CoreFeatureServiceCapabilities getCapabilities() {
        return CoreFeatureServiceCapabilities.createCoreFeatureServiceCapabilitiesFromHandle(nativeGetCapabilities(getHandle()));
    }

    public boolean getAllowGeometryUpdates() {
        return nativeGetAllowGeometryUpdates(getHandle());
    }

    /**
     * A null array from native code stays null. Otherwise the bytes are decoded as UTF-8, so
     * {0x68, 0x69} gives "hi". Every other String getter in this class follows the same two steps.
     */
    public String getAttribution() {
        byte[] bytes = nativeGetAttribution(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public String getCimVersion() {
        byte[] bytes = nativeGetCimVersion(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public boolean getDataVersioned() {
        return nativeGetDataVersioned(getHandle());
    }

    /**
     * The code is returned as a CoreElement wrapper rather than a primitive number, so callers
     * read its value through that wrapper.
     */
    public CoreElement getDefaultSubtypeCode() {
        return CoreElement.createCoreElementFromHandle(nativeGetDefaultSubtypeCode(getHandle()));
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

    public CoreEditFieldsInfo getEditFieldsInfo() {
        return CoreEditFieldsInfo.createCoreEditFieldsInfoFromHandle(nativeGetEditFieldsInfo(getHandle()));
    }

    /**
     * A native call separate from the one behind getMaxScale. This wrapper derives neither value
     * from the other, and the same holds for the minimum pair.
     */
    public double getEffectiveMaxScale() {
        return nativeGetEffectiveMaxScale(getHandle());
    }

    public double getEffectiveMinScale() {
        return nativeGetEffectiveMinScale(getHandle());
    }

    public CoreEnvelope getExtent() {
        return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
    }

    /**
     * The int from native code is mapped by CoreArcGISFeatureLayerInfoServiceType.fromValue.
     * getServiceSourceType maps its own code through a different enum, CoreServiceType.
     */
    public CoreArcGISFeatureLayerInfoServiceType getServiceType() {
        return CoreArcGISFeatureLayerInfoServiceType.fromValue(nativeGetServiceType(getHandle()));
    }

    /**
     * Collections arrive as one CoreArray handle. Element types are not checked on the Java side.
     */
    public CoreArray getFeatureSubtypes() {
        return CoreArray.createFromHandle(nativeGetFeatureSubtypes(getHandle()));
    }

    public CoreArray getFeatureTemplates() {
        return CoreArray.createFromHandle(nativeGetFeatureTemplates(getHandle()));
    }

    /**
     * name is handed to native code as the Java String it is, including null.
     */
    public CoreFeatureType getFeatureType(String name) {
        return CoreFeatureType.createCoreFeatureTypeFromHandle(nativeGetFeatureType(getHandle(), name));
    }

    public CoreArray getFeatureTypes() {
        return CoreArray.createFromHandle(nativeGetFeatureTypes(getHandle()));
    }

    public CoreField getField(String fieldName) {
        return CoreField.createCoreFieldFromHandle(nativeGetField(getHandle(), fieldName));
    }

    public CoreArray getFields() {
        return CoreArray.createFromHandle(nativeGetFields(getHandle()));
    }

    public CoreGeometryType getGeometryType() {
        return CoreGeometryType.fromValue(nativeGetGeometryType(getHandle()));
    }

    public String getGlobalIdFieldName() {
        byte[] bytes = nativeGetGlobalIdFieldName(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public boolean getHasAttachments() {
        return nativeGetHasAttachments(getHandle());
    }

    public boolean getHasM() {
        return nativeGetHasM(getHandle());
    }

    public boolean getHasZ() {
        return nativeGetHasZ(getHandle());
    }

    /**
     * Returned as the raw long from native code, not wrapped or range-checked.
     */
    public long getMaxRecordCount() {
        return nativeGetMaxRecordCount(getHandle());
    }

    public double getMaxScale() {
        return nativeGetMaxScale(getHandle());
    }

    public double getMinScale() {
        return nativeGetMinScale(getHandle());
    }

    public String getObjectIdFieldName() {
        byte[] bytes = nativeGetObjectIdFieldName(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreOwnershipBasedAccessControlInfo getOwnershipBasedAccessControl() {
        return CoreOwnershipBasedAccessControlInfo.createCoreOwnershipBasedAccessControlInfoFromHandle(nativeGetOwnershipBasedAccessControl(getHandle()));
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

    public CoreServiceType getServiceSourceType() {
        return CoreServiceType.fromValue(nativeGetServiceSourceType(getHandle()));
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

    public boolean getSupportsOBACForAnonymousUsers() {
        return nativeGetSupportsOBACForAnonymousUsers(getHandle());
    }

    public boolean getSupportsPagination() {
        return nativeGetSupportsPagination(getHandle());
    }

    public boolean getSupportsQueryExtent() {
        return nativeGetSupportsQueryExtent(getHandle());
    }

    public boolean getSupportsRollbackOnFailureParameter() {
        return nativeGetSupportsRollbackOnFailureParameter(getHandle());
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

    public String getURL() {
        byte[] bytes = nativeGetURL(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public String getVersion() {
        byte[] bytes = nativeGetVersion(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public double getZDefault() {
        return nativeGetZDefault(getHandle());
    }

    public boolean getZDefaultsEnabled() {
        return nativeGetZDefaultsEnabled(getHandle());
    }

    public boolean getDefaultVisibility() {
        return nativeGetDefaultVisibility(getHandle());
    }

    /**
     * Only the first caller to win the compare-and-set frees the handle. Every later dispose,
     * close or finalize does nothing, even if the first attempt threw inside nativeDestroy.
     */
    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            // A wrapper holding 0 has nothing native to free, so nativeDestroy is skipped.
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Clearing the field makes later getHandle calls return 0 instead of a handle that has
            // already been freed.
            mHandle = 0L;
        }
    }

    @Override
    public void close() {
        // Lets the wrapper be used in try-with-resources. It ends in the same idempotent
        // disposeInner.
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    @Override
    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreArcGISFeatureLayerInfo.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
