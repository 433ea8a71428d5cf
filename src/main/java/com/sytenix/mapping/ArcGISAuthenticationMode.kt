/*
 * Wraps each value of the core authentication-mode enum in a singleton subtype that keeps its core
 * value, so the two directions stay paired: each object exposes its core value, and Factory maps a
 * core value back.
 */
package com.sytenix.mapping

import com.sytenix.internal.jni.CoreArcGISAuthenticationMode

public sealed class ArcGISAuthenticationMode(
  internal val coreArcGISAuthenticationMode: CoreArcGISAuthenticationMode
) {

  public object Allowed : ArcGISAuthenticationMode(CoreArcGISAuthenticationMode.ALLOWED)

  public object Required : ArcGISAuthenticationMode(CoreArcGISAuthenticationMode.REQUIRED)

  public object Forbidden : ArcGISAuthenticationMode(CoreArcGISAuthenticationMode.FORBIDDEN)

  public object Factory {
    /**
     * The when has no else branch, so it must cover every core value; adding a core value stops
     * this compiling until a matching branch exists.
     */
    public fun convertToPublic(coreArcGISAuthenticationMode: CoreArcGISAuthenticationMode): ArcGISAuthenticationMode =
      when (coreArcGISAuthenticationMode) {
        CoreArcGISAuthenticationMode.ALLOWED -> Allowed
        CoreArcGISAuthenticationMode.REQUIRED -> Required
        CoreArcGISAuthenticationMode.FORBIDDEN -> Forbidden
      }
  }
}
