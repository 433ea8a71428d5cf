package com.sytenix.mapping.layers

import com.sytenix.data.Field
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreTableSublayerSource
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The source of a feature table from a database.
 */
public class TableSublayerSource internal constructor(
  internal val coreTableSublayerSource: CoreTableSublayerSource
) : SublayerSource(coreTableSublayerSource) {

  /**
   * Creates a table sublayer source.
   *
   * @param workspaceId the ID of the database
   * @param dataSourceName the data source name of the table
   */
  public constructor(
    workspaceId: String,
    dataSourceName: String
  ) : this(CoreTableSublayerSource(workspaceId, dataSourceName))

  /**
   * The data source name of the table.
   */
  public val dataSourceName: String
    get() = coreTableSublayerSource.dataSourceName

  /**
   * The cached list of fields for the source table.
   */
  private lateinit var _fields: MutableListImpl<Field>
  /**
   * Built from the core list on first access and reused afterwards, so the list is not refreshed
   * if the core fields change.
   */
  internal val fields: List<Field>
    get() {
      if (!::_fields.isInitialized) {
        _fields = coreTableSublayerSource.fields.convertToPublic()
      }
      return _fields
    }

  /**
   * The geodatabase version to which the table layer belongs.
   */
  public var geodatabaseVersion: String
    get() = coreTableSublayerSource.geodatabaseVersion
    set(value) {
      // Written straight to the core with no local copy, so the getter always reflects it.
      coreTableSublayerSource.geodatabaseVersion = value
    }

  /**
   * An ID that identifies the database.
   */
  public val workspaceId: String
    get() = coreTableSublayerSource.workspaceId

  /**
   * Builds a wrapper around a core source created elsewhere.
   */
  public object Factory : WrappingFactory<CoreTableSublayerSource, TableSublayerSource>(
    ::TableSublayerSource
  )
}
