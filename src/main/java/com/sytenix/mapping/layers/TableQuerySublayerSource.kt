package com.sytenix.mapping.layers

import com.sytenix.data.Field
import com.sytenix.geometry.GeometryType
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreTableQuerySublayerSource
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A data source for a table layer or feature table from a database.
 */
public class TableQuerySublayerSource internal constructor(
  internal val coreTableQuerySublayerSource: CoreTableQuerySublayerSource
) : SublayerSource(coreTableQuerySublayerSource) {

  /**
   * Creates a table query sublayer source.
   *
   * @param workspaceId an ID that identifies the database
   * @param sqlQuery an SQL SELECT statement that creates the virtual table
   * @param objectIdFieldNames the fields that uniquely identify features in the query
   */
  public constructor(
    workspaceId: String,
    sqlQuery: String,
    objectIdFieldNames: Iterable<String>,
  ) : this(
    CoreTableQuerySublayerSource(
      workspaceId,
      sqlQuery,
      objectIdFieldNames.createCoreArray(CoreElementType.STRING)
    )
  )

  /**
   * The cached list of fields for the source table.
   */
  private lateinit var _fields: MutableListImpl<Field>
  /**
   * Converted once on first read; later reads return the same list, so later changes in the core
   * source do not show here.
   */
  internal val fields: List<Field>
    get() {
      if (!::_fields.isInitialized) {
        _fields = coreTableQuerySublayerSource.fields.convertToPublic()
      }
      return _fields
    }

  /**
   * The geometry type of the source table.
   */
  public var geometryType: GeometryType
    get() = GeometryType.Factory.convertToPublic(coreTableQuerySublayerSource.geometryType)
    set(value) {
      // Not cached, so the getter always reads back what the core holds after this write.
      coreTableQuerySublayerSource.geometryType = value.coreGeometryType
    }

  /**
   * The names of the fields that uniquely identify features in the table.
   */
  public val objectIdFieldNames: List<String>
    get() = coreTableQuerySublayerSource.objectIdFieldNames.convertToPublic()

  /**
   * The spatial reference is the coordinate system for this table.
   *
   * Setting this value overrides the default spatial reference.
   */
  private var _spatialReference: SpatialReference? = null
  /**
   * Caches the wrapper only once it is non-null, so while the core has no spatial reference every
   * read asks the core again.
   */
  public var spatialReference: SpatialReference?
    get() {
      if (_spatialReference == null) {
        _spatialReference = SpatialReference.Factory.convertToPublic(
          coreTableQuerySublayerSource.spatialReference
        )
      }
      return _spatialReference
    }
    set(value) {
      // The cache is updated before the core, so the getter returns the instance passed in.
      // Setting null clears the cache and makes the next read go back to the core.
      _spatialReference = value
      coreTableQuerySublayerSource.spatialReference = value?.coreSpatialReference
    }

  /**
   * An SQL SELECT statement that creates a virtual table from a backing table in the database.
   */
  public val sqlQuery: String
    get() = coreTableQuerySublayerSource.sqlQuery

  /**
   * An ID that identifies the database.
   */
  public val workspaceId: String
    get() = coreTableQuerySublayerSource.workspaceId

  /**
   * Wraps an existing core source without going through the public constructor.
   */
  public object Factory : WrappingFactory<CoreTableQuerySublayerSource,
    TableQuerySublayerSource>(
    ::TableQuerySublayerSource
  )
}
