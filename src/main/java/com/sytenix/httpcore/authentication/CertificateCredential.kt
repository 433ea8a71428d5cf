package com.sytenix.httpcore.authentication

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A network credential backed by a certificate, identified by its [alias].
 */
@Serializable
@SerialName("certificate")
public data class CertificateCredential internal constructor(
    val alias: String
) : NetworkCredential()
