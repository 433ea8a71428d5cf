package com.sytenix.http.internal.pki

import android.os.Looper
import android.os.NetworkOnMainThreadException
import android.security.KeyChain
import com.sytenix.ArcGISEnvironment
import com.sytenix.exceptions.NetworkAuthenticationException
import com.sytenix.http.internal.SslUtils
import com.sytenix.httpcore.authentication.CertificateCredential
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallenge
import com.sytenix.httpcore.authentication.NetworkAuthenticationType
import com.sytenix.httpcore.internal.AuthenticationDispatcher
import com.sytenix.httpcore.internal.getCredentialOrThrow
import com.sytenix.internal.javaextensions.hostName
import kotlinx.coroutines.runBlocking
import java.net.Socket
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate
import javax.net.ssl.SSLEngine
import javax.net.ssl.X509ExtendedKeyManager

/**
 * A key manager that intercepts the client certificate selection.
 *
 * When a client alias is requested, the [authenticationDispatcher] is asked for a
 * credential. If it does not provide a [CertificateCredential] with a non-empty alias,
 * the calls are delegated to the [defaultKeyManager]. Certificate chains and private
 * keys for a non-empty alias are read from the Android [KeyChain].
 */
internal class PkiKeyManager(val authenticationDispatcher: AuthenticationDispatcher) :
    X509ExtendedKeyManager() {

    /**
     * Built on first use, so a manager whose aliases all come from the dispatcher never creates
     * it.
     */
    private val defaultKeyManager: X509ExtendedKeyManager by lazy { SslUtils.newKeyManager(null) }

    // Request the credential to be used to open the socket connection.
    // If no certificate credential with an alias is provided, fall back to the default key manager.
    override fun chooseClientAlias(
        keyType: Array<out String>?,
        issuers: Array<out Principal>?,
        socket: Socket?
    ): String? {
        // Guard against performing a synchronous request on the main thread
        val looper = Looper.myLooper()
        // The dispatcher is awaited with runBlocking below, so the calling thread stalls until a
        // credential arrives. Threads without a looper get null here and are allowed.
        if (looper != null && looper == Looper.getMainLooper()) throw NetworkOnMainThreadException()

        // A null socket gives an empty hostname rather than failing.
        val authChallenge = NetworkAuthenticationChallenge(
            hostname = socket?.hostName ?: "",
            networkAuthenticationType = NetworkAuthenticationType.ClientCertificate,
            cause = NetworkAuthenticationException.ForbiddenException("Certificate Required")
        )
        // The TLS handshake thread is blocked until the dispatcher resolves the challenge.
        val credential =
            runBlocking { authenticationDispatcher.handleNetworkAuthenticationChallenge(authChallenge) }
                .getCredentialOrThrow(authChallenge)
        // An empty alias counts as no choice. This keeps any alias returned from the dispatcher
        // non-empty, which is what sends getCertificateChain and getPrivateKey to KeyChain.
        return if (credential is CertificateCredential && credential.alias.isNotEmpty()) {
            credential.alias
        } else {
            defaultKeyManager.chooseClientAlias(keyType, issuers, socket)
        }
    }

    /**
     * Only socket-based selection consults the dispatcher. SSLEngine selection always uses the
     * default manager.
     */
    override fun chooseEngineClientAlias(
        keyType: Array<out String>?,
        issuers: Array<out Principal>?,
        engine: SSLEngine?
    ): String? {
        return defaultKeyManager.chooseEngineClientAlias(keyType, issuers, engine)
    }

    override fun chooseServerAlias(
        keyType: String?,
        issuers: Array<out Principal>?,
        socket: Socket?
    ): String? {
        return defaultKeyManager.chooseServerAlias(keyType, issuers, socket)
    }

    override fun chooseEngineServerAlias(
        keyType: String?,
        issuers: Array<out Principal>?,
        engine: SSLEngine?
    ): String? {
        return defaultKeyManager.chooseEngineServerAlias(keyType, issuers, engine)
    }

    override fun getCertificateChain(alias: String?): Array<X509Certificate>? {
        // A null or empty alias is never produced from the dispatcher, so it is handed back to the
        // default manager.
        return if (alias.isNullOrEmpty()) {
            defaultKeyManager.getCertificateChain(alias)
        } else {
            // Throws IllegalStateException if the application context was never set.
            val context = checkNotNull(ArcGISEnvironment.applicationContext) {
                "ArcGISEnvironment.applicationContext must be initialized"
            }
            KeyChain.getCertificateChain(context, alias)
        }
    }

    override fun getClientAliases(keyType: String?, issuers: Array<out Principal>?): Array<String>? {
        return defaultKeyManager.getClientAliases(keyType, issuers)
    }

    override fun getPrivateKey(alias: String?): PrivateKey? {
        return if (alias.isNullOrEmpty()) {
            defaultKeyManager.getPrivateKey(alias)
        } else {
            val context = checkNotNull(ArcGISEnvironment.applicationContext) {
                "ArcGISEnvironment.applicationContext must be initialized"
            }
            // Looks up the key in KeyChain under the alias chosen in chooseClientAlias.
            KeyChain.getPrivateKey(context, alias)
        }
    }

    override fun getServerAliases(keyType: String?, issuers: Array<out Principal>?): Array<String>? {
        return defaultKeyManager.getServerAliases(keyType, issuers)
    }
}
