package com.sytenix.httpcore.authentication

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The authentication type of a [NetworkCredential].
 */
@Serializable
public sealed class NetworkAuthenticationType {
    /**
     * Represents [PasswordCredential].
     */
    @Serializable
    @SerialName("password")
    public object UsernamePassword : NetworkAuthenticationType()

    /**
     * Represents [CertificateCredential].
     */
    @Serializable
    @SerialName("certificate")
    public object ClientCertificate : NetworkAuthenticationType()

    /**
     * Represents [ServerTrust].
     */
    @Serializable
    @SerialName("servertrust")
    public object ServerTrust : NetworkAuthenticationType()
}
