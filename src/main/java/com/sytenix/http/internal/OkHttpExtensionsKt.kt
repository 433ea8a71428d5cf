@file:JvmName("OkHttpExtensionsKt")

package com.sytenix.http.internal

import com.sytenix.http.internal.pki.PkiKeyManager
import com.sytenix.httpcore.internal.AuthenticationDispatcher
import okhttp3.Headers
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import java.net.CookieManager
import javax.net.ssl.SSLContext

internal const val ANDROID_CA_STORE: String = "AndroidCAStore"
internal const val NTLM: String = "NTLM"
internal const val TLS: String = "TLS"
internal const val WWW_AUTHENTICATE_HEADER: String = "WWW-Authenticate"

/**
 * Set the cookie manager on the OkHttpClient.Builder.
 */
internal fun OkHttpClient.Builder.configureCookieStore(cookieManager: CookieManager): OkHttpClient.Builder = apply {
  cookieJar(JavaNetCookieJar(cookieManager))
}

/**
 * Sets the SSL socket factory using the TLS protocol, with a PKI key manager and a server trust manager.
 */
internal fun OkHttpClient.Builder.configureSslSocketFactory(
  authenticationDispatcher: AuthenticationDispatcher): OkHttpClient.Builder = apply {
  // The lazy key manager is still created here, because its value is read when the context is
  // initialized below.
  val pkiKeyManager = lazy { PkiKeyManager(authenticationDispatcher) }
  val sslContext = SSLContext.getInstance(TLS)
  val serverTrustManager = SslUtils.ServerTrustManager(authenticationDispatcher)
  // A null random source makes the context use the platform default.
  sslContext.init(
    arrayOf(pkiKeyManager.value),
    arrayOf(serverTrustManager),
    null
  )
  val newSslSocketFactory = sslContext.socketFactory
  // The same trust manager is given to OkHttp so its certificate checks match the ones the socket
  // factory performs.
  sslSocketFactory(newSslSocketFactory, serverTrustManager)
}

/**
 * Gets a boolean value that indicates whether the WWW-Authenticate header equals "NTLM" in a case-insensitive way.
 */
internal val Headers.hasNtlmHeader: Boolean
  get() = this.values(WWW_AUTHENTICATE_HEADER).any { it.equals(NTLM, true) }
