package com.sytenix.mapping

import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreExpiration
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * A license expiration.
 *
 * Licenses either allow or prevent expired access. See [type] for details.
 */
public class Expiration internal constructor(internal val coreExpiration: CoreExpiration) {

  private var _dateTime: Instant? = null
  public val dateTime: Instant?
    get() = _dateTime ?: coreExpiration.dateTime?.instant.also {
      _dateTime = it
    }

  /**
   * The message for the expiration.
   */
  public val message: String
    get() = coreExpiration.message

  /**
   * The type of the expiration.
   */
  public val type: ExpirationType
    get() = ExpirationType.Factory.convertToPublic(
      coreExpiration.type
    )

  /**
   * Whether the license is expired or not.
   */
  public fun isExpired(): Boolean = coreExpiration.isExpired

  public object Factory : WrappingFactory<CoreExpiration, Expiration>(::Expiration)
}
