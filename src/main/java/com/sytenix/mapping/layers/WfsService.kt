package com.sytenix.mapping.layers

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreWFSService
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A WFS service, which provides web-based access to geographic data.
 */
public class WfsService internal constructor(internal val coreWfsService: CoreWFSService) :
  Loadable by LoadableImplWithCore(coreWfsService) {

  /**
   * Caches the converted dictionary, so every read of `customParameters` returns the same object.
   * It is exposed as a read-only `Map`.
   */
  private var _customParameters: MutableDictionaryImpl<String, String>? = null

  /**
   * A map of additional parameters that are sent with each query to the WFS service.
   */
  public val customParameters: Map<String, String>
    get() {
      return _customParameters ?: coreWfsService.customParameters.convertToPublic<String, String>().also {
        _customParameters = it
      }
    }

  /**
   * Like `_extent` style caches, a null `serviceInfo` is not kept. Reads retry the conversion
   * until the core object returns one.
   */
  private var _serviceInfo: WfsServiceInfo? = null

  /**
   * Creates a `WfsService` by specifying the WFS service URL.
   *
   * @param url The URL of the WFS service.
   */
  public constructor(url: String) : this(CoreWFSService(url))

  /**
   * A WfsServiceInfo object contains metadata about a WFS service.
   */
  public val serviceInfo: WfsServiceInfo?
    get() {
      return _serviceInfo ?: WfsServiceInfo.Factory.convertToPublic(coreWfsService.serviceInfo).also {
        _serviceInfo = it
      }
    }

  /**
   * Read straight from the core object on each access, with no cache.
   */
  public val url: String
    get() {
      return coreWfsService.url
    }

  internal object Factory : WrappingFactory<CoreWFSService, WfsService>(::WfsService)

}
