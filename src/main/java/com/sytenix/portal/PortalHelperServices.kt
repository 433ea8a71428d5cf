package com.sytenix.portal

import com.sytenix.io.JsonSerializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Represents helper services defined in a single portal.
 */
@Serializable
public data class PortalHelperServices(
    @SerialName("analysis") internal val analysisServiceUrl: HelperServiceUrl? = null,
    @SerialName("asyncClosestFacility") internal val asyncClosestFacilityServiceUrl: HelperServiceUrl? = null,
    @SerialName("asyncLocationAllocation") internal val asyncLocationAllocationServiceUrl: HelperServiceUrl? = null,
    @SerialName("asyncODCostMatrix") internal val asyncOdCostMatrixServiceUrl: HelperServiceUrl? = null,
    @SerialName("asyncRoute") internal val asyncRouteServiceUrl: HelperServiceUrl? = null,
    @SerialName("asyncServiceArea") internal val asyncServiceAreaServiceUrl: HelperServiceUrl? = null,
    @SerialName("asyncVRP") internal val asyncVrpServiceUrl: HelperServiceUrl? = null,
    @SerialName("closestFacility") internal val closestFacilityServiceUrl: HelperServiceUrl? = null,
    @SerialName("defaultElevationLayers") internal val defaultElevationServices: List<ElevationServiceInfo> = emptyList(),
    @SerialName("elevation") internal val elevationServiceUrl: HelperServiceUrl? = null,
    @SerialName("elevationSync") internal val elevationSyncServiceUrl: HelperServiceUrl? = null,
    @SerialName("geocode") internal val geocodeServiceUrls: List<HelperServiceUrl> = emptyList(),
    @SerialName("geoenrichment") internal val geoenrichmentServiceUrl: HelperServiceUrl? = null,
    @SerialName("geometry") internal val geometryServiceUrl: HelperServiceUrl? = null,
    @SerialName("hydrology") internal val hydrologyServiceUrl: HelperServiceUrl? = null,
    @SerialName("locationTracking") internal val locationTrackingServiceUrl: HelperServiceUrl? = null,
    @SerialName("printTask") internal val printTaskUrl: HelperServiceUrl? = null,
    @SerialName("route") internal val routeServiceUrl: HelperServiceUrl? = null,
    @SerialName("serviceArea") internal val serviceAreaServiceUrl: HelperServiceUrl? = null,
    @SerialName("syncVRP") internal val syncVrpServiceUrl: HelperServiceUrl? = null,
    @SerialName("traffic") internal val trafficServiceUrl: HelperServiceUrl? = null,
): JsonSerializable {

    /** The url of the analysis helper service. */
    val analysis: String?
        get() = this.analysisServiceUrl?.url

    /** The URL of the closest facility asynchronous helper service. */
    val asyncClosestFacility: String?
        get() = this.asyncClosestFacilityServiceUrl?.url

    /** The URL of the location allocation asynchronous helper service. */
    val asyncLocationAllocation: String?
        get() = this.asyncLocationAllocationServiceUrl?.url

    /** The URL of the origin-destination Cost Matrix asynchronous helper service. */
    val asyncOdCostMatrix: String?
        get() = this.asyncOdCostMatrixServiceUrl?.url

    /** The URL of the route asynchronous helper service. */
    val asyncRoute: String?
        get() = this.asyncRouteServiceUrl?.url

    /** The URL of the service area asynchronous helper service. */
    val asyncServiceArea: String?
        get() = this.asyncServiceAreaServiceUrl?.url

    /** The URL of the Vehicle Routing Problem (VRP) asynchronous helper service. */
    val asyncVrp: String?
        get() = this.asyncVrpServiceUrl?.url

    /** The URL of the closest facility helper service. */
    val closestFacility: String?
        get() = this.closestFacilityServiceUrl?.url

    /** The URL of the elevation helper service. */
    val elevation: String?
        get() = this.elevationServiceUrl?.url

    /** The URL of the elevation sync helper service. */
    val elevationSync: String?
        get() = this.elevationSyncServiceUrl?.url

    /** A list of URLs of the helper geocode services defined in this portal. */
    val geocode: List<String>
        get() = this.geocodeServiceUrls.map { it.url }

    /** The URL of the geo-enrichment helper service. */
    val geoenrichment: String?
        get() = this.geoenrichmentServiceUrl?.url

    /** The URL of the geometry helper service. */
    val geometry: String?
        get() = this.geometryServiceUrl?.url

    /** The URL of the hydrology helper service. */
    val hydrology: String?
        get() = this.hydrologyServiceUrl?.url

    /** The URL of the location tracking helper service. */
    val locationTracking: String?
        get() = this.locationTrackingServiceUrl?.url

    /** The URL of the print task helper service. */
    val printTask: String?
        get() = this.printTaskUrl?.url

    /** The URL of the route helper service. */
    val route: String?
        get() = this.routeServiceUrl?.url

    /** The URL of the service area helper service. */
    val serviceArea: String?
        get() = this.serviceAreaServiceUrl?.url

    /** The URL of the Synchronous Vehicle Routing Problem (VRP) helper service. */
    val syncVrp: String?
        get() = this.syncVrpServiceUrl?.url

    /** The URL of the traffic helper service. */
    val traffic: String?
        get() = this.trafficServiceUrl?.url

    /**
     * Serializes the [PortalHelperServices] instance to a JSON string.
     */
    override fun toJson(): String {
        // The default Json instance leaves encodeDefaults off, so null services and empty lists
        // are left out of the output rather than written as null or []. The output still decodes
        // back through fromJsonOrNull, because missing keys fall back to the same defaults.
        return Json.encodeToString(this)
    }

    internal companion object {
        /*
         * Configurations for the Json serializer.
         */
        private val json = Json {
            // Portal responses can carry helper service keys that have no property here. Without
            // this flag, any such key would make decoding throw instead of skipping it.
            ignoreUnknownKeys = true
        }

        /**
         * Deserializes a JSON string to a [PortalHelperServices] instance.
         */
        fun fromJsonOrNull(jsonString: String): PortalHelperServices? {
            // A key absent from the input takes its constructor default, null or an empty list. An
            // explicit null for defaultElevationLayers or geocode still throws, because those
            // properties are non-null and coerceInputValues is not set. Malformed JSON or a value
            // of the wrong type also throws from decodeFromString; any such failure returns null.
            return try {
                json.decodeFromString<PortalHelperServices>(jsonString)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
