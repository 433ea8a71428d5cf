/*
 * Maps each core domain description type constant to a singleton public object. Each object keeps
 * its core constant, so the value can be mapped back.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreDomainDescriptionType

/**
 * Domain description type categorizes different types of [DomainDescription] classes.
 */
public sealed class DomainDescriptionType(
    internal val coreDomainDescriptionType: CoreDomainDescriptionType
) {
    /**
     * Uninitialized domain.
     */
    public object Unknown : DomainDescriptionType(CoreDomainDescriptionType.UNKNOWN)

    /**
     * Coded value domain description.
     */
    public object CodedValueDomainDescription :
        DomainDescriptionType(CoreDomainDescriptionType.CODEDVALUEDOMAINDESCRIPTION)

    /**
     * Range domain description.
     */
    public object RangeDomainDescription : DomainDescriptionType(CoreDomainDescriptionType.RANGEDOMAINDESCRIPTION)

    public object Factory {
        /**
         * The when has no else branch, so it must name every core constant. A constant added to
         * the core enum stops this from compiling until a case is added.
         */
        public fun convertToPublic(coreDomainDescriptionType: CoreDomainDescriptionType): DomainDescriptionType =
            when (coreDomainDescriptionType) {
                // UNKNOWN becomes the public Unknown object here, while DomainDescriptionFactory
                // returns null for the same type.
                CoreDomainDescriptionType.UNKNOWN -> Unknown
                CoreDomainDescriptionType.CODEDVALUEDOMAINDESCRIPTION -> CodedValueDomainDescription
                CoreDomainDescriptionType.RANGEDOMAINDESCRIPTION -> RangeDomainDescription
            }
    }
}
