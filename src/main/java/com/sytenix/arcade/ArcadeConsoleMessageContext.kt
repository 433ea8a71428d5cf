/*
 * Wraps a core console message context and exposes its information map and its profile. The map is
 * converted from the core object on the first read and then reused, while the profile is converted
 * again on every access.
 */
package com.sytenix.arcade

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreArcadeConsoleMessageContext
import com.sytenix.internal.wrapping.WrappingFactory

public class ArcadeConsoleMessageContext internal constructor(
  internal val coreArcadeConsoleMessageContext: CoreArcadeConsoleMessageContext,
) {
  internal object Factory : WrappingFactory<CoreArcadeConsoleMessageContext, ArcadeConsoleMessageContext>(::ArcadeConsoleMessageContext)

  private lateinit var _information: MutableDictionaryImpl<String, String>

  /**
   * Information obtained from the script, if the `default_fields` hint is enabled within script.
   */
  public val information: Map<String, String>
    get() {
      /**
       * The isInitialized check runs the core call and conversion at most once per wrapper.
       */
      if (!::_information.isInitialized) {
        _information = coreArcadeConsoleMessageContext.getInformation().convertToPublic()
      }
      return _information
    }

  /**
   * An ArcadeProfile object.
   */
  public val profile: ArcadeProfile
    get() = ArcadeProfile.Factory.convertToPublic(coreArcadeConsoleMessageContext.getProfile())
}
