/*
 * Rewraps a core stretch parameters object as the matching public subclass: the core objectType
 * picks the branch, the object is downcast to that core type, and that subclass's own Factory
 * builds the wrapper. Null input and types with no branch, such as UNKNOWN, return null.
 */
package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreHistogramEqualizationStretchParameters
import com.sytenix.internal.jni.CoreMinMaxStretchParameters
import com.sytenix.internal.jni.CorePercentClipStretchParameters
import com.sytenix.internal.jni.CoreStandardDeviationStretchParameters
import com.sytenix.internal.jni.CoreStretchParameters
import com.sytenix.internal.jni.CoreStretchParametersType
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Open so that StretchParameters.Factory can be an object extending it.
 */
internal open class StretchParametersFactory : ArcGISFactory<CoreStretchParameters, StretchParameters>() {
    override fun convertToPublic(coreObject: CoreStretchParameters?): StretchParameters? {
        coreObject ?: return null
        // The casts below hold only while objectType agrees with the object's runtime core class;
        // a mismatch would throw ClassCastException.
        return when (coreObject.objectType) {
            CoreStretchParametersType.HISTOGRAMEQUALIZATIONSTRETCHPARAMETERS -> {
                // The !! relies on the subclass factory returning non-null for a non-null
                // argument.
                HistogramEqualizationStretchParameters.Factory.convertToPublic(
                    coreObject as CoreHistogramEqualizationStretchParameters
                )!!
            }
            CoreStretchParametersType.MINMAXSTRETCHPARAMETERS -> {
                MinMaxStretchParameters.Factory.convertToPublic(
                    coreObject as CoreMinMaxStretchParameters
                )!!
            }
            CoreStretchParametersType.PERCENTCLIPSTRETCHPARAMETERS -> {
                PercentClipStretchParameters.Factory.convertToPublic(
                    coreObject as CorePercentClipStretchParameters
                )!!
            }
            CoreStretchParametersType.STANDARDDEVIATIONSTRETCHPARAMETERS -> {
                StandardDeviationStretchParameters.Factory.convertToPublic(
                    coreObject as CoreStandardDeviationStretchParameters
                )!!
            }
            else -> null
        }
    }
}
