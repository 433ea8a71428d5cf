/*
 * Adds an internal extension that wraps a dataset's core transportation network object in a
 * CoreElement.
 */
@file:JvmName("TransportationNetworkDatasetKt")

package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

internal val TransportationNetworkDataset.coreElementForTransportationNetworkDataset: CoreElement
    get() = CoreElement.fromTransportationNetworkDataset(coreTransportationNetworkDataset)
