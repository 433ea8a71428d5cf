/*
 * Wraps a core multilayer symbol in its public class by choosing the point, polygon or polyline
 * subclass factory from the core object's symbol type. MultilayerSymbol.Factory extends this
 * class, and MultilayerSymbol.clone uses it, so a clone keeps its concrete subclass.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreMultilayerPointSymbol
import com.sytenix.internal.jni.CoreMultilayerPolygonSymbol
import com.sytenix.internal.jni.CoreMultilayerPolylineSymbol
import com.sytenix.internal.jni.CoreMultilayerSymbol
import com.sytenix.internal.jni.CoreSymbolType
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Factory object to handle converting from core to public [MultilayerSymbol] types.
 */
internal open class MultilayerSymbolFactory : ArcGISFactory<CoreMultilayerSymbol, MultilayerSymbol>() {
    /**
     * A null core object gives null, and so does any symbol type outside the three multilayer
     * kinds.
     */
    override fun convertToPublic(coreObject: CoreMultilayerSymbol?): MultilayerSymbol? {
        return coreObject?.let {
            // For example, a MULTILAYERPOLYGONSYMBOL object is cast to CoreMultilayerPolygonSymbol
            // and wrapped by MultilayerPolygonSymbol.Factory.
            when (coreObject.objectType) {
                CoreSymbolType.MULTILAYERPOINTSYMBOL -> MultilayerPointSymbol.Factory.convertToPublic(coreObject as CoreMultilayerPointSymbol)!!
                CoreSymbolType.MULTILAYERPOLYGONSYMBOL -> MultilayerPolygonSymbol.Factory.convertToPublic(coreObject as CoreMultilayerPolygonSymbol)!!
                CoreSymbolType.MULTILAYERPOLYLINESYMBOL -> MultilayerPolylineSymbol.Factory.convertToPublic(coreObject as CoreMultilayerPolylineSymbol)!!
                else -> null
            }
        }
    }
}
