/*
 * Wraps a core device handle. createOgl builds one through CoreDevice.createOGL and wraps it via
 * Factory, throwing if the wrapper comes back null.
 */
package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreDevice
import com.sytenix.internal.wrapping.WrappingFactory

public class Device internal constructor(internal val coreDevice: CoreDevice) {
    public object Factory: WrappingFactory<CoreDevice, Device>(::Device)

    public companion object {
        public fun createOgl(): Device = Factory.convertToPublic(CoreDevice.createOGL())!!
    }
}
