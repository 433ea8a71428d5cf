/*
 * Maps a core unit to its public measurement unit by its reported object type, casting it for the
 * angular, area or linear unit factory; a null input or any other type gives null.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreAngularUnit
import com.sytenix.internal.jni.CoreAreaUnit
import com.sytenix.internal.jni.CoreLinearUnit
import com.sytenix.internal.jni.CoreUnit
import com.sytenix.internal.jni.CoreUnitType
import com.sytenix.internal.wrapping.ArcGISFactory

public open class MeasurementUnitFactory : ArcGISFactory<CoreUnit, MeasurementUnit>() {

    override fun convertToPublic(coreObject: CoreUnit?): MeasurementUnit? {
        var from: MeasurementUnit? = null

        if (coreObject != null) {
            // Each branch asserts a non-null result, so a null from a subtype factory throws
            // rather than being returned.
            when (coreObject.objectType) {
                CoreUnitType.ANGULARUNIT ->
                    from = AngularUnit.Factory.convertToPublic(coreObject as CoreAngularUnit)!!
                CoreUnitType.AREAUNIT ->
                    from = AreaUnit.Factory.convertToPublic(coreObject as CoreAreaUnit)!!
                CoreUnitType.LINEARUNIT ->
                    from = LinearUnit.Factory.convertToPublic(coreObject as CoreLinearUnit)!!
                else -> {}
            }
        }
        return from
    }
}
