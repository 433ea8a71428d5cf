package com.sytenix.httpcore.authentication

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreArcGISCredential
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl
import java.util.concurrent.CancellationException

/**
 * A base class for a credential to access secure resources.
 *
 * @param coreArcGISCredential the JNI object to wrap
 */
public sealed class ArcGISCredential(
    // The property used to access the internals of this instance
    internal val coreArcGISCredential: CoreArcGISCredential
) : JsonSerializable by JsonSerializableImpl(coreArcGISCredential) {

    // The cached wrapper of the credential's unknown JSON
    private var _unknownJson: MutableDictionaryImpl<String, Any>? = null
    // The cached wrapper of the credential's unsupported JSON
    private var _unsupportedJson: MutableDictionaryImpl<String, Any>? = null

    /**
     * Generates token information from the credential.
     *
     * The failure is returned in the [Result]; cancellation is rethrown.
     */
    internal suspend fun getArcGISTokenInfo(): Result<ArcGISTokenInfo> {
        // runCatching catches every exception, including CancellationException, so cancellation
        // has to be separated out below.
        val result = runCatching {
            val taskWrapper =
                CoreTaskWrapper.Factory.convertToPublic(coreArcGISCredential.getArcGISTokenInfoAsync())!!
            taskWrapper.await { coreElement ->
                ArcGISTokenInfo.Factory.convertToPublic(coreElement.getValueAsArcGISTokenInfo())!!
            }
        }
        val exception = result.exceptionOrNull()
        // Cancellation is rethrown instead of being returned as a failed Result, so a cancelled
        // coroutine stops rather than carrying on with a failure value.
        if (exception is CancellationException) {
            throw exception
        }
        return result
    }

    /**
     * The type of credential.
     */
    internal val objectType: ArcGISCredentialType
        get() = ArcGISCredentialType.Factory.convertToPublic(coreArcGISCredential.objectType)

    /**
     * The referer from the credential
     */
    public val referer: String
        get() = coreArcGISCredential.referer

    /**
     * The server context from the credential
     */
    public val serverContext: String
        get() = coreArcGISCredential.serverContext

    /**
     * The unknown JSON of the credential.
     */
    internal val unknownJson: Map<String, Any>
        get() {
            // The wrapper is converted once, on first read, and every later read returns that same
            // cached map instance.
            _unknownJson?.let {
                return it
            }

            val result: MutableDictionaryImpl<String, Any> = coreArcGISCredential.unknownJSON.convertToPublic()
            _unknownJson = result

            return result
        }

    /**
     * The unsupported JSON of the credential.
     */
    internal val unsupportedJson: Map<String, Any>
        get() {
            // Same caching rule as unknownJson: converted once, then the cached map is returned.
            _unsupportedJson?.let {
                return it
            }

            val result: MutableDictionaryImpl<String, Any> = coreArcGISCredential.unsupportedJSON.convertToPublic()
            _unsupportedJson = result

            return result
        }

    /**
     * The username from the credential
     */
    public val username: String
        get() = coreArcGISCredential.username

    /**
     * The hash comes from the wrapped core object, so it agrees with equals, which compares core
     * objects. The core hash is narrowed with toInt().
     */
    public override fun hashCode(): Int {
        return coreArcGISCredential.hash().toInt()
    }

    public override fun equals(other: Any?): Boolean {
        // Two wrappers are equal when their core credentials are equal, even if they are different
        // wrapper instances.
        return other is ArcGISCredential && coreArcGISCredential == other.coreArcGISCredential
    }

    /**
     * Indicates whether or not the credential is valid.
     */
    internal fun isValid(): Boolean {
        return coreArcGISCredential.isValid()
    }

    /**
     * Indicates whether or not the token can be passed in a request header.
     */
    internal fun isTokenInHeaderSupported(): Boolean {
        return coreArcGISCredential.isTokenInHeaderSupported()
    }

    /**
     * This factory creates the corresponding `ArcGISCredential` for a serialized JSON string and returns null if an
     * [ArcGISCredential] could not be created.
     */
    public companion object {
        public fun fromJsonOrNull(json: String): ArcGISCredential? {
            // Any Throwable raised while parsing gives null. The factory also gives null for a
            // credential type it does not map.
            return try {
                Factory.convertToPublic(CoreArcGISCredential.fromJSON(json))
            } catch (e: Throwable) {
                null
            }
        }
    }


    /**
     * A factory for creating [ArcGISCredential]s from [CoreArcGISCredential]s.
     */
    public object Factory : ArcGISCredentialFactory()
}
