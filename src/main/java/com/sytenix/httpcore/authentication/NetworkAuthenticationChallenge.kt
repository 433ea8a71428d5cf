package com.sytenix.httpcore.authentication

/**
 * A challenge that is presented to the user when a network authentication challenge is
 * received.
 *
 * @property hostname the hostname associated with this challenge
 * @property networkAuthenticationType the [NetworkAuthenticationType] to use for this challenge.
 * The type dictates what method of authentication to use to provide the credentials.
 * @property cause the [Throwable] that caused the challenge
 *
 */
internal data class NetworkAuthenticationChallenge(
  val hostname: String,
  val networkAuthenticationType: NetworkAuthenticationType,
  val cause: Throwable
) {
  /**
   * The number of times this challenge has failed.
   */
  internal var failureCount: Int = 0
}
