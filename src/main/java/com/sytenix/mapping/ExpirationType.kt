/*
 * Maps the native expiration type onto two singleton subclasses, each keeping its native value.
 * Expiration.type goes from native to public through Factory, and the field goes back the other
 * way.
 */
package com.sytenix.mapping

import com.sytenix.internal.jni.CoreExpirationType

public sealed class ExpirationType(internal val coreExpirationType: CoreExpirationType) {
  /**
   * Expired licenses may still be used.
   */
  public object AllowExpiredAccess : ExpirationType(CoreExpirationType.ALLOWEXPIREDACCESS)

  /**
   * Expired licenses cannot be used.
   */
  public object PreventExpiredAccess : ExpirationType(CoreExpirationType.PREVENTEXPIREDACCESS)

  public object Factory {
    /**
     * This when has no else branch, so it must stay exhaustive over the native enum. Each call
     * returns the same object, so callers may compare results with ===.
     */
    public fun convertToPublic(coreExpirationType: CoreExpirationType): ExpirationType =
      when (coreExpirationType) {
        CoreExpirationType.ALLOWEXPIREDACCESS -> AllowExpiredAccess
        CoreExpirationType.PREVENTEXPIREDACCESS -> PreventExpiredAccess
      }
  }
}
