package com.sytenix.httpcore.authentication

/**
 * A response to an authentication challenge.
 */
internal sealed class NetworkAuthenticationChallengeResponse {

  /**
   * Continue with the given credential.
   *
   * @property credential the credential to continue with
   */
  internal data class ContinueWithCredential(val credential: NetworkCredential) : NetworkAuthenticationChallengeResponse()

  /**
   * Continue and fail with the given error. The challenge will complete with the given
   * error.
   *
   * @property error the exception to complete the challenge with
   */
  internal data class ContinueAndFailWithError (val error: Throwable) : NetworkAuthenticationChallengeResponse()

  /**
   * Continue without providing a credential. The challenge will complete and remain
   * unhandled.
   */
  internal object ContinueAndFail : NetworkAuthenticationChallengeResponse()

  /**
   * Cancel the challenge i.e. do nothing in response.
   */
  internal object Cancel : NetworkAuthenticationChallengeResponse()
}
