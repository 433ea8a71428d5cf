package com.sytenix.tasks.geodatabase

import com.sytenix.internal.jni.CoreGenerateLayerQueryOption

/**
 * Options for preserving previously generated layers during subsequent geodatabase generates.
 *
 */
public sealed class GenerateLayerQueryOption(
    internal val coreGenerateLayerQueryOption: CoreGenerateLayerQueryOption
) {
    /**
     * Preserve all previously generated layers.
     *
     */
    public object All :
        GenerateLayerQueryOption(CoreGenerateLayerQueryOption.ALL)

    /**
     * Don't preserve previously generated layers.
     *
     */
    public object None :
        GenerateLayerQueryOption(CoreGenerateLayerQueryOption.NONE)

    /**
     * Preserve layers specified by a filter.
     *
     */
    public object UseFilter :
        GenerateLayerQueryOption(CoreGenerateLayerQueryOption.USEFILTER)

    /**
     * Maps each core value back to its shared singleton object. The `when` has no else branch, so
     * adding a core constant without a case here stops this from compiling.
     */
    internal object Factory {

        /**
         * Creates the public equivalent of [coreGenerateLayerQueryOption].
         */
        fun convertToPublic(coreGenerateLayerQueryOption: CoreGenerateLayerQueryOption): GenerateLayerQueryOption = when (coreGenerateLayerQueryOption) {
            // Returns the existing objects rather than new instances, so results can be compared
            // by identity.
            CoreGenerateLayerQueryOption.ALL -> All
            CoreGenerateLayerQueryOption.NONE -> None
            CoreGenerateLayerQueryOption.USEFILTER -> UseFilter
        }
    }
}
