package com.sytenix.geotriggers

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGeotriggersInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Loadable information that holds a list of geotriggers.
 */
public class GeotriggersInfo internal constructor(
  internal val coreGeotriggersInfo: CoreGeotriggersInfo,
) : Loadable by LoadableImplWithCore(coreGeotriggersInfo) {

  /**
   * The geotriggers held by this info.
   */
  public val geotriggers: List<Geotrigger>
    get() {
      // The wrapped list is built on the first read and cached, so later reads return the same
      // list instance.
      return _geotriggers ?: run {
        coreGeotriggersInfo.geotriggers.convertToPublic<Geotrigger>().also { _geotriggers = it }
      }
    }

  /** The backing field for [geotriggers]. */
  private var _geotriggers: MutableListImpl<Geotrigger>? = null

  /**
   * Wraps an existing core object through the internal constructor.
   */
  internal object Factory : WrappingFactory<CoreGeotriggersInfo, GeotriggersInfo>(
    ::GeotriggersInfo
  )
}
