@file:JvmName("ErrorFactoryKt")

package com.sytenix.internal

import com.sytenix.exceptions.ArcGISAuthenticationException
import com.sytenix.exceptions.ArcGISException
import com.sytenix.exceptions.ExpirationException
import com.sytenix.exceptions.GeocodeException
import com.sytenix.exceptions.GeodatabaseException
import com.sytenix.exceptions.GeotriggerException
import com.sytenix.exceptions.JsonException
import com.sytenix.exceptions.LicensingException
import com.sytenix.exceptions.MappingException
import com.sytenix.exceptions.MotionSensorException
import com.sytenix.exceptions.NetworkAnalystException
import com.sytenix.exceptions.ObjectAlreadyOwnedException
import com.sytenix.exceptions.OperationCancelledException
import com.sytenix.exceptions.ServiceException
import com.sytenix.exceptions.SymbolDictionaryException
import com.sytenix.internal.jni.CoreError
import com.sytenix.internal.jni.CoreErrorDomainType
import com.sytenix.internal.jni.CoreErrorType
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.TimeoutException

/**
 * Converts the CoreError into either a platform [Throwable] or a public [ArcGISException].
 *
 * A user-defined failure is returned as it is. Runtime errors are mapped by their code range to a
 * platform exception or a subclass of [ArcGISException]; a platform exception gets an [ArcGISException]
 * describing the native error as its cause. Server errors become a [ServiceException].
 */
internal fun CoreError.convertToPublic(): Throwable {
    // Errors outside the runtime and server domains always become a generic ArcGISException.
    return when (domain) {
        CoreErrorDomainType.ARCGISRUNTIME -> {
            val errorType = CoreErrorType.fromValue(code)
            if (errorType == CoreErrorType.COMMONUSERDEFINEDFAILURE) {
                // The failure was raised by user code; hand it back unchanged.
                userDefinedFailure as Throwable
            } else {
                // Ranges are tested in order. Codes 0..999 and 10000..10999 first try a matching
                // platform exception, and fall back to ArcGISException when there is none.
                when (code) {
                    in 0..999, in 10000..10999 -> {
                        toPlatformExceptionOrNull(errorType)
                            ?: ArcGISException.create(this)
                    }

                    in 3000..3999 -> GeodatabaseException(this)

                    in 4000..4999 -> GeocodeException(this)

                    in 5000..5999 -> NetworkAnalystException(this)

                    // Because this follows the ranges above, it is reached only when this value
                    // lies outside all of them.
                    CoreErrorType.NAVIGATIONREROUTINGNOTSUPPORTEDBYSERVICE.value ->
                        NetworkAnalystException(this)

                    in 6000..6999 -> JsonException(this)

                    in 7000..7999 -> MappingException(this)

                    in 8000..8999 -> LicensingException(this)

                    in 16000..16999 -> GeotriggerException(this)

                    in 17000..17999 -> MotionSensorException(this)

                    in 18000..18999 -> toAuthenticationException(errorType)

                    in 19000..19999 -> SymbolDictionaryException(this)

                    else -> {
                        ArcGISException.create(this)
                    }
                }.also {
                    // Platform exceptions carry the ArcGIS error as their cause.
                    if (it !is ArcGISException) {
                        // initCause may be called only once per Throwable. The java exceptions
                        // built from a message alone have no cause yet, so the native error can be
                        // attached here.
                        it.initCause(ArcGISException.create(this))
                    }
                }
            }
        }

        CoreErrorDomainType.ARCGISSERVER -> {
            val responseCode = code
            val additionalDetails = concatenatedMessage()
            // The server response code and the joined messages are kept, and the full error is
            // attached as an ArcGISException cause.
            ServiceException(
                responseCode,
                additionalDetails,
                ArcGISException.create(this)
            )
        }

        else -> {
            ArcGISException.create(this)
        }
    }
}

/**
 * The CoreError has a message, and, optionally, an additional message. This method
 * takes the CoreError message, and, if there is one, the CoreError additionalMessage, and concatenates
 * them with a colon.
 */
