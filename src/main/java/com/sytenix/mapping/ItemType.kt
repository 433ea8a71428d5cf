package com.sytenix.mapping

import com.sytenix.internal.jni.CoreItemType

/** A sealed class that represents the types of items available. */
public sealed class ItemType(internal val coreItemType: CoreItemType) {

  public object Unknown : ItemType(CoreItemType.UNKNOWN)

  public object PortalItem : ItemType(CoreItemType.PORTALITEM)

  public object LocalItem : ItemType(CoreItemType.LOCALITEM)

  internal object Factory {
    /**
     * Creates a new instance of [ItemType] from the given [CoreItemType].
     */
    fun convertToPublic(coreItemType: CoreItemType): ItemType {
      // This when is used as a value and has no else branch, so it must cover every CoreItemType.
      // A new constant will fail to compile here until it is mapped.
      return when (coreItemType) {
        CoreItemType.UNKNOWN -> Unknown
        CoreItemType.PORTALITEM -> PortalItem
        CoreItemType.LOCALITEM -> LocalItem
      }
    }
  }
}
