/*
 * Maps each concrete credential subclass to its serializable authentication type object.
 */
@file:JvmName("NetworkCredentialKt")

package com.sytenix.httpcore.authentication

/**
 * Returns the type of this credential as a [NetworkAuthenticationType].
 */
internal fun NetworkCredential.toNetworkAuthenticationType(): NetworkAuthenticationType {
    // No else branch is needed because NetworkCredential is sealed, so a new subclass won't
    // compile until it gets a branch here.
    return when (this) {
        is PasswordCredential -> NetworkAuthenticationType.UsernamePassword
        is CertificateCredential -> NetworkAuthenticationType.ClientCertificate
        is ServerTrust -> NetworkAuthenticationType.ServerTrust
    }
}
