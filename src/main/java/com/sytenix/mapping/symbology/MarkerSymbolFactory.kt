/*
 * Maps a core marker symbol to its public wrapper, choosing the picture marker, simple marker or
 * text factory by symbol type and passing the object cast to that core type.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreMarkerSymbol
import com.sytenix.internal.jni.CorePictureMarkerSymbol
import com.sytenix.internal.jni.CoreSimpleMarkerSymbol
import com.sytenix.internal.jni.CoreSymbolType
import com.sytenix.internal.jni.CoreTextSymbol
import com.sytenix.internal.wrapping.ArcGISFactory

public open class MarkerSymbolFactory : ArcGISFactory<CoreMarkerSymbol, MarkerSymbol>(){

    override fun convertToPublic(coreObject: CoreMarkerSymbol?): MarkerSymbol? {
        // Null input and any unmatched type both reach the else branch and return null.
        return when(coreObject?.objectType) {
            CoreSymbolType.PICTUREMARKERSYMBOL -> PictureMarkerSymbol.Factory.convertToPublic(coreObject as CorePictureMarkerSymbol)!!
            CoreSymbolType.SIMPLEMARKERSYMBOL -> SimpleMarkerSymbol.Factory.convertToPublic(coreObject as CoreSimpleMarkerSymbol)!!
            CoreSymbolType.TEXTSYMBOL -> TextSymbol.Factory.convertToPublic(coreObject as CoreTextSymbol)!!
            else -> null
        }
    }

}
