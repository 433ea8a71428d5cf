package com.sytenix.location

import com.sytenix.internal.jni.CoreWifiReading
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A Wi-Fi access point (AP). Instances of this class are immutable.
 *
 * Create a WifiReading.
 *
 * @param coreWifiReading The wrapped [CoreWifiReading] object.
 */
internal class WifiReading internal constructor(internal val coreWifiReading: CoreWifiReading) {

    /**
     * Create a WifiReading.
     *
     * @param bssid The MAC address of the access point.
     * @param rssi The signal intensity as measured from a Wi-Fi radio.
     */
    public constructor(bssid: Long, rssi: Int) : this(CoreWifiReading(bssid, rssi))

    /**
     * The MAC address of the access point.
     */
    internal val bssid: Long
        get() = coreWifiReading.bssid

    /**
     * The signal intensity as measured from a Wi-Fi radio.
     */
    internal val rssi: Int
        get() = coreWifiReading.rssi

    /**
     * Wraps a core object received from native code into a WifiReading without copying its values.
     */
    internal object Factory : WrappingFactory<CoreWifiReading, WifiReading>({ WifiReading(it) })
}
