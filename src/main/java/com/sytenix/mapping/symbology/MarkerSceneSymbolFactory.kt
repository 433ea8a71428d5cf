/*
 * Maps a core marker scene symbol to its public wrapper, using its symbol type to pick the model
 * or simple marker scene factory, which gets the object cast to that core type.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreMarkerSceneSymbol
import com.sytenix.internal.jni.CoreModelSceneSymbol
import com.sytenix.internal.jni.CoreSimpleMarkerSceneSymbol
import com.sytenix.internal.jni.CoreSymbolType
import com.sytenix.internal.wrapping.ArcGISFactory

public open class MarkerSceneSymbolFactory : ArcGISFactory<CoreMarkerSceneSymbol, MarkerSceneSymbol>(){

    override fun convertToPublic(coreObject: CoreMarkerSceneSymbol?): MarkerSceneSymbol? {
        // Null input or an unmatched type returns null.
        return when(coreObject?.objectType){
            CoreSymbolType.MODELSCENESYMBOL -> ModelSceneSymbol.Factory.convertToPublic(coreObject as CoreModelSceneSymbol)!!
            CoreSymbolType.SIMPLEMARKERSCENESYMBOL -> SimpleMarkerSceneSymbol.Factory.convertToPublic(coreObject as CoreSimpleMarkerSceneSymbol)!!
            else -> null
        }
    }

}
