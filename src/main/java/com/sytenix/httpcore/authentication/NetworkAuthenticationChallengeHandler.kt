package com.sytenix.httpcore.authentication

/**
 * A callback for network authentication challenges.
 */
internal interface NetworkAuthenticationChallengeHandler {

  /**
   * Respond to a network authentication challenge.
   *
   * @param challenge the network authentication challenge to handle
   * @return the response to the authentication challenge
   */
  suspend fun handleNetworkAuthenticationChallenge(challenge: NetworkAuthenticationChallenge): NetworkAuthenticationChallengeResponse
}
