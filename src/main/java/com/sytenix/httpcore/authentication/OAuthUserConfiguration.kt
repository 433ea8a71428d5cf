package com.sytenix.httpcore.authentication

import com.sytenix.internal.androidextensions.determineCultureWithNewIso
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreOAuthUserConfiguration
import com.sytenix.internal.jni.CoreUserInterfaceStyle
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl
import java.util.Locale

/**
 * Represents an OAuth2 user configuration.
 */
public class OAuthUserConfiguration internal constructor(
    internal val coreOAuthUserConfiguration: CoreOAuthUserConfiguration
) : JsonSerializable by JsonSerializableImpl(coreOAuthUserConfiguration) {

    /**
     * Creates an OAuth2 user configuration.
     *
     * @param portalUrl The URL to the portal that will be used to authenticate.
     * @param clientId The Client Identifier for the application being authenticated.
     * @param redirectUrl The redirect (or callback) URL to redirect back into the application from
     * the OAuth page.
     * @param culture Specifies the culture for the login page. The default value is your own local culture.
     * @param refreshTokenExpirationInterval The refresh token expiration interval to use for this portal.
     * @param refreshTokenExchangeInterval The refresh token exchange interval to use for this portal.
     * @param federatedTokenExpirationInterval The federated token expiration interval in minutes, or null
     * if none is set.
     * @param showCancelButton if true, the Cancel button is visible. Otherwise,
     * the Cancel button is not visible. The default value is true.
     * @param userInterfaceStyle the [UserInterfaceStyle] of the OAuth page created by this user configuration.
     * The default value is UserInterfaceStyle.Unspecified.
     * @param preferPrivateWebBrowserSession if true, prefer using a private web browser session.
     * The default value is false.
     */
    public constructor(
        portalUrl: String,
        clientId: String,
        redirectUrl: String,
        culture: Locale = Locale.getDefault(),
        refreshTokenExpirationInterval: RefreshTokenExpirationInterval =
            RefreshTokenExpirationInterval.Default,
        refreshTokenExchangeInterval: RefreshTokenExchangeInterval =
            RefreshTokenExchangeInterval.Never,
        federatedTokenExpirationInterval: Int? = null,
        showCancelButton: Boolean = true,
        userInterfaceStyle: UserInterfaceStyle = UserInterfaceStyle.Unspecified,
        preferPrivateWebBrowserSession: Boolean = false
    ) : this(
        CoreOAuthUserConfiguration(
            portalUrl,
            clientId,
            redirectUrl,
            culture.determineCultureWithNewIso(),
            refreshTokenExpirationInterval.minutes,
            refreshTokenExchangeInterval.minutes,
            federatedTokenExpirationInterval ?: 0,
            showCancelButton,
            userInterfaceStyle.coreUserInterfaceStyle,
            preferPrivateWebBrowserSession
        )
    )

    /**
     * The unknown JSON, converted on first access and cached.
     */
    private lateinit var _unknownJson: MutableDictionaryImpl<String, Any>
    internal val unknownJson: Map<String, Any>
        get() {
            // Converts only on the first read; every later read returns the same cached map
            // instance.
            if (!::_unknownJson.isInitialized) {
                _unknownJson = coreOAuthUserConfiguration.unknownJSON.convertToPublic()
            }
            return _unknownJson
        }

    /**
     * The unsupported JSON, converted on first access and cached.
     */
    private lateinit var _unsupportedJson: MutableDictionaryImpl<String, Any>
    internal val unsupportedJson: Map<String, Any>
        get() {
            // Same first-read caching as unknownJson: converted once and then reused.
            if (!::_unsupportedJson.isInitialized) {
                _unsupportedJson = coreOAuthUserConfiguration.unsupportedJSON.convertToPublic()
            }
            return _unsupportedJson
        }

    /**
     * The Client Identifier for the application being authenticated.
     */
    public val clientId: String
        get() = coreOAuthUserConfiguration.clientId

    /**
     * The culture for the authentication page. The default value is your own local culture.
     */
    public val culture: Locale
        get() = coreOAuthUserConfiguration.culture.let {
            // The core culture is expected in "language-region" form; for example "en-US" splits
            // into "en" and "US". Only the first two parts are used, so any further "-" parts are
            // dropped.
            val list = it.split("-")
            // The first part becomes the language and the second the country of the returned
            // Locale.
            Locale(list[0], list[1])
        }

    /**
     * The federated token expiration interval in minutes, or null if none is set.
     */
    public val federatedTokenExpirationInterval: Int?
        get() = coreOAuthUserConfiguration.federatedTokenExpirationInterval.takeUnless { it == 0 }

    /**
     * The URL to the portal that will be used to authenticate.
     */
    public val portalUrl: String
        get() = coreOAuthUserConfiguration.portalURL

    /**
     * if true, prefers using a private web browser session. By default, this property is false.
     */
    public val preferPrivateWebBrowserSession: Boolean
        get() = coreOAuthUserConfiguration.preferPrivateWebBrowserSession

    /**
     * The redirect (or callback) URL to redirect back into the application from the OAuth page.
     */
    public val redirectUrl: String
        get() = coreOAuthUserConfiguration.redirectURL

    /**
     * The configuration of the refresh token exchange interval.
     */
    public val refreshTokenExchangeInterval: RefreshTokenExchangeInterval
        get() = coreOAuthUserConfiguration.refreshTokenExchangeInterval.let {
            // A stored 0 reads back as Never, and any other value as Minutes of that count. The
            // constructor stores whatever the chosen interval's minutes give.
            if (it == 0) RefreshTokenExchangeInterval.Never
            else RefreshTokenExchangeInterval.Minutes(it)
        }

    /**
     * The configuration of the refresh token expiration interval.
     */
    public val refreshTokenExpirationInterval: RefreshTokenExpirationInterval
        get() = coreOAuthUserConfiguration.refreshTokenExpirationInterval.let {
            // The core stores this interval as one Int: -1 reads back as Maximum, 0 as Default,
            // and any other value, for example 90, as Minutes(90).
            when (it) {
                -1 -> RefreshTokenExpirationInterval.Maximum
                0 -> RefreshTokenExpirationInterval.Default
                else -> RefreshTokenExpirationInterval.Minutes(it)
            }
        }

    /**
     * If true, the Cancel button is visible. Otherwise, the Cancel button
     * is not visible.
     *
     * The default value is true.
     */
    public val showCancelButton: Boolean
        get() = coreOAuthUserConfiguration.showCancelButton

    /**
     * The [UserInterfaceStyle] of the OAuth page created by this user configuration.
     * The default value is [UserInterfaceStyle.Unspecified].
     */
    public val userInterfaceStyle: UserInterfaceStyle
        get() = UserInterfaceStyle.Factory.convertToPublic(
            coreOAuthUserConfiguration.userInterfaceStyle
        )

    /**
     * Indicates whether this OAuthUserConfiguration can be used to authenticate to a given [url].
     *
     * @param url the URL being authenticated to
     * @return true if this OAuthUserConfiguration can be used to authenticate to the specified `url`
     */
    public fun canBeUsedForUrl(url: String): Boolean =
        coreOAuthUserConfiguration.canBeUsedForURL(url)

    /**
     * Equality is decided by the core objects alone, so two wrappers around equal core
     * configurations are equal.
     */
    override fun equals(other: Any?): Boolean = other is OAuthUserConfiguration &&
            coreOAuthUserConfiguration == other.coreOAuthUserConfiguration

    /**
     * Uses the core hash so that equal core objects give equal hash codes, narrowed to Int with
     * toInt().
     */
    override fun hashCode(): Int = coreOAuthUserConfiguration.hash().toInt()

    /**
     * Describes the user interface style to use when prompting for OAuth Login.
     */
    public sealed class UserInterfaceStyle private constructor(
        internal val coreUserInterfaceStyle: CoreUserInterfaceStyle
    ){
        /**
         * The user interface style is unspecified.
         */
        public object Unspecified : UserInterfaceStyle(CoreUserInterfaceStyle.UNSPECIFIED)

        /**
         * The web page is displayed using the light theme.
         */
        public object Light : UserInterfaceStyle(CoreUserInterfaceStyle.LIGHT)

        /**
         * The web page is displayed using the dark theme.
         */
        public object Dark : UserInterfaceStyle(CoreUserInterfaceStyle.DARK)

        internal object Factory {

            /**
             * This when lists every core constant with no else branch, so a new core style needs a
             * new branch and a new public object here.
             */
            fun convertToPublic(coreUserInterfaceStyle: CoreUserInterfaceStyle): UserInterfaceStyle =
                when(coreUserInterfaceStyle) {
                    CoreUserInterfaceStyle.UNSPECIFIED -> Unspecified
                    CoreUserInterfaceStyle.LIGHT -> Light
                    CoreUserInterfaceStyle.DARK -> Dark
                }
        }
    }

    /**
     * Turns a core configuration into the public type by calling the internal constructor;
     * fromJsonOrNull uses it.
     */
    internal object Factory : WrappingFactory<CoreOAuthUserConfiguration, OAuthUserConfiguration>(
        ::OAuthUserConfiguration
    )

    /**
     * A JSON string that fails to parse gives null here instead of an exception.
     */
    public companion object {

        /**
         * Creates a new instance of [OAuthUserConfiguration] from the provided [json] string.
         *
         * Returns null if the string cannot be converted.
         *
         * @return [OAuthUserConfiguration] or null.
         */
        public fun fromJsonOrNull(json: String): OAuthUserConfiguration? =
            try {
                // Parsing happens in the core; the result is wrapped through Factory, so
                // JSON-created instances look the same as ones built by the constructors.
                Factory.convertToPublic(CoreOAuthUserConfiguration.fromJSON(json))
            } catch (e: Throwable) {
                // Any Throwable from parsing or wrapping becomes null, so callers never see the
                // cause of a failed conversion.
                null
            }
    }
}
