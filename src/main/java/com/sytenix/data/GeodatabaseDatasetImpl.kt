/*
 * Exposes a core geodatabase dataset through the public interface, reading name and type from the
 * core object on every access and caching the geodatabase wrapper after its first conversion.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreGeodatabaseDataset

internal class GeodatabaseDatasetImpl(internal val coreGeodatabaseDataset: CoreGeodatabaseDataset) : GeodatabaseDataset {

  override val name: String
    get() {
      return coreGeodatabaseDataset.name
    }

  override val type: GeodatabaseDatasetType
    get() {
      return GeodatabaseDatasetType.Factory.convertToPublic(coreGeodatabaseDataset.type)
    }

  /**
   * Cached [Geodatabase], created on first access.
   */
  private var _geodatabase : Geodatabase? = null

  override val geodatabase: Geodatabase
    get() {
      // Later reads return the cached wrapper without calling the core object again, and the !!
      // throws if the conversion yields null.
      return _geodatabase ?: Geodatabase.Factory.convertToPublic(coreGeodatabaseDataset.geodatabase)!!.also { _geodatabase = it }
    }

}
