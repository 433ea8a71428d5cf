package com.sytenix.mapping.view

import com.sytenix.internal.jni.CorePulseThread

/**
 * Describes which side drives the pulse of a geo view.
 *
 */
public sealed class PulseThread(
  internal val corePulseThread: CorePulseThread
) {

    /**
     * The pulse is driven by user code.
     *
     */
    public object UserDefined : PulseThread(CorePulseThread.USERDEFINED)

    /**
     * The pulse is driven by the geo view.
     *
     */
    public object UseGeoView : PulseThread(CorePulseThread.USEGEOVIEW)

    internal object Factory {

        /**
         * Returns the supported sealed class type variant for the specified core value.
         *
         */
        fun convertToPublic(corePulseThread: CorePulseThread) : PulseThread {
            // The when has no else branch, so a new core value breaks compilation until it is
            // mapped. Each result is a singleton, so identity comparison works.
            return when (corePulseThread) {
                CorePulseThread.USERDEFINED -> UserDefined
                CorePulseThread.USEGEOVIEW -> UseGeoView
            }
        }
    }
}
