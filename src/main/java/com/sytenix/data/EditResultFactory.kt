/*
 * Converts a native edit result to its public wrapper, choosing by its native object type; plain
 * results go through the base wrapping factory with EditResultImpl.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreEditResult
import com.sytenix.internal.jni.CoreEditResultType
import com.sytenix.internal.jni.CoreFeatureEditResult
import com.sytenix.internal.wrapping.WrappingFactory

internal open class EditResultFactory :
    WrappingFactory<CoreEditResult, EditResult>(::EditResultImpl) {

    override fun convertToPublic(coreObject: CoreEditResult?): EditResult? {
        return coreObject?.let {
            when (it.objectType) {
                CoreEditResultType.EDITRESULT -> super.convertToPublic(coreObject)
                // Feature edit results are handed to FeatureEditResult's factory; any other type,
                // and a null input, give null.
                CoreEditResultType.FEATUREEDITRESULT ->
                    FeatureEditResult.Factory.convertToPublic(it as CoreFeatureEditResult)!!
                else -> null
            }
        }
    }
}
