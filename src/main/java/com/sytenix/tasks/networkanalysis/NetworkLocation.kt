/*
 * Wraps a CoreNetworkLocation so public code can read and write its side flag, source name and
 * source object position. The flag and name pass straight through to the core object on every
 * access. sourceObjectPosition keeps a cached public wrapper that is built on first read and
 * replaced on each write.
 */
package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreNetworkLocation
import com.sytenix.internal.wrapping.WrappingFactory

public class NetworkLocation public constructor(internal val coreNetworkLocation: CoreNetworkLocation) {

  public constructor() : this(CoreNetworkLocation())

  /**
   * Cache for the public position wrapper; null means it has not been built yet, so the next read
   * converts the core value again.
   */
  private var _sourceObjectPosition: SourceObjectPosition? = null

  public var onRightSideOfSource: Boolean
    get() = coreNetworkLocation.onRightSideOfSource
    set(value) {
      coreNetworkLocation.onRightSideOfSource = value
    }

  public var sourceName: String
    get() = coreNetworkLocation.sourceName

    set(value) {
      coreNetworkLocation.sourceName = value
    }

  public var sourceObjectPosition: SourceObjectPosition?
    get() {
      var _sourceObjectPosition2 = _sourceObjectPosition
      if (_sourceObjectPosition2 == null) {
        _sourceObjectPosition2 =
          SourceObjectPosition.Factory.convertToPublic(coreNetworkLocation.sourceObjectPosition)
        _sourceObjectPosition = _sourceObjectPosition2
      }
      return _sourceObjectPosition2
    }
    set(value) {
      // Later reads return this same instance, and a null value clears the cache so the next read
      // converts from the core object.
      _sourceObjectPosition = value
      coreNetworkLocation.sourceObjectPosition = value?.coreSourceObjectPosition
    }

  internal object Factory : WrappingFactory<CoreNetworkLocation, NetworkLocation>(::NetworkLocation)
}
