/*
 * Holds a portal user's fields as read from portal JSON and converts them to and from JSON using
 * PortalUser's shared json instance. Only username is required, and every other property defaults
 * to null when absent. The created and modified fields go through InstantMillisecondsSerializer,
 * and thumbnail goes through LoadableImageSerializer.
 */
package com.sytenix.portal

import com.sytenix.UnitSystem
import com.sytenix.internal.io.InstantMillisecondsSerializer
import com.sytenix.internal.io.LoadableImageSerializer
import com.sytenix.io.JsonSerializable
import java.time.Instant
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString

/** A data class to deserialize user loadable data from portal responses.
 */
@Serializable
internal data class PortalUserLoadableData(
    val username: String,
    val access: PortalAccess? = null,
    @Serializable(with = InstantMillisecondsSerializer::class)
    val created: Instant? = null,
    val email: String? = null,
    val favGroupId: String? = null,
    val fullName: String? = null,
    val groups: List<PortalGroupLoadableData>? = null,
    @Serializable(with = InstantMillisecondsSerializer::class)
    val modified: Instant? = null,
    val orgId: String? = null,
    val privileges: List<PortalPrivilege>? = null,
    val role: PortalUserRole? = null,
    val tags: List<String>? = null,
    @Serializable(with = LoadableImageSerializer::class)
    val thumbnail: LoadableImage? = null,
    val units: UnitSystem? = null,
    val description: String? = null
) : JsonSerializable {

    override fun toJson(): String {
        // Uses the same PortalUser.json instance that fromJsonOrNull decodes with, so both
        // directions share one configuration.
        return PortalUser.json.encodeToString(this)
    }

    companion object {
        /**
         * Decodes a PortalUserLoadableData object from the given json string.
         */
        fun fromJsonOrNull(encodedString: String): PortalUserLoadableData? {
            return try {
                // When username is missing or the input is malformed, kotlinx.serialization throws
                // SerializationException, which is a subclass of IllegalArgumentException and so
                // is caught below.
                PortalUser.json.decodeFromString(serializer(), encodedString)
            } catch (e: IllegalArgumentException) {
                // Callers get null instead of an exception for any string that cannot be decoded.
                null
            }
        }
    }
}
