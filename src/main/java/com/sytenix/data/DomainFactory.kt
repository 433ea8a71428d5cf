/*
 * Picks the public Domain subclass for a core domain from its object type, casts the core object
 * and delegates to the CodedValueDomain, InheritedDomain or RangeDomain factory. Domain.Factory
 * and Domain.fromJsonOrNull use this.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreCodedValueDomain
import com.sytenix.internal.jni.CoreDomain
import com.sytenix.internal.jni.CoreDomainType
import com.sytenix.internal.jni.CoreInheritedDomain
import com.sytenix.internal.jni.CoreRangeDomain
import com.sytenix.internal.wrapping.ArcGISFactory

public open class DomainFactory : ArcGISFactory<CoreDomain, Domain>() {

    override fun convertToPublic(coreObject: CoreDomain?): Domain? {
        // A null input or any other type returns null. A null from a subtype factory throws at
        // `!!`, and fromJsonOrNull catches that and returns null.
        return when (coreObject?.objectType) {
            CoreDomainType.CODEDVALUEDOMAIN -> CodedValueDomain.Factory.convertToPublic(coreObject as CoreCodedValueDomain)!!
            CoreDomainType.INHERITEDDOMAIN -> InheritedDomain.Factory.convertToPublic(coreObject as CoreInheritedDomain)!!
            CoreDomainType.RANGEDOMAIN -> RangeDomain.Factory.convertToPublic(coreObject as CoreRangeDomain)!!
            else -> null
        }
    }
}
