package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native geodatabase feature table object reached through mHandle.
 * Disposal is inherited from CoreArcGISFeatureTable.
 */
public class CoreGeodatabaseFeatureTable extends CoreArcGISFeatureTable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeCreateWithTableRelationshipInfo(long table, long relationshipInfo);
    private static native long nativeGetGeodatabase(long handle);
    private static native boolean nativeHasLocalEditsSince(long handle, long dateTime);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreGeodatabaseFeatureTable() {
        super();
    }

    public CoreGeodatabaseFeatureTable(CoreGeodatabaseFeatureTable table, CoreRelationshipInfo relationshipInfo) {
        mHandle = nativeCreateWithTableRelationshipInfo(table != null ? table.getHandle() : 0, relationshipInfo != null ? relationshipInfo.getHandle() : 0);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGeodatabaseFeatureTable createCoreGeodatabaseFeatureTableFromHandle(long handle) {
        CoreGeodatabaseFeatureTable proxy = null;
        if (handle != 0) {
            proxy = new CoreGeodatabaseFeatureTable();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreArcGISFeatureTable.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public CoreGeodatabase getGeodatabase() {
        return CoreGeodatabase.createCoreGeodatabaseFromHandle(nativeGetGeodatabase(getHandle()));
    }

    public boolean hasLocalEditsSince(CoreDateTime dateTime) {
        return nativeHasLocalEditsSince(getHandle(), dateTime != null ? dateTime.getHandle() : 0);
    }
}
