package com.sytenix.data

import com.sytenix.geometry.GeometryType
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreTableDescription
import com.sytenix.internal.wrapping.WrappingFactory

/** 
 * Describes a table: its name, fields, geometry and spatial reference.
 */
public class TableDescription(
    internal val coreTableDescription: CoreTableDescription
) {

    /** 
     * Creates an instance.
     *
     * @param name The name of the table.
     */
    public constructor(name: String) : this(CoreTableDescription(name))

    /** 
     * Creates an instance.
     *
     * @param name The name of the table.
     * @param spatialReference The spatial reference of the table.
     * @param geometryType The geometry type of a table.
     */
    public constructor(name: String, spatialReference: SpatialReference, geometryType: GeometryType) : this(
        CoreTableDescription(name, spatialReference.coreSpatialReference, geometryType.coreGeometryType)
    ) {
        // Cache the passed instance so the getter returns this same object instead of converting
        // the core value.
        _spatialReference = spatialReference
    }

    /**
     * Set on the first read of fieldDescriptions. Later reads return this same wrapper.
     */
    private lateinit var _fieldDescriptions: MutableListImpl<FieldDescription>

    /** 
     * The field descriptions that you want to include in the table.
     */
    public val fieldDescriptions: List<FieldDescription>
        get() {
            // Convert only once, so every read returns the same list object.
            if (!::_fieldDescriptions.isInitialized) {
                _fieldDescriptions = coreTableDescription.fieldDescriptions.convertToPublic()
            }
            return _fieldDescriptions
        }

    /** 
     * The geometry type that you want the table to have.
     */
    public var geometryType: GeometryType
        get() = GeometryType.Factory.convertToPublic(coreTableDescription.geometryType)
        set(value) { coreTableDescription.geometryType = value.coreGeometryType;
        }

    /** 
     * Specifies whether the table that gets created in the database should have
     * attachments.
     */
    public var hasAttachments: Boolean
        get() = coreTableDescription.hasAttachments
        set(value) { coreTableDescription.hasAttachments = value;
        }

    /** 
     * Specifies whether the table that gets created in the database should have M values.
     */
    public var hasM: Boolean
        get() = coreTableDescription.hasM
        set(value) { coreTableDescription.hasM = value
        }

    /** 
     * Specifies whether the table that gets created in the database should have Z values.
     */
    public var hasZ: Boolean
        get() = coreTableDescription.hasZ
        set(value) { coreTableDescription.hasZ = value
        }

    /** 
     * The spatial reference of the table.
     */
    public var spatialReference: SpatialReference?
        get() = _spatialReference ?: SpatialReference.Factory.convertToPublic(
            coreTableDescription.spatialReference).also {
            // Later reads return this wrapper. If the conversion yields null, nothing is cached
            // and the next read converts again.
            _spatialReference = it
        }
        set(value) { _spatialReference = value;
            // Update the cache and the core together so that reads match what was set. Null clears
            // both.
            coreTableDescription.spatialReference = value?.coreSpatialReference
        }

    /**
     * Null until first read or set, or after null is assigned.
     */
    private var _spatialReference: SpatialReference? = null

    /** 
     * The name of the table that you want to create.
     */
    public var tableName: String
        get() = coreTableDescription.tableName
        set(value) { coreTableDescription.tableName = value
        }

    /** 
     * Factory to create a [TableDescription] from a [CoreTableDescription].
     */
    public object Factory : WrappingFactory<CoreTableDescription, TableDescription>(::TableDescription)
}
