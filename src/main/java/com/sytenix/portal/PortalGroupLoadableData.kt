/*
 * Holds a portal group's fields as a serializable data class and converts them to and from JSON
 * through the shared PortalGroup.json instance. The creation and modification dates use the keys
 * "created" and "modified" through InstantMillisecondsSerializer, and the sort field, sort order
 * and thumbnail use custom serializers. Absent keys fall back to defaults, so only id is required.
 */
package com.sytenix.portal

import com.sytenix.internal.io.InstantMillisecondsSerializer
import com.sytenix.internal.io.LoadableImageSerializer
import com.sytenix.io.JsonSerializable
import java.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString

/**
 * The data of a portal group, serializable to and from JSON.
 */
@Serializable
public data class PortalGroupLoadableData(
    val id: String,
    val access: PortalAccess? = null,
    @SerialName("created")
    @Serializable(InstantMillisecondsSerializer::class)
    val creationDate: Instant? = null,
    val description: String? = null,
    val isInvitationOnly: Boolean = false,
    val isViewOnly: Boolean = false,
    @SerialName("modified")
    @Serializable(InstantMillisecondsSerializer::class)
    val modificationDate: Instant? = null,
    val owner: String? = null,
    val phone: String? = null,
    val snippet: String? = null,
    @Serializable(PortalGroupSortFieldSerializer::class)
    val sortField: PortalGroupSortField? = null,
    @Serializable(PortalQuerySortOrderSerializer::class)
    val sortOrder: PortalQuerySortOrder? = null,
    val tags: List<String> = emptyList(),
    @Serializable(LoadableImageSerializer::class)
    val thumbnail: LoadableImage? = null,
    val title: String? = null,
) : JsonSerializable {

    /**
     * Encodes with the same PortalGroup.json instance that fromJsonOrNull decodes with, so both
     * directions share one configuration.
     */
    override fun toJson(): String = PortalGroup.json.encodeToString(this)

    public companion object {
        /**
         * Creates a [PortalGroupLoadableData] from a JSON string.
         *
         * @param jsonString the JSON string representing the portal group data
         */
        public fun fromJsonOrNull(jsonString: String): PortalGroupLoadableData? =
            try {
                // serializer() here is the plugin-generated serializer for this class, reached
                // through its companion.
                PortalGroup.json.decodeFromString(serializer(), jsonString)
            } catch (e: IllegalArgumentException) {
                // SerializationException extends IllegalArgumentException, so malformed JSON or a
                // missing id returns null here, while other exception types still propagate.
                null
            }
    }
}
