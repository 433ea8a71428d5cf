package com.sytenix.data

import com.sytenix.internal.jni.CoreArray
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreVector
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.platformextensions.createCoreVector

/**
 * Returns the [CoreElementType] of `this` [GeodatabaseDataset].
 */
internal fun GeodatabaseDataset.coreElementType(): CoreElementType {
  return when (this) {
    is TransportationNetworkDataset -> CoreElementType.TRANSPORTATIONNETWORKDATASET
    else -> throw UnsupportedOperationException("Cannot convert GeodatabaseDataset to CoreElementType.")
  }
}

/**
 * Returns the [CoreElementType] of the first element in `this` [Iterable] or
 * [CoreElementType.VARIANT] if `this` [Iterable] is empty.
 */
internal fun Iterable<GeodatabaseDataset>.coreElementType(): CoreElementType {
  // Only the first element decides the element type, and an empty iterable becomes VARIANT. Any
  // element other than TransportationNetworkDataset makes coreElementType throw.
  return firstOrNull()?.coreElementType() ?: CoreElementType.VARIANT
}

/**
 * Returns a new [CoreArray] created from the elements of `this` [Iterable] containing `GeodatabaseDataset` elements.
 */
internal fun Iterable<GeodatabaseDataset>.createCoreArray(): CoreArray {
  // An empty input takes the VARIANT branch and yields an empty collection. The element type is
  // looked up again below, so both lookups agree.
  return when (coreElementType()) {
    // Every element is cast through toPublicClass, so a later element that is not a
    // TransportationNetworkDataset throws UnsupportedOperationException even though the first one
    // passed.
    CoreElementType.TRANSPORTATIONNETWORKDATASET -> this.map { it.toPublicClass<TransportationNetworkDataset>() }
    CoreElementType.VARIANT -> this.map { it }
    else -> throw UnsupportedOperationException("Cannot convert Iterable<GeodatabaseDataset> to a CoreArray.")
  }.createCoreArray(coreElementType())
}

/**
 * Returns a new [CoreVector] created from the elements of `this` [Iterable] containing `GeodatabaseDataset` elements.
 */
internal fun Iterable<GeodatabaseDataset>.createCoreVector(): CoreVector {
  return when (coreElementType()) {
    CoreElementType.TRANSPORTATIONNETWORKDATASET -> this.map { it.toPublicClass<TransportationNetworkDataset>() }
    CoreElementType.VARIANT -> this.map { it }
    else -> throw UnsupportedOperationException("Cannot convert Iterable<GeodatabaseDataset> to a CoreVector.")
  }.createCoreVector(coreElementType())
}

/**
 * Returns the [CoreElement] representing `this` [GeodatabaseDataset].
 */
internal val GeodatabaseDataset.coreElement: CoreElement
  get() {
    return when (this) {
      is TransportationNetworkDataset -> coreElementForTransportationNetworkDataset
      else -> throw UnsupportedOperationException("Cannot convert GeodatabaseDataset to CoreElement")
    }
  }

/**
 * Returns `this` native object converted to the corresponding public class.
 *
 * @throws UnsupportedOperationException if `this` native class is not supported.
 */
internal fun <T> GeodatabaseDataset.toPublicClass(): T {
  // The cast to T is unchecked. The same object comes back, and a T that does not match fails only
  // where the caller uses the result.
  return when (this) {
    is TransportationNetworkDataset -> this
    else -> throw UnsupportedOperationException("Cannot convert GeodatabaseDataset to a public class")
  } as T
}
