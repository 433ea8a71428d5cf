package com.sytenix.geometry

import com.sytenix.internal.jni.CoreEnvelopeBuilder
import com.sytenix.internal.jni.CoreGeometryBuilder
import com.sytenix.internal.jni.CoreGeometryBuilderType
import com.sytenix.internal.jni.CoreMultipointBuilder
import com.sytenix.internal.jni.CorePointBuilder
import com.sytenix.internal.jni.CorePolygonBuilder
import com.sytenix.internal.jni.CorePolylineBuilder
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Geometry conversion factory for public [GeometryBuilder] types.
 */
internal open class GeometryBuilderFactory :
  ArcGISFactory<CoreGeometryBuilder, GeometryBuilder<*>>() {

  /**
   * Factory method to convert from [CoreGeometryBuilder] to the corresponding
   * public [GeometryBuilder] type.
   * @return the corresponding public geometry type for the [coreObject] or null if [coreObject] is null
   */
  override fun convertToPublic(coreObject: CoreGeometryBuilder?): GeometryBuilder<*>? {
    return when(coreObject) {
      null -> null
      else -> {
        // Dispatch is on the core type tag. Each cast below assumes the tag matches the concrete
        // core class; a mismatch throws ClassCastException. Any other tag, such as UNKNOWN, falls
        // through to null.
        when (coreObject.objectType) {
          // The !! makes a null from a per-type factory throw instead of returning null.
          CoreGeometryBuilderType.ENVELOPEBUILDER -> EnvelopeBuilder.Factory.convertToPublic(
            coreObject as CoreEnvelopeBuilder
          )!!
          CoreGeometryBuilderType.MULTIPOINTBUILDER -> MultipointBuilder.Factory.convertToPublic(
            coreObject as CoreMultipointBuilder
          )!!
          CoreGeometryBuilderType.POINTBUILDER -> PointBuilder.Factory.convertToPublic(
            coreObject as CorePointBuilder
          )!!
          CoreGeometryBuilderType.POLYGONBUILDER -> PolygonBuilder.Factory.convertToPublic(
            coreObject as CorePolygonBuilder
          )!!
          CoreGeometryBuilderType.POLYLINEBUILDER -> PolylineBuilder.Factory.convertToPublic(
            coreObject as CorePolylineBuilder
          )!!
          else -> null
        }
      }
    }
  }
}
