package com.sytenix.data

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreFeatureCollection
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl
import com.sytenix.mapping.Item

/**
 * Feature collection is a user defined structure for grouping feature collection tables.
 */
public class FeatureCollection internal constructor(
  internal val coreFeatureCollection: CoreFeatureCollection
) : JsonSerializable by JsonSerializableImpl(coreFeatureCollection),
  Loadable by LoadableImplWithCore(coreFeatureCollection) {

  /**
   * Constructs a new empty [FeatureCollection].
   */
  public constructor() : this(CoreFeatureCollection())

  /**
   * Constructs a new [FeatureCollection] based on the portal [item].
   */
  public constructor(item: Item) : this(CoreFeatureCollection(item.coreItem)) {
    // Store the given item so the getter returns this same wrapper instead of converting the core
    // item again.
    _item = item
  }

  /**
   * Constructs a new [FeatureCollection] with the given [featureCollectionTables].
   */
  public constructor(featureCollectionTables: Iterable<FeatureCollectionTable>) : this(
    CoreFeatureCollection(
      featureCollectionTables.createCoreVector(CoreElementType.FEATURECOLLECTIONTABLE)
    )
  )

  private var _item: Item? = null

  /**
   * The portal item from which this feature collection was created.
   */
  public var item: Item?
    get() {
      // The item is wrapped on first read and then reused. While it stays null, every read asks
      // the core again.
      if (_item == null) {
        _item = Item.Factory.convertToPublic(coreFeatureCollection.item)
      }
      return _item
    }
    set(value) {
      // Update the cached wrapper and the core item together so they never disagree. Null clears
      // both.
      _item = value
      coreFeatureCollection.item = value?.coreItem
    }

  private lateinit var _tables: MutableListImpl<FeatureCollectionTable>

  /**
   * The list of feature collection tables in the collection.
   */
  public val tables: MutableList<FeatureCollectionTable>
    get() {
      // Built on first access and then reused, so every caller gets the same list instance.
      if (!::_tables.isInitialized) {
        _tables = coreFeatureCollection.tables.convertToPublic()
      }
      return _tables
    }

  private lateinit var _unknownJson: MutableDictionaryImpl<String, Any>

  internal val unknownJson: MutableMap<String, Any>
    get() {
      // Converted on first access and reused afterwards, like tables.
      if (!::_unknownJson.isInitialized) {
        _unknownJson = coreFeatureCollection.unknownJSON.convertToPublic()
      }
      return _unknownJson
    }

  private lateinit var _unsupportedJson: MutableDictionaryImpl<String, Any>

  internal val unsupportedJson: MutableMap<String, Any>
    get() {
      if (!::_unsupportedJson.isInitialized) {
        _unsupportedJson = coreFeatureCollection.unsupportedJSON.convertToPublic()
      }
      return _unsupportedJson
    }

  internal object Factory : WrappingFactory<CoreFeatureCollection, FeatureCollection>({
    FeatureCollection(it)
  })

  public companion object {
    /**
     * Creates a feature collection [FeatureCollection] from a JSON string.
     */
    public fun fromJsonOrNull(json: String): FeatureCollection? {
      // Any Throwable from parsing or wrapping becomes a null result, so this never throws for bad
      // JSON.
      return try {
        Factory.convertToPublic(CoreFeatureCollection.fromJSON(json))
      } catch (e: Throwable) {
        null
      }
    }
  }
}
