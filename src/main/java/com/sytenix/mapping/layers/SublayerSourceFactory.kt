/*
 * Turns a core sublayer source into its public subclass, so callers holding only the base core
 * type get the concrete wrapper. It reads the core object type, casts the object to the matching
 * core class and passes it to that subclass's factory.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreMapSublayerSource
import com.sytenix.internal.jni.CoreRasterSublayerSource
import com.sytenix.internal.jni.CoreSublayerSource
import com.sytenix.internal.jni.CoreSublayerSourceType
import com.sytenix.internal.jni.CoreTableJoinSublayerSource
import com.sytenix.internal.jni.CoreTableQuerySublayerSource
import com.sytenix.internal.jni.CoreTableSublayerSource
import com.sytenix.internal.wrapping.ArcGISFactory

public open class SublayerSourceFactory : ArcGISFactory<CoreSublayerSource, SublayerSource>() {
    override fun convertToPublic(coreObject: CoreSublayerSource?): SublayerSource? {
        return coreObject?.let {
            // Five source types are handled here. A null input or any other type returns null,
            // while a null returned by one of the listed subclass factories throws through !!
            // instead of reaching the caller.
            when (it.objectType) {
                CoreSublayerSourceType.MAPSUBLAYERSOURCE -> MapSublayerSource.Factory.convertToPublic(
                    coreObject as CoreMapSublayerSource
                )!!
                CoreSublayerSourceType.RASTERSUBLAYERSOURCE -> RasterSublayerSource.Factory.convertToPublic(
                    coreObject as CoreRasterSublayerSource
                )!!
                CoreSublayerSourceType.TABLEJOINSUBLAYERSOURCE -> TableJoinSublayerSource.Factory.convertToPublic(
                    coreObject as CoreTableJoinSublayerSource
                )!!
                CoreSublayerSourceType.TABLEQUERYSUBLAYERSOURCE -> TableQuerySublayerSource.Factory.convertToPublic(
                    coreObject as CoreTableQuerySublayerSource
                )!!
                CoreSublayerSourceType.TABLESUBLAYERSOURCE -> TableSublayerSource.Factory.convertToPublic(
                    coreObject as CoreTableSublayerSource
                )!!
                else -> null
            }
        }
    }
}
