/*
 * Wraps a native sublayer source defined by a workspace id, a SQL query and a list of object id
 * field names, either built from Java arguments or adopted from a handle. Of its properties, this
 * class lets only geometry type and spatial reference change after creation. Every getter calls
 * native code again and then wraps or decodes the result. CoreSublayerSource owns the handle and
 * releases it.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

/**
 * Java wrapper over one native table query sublayer source object.
 * The base class owns the handle and releases it once.
 */
public class CoreTableQuerySublayerSource extends CoreSublayerSource {

    private CoreTableQuerySublayerSource() {
    }

    public CoreTableQuerySublayerSource(String workspaceId, String sqlQuery, CoreArray objectIdFieldNames) {
        // A null objectIdFieldNames array is sent as handle 0. The array wrapper itself is not
        // kept by this object.
        this.mHandle = nativeCreate(workspaceId, sqlQuery, objectIdFieldNames != null ? objectIdFieldNames.getHandle() : 0);
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreTableQuerySublayerSource createCoreTableQuerySublayerSourceFromHandle(long handle) {
        CoreTableQuerySublayerSource result = null;
        if (handle != 0) {
            result = new CoreTableQuerySublayerSource();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreSublayerSource.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreVector getFields() {
        return CoreVector.createCoreVectorFromHandle(nativeGetFields(getHandle()));
    }

    public CoreGeometryType getGeometryType() {
        // The int from native code is mapped back to an enum through CoreGeometryType.fromValue.
        return CoreGeometryType.fromValue(nativeGetGeometryType(getHandle()));
    }

    public void setGeometryType(CoreGeometryType value) {
        // value must not be null, because getValue is called before the native call.
        nativeSetGeometryType(getHandle(), value.getValue());
    }

    public CoreArray getObjectIdFieldNames() {
        return CoreArray.createFromHandle(nativeGetObjectIdFieldNames(getHandle()));
    }

    public CoreSpatialReference getSpatialReference() {
        // Returns a wrapper made through CoreSpatialReference's factory from whatever handle
        // native code gives back.
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
    }

    public void setSpatialReference(CoreSpatialReference value) {
        // Unlike setGeometryType, this setter accepts null and sends it as handle 0.
        nativeSetSpatialReference(getHandle(), value != null ? value.getHandle() : 0);
    }

    public String getSqlQuery() {
        byte[] bytes = nativeGetSqlQuery(getHandle());
        // Null bytes give null, and any other bytes are decoded as UTF-8; getWorkspaceId works the
        // same way.
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public String getWorkspaceId() {
        byte[] bytes = nativeGetWorkspaceId(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    /**
     * The two strings go in as Java strings, and the object id names go in as an array handle.
     */
    private static native long nativeCreate(String workspaceId, String sqlQuery, long objectIdFieldNames);

    private static native long nativeGetFields(long handle);

    private static native int nativeGetGeometryType(long handle);

    private static native long nativeGetObjectIdFieldNames(long handle);

    private static native long nativeGetSpatialReference(long handle);

    private static native byte[] nativeGetSqlQuery(long handle);

    private static native byte[] nativeGetWorkspaceId(long handle);

    private static native void nativeSetGeometryType(long handle, int value);

    private static native void nativeSetSpatialReference(long handle, long value);
}
