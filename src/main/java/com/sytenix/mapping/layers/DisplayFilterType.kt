/*
 * Mirrors the core display filter type as a sealed class of singleton objects. Each object keeps
 * its core value, and Factory maps core values back to these singletons.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreDisplayFilterType

public sealed class DisplayFilterType(internal val coreDisplayFilterType: CoreDisplayFilterType) {
    /** An unknown display filter type */
    public object Unknown : DisplayFilterType(CoreDisplayFilterType.UNKNOWN)

    /** A display filter */
    public object DisplayFilter : DisplayFilterType(CoreDisplayFilterType.DISPLAYFILTER)

    /** A scale range display filter */
    public object ScaleRangeDisplayFilter : DisplayFilterType(CoreDisplayFilterType.SCALERANGEDISPLAYFILTER)

    public object Factory {
        public fun convertToPublic(coreDisplayFilterType: CoreDisplayFilterType): DisplayFilterType {
            // This is an exhaustive when with no else branch. Here DisplayFilter and
            // ScaleRangeDisplayFilter name the nested type objects, so DISPLAYFILTER returns
            // DisplayFilterType.DisplayFilter, not a filter instance.
            return when (coreDisplayFilterType) {
                CoreDisplayFilterType.UNKNOWN -> Unknown
                CoreDisplayFilterType.DISPLAYFILTER -> DisplayFilter
                CoreDisplayFilterType.SCALERANGEDISPLAYFILTER -> ScaleRangeDisplayFilter
            }
        }
    }
}
