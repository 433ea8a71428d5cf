/*
 * Converts a core contingent value into its public subclass by switching on the object type it
 * reports and handing it to that subclass's caching factory; ContingentValue.Factory inherits this
 * behavior.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreContingentAnyValue
import com.sytenix.internal.jni.CoreContingentCodedValue
import com.sytenix.internal.jni.CoreContingentNullValue
import com.sytenix.internal.jni.CoreContingentRangeValue
import com.sytenix.internal.jni.CoreContingentValue
import com.sytenix.internal.jni.CoreContingentValueType
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Implements [ArcGISFactory] for converting types between public and internal.
 */
internal open class ContingentValueFactory : ArcGISFactory<CoreContingentValue, ContingentValue>() {

    override fun convertToPublic(coreObject: CoreContingentValue?): ContingentValue? {
        // A null input returns null without reading any type.
        return coreObject?.let {
            // Any object type outside the four handled cases falls to else and returns null.
            when (it.objectType) {
                // The cast assumes objectType matches the runtime class, and !! asserts that the
                // subclass factory returns non-null for non-null input.
                CoreContingentValueType.CONTINGENTANYVALUE -> ContingentAnyValue.Factory.convertToPublic(
                    it as CoreContingentAnyValue
                )!!
                CoreContingentValueType.CONTINGENTCODEDVALUE -> ContingentCodedValue.Factory.convertToPublic(
                    it as CoreContingentCodedValue
                )!!
                CoreContingentValueType.CONTINGENTNULLVALUE -> ContingentNullValue.Factory.convertToPublic(
                    it as CoreContingentNullValue
                )!!
                CoreContingentValueType.CONTINGENTRANGEVALUE -> ContingentRangeValue.Factory.convertToPublic(
                    it as CoreContingentRangeValue
                )!!
                else -> null
            }
        }
    }
}