private fun CoreError.concatenatedMessage(): String {
    // For example, message "Failed" with additionalMessage "timeout" gives "Failed: timeout". A
    // null or empty additionalMessage gives just "Failed".
    return if (additionalMessage.isNullOrEmpty()) message else "$message: $additionalMessage"
}

/**
 * Converts the given error type to an ArcGISAuthenticationException or creates a general one.
 */
private fun CoreError.toAuthenticationException(errorType: CoreErrorType): ArcGISAuthenticationException =
    when (errorType) {
        CoreErrorType.AUTHENTICATIONINVALIDCREDENTIALS -> {
            ArcGISAuthenticationException.InvalidCredentialException(this)
        }

        CoreErrorType.AUTHENTICATIONUNABLETODETERMINETOKENURL -> {
            ArcGISAuthenticationException.UnableToDetermineTokenUrlException(this)
        }

        CoreErrorType.AUTHENTICATIONTOKENEXPIRED -> {
            ArcGISAuthenticationException.TokenExpiredException(this)
        }

        CoreErrorType.AUTHENTICATIONTOKENREQUIRED -> {
            ArcGISAuthenticationException.TokenRequiredException(this)
        }

        CoreErrorType.AUTHENTICATIONINVALIDAPIKEY -> {
            ArcGISAuthenticationException.InvalidApiKeyException(this)
        }

        CoreErrorType.AUTHENTICATIONINVALIDTOKEN -> {
            ArcGISAuthenticationException.InvalidTokenException(this)
        }

        CoreErrorType.AUTHENTICATIONFORBIDDEN -> {
            ArcGISAuthenticationException.ForbiddenException(this)
        }

        CoreErrorType.AUTHENTICATIONSSLREQUIRED -> {
            ArcGISAuthenticationException.SslRequiredException(this)
        }

        CoreErrorType.AUTHENTICATIONCREDENTIALCANNOTBESHARED -> {
            ArcGISAuthenticationException.CredentialCannotBeSharedException(this)
        }

        CoreErrorType.AUTHENTICATIONOAUTHFAILURE -> {
            ArcGISAuthenticationException.OAuthException(this)
        }

        else -> {
            // Codes in 18000..18999 without a dedicated subclass still become an authentication
            // exception.
            ArcGISAuthenticationException.create(this)
        }
    }

/**
 * Converts enum value to the equivalent of a platform exception, or null if no conversion is possible
 */
private fun CoreError.toPlatformExceptionOrNull(
    errorType: CoreErrorType
): Throwable? = when (errorType) {
    // These carry only the message text. convertToPublic adds the native error as their cause.
    CoreErrorType.COMMONFILE, CoreErrorType.COMMONIO -> IOException(message)

    CoreErrorType.COMMONFILENOTFOUND -> FileNotFoundException(message)

    CoreErrorType.COMMONINVALIDARGUMENT,
    CoreErrorType.STDINVALIDARGUMENT,
    CoreErrorType.STDRANGEERROR -> IllegalArgumentException(message)

    CoreErrorType.COMMONOUTOFRANGE, CoreErrorType.STDOUTOFRANGE ->
        IndexOutOfBoundsException(message)

    CoreErrorType.COMMONILLEGALSTATE,
    CoreErrorType.COMMONINVALIDCALL,
    CoreErrorType.COMMONINVALIDACCESS,
    CoreErrorType.STDBADFUNCTIONCALL -> IllegalStateException(message)

    CoreErrorType.COMMONNULLPTR -> NullPointerException(message)

    CoreErrorType.COMMONNOTIMPLEMENTED -> UnsupportedOperationException(message)

    // Unlike the java exceptions above, these are built from the CoreError itself.
    CoreErrorType.COMMONOBJECTALREADYOWNED -> ObjectAlreadyOwnedException(this)

    CoreErrorType.COMMONTIMEOUT -> TimeoutException(message)

    CoreErrorType.COMMONUSERCANCELED -> OperationCancelledException(message)

    CoreErrorType.COMMONINVALIDJSON -> JsonException(this)

    CoreErrorType.COMMONEXPIRED -> ExpirationException(this)

    else -> null
}
