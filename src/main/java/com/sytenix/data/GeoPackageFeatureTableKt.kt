package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * The [CoreElement] representing the `GeoPackageFeatureTable`.
 */
internal val GeoPackageFeatureTable.coreElementForGeoPackageFeatureTable: CoreElement
  get() = CoreElement.fromGeoPackageFeatureTable(coreGeoPackageFeatureTable)
