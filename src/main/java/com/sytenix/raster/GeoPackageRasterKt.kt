/*
 * Lets internal code view a GeoPackage raster's core object as a core element.
 */
@file:JvmName("GeoPackageRasterKt")

package com.sytenix.raster

import com.sytenix.internal.jni.CoreElement

internal val GeoPackageRaster.coreElementForGeoPackageRaster: CoreElement
    get() = this.coreGeoPackageRaster.let { (CoreElement::fromGeoPackageRaster)(it) }
