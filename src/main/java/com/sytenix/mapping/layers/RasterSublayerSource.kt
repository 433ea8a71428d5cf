package com.sytenix.mapping.layers

import com.sytenix.data.Field
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreRasterSublayerSource
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Defines a source from which an image service layer can draw data for a sublayer.
 */
public class RasterSublayerSource(
  internal val coreRasterSublayerSource: CoreRasterSublayerSource
) : SublayerSource(coreRasterSublayerSource) {

  /**
   * Creates a raster sublayer source from a workspace and a dataSource.
   */
  public constructor(workspaceId: String, dataSourceName: String) : this(
    CoreRasterSublayerSource(workspaceId, dataSourceName)
  )

  /**
   * Gets the data source that represents the source of data for the raster, if set.
   */
  public val dataSourceName: String
    get() = coreRasterSublayerSource.dataSourceName

  // backing property for this public property
  private var _fields: MutableListImpl<Field>? = null

  /**
   * Gets an updatable collection of fields.
   */
  internal val fields: MutableList<Field>
    get() = this._fields ?: coreRasterSublayerSource.fields.convertToPublic<Field>().apply {
      // cache the value
      this@RasterSublayerSource._fields = this
    }

  /**
   * Gets the workspace ID to define an alternate data source.
   */
  public val workspaceId: String
    get() = coreRasterSublayerSource.workspaceId

  /**
   * Unlike the layer classes, no constructor here registers with a cache; the fields list is
   * converted once and then kept in _fields for this wrapper, while dataSourceName and workspaceId
   * are always read from the core object.
   */
  public object Factory : WrappingFactory<CoreRasterSublayerSource, RasterSublayerSource>(::RasterSublayerSource)
}
