package com.sytenix.data

import com.sytenix.internal.jni.CoreDomainDescription

/**
 * An abstract class describing a [Domain].
 */
public sealed class DomainDescription(
    internal val coreDomainDescription: CoreDomainDescription
) {

    /**
     * The FieldType associated with the Domain.
     */
    public var fieldType: FieldType
        get() = FieldType.Factory.convertToPublic(coreDomainDescription.fieldType)
        set(value) {
            // Writes straight to the core description. The getter reads it back from the core each
            // time, so no local copy needs syncing.
            coreDomainDescription.fieldType = value.coreFieldType
        }

    /**
     * The name of the domain.
     */
    public var name: String
        get() = coreDomainDescription.name
        set(value) {
            coreDomainDescription.name = value
        }

    /**
     * The domain description type.
     */
    internal val objectType: DomainDescriptionType
        get() = DomainDescriptionType.Factory.convertToPublic(coreDomainDescription.objectType)


    /**
     * Chooses the subclass by core type. UNKNOWN yields null rather than a wrapper.
     */
    public object Factory : DomainDescriptionFactory()
}
