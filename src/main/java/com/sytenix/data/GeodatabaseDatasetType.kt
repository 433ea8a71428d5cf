package com.sytenix.data

import com.sytenix.internal.jni.CoreGeodatabaseDatasetType

/**
 * Represents the type of a geodatabase dataset.
 */
public sealed class GeodatabaseDatasetType(
    internal val coreGeodatabaseDatasetType: CoreGeodatabaseDatasetType
) {

  /** The dataset type is unknown. */
  public object Unknown : GeodatabaseDatasetType(coreGeodatabaseDatasetType = CoreGeodatabaseDatasetType.UNKNOWN)

  /** The dataset type is a transportation network dataset. */
  public object TransportationNetworkDataset : GeodatabaseDatasetType(coreGeodatabaseDatasetType = CoreGeodatabaseDatasetType.TRANSPORTATIONNETWORKDATASET)

  internal object Factory {
    fun convertToPublic(coreGeodatabaseDatasetType: CoreGeodatabaseDatasetType): GeodatabaseDatasetType {
      // Each core value maps to one singleton object, so results can be compared by identity.
      // There is no else branch, so every core value needs its own mapping here.
      return when (coreGeodatabaseDatasetType) {
        CoreGeodatabaseDatasetType.UNKNOWN -> Unknown
        CoreGeodatabaseDatasetType.TRANSPORTATIONNETWORKDATASET -> TransportationNetworkDataset
      }
    }
  }

}
