package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreFenceNotificationType

/**
 * Describes the type of event triggered.
 */
public sealed class FenceNotificationType(
  internal val coreFenceNotificationType: CoreFenceNotificationType
) {
  /**
   * The triggering location entered the geotrigger geometry.
   */
  public object Entered : FenceNotificationType(CoreFenceNotificationType.ENTERED)

  /**
   * The triggering location exited the geotrigger geometry.
   */
  public object Exited : FenceNotificationType(CoreFenceNotificationType.EXITED)

  internal object Factory {
    public fun convertToPublic(
      coreFenceNotificationType: CoreFenceNotificationType
    ): FenceNotificationType {
      // This when has no else branch, so a new core notification type will not compile until
      // mapped. Each case returns a shared singleton.
      return when (coreFenceNotificationType) {
        CoreFenceNotificationType.ENTERED -> Entered
        CoreFenceNotificationType.EXITED -> Exited
      }
    }
  }
}
