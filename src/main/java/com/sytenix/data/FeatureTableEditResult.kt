/*
 * Wraps a core feature-table edit result for public use. Its edit results are converted again on
 * every read, while its feature table is converted once and then kept.
 */
package com.sytenix.data

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreFeatureTableEditResult
import com.sytenix.internal.wrapping.WrappingFactory

class FeatureTableEditResult(internal val coreFeatureTableEditResult: CoreFeatureTableEditResult) {
    /**
     * The list of edit results.
     */
    val editResults: List<FeatureEditResult>
        get() = coreFeatureTableEditResult.editResults.convertToPublic()

    /**
     * Filled on the first read of featureTable; later reads return it instead of converting the
     * core table again.
     */
    private var _featureTable: FeatureTable? = null
    /**
     * The [FeatureTable] corresponding to this result.
     */
    val featureTable: FeatureTable
        get() = _featureTable ?: FeatureTable.Factory.convertToPublic(coreFeatureTableEditResult.featureTable)!!.also {
            _featureTable = it
        }

    internal object Factory :
        WrappingFactory<CoreFeatureTableEditResult, FeatureTableEditResult>(::FeatureTableEditResult)
}
