package com.sytenix.httpcore.authentication

import com.sytenix.io.JsonSerializable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * A network credential that can be serialized to and from JSON.
 */
@Serializable
public sealed class NetworkCredential: JsonSerializable {

    /**
     * The validation status of a credential. Set the validation status of a credential to
     * indicate its validation against a service has succeeded or failed.
     */
    public sealed class ValidationStatus {

        /**
         * The credential has been validated against a service and is valid.
         */
        public object Valid : ValidationStatus()

        /**
         * The credential has been validated against a service and is not valid.
         */
        public object Invalid : ValidationStatus()

        /**
         * The credential has not been validated.
         */
        public object NotValidated : ValidationStatus()
    }

    /**
     * The validation status of this credential. It is set to [ValidationStatus.NotValidated] by
     * default. Set the validation status of a credential to indicate its validation against a
     * service has succeeded or failed.
     */
    @Transient
    internal val validationStatus: MutableStateFlow<ValidationStatus> = MutableStateFlow(ValidationStatus.NotValidated)

    /**
     * Returns the credential serialized as a JSON string.
     *
     * @see [NetworkCredential.Companion.fromJsonOrNull] for deserialization.
     */
    override fun toJson(): String {
        // The static type here is the sealed base, so the polymorphic serializer writes a class
        // discriminator that fromJsonOrNull needs to pick the subclass. validationStatus is
        // @Transient and is never written.
        return Json.encodeToString(this)
    }

    public companion object {
        /**
         * Constructs a credential from JSON produced by a prior call to [NetworkCredential.toJson].
         * Returns null if the JSON cannot be deserialized.
         */
        public fun fromJsonOrNull(json: String): NetworkCredential? {
            return try {
                // Decoding against the sealed base reads that discriminator; malformed JSON or an
                // unknown type throws.
                Json.decodeFromString<NetworkCredential>(json)
            } catch (_: Throwable) {
                // Every Throwable maps to null, so callers cannot tell causes apart. A decoded
                // credential starts as NotValidated.
                null
            }
        }
    }
}
