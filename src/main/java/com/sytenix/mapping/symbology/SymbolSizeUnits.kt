/*
 * Maps each core size unit to a public singleton, Dips or Meters, and each singleton keeps its
 * core value for the reverse direction.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSymbolSizeUnits

public sealed class SymbolSizeUnits(internal val coreSymbolSizeUnits: CoreSymbolSizeUnits) {

    public object Dips : SymbolSizeUnits(CoreSymbolSizeUnits.DIPS) {}

    public object Meters : SymbolSizeUnits(CoreSymbolSizeUnits.METERS) {}

    public object Factory {

        public fun convertToPublic(coreSymbolSizeUnits: CoreSymbolSizeUnits): SymbolSizeUnits {
            // The when has no else branch, so it must cover every core constant, and each constant
            // returns the object built around it.
            return when(coreSymbolSizeUnits) {
                CoreSymbolSizeUnits.DIPS-> Dips
                CoreSymbolSizeUnits.METERS -> Meters
            }
        }
    }
}
