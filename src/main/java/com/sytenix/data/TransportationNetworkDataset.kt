package com.sytenix.data

import com.sytenix.internal.jni.CoreTransportationNetworkDataset
import com.sytenix.internal.wrapping.WrappingFactory

/** 
 * Represents a transportation network dataset in a geodatabase.
 */
public class TransportationNetworkDataset internal constructor(
    internal val coreTransportationNetworkDataset: CoreTransportationNetworkDataset
) : GeodatabaseDataset by GeodatabaseDatasetImpl(coreTransportationNetworkDataset) {

    /** 
     * The alias for the transportation network dataset.
     */
    public val alias: String
        get() = coreTransportationNetworkDataset.alias

    /** 
     * Factory to create a [TransportationNetworkDataset] from a [CoreTransportationNetworkDataset].
     */
    public object Factory : WrappingFactory<CoreTransportationNetworkDataset, TransportationNetworkDataset>(
        ::TransportationNetworkDataset
    )
}
