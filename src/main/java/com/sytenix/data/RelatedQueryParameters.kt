package com.sytenix.data

import com.sytenix.arcgisservices.RelationshipInfo
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreRelatedQueryParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Defines the query parameters needed to query a table for related features.
 *
 */
class RelatedQueryParameters internal constructor(internal val coreRelatedQueryParameters: CoreRelatedQueryParameters) {

  /**
   * Wrapper around the core order-by list. It is built on the first read of orderByFields and
   * reused afterwards, so every read returns the same list object.
   */
  private var _orderByFields: MutableListImpl<OrderBy>? = null

  /**
   * Holds the wrapper passed in or last set, so the getter hands back that same instance instead
   * of wrapping the core value again.
   */
  private var _relationshipInfo: RelationshipInfo? = null

  /**
   * The list of result order definitions.
   */
  val orderByFields: List<OrderBy>
    get() =
      _orderByFields ?: coreRelatedQueryParameters.orderByFields.convertToPublic<OrderBy>().also {
        _orderByFields = it
      }

  /**
   * The number of features to include in the result set.
   */
  var maxFeatures: Int by coreRelatedQueryParameters::maxFeatures

  /**
   * The SQL expression used to limit the search results.
   */
  var whereClause: String by coreRelatedQueryParameters::whereClause

  /**
   * The relationship to query from.
   */
  var relationshipInfo: RelationshipInfo
    set(value) {
      _relationshipInfo = value
      // The cache and the core object are updated together. Setting only the field would leave the
      // core query on the old relationship while the getter reports the new one.
      coreRelatedQueryParameters.relationshipInfo = value.coreRelationshipInfo
    }
    get() =
      _relationshipInfo ?: RelationshipInfo.Factory.convertToPublic(coreRelatedQueryParameters.relationshipInfo)!!.also {
        // Only reached when nothing was passed in or set. The wrapped core value is stored so
        // later reads return the same object.
        _relationshipInfo = it
      }

  /**
   * The index of the first returned feature.
   */
  var resultOffset: Int by coreRelatedQueryParameters::resultOffset

  /**
   * Set to `true` to get geometry returned in the result set.
   */
  var returnGeometry: Boolean by coreRelatedQueryParameters::returnGeometry

  object Factory:
    WrappingFactory<CoreRelatedQueryParameters, RelatedQueryParameters>(::RelatedQueryParameters)
  
  /**
   * Creates a new RelatedQueryParameters using the [RelationshipInfo].
   */
  constructor(relationshipInfo: RelationshipInfo) : this(CoreRelatedQueryParameters(relationshipInfo.coreRelationshipInfo)) {
    /**
     * Records the caller's instance, so relationshipInfo returns the object that was passed in
     * rather than a fresh wrapper.
     */
    _relationshipInfo = relationshipInfo
  }
}
