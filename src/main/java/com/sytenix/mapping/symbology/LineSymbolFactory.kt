/*
 * Maps a core line symbol to its public wrapper by checking its symbol type and handing it to the
 * matching subtype factory.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreLineSymbol
import com.sytenix.internal.jni.CoreSimpleLineSymbol
import com.sytenix.internal.jni.CoreSymbolType
import com.sytenix.internal.wrapping.ArcGISFactory

public open class LineSymbolFactory : ArcGISFactory<CoreLineSymbol, LineSymbol>(){

    override fun convertToPublic(coreObject: CoreLineSymbol?): LineSymbol? {
        // Null input or any other type returns null.
        return when(coreObject?.objectType) {
            CoreSymbolType.SIMPLELINESYMBOL -> SimpleLineSymbol.Factory.convertToPublic(coreObject as CoreSimpleLineSymbol)!!
            else -> null
        }
    }

}
