/*
 * Wraps a core geometric effect in its public class. Only the dash type is mapped, through
 * DashGeometricEffect's factory, and a null input or any other type gives null.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreDashGeometricEffect
import com.sytenix.internal.jni.CoreGeometricEffect
import com.sytenix.internal.jni.CoreGeometricEffectType
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * A factory to create an instance of [GeometricEffect].
 */
internal open class GeometricEffectFactory : ArcGISFactory<CoreGeometricEffect, GeometricEffect>() {
  override fun convertToPublic(coreObject: CoreGeometricEffect?): GeometricEffect? {
    // A null coreObject gives a null subject, so it reaches the else branch.
    return when (coreObject?.objectType) {
      CoreGeometricEffectType.DASHGEOMETRICEFFECT -> DashGeometricEffect.Factory.convertToPublic(coreObject as CoreDashGeometricEffect)!!
      else -> null
    }
  }
}
