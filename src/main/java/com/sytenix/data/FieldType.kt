package com.sytenix.data

import com.sytenix.internal.jni.CoreFieldType

/**
 * The FieldType code in the geodatabase field definition.
 */
public sealed class FieldType(internal val coreFieldType: CoreFieldType) {

    /**
     * The Unknown field type indicates that the field's type is not supported.
     */
    public object Unknown : FieldType(CoreFieldType.UNKNOWN)

    /**
     * Field type for 16-bit integer fields.
     */
    public object Int16 : FieldType(CoreFieldType.INT16)

    /**
     * Field type for 32-bit integer fields.
     */
    public object Int32 : FieldType(CoreFieldType.INT32)

    /**
     * Field type for 64-bit integer fields.
     */
    public object Int64 : FieldType(CoreFieldType.INT64)

    /**
     * Field type for guid fields.
     */
    public object Guid : FieldType(CoreFieldType.GUID)

    /**
     * Field type for 32-bit floating-point fields.
     */
    public object Float32 : FieldType(CoreFieldType.FLOAT32)

    /**
     * Field type for 64-bit floating-point fields.
     */
    public object Float64 : FieldType(CoreFieldType.FLOAT64)

    /**
     * Field type for date fields.
     */
    public object Date : FieldType(CoreFieldType.DATE)

    /**
     * Field type for text (string) fields.
     */
    public object Text : FieldType(CoreFieldType.TEXT)

    /**
     * Field type for object identifier (OID) fields.
     */
    public object Oid : FieldType(CoreFieldType.OID)

    /**
     * Field type for global id fields.
     */
    public object GlobalId : FieldType(CoreFieldType.GLOBALID)

    /**
     * Field type for blob (binary) fields.
     */
    public object Blob : FieldType(CoreFieldType.BLOB)

    /**
     * Field type for geometry (e.g. point, polyline, or polygon) fields.
     */
    public object Geometry : FieldType(CoreFieldType.GEOMETRY)

    /**
     * Field type for raster fields.
     */
    public object Raster : FieldType(CoreFieldType.RASTER)

    /**
     * Field type for XML document (metadata) fields.
     */
    public object Xml : FieldType(CoreFieldType.XML)

    /**
     * Maps a core value back to the matching singleton. Each branch must pair the same constants
     * that the objects pass to the superclass, so that `convertToPublic(x.coreFieldType)` returns
     * `x`.
     */
    internal object Factory {
        fun convertToPublic(coreFieldType: CoreFieldType): FieldType {
            // This `when` has no else branch. If CoreFieldType gains a value, this stops compiling
            // until the new value is mapped here.
            return when (coreFieldType) {
                // UNKNOWN becomes the Unknown object rather than an error, so types the API does
                // not support still convert.
                CoreFieldType.UNKNOWN -> Unknown
                CoreFieldType.INT16 -> Int16
                CoreFieldType.INT32 -> Int32
                CoreFieldType.INT64 -> Int64
                CoreFieldType.GUID -> Guid
                CoreFieldType.FLOAT32 -> Float32
                CoreFieldType.FLOAT64 -> Float64
                CoreFieldType.DATE -> Date
                CoreFieldType.TEXT -> Text
                CoreFieldType.OID -> Oid
                CoreFieldType.GLOBALID -> GlobalId
                CoreFieldType.BLOB -> Blob
                CoreFieldType.GEOMETRY -> Geometry
                CoreFieldType.RASTER -> Raster
                CoreFieldType.XML -> Xml
            }
        }
    }
}
