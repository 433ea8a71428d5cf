/*
 * Converts a core domain description into the matching public wrapper by reading its object type,
 * casting it and handing it to that subtype's own factory. DomainDescription.Factory inherits this
 * dispatch.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreCodedValueDomainDescription
import com.sytenix.internal.jni.CoreDomainDescription
import com.sytenix.internal.jni.CoreDomainDescriptionType
import com.sytenix.internal.jni.CoreRangeDomainDescription
import com.sytenix.internal.wrapping.ArcGISFactory

public open class DomainDescriptionFactory
    : ArcGISFactory<CoreDomainDescription, DomainDescription>() {

    override fun convertToPublic(coreObject: CoreDomainDescription?): DomainDescription? {
        // A null input, or an UNKNOWN type, falls to the else branch and returns null. The `!!` on
        // each branch makes a null from a subtype factory throw instead.
        return when (coreObject?.objectType) {
            CoreDomainDescriptionType.CODEDVALUEDOMAINDESCRIPTION ->
                CodedValueDomainDescription.Factory.convertToPublic(coreObject as CoreCodedValueDomainDescription)!!
            CoreDomainDescriptionType.RANGEDOMAINDESCRIPTION ->
                RangeDomainDescription.Factory.convertToPublic(coreObject as CoreRangeDomainDescription)!!
            else -> null
        }
    }
}
