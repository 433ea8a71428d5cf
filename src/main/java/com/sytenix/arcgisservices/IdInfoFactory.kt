/*
 * Reads the object type of a core IdInfo and hands it to the matching factory, so feature-service
 * and map-service layers get their own public subclasses and plain entries become IdInfoImpl.
 */
package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreFeatureServiceLayerIdInfo
import com.sytenix.internal.jni.CoreIdInfo
import com.sytenix.internal.jni.CoreIdInfoType
import com.sytenix.internal.jni.CoreMapServiceLayerIdInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An IdInfo factory that creates IdInfo objects based on the IdInfo type parsed.
 */
public open class IdInfoFactory : WrappingFactory<CoreIdInfo, IdInfo>(::IdInfoImpl) {

    override fun convertToPublic(coreObject: CoreIdInfo?): IdInfo? {
        if (coreObject == null) return null
        // Each cast assumes the reported type matches the core object's class; types not listed
        // here yield null.
        return when (coreObject.objectType) {
            CoreIdInfoType.FEATURESERVICELAYERIDINFO ->
                FeatureServiceLayerIdInfo.Factory.convertToPublic(coreObject as CoreFeatureServiceLayerIdInfo)!!

            CoreIdInfoType.MAPSERVICELAYERIDINFO ->
                MapServiceLayerIdInfo.Factory.convertToPublic(coreObject as CoreMapServiceLayerIdInfo)!!

            // The base factory builds IdInfoImpl through the constructor reference.
            CoreIdInfoType.IDINFO -> super.convertToPublic(coreObject)
            else -> null
        }
    }
}
