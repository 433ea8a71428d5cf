/*
 * Represents the four device orientations as singleton objects, each carrying its core constant.
 * Factory.convertToPublic maps a core orientation to its singleton.
 */
package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreDeviceOrientation

public sealed class DeviceOrientation(internal val coreDeviceOrientation: CoreDeviceOrientation) {
    public object Portrait : DeviceOrientation(CoreDeviceOrientation.PORTRAIT)

    public object LandscapeLeft : DeviceOrientation(CoreDeviceOrientation.LANDSCAPELEFT)

    public object ReversePortrait : DeviceOrientation(CoreDeviceOrientation.REVERSEPORTRAIT)

    public object LandscapeRight : DeviceOrientation(CoreDeviceOrientation.LANDSCAPERIGHT)
    public object Factory {
        /**
         * The when has no else, so it covers every core value and never returns null. For example,
         * LANDSCAPELEFT yields LandscapeLeft.
         */
        public fun convertToPublic(coreDeviceOrientation: CoreDeviceOrientation): DeviceOrientation {
            return when (coreDeviceOrientation) {
                CoreDeviceOrientation.PORTRAIT -> Portrait
                CoreDeviceOrientation.LANDSCAPELEFT -> LandscapeLeft
                CoreDeviceOrientation.REVERSEPORTRAIT -> ReversePortrait
                CoreDeviceOrientation.LANDSCAPERIGHT -> LandscapeRight
            }
        }
    }
}
