package com.sytenix.mapping

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreLocalItem
import com.sytenix.internal.wrapping.WrapperCachingFactory
import java.util.concurrent.CancellationException

/**
 * Encapsulates a local `ArcGISMap` or `ArcGISScene`.
 *
 * Properties of this item can be edited with various operations, but they will only be applied when
 * this item is updated by calling [updateItemProperties].
 */
public class LocalItem(
  internal val coreLocalItem: CoreLocalItem,
  addToCache: Boolean
) : Item(coreLocalItem) {

  /**
   * When addToCache is true, this instance is registered with Factory under coreLocalItem as soon
   * as it is constructed.
   */
  init {
    if (addToCache) {
      Factory.cache(coreLocalItem, this)
    }
  }

  public var originalPortalItemId: String
    get() = coreLocalItem.originalPortalItemId
    set(value) { coreLocalItem.originalPortalItemId = value }

  public var path: String?
    get() = coreLocalItem.path
    set(value) { coreLocalItem.path = value }

  public val portalUrl: String?
    get() = coreLocalItem.portalURL

  /**
   * The setter stores only the core value. Reads map it back through LocalItemType.Factory, so
   * they return one of the shared singleton objects.
   */
  public var type: LocalItemType
    get() = LocalItemType.Factory.convertToPublic(coreLocalItem.type)
    set(value) { coreLocalItem.type = value.coreLocalItemType }

  /**
   * Updates the local item with this item's properties.
   */
  override suspend fun updateItemProperties(): Result<Unit> = runCatching {
    // The !! throws if no task wrapper comes back. runCatching turns that into a failed Result.
    CoreTaskWrapper.Factory.convertToPublic(coreLocalItem.updateItemPropertiesAsync())!!.await<Unit>()
    Unit
  }.onFailure {
    // Cancellation is propagated instead of being captured in the result.
    if (it is CancellationException) throw it
  }

  internal object Factory : WrapperCachingFactory<CoreLocalItem, LocalItem>(::LocalItem)
}
