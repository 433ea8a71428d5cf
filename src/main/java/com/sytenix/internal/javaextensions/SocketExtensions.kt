/*
 * Gives a socket's remote host name, or an empty string when unconnected or the address isn't an
 * InetSocketAddress.
 */
package com.sytenix.internal.javaextensions

import java.net.InetSocketAddress
import java.net.Socket

internal val Socket.hostName: String
    get() = when(val address = this.remoteSocketAddress) {
        is InetSocketAddress -> address.address.hostName
        else -> ""
    }
