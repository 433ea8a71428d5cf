/*
 * Maps a core item to its public wrapper by reading its object type and passing it to the
 * portal-item or local-item factory; null input or any other type yields null.
 */
package com.sytenix.mapping

import com.sytenix.internal.jni.CoreItem
import com.sytenix.internal.jni.CoreItemType
import com.sytenix.internal.jni.CoreLocalItem
import com.sytenix.internal.jni.CorePortalItem
import com.sytenix.internal.wrapping.ArcGISFactory

public open class ItemFactory: ArcGISFactory<CoreItem, Item>() {
  override fun convertToPublic(coreObject: CoreItem?): Item? {
    var item: Item? = null
    val coreType = coreObject?.objectType
    when(coreType) {
      // The cast relies on the reported type matching the core subclass, and a null from the
      // delegate factory throws.
      CoreItemType.PORTALITEM -> item = PortalItem.Factory.convertToPublic(
        coreObject as CorePortalItem)!!
      CoreItemType.LOCALITEM -> item = LocalItem.Factory.convertToPublic(
        coreObject as CoreLocalItem)!!
      else -> {}
    }
    return item
  }
}
