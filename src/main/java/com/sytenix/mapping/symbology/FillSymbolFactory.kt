/*
 * Maps a core fill symbol to its public wrapper by the symbol type the core object reports. The
 * work is handed to the picture fill or simple fill factory.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreFillSymbol
import com.sytenix.internal.jni.CorePictureFillSymbol
import com.sytenix.internal.jni.CoreSimpleFillSymbol
import com.sytenix.internal.jni.CoreSymbolType
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Subclass of ArcGISFactory for objects in the FillSymbol class hierarchy.
 */
public open class FillSymbolFactory : ArcGISFactory<CoreFillSymbol, FillSymbol>() {

    override fun convertToPublic(coreObject: CoreFillSymbol?): FillSymbol? {
        var symbol: FillSymbol? = null
        if (coreObject != null) {
            // A null input or any other symbol type yields null. Each cast relies on the reported
            // type matching the core class.
            symbol = when (coreObject.objectType) {
                CoreSymbolType.PICTUREFILLSYMBOL -> {
                    PictureFillSymbol.Factory.convertToPublic(coreObject as CorePictureFillSymbol)!!
                }
                CoreSymbolType.SIMPLEFILLSYMBOL -> {
                    SimpleFillSymbol.Factory.convertToPublic(coreObject as CoreSimpleFillSymbol)!!
                }
                else -> null
            }
        }
        return symbol
    }
}
