package com.sytenix.internal.io

import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * A serializer that can be locked and unlocked to prevent concurrent modifications by multiple
 * callers.
 *
 * @param R the type of resource that is being serialized
 */
internal abstract class LockableStringSerializer<S, R : Any> : KSerializer<S> {

    /**
     * Provides the resource that is being serialized for the caller.  For example, a [Portal].
     * This is stored within this [LockableStringSerializer] for access during the serialization
     * process.
     */
    lateinit var resource: R

    /**
     * The mutex used to lock the serializer.
     */
    val lock = Mutex()

    /**
     * canonicalName is null for anonymous and local classes, so the !! throws for them and
     * subclasses must be named classes. A new descriptor is built on every access.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor(
            this::class.java.canonicalName!!, PrimitiveKind.STRING
        )

}
