package com.sytenix.portal

import com.sytenix.geometry.Envelope
import com.sytenix.geometry.GeometryTransformingSerializer
import com.sytenix.internal.io.InstantMillisecondsSerializer
import com.sytenix.internal.io.LoadableImageSerializer
import com.sytenix.io.JsonSerializable
import com.sytenix.mapping.Basemap
import com.sytenix.mapping.BasemapTransformingSerializer
import java.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Contains general information about the portal and [portal user][PortalUser]
 * (if authenticated) derived from the portal's REST response.
 *
 *
 * The [portal] private member is set when the instance is created through the [fromJsonOrNull] factory method.
 */
@Serializable
public data class PortalInfo internal constructor(
    /**
     * Returns whether the portal allows public access, or if it is private or an org only.
     */
    public val access: PortalAccess = PortalAccess.Public,

    /**
     * Indicates whether all URLs must use SSL or not. The default is `false`.
     */
    @SerialName("allSSL")
    public val requiresSSL: Boolean = false,

    /**
     * Returns the query string used to search for items to display in the portal's basemap gallery.
     */
    public val basemapGalleryGroupQuery: String? = null,

    /**
     * Returns the Bing key for the portal.
     */
    public val bingKey: String? = null,

    /**
     * Returns whether or not a portal's content can be searched publicly.
     */
    public val canSearchPublic: Boolean = true,

    /**
     * Returns whether or not a portal can share Bing content publicly.
     */
    public val canShareBingPublic: Boolean = false,

    /**
     * Returns whether or not organization content can be shared to the public.
     */
    public val canSharePublic: Boolean = true,

    /**
     * Indicates whether or not a portal allows comments to be added on items.
     */
    public val commentsEnabled: Boolean = true,

    /**
     * Returns the date when an organization was created.
     */
    @Serializable(with = InstantMillisecondsSerializer::class)
    public val created: Instant? = null,

    /**
     * Returns the culture settings for the organization, otherwise null.
     */
    public val culture: String? = null,

    /**
     * Returns the custom organization's root domain (for portal only when in single-tenant mode).
     */
    @SerialName("customBaseUrl")
    public val customBaseDomain: String? = null,

    /**
     * Returns the custom default [Basemap] for the portal for the general basemaps (vector or raster).
     *
     * This may return null if a default basemap is not available.
     * For a vector-basemap-specific default basemap, see [defaultVectorBasemap].
     *
     * @see useVectorBasemaps
     */
    @Serializable(with = BasemapTransformingSerializer::class)
    public val defaultBasemap: Basemap? = null,

    /**
     * Returns the custom default [Envelope] for the portal.
     *
     * This may return null if a default extent is not available.
     */
    @Serializable(with = GeometryTransformingSerializer::class)
    public val defaultExtent: Envelope? = null,

    /**
     * Returns a [Basemap] to use for vector base maps. If this value is not set
     * in the portal/organization settings, this value is `null`.
     *
     * @see useVectorBasemaps
     */
    @Serializable(with = BasemapTransformingSerializer::class)
    public val defaultVectorBasemap: Basemap? = null,

    /**
     * Returns the query string used to search for items to display in the portal's basemap developer's gallery.
     */
    @SerialName("devBasemapGalleryGroupQuery")
    public val developerBasemapGalleryGroupQuery: String? = null,

    /**
     * A list of featured groups and the corresponding queries used to search for them.
     */
    internal val featuredGroups: List<GroupQueryInfo> = emptyList(),


    /**
     * The featured items group query for an organization.
     */
    public val featuredItemsGroupQuery: String? = null,

    /**
     * Returns the [PortalHelperServices] instance.
     */
    public val helperServices: PortalHelperServices? = null,

    /**
     * Returns the number of featured group content items to display on the home page.
     */
    public val homePageFeaturedContentCount: Int = 0,

    /**
     * Returns the home page featured group query or null if it doesn't exist.
     */
    @SerialName("homePageFeaturedContent")
    public val homePageFeaturedContentGroupQuery: String? = null,

    /**
     * Returns the hostname under which the portal is accessible.
     */
    @SerialName("portalHostname")
    public val hostname: String? = null,

    /**
     * Returns the country that the IP address of a geographically anonymous request corresponds to.
     */
    public val ipCountryCode: String? = null,

    /**
     * Returns whether end user enforced data isolation is enabled.
     */
    @SerialName("eueiEnabled")
    public val isEueiEnabled: Boolean = false,

    /**
     * Returns a boolean, indicating whether this is an AGOL or Enterprise portal.
     */
    public val isPortal: Boolean = false,

    /**
     * Returns a Boolean value indicating whether the portal or organization is read-only.
     */
    public val isReadOnly: Boolean = false,

    /**
     * Returns the query string used to search for items to display in the Living Atlas group.
     */
    public val livingAtlasGroupQuery: String? = null,

    /**
     * Returns the date when an organization was last modified.
     */
    @Serializable(with = InstantMillisecondsSerializer::class)
    public val modified: Instant? = null,

    /**
     * Returns the [LoadableImage] that serves as the organization's banner image.
     */
    @Serializable(with = LoadableImageSerializer::class)
    public val organizationBanner: LoadableImage? = null,

    /**
     * Returns the organization description.
     */
    @SerialName("description")
    public val organizationDescription: String? = null,

    /**
     * Returns the organization id.
     */
    @SerialName("id")
    public val organizationId: String? = null,

    /**
     * Returns the organization name.
     */
    @SerialName("name")
    public val organizationName: String? = null,

    /**
     * Returns the organization's subdomain.
     */
    @SerialName("subdomain")
    public val organizationSubdomain: String? = null,

    /**
     * Returns the portal's mode.
     */
    public val portalMode: PortalMode = PortalMode.SingleTenant,

    /**
     * Returns the portal name. Returns null if portal name is not found
     * within the REST response.
     */
    public val portalName: String? = null,

    /**
     * Returns the [LoadableImage] that serves as the portal's thumbnail image.
     */
    @Serializable(with = LoadableImageSerializer::class)
    public val portalThumbnail: LoadableImage? = null,

    /**
     * Returns a message stating why a portal is set to read-only, if applicable.
     */
    public val readOnlyMessage: String? = null,

    /**
     * Returns whether to show a portal or an organization description on the home page.
     */
    public val showHomePageDescription: Boolean = false,

    /**
     * Returns the query string used to search for style items.
     */
    public val stylesGroupQuery: String? = null,

    /**
     * Returns [SubscriptionInfo] that contains information about a portal's subscription.
     */
    public val subscriptionInfo: SubscriptionInfo? = null,

    /**
     * Returns whether a portal supports Open Authorization 2 (OAuth 2) or not.
     */
    @SerialName("supportsOAuth")
    public val supportsOauth: Boolean = false,

    /**
     * Returns the query string used to search for symbol set items.
     */
    public val symbolSetsGroupQuery: String? = null,

    /**
     * Returns the [LoadableImage] that serves as the organization's thumbnail image.
     */
    @Serializable(with = LoadableImageSerializer::class)
    public val thumbnail: LoadableImage? = null,

    /**
     * Returns the user info for the logged in user.
     */
    @SerialName("user")
    internal val userLoadableData: PortalUserLoadableData? = null,

    /**
     * Returns whether the portal or organization prefers using vector basemap styles if available.
     */
    public val useVectorBasemaps: Boolean = false,

    /**
     * Returns the portal version.
     */
    @SerialName("currentVersion")
    public val version: PortalVersion? = null,

    /**
     * Returns the query string used to search for items to display in the portal's vector basemap gallery.
     */
    public val vectorBasemapGalleryGroupQuery: String? = null,

    ) : JsonSerializable {

    /**
     * The portal associated with this portal info.
     */
    public val portal: Portal get() = cachedPortal

    /**
     * The current user associated with this portal, created from [userLoadableData] on first access.
     */
    public val user: PortalUser? get() {
        // The PortalUser is built on first access from userLoadableData and cachedPortal, then
        // reused so later reads return the same instance. If userLoadableData is null, cachedUser
        // stays null, and every access repeats this check and returns null.
        if (cachedUser == null) {
            // toPortalUser receives cachedPortal, so this line throws if the instance did not come
            // from fromJsonOrNull.
            cachedUser = userLoadableData?.toPortalUser(cachedPortal)
        }
        return cachedUser
    }

    /**
     *  A list of query strings from featuredGroups list.
     */
    public val featuredGroupsQueries: List<String> get() = featuredGroups.map { it.queryString }

    /**
     * The portal object. Set by [fromJsonOrNull].
     */
    @Transient
    private lateinit var cachedPortal: Portal

    /**
     * This is the Portal's user, which is lazily created upon the first [user] access.
     */
    @Transient
    private var cachedUser: PortalUser? = null

    // This uses the default Json instance, not jsonSerializer. cachedPortal and cachedUser are
    // @Transient and never written, so decoding this output through fromJsonOrNull needs a Portal
    // again. Under the default configuration, properties equal to their defaults are left out of
    // the output.
    override fun toJson(): String = Json.encodeToString(this)

    // Holds the lenient decoder and the factory method. The factory is the only shown path that
    // sets cachedPortal.
    public companion object {

        /**
         * JSON serializer used to decode portal info.
         */
        private val jsonSerializer = Json { ignoreUnknownKeys = true }

        // Decodes a portal REST response and binds the result to the given portal. The portal is
        // attached after decoding because cachedPortal is @Transient and has no JSON source. It
        // must be set before the instance reaches any caller that reads portal or user.
        public fun fromJsonOrNull(json: String, portal: Portal): PortalInfo? {
            // jsonSerializer ignores keys the class does not declare, so extra fields in the
            // portal's REST response are skipped. A key that is absent keeps its constructor
            // default. For example, a response without "allSSL" yields requiresSSL = false, and
            // one without "canSearchPublic" yields true.
            val portalInfo = try {
                jsonSerializer.decodeFromString(serializer(), json)
            } catch (e: IllegalArgumentException) {
                return null
            }
            // cachedPortal is a lateinit property assigned only here. A PortalInfo built through
            // the constructor, through copy(), or by another decoder leaves it unset, so reading
            // portal or user on that instance throws UninitializedPropertyAccessException.
            portalInfo.cachedPortal = portal
            return portalInfo
        }
    }
}
