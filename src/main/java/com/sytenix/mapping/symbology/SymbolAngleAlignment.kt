/*
 * Wraps each of the two core angle-alignment values in a public singleton that keeps its core
 * value, so conversion works in both directions.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSymbolAngleAlignment

/**
 * A symbol angle alignment.
 */
public sealed class SymbolAngleAlignment(
    internal val coreSymbolAngleAlignment: CoreSymbolAngleAlignment
) {
    public object Map: SymbolAngleAlignment(CoreSymbolAngleAlignment.MAP)

    public object Screen: SymbolAngleAlignment(CoreSymbolAngleAlignment.SCREEN)

    public object Factory {
        /**
         * With no else branch, this when only compiles while it covers every core value.
         */
        public fun convertToPublic(coreSymbolAngleAlignment: CoreSymbolAngleAlignment): SymbolAngleAlignment = when (coreSymbolAngleAlignment) {
            CoreSymbolAngleAlignment.MAP -> Map
            CoreSymbolAngleAlignment.SCREEN -> Screen
        }
    }
}
