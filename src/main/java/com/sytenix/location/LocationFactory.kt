/*
 * Wraps a native CoreLocation in a public Location, choosing the wrapper by the core object's
 * type: plain locations go through the base factory's LocationImpl constructor, and NMEA locations
 * go through NmeaLocation.Factory.
 */
package com.sytenix.location

import com.sytenix.internal.jni.CoreLocation
import com.sytenix.internal.jni.CoreLocationType
import com.sytenix.internal.jni.CoreNMEALocation
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Creates instances of [Location] or [NmeaLocation] based on the location type.
 */
internal open class LocationFactory : WrappingFactory<CoreLocation, Location>(::LocationImpl) {

    override fun convertToPublic(coreObject: CoreLocation?): Location? {
        return coreObject?.run {
            // A null core object, or any type other than these two, yields null.
            when (objectType) {
                CoreLocationType.LOCATION -> {
                    super.convertToPublic(this)
                }
                CoreLocationType.NMEALOCATION -> {
                    NmeaLocation.Factory.convertToPublic(this as CoreNMEALocation)!!
                }
                else -> null
            }
        }
    }
}
