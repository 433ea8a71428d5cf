package com.sytenix.data

import com.sytenix.arcgisservices.RelationshipInfo
import com.sytenix.internal.jni.CoreGeodatabaseFeatureTable
import com.sytenix.internal.platformextensions.getCoreDateTime
import com.sytenix.internal.wrapping.WrapperCachingFactory
import java.time.Instant

public class GeodatabaseFeatureTable internal constructor(
  internal val coreGeodatabaseFeatureTable: CoreGeodatabaseFeatureTable,
  addToCache: Boolean) : ArcGISFeatureTable(coreGeodatabaseFeatureTable) {
  
  /**
   * Constructs a new GeodatabaseFeatureTable from a GeodatabaseFeatureTable and
   * a RelationshipInfo.
   */
  public constructor(
    table: GeodatabaseFeatureTable,
    relationshipInfo: RelationshipInfo
  ) : this(
    CoreGeodatabaseFeatureTable(table.coreGeodatabaseFeatureTable, relationshipInfo.coreRelationshipInfo),
    addToCache = true
  )

  /**
   * Only instances from the public constructor register themselves. After that, Factory gives back
   * this same wrapper for the new core table instead of creating a second one.
   */
  init {
    if (addToCache) {
      // Add our new instance to the cache.
      Factory.cache(coreGeodatabaseFeatureTable, this)
    }
  }

  /**
   * The Geodatabase in which the table resides.
   */
  private var _geodatabase : Geodatabase? = null
  public val geodatabase: Geodatabase
    get() {
      // Wrapped once on first access and reused. Later reads skip the core call and return the
      // same Geodatabase.
      return _geodatabase ?: Geodatabase.Factory.convertToPublic(coreGeodatabaseFeatureTable.geodatabase)!!.also { _geodatabase = it }
  }

  /**
   * Returns `true` if there are local edits to this table since the
   * specified date time.
   */
   public fun hasLocalEditsSince(date: Instant): Boolean {
     // The Instant is converted to the core date-time type before the core query runs.
     return coreGeodatabaseFeatureTable.hasLocalEditsSince(date.getCoreDateTime())
   }

  /**
   * A factory that returns always the same [GeodatabaseFeatureTable] instance from a [CoreGeodatabaseFeatureTable].
   */
  internal object Factory :
    WrapperCachingFactory<CoreGeodatabaseFeatureTable, GeodatabaseFeatureTable>(
      ::GeodatabaseFeatureTable
    )

}
