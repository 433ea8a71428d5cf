package com.sytenix.data

import com.sytenix.internal.jni.CoreFeatureObjectType

/**
 * The types of features.
 *
 * Different types of feature stores different types of information to provide the following benefits:
 *
 * - Avoid loading extra data unnecessarily to improve performance.
 * - Provide convenient ways to access different information.
 */
public sealed class FeatureObjectType(internal val coreFeatureObjectType: CoreFeatureObjectType) {

  /**
   * Contains minimum information. The minimum information contains only essential things like fields.
   */
  public object Unknown : FeatureObjectType(CoreFeatureObjectType.UNKNOWN)

  /**
   * It inherits all features of [com.sytenix.data.FeatureObjectType.Unknown].
   * In addition, it provides other capabilities that are specifically
   * related to the extra layer information that the source feature is on.
   */
  public object ArcGISFeature : FeatureObjectType(CoreFeatureObjectType.ARCGISFEATURE)

  /**
   * It inherits all features of [FeatureObjectType.Unknown].
   * In addition, it provides other capabilities that are specifically
   * related to the extra service information that the source feature is on.
   */
  public object Feature : FeatureObjectType(CoreFeatureObjectType.FEATURE)

  /**
   * Maps each core value to one shared singleton, so results can be compared by identity.
   */
  internal object Factory {
    /**
     * Converts [coreFeatureObjectType] to its public feature object type wrapper.
     *
     * @param coreFeatureObjectType the `CoreFeatureObjectType` object to convert to a `FeatureObjectType`
     * @return a `FeatureObjectType`
     */
    fun convertToPublic(coreFeatureObjectType: CoreFeatureObjectType): FeatureObjectType {
      // This when is used as an expression with no else branch. A new core value will not compile
      // until it is mapped here.
      return when (coreFeatureObjectType) {
        // Inside this class, ArcGISFeature and Feature resolve to the nested objects, not to
        // classes of the same name elsewhere.
        CoreFeatureObjectType.ARCGISFEATURE -> ArcGISFeature
        CoreFeatureObjectType.FEATURE -> Feature
        CoreFeatureObjectType.UNKNOWN -> Unknown
      }
    }
  }
}
