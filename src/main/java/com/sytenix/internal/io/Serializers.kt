package com.sytenix.internal.io

import com.sytenix.mapping.PortalItemStringSerializer
import com.sytenix.portal.Portal
import com.sytenix.portal.internal.PortalItemsSearchResults
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * Decodes the JSON [serializer] object from [encodedString], with potentially 0 to 1
 * objects required to be resolved for simultaneous deserialization by the [lockableStringSerializer].
 * Each resolved object is layered onto [resourceAction].
 *
 * This method locks the deserialization [Mutex] from simultaneous operation in order to ensure
 * that the resolved objects get used with the properly corresponding deserialized element. The
 * mutex ensures only one deserialization operation is running at a time on a class method.
 *
 * @param serializer the serializer specifying exactly how to deserialize the string.
 * @param encodedString the JSON string to be decoded.
 * @param lockableStringSerializer the [LockableStringSerializer] is configured with resolved
 * objects for deserialization.
 * @param resourceAction the action to run, in which the caller resolves and assigns objects for
 * deserialization.
 * @return a decoded object of type [T].
 */
internal suspend fun <T, S, R : Any> Json.decodeFromStringWithLockingStringSerializer(
    serializer: KSerializer<T>,
    encodedString: String,
    lockableStringSerializer: LockableStringSerializer<S, R>,
    resourceAction: (LockableStringSerializer<S, R>) -> Unit = {}
): T {
    // Lock the Mutex to prevent other callers from performing concurrent deserializations
    val lock = lockableStringSerializer.lock
    // resource is one lateinit shared by everyone using this serializer, so setting it and
    // decoding must happen under the same lock, or a concurrent caller could swap it mid-decode.
    // The Mutex is not reentrant, so a nested call using the same serializer would suspend
    // forever.
    lock.withLock {
        // Runs before decoding so the serializer sees this caller's resource; with the default
        // no-op, whatever an earlier caller set is reused.
        resourceAction(lockableStringSerializer)
        // withLock releases the lock whether this returns or throws, such as a
        // SerializationException from malformed input.
        return decodeFromString(
            deserializer = serializer,
            string = encodedString
        )
    }
}

/**
 * Convenience method that decodes a [PortalItemsSearchResults] object from JSON, assigning [Portal]
 * to the [LockableStringSerializer] for use in the serialization.
 *
 * @param encodedString the JSON string to be decoded.
 * @param portal the portal object corresponding to the json object.
 */
internal suspend fun Json.decodePortalItemsSearchResults(
    encodedString: String,
    portal: Portal
) : PortalItemsSearchResults = decodeFromStringWithLockingStringSerializer(
    serializer = PortalItemsSearchResults.serializer(),
    encodedString = encodedString,
    lockableStringSerializer = PortalItemStringSerializer,
    resourceAction = { portalItemStringSerializer ->
        portalItemStringSerializer.resource = portal
    }
)
