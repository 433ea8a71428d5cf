package com.sytenix.http.internal

import android.annotation.SuppressLint
import android.os.Looper
import android.os.NetworkOnMainThreadException
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallenge
import com.sytenix.httpcore.authentication.NetworkAuthenticationType
import com.sytenix.httpcore.authentication.ServerTrust
import com.sytenix.httpcore.internal.AuthenticationDispatcher
import com.sytenix.httpcore.internal.getCredentialOrThrow
import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509ExtendedKeyManager
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.runBlocking

/**
 * Internal utils for the SSL connection.
 */
internal object SslUtils {
    // Custom extension to retrieve the server url from the provided X509Certificate
    fun X509Certificate.getServerURL(): String {
        // Cryptographic service providers use an Abstract Syntax Notation Type 1 (ASN.1) name
        // format to specify identifying information. In this format, X500Name is used
        // to represent an issuer name. To extract just the server url, this method extracts
        // the substring starting with "CN=" and ending with the first instance of ','.
        val serverURL = subjectX500Principal.name.substringAfter("CN=").substringBefore(",")
        // For a subject of "CN=example.com,O=Org" this returns "example.com"; without "CN=",
        // substringAfter returns the whole name, cut at its first comma.
        return serverURL
    }

    /**
     * Either a key manager is returned or an [IllegalStateException] is thrown.
     * @throws [NoSuchAlgorithmException] if an appropriate provider is not found.
     * @throws [UnrecoverableKeyException] if the key cannot be recovered (e.g. the given
     *   password is wrong)
     * @throws [KeyStoreException] if this operation fails
     */
    internal fun newKeyManager(
        keyStore: KeyStore?,
        keyStorePassword: String? = null,
    ): X509ExtendedKeyManager {
        val algorithm = KeyManagerFactory.getDefaultAlgorithm()
        val keyManagerFactory = KeyManagerFactory.getInstance(algorithm)
        keyManagerFactory.init(keyStore, keyStorePassword?.toCharArray())
        val keyManagers = keyManagerFactory.keyManagers
        // Exactly one manager of type X509ExtendedKeyManager is accepted; any other result throws
        // rather than picking one.
        if (keyManagers.size != 1 || keyManagers[0] !is X509ExtendedKeyManager) {
            throw IllegalStateException("Unexpected key managers:${keyManagers.contentToString()}")
        }
        return keyManagers[0] as X509ExtendedKeyManager
    }

    /**
     * Creates a new, empty KeyStore of the given type, or of the platform's default type if none is given.
     */
    internal fun newKeyStore(
        keyStoreType: String?,
    ): KeyStore {
        val keyStore = KeyStore.getInstance(keyStoreType ?: KeyStore.getDefaultType())
        // A KeyStore must be loaded before use; a null stream and password initialize it without
        // reading key data from a stream.
        keyStore.load(null, null)
        return keyStore
    }

    /**
     * Returns the single [X509TrustManager] initialized with the given [keyStore], or throws an
     * [IllegalStateException].
     */
    internal fun newTrustManager(keyStore: KeyStore): X509TrustManager {
        val algorithm = TrustManagerFactory.getDefaultAlgorithm()
        val trustManagerFactory = TrustManagerFactory.getInstance(algorithm)
        trustManagerFactory.init(keyStore)
        val trustManagers = trustManagerFactory.trustManagers
        check(trustManagers.size == 1 && trustManagers[0] is X509TrustManager) {
            "Unexpected trust managers: ${trustManagers.contentToString()}"
        }
        return trustManagers[0] as X509TrustManager
    }

    /**
     * A [X509TrustManager] that delegates to a default trust manager. It is also capable of throwing
     * an [CertificateException] or a [CertificateExpiredException] when prompting
     * the user to accept an untrusted or an expired certificate.
     */
    @SuppressLint("CustomX509TrustManager")
    class ServerTrustManager(val authenticationDispatcher: AuthenticationDispatcher) : X509TrustManager {
        private val androidCAStore = newKeyStore("AndroidCAStore")
        private val defaultTrustManager: X509TrustManager = newTrustManager(androidCAStore)

        override fun checkClientTrusted(chain: Array<X509Certificate>?, authType: String?) {
            defaultTrustManager.checkClientTrusted(chain, authType)
        }

        override fun checkServerTrusted(chain: Array<X509Certificate>?, authType: String?) {
            try {
                defaultTrustManager.checkServerTrusted(chain, authType)
                // checkValidity throws CertificateExpiredException or
                // CertificateNotYetValidException, both CertificateExceptions, so an out-of-date
                // leaf certificate also reaches the prompt below.
                chain?.get(0)?.checkValidity()
            } catch (exception: Throwable) {
                // Only a CertificateException reaches the user prompt; any other throwable is
                // rethrown unchanged.
                if (exception is CertificateException) {
                    // Ensure that we are not running this on the Main Looper,
                    // otherwise throw an exception.
                    // The purpose is to invoke the user callback on a
                    // background thread, rather than stalling the UI.
                    val mainLooper = Looper.getMainLooper()
                    val currentLooper = Looper.myLooper()

                    // myLooper is null on threads without a Looper, and those count as background
                    // threads.
                    if (currentLooper != null && currentLooper == mainLooper) {
                        throw NetworkOnMainThreadException()
                    }

                    // prompt the user to handle the exception
                    val serverUrl = chain?.get(0)?.getServerURL() ?: ""
                    val challenge = NetworkAuthenticationChallenge(
                        hostname = serverUrl,
                        networkAuthenticationType = NetworkAuthenticationType.ServerTrust,
                        cause = exception
                    )

                    // runBlocking holds this handshake thread until the handler answers, which is
                    // why the main-thread check must come first.
                    val challengeResponse = runBlocking {
                        authenticationDispatcher.handleNetworkAuthenticationChallenge(challenge)
                    }

                    // Any credential other than ServerTrust falls through, and the original
                    // exception is rethrown.
                    val credential = challengeResponse.getCredentialOrThrow(challenge)
                    if (credential is ServerTrust) {
                        // Since the user is trusting the certificate, we will simply return
                        // back to avoid any exceptions from being thrown.
                        return
                    }
                }
                throw exception
            }
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return defaultTrustManager.acceptedIssuers
        }
    }
}
