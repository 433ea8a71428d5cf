/*
 * Mirrors the native CoreDomainType values as singleton objects, each holding its native value,
 * and Factory.convertToPublic maps a native value back to its singleton.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreDomainType

public sealed class DomainType(internal val coreDomainType: CoreDomainType) {
    public object Unknown : DomainType(CoreDomainType.UNKNOWN)

    public object CodedValueDomain : DomainType(CoreDomainType.CODEDVALUEDOMAIN)

    public object InheritedDomain : DomainType(CoreDomainType.INHERITEDDOMAIN)

    public object RangeDomain : DomainType(CoreDomainType.RANGEDOMAIN)

    internal object Factory {
        fun convertToPublic(coreDomainType: CoreDomainType): DomainType {
            // There is no else branch, so the when is exhaustive and adding a CoreDomainType value
            // stops compilation until it is mapped here.
            return when (coreDomainType) {
                CoreDomainType.UNKNOWN -> Unknown
                CoreDomainType.CODEDVALUEDOMAIN -> CodedValueDomain
                CoreDomainType.INHERITEDDOMAIN -> InheritedDomain
                CoreDomainType.RANGEDOMAIN -> RangeDomain
            }
        }
    }
}
