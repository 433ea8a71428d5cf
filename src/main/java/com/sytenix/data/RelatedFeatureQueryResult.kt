package com.sytenix.data

import com.sytenix.arcgisservices.RelationshipInfo
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreRelatedFeatureQueryResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The result of a query for related features on a Feature. It implements [FeatureSet], so the
 * features can be accessed through the features iterator.
 */
public class RelatedFeatureQueryResult internal constructor(
    internal val coreRelatedFeatureQueryResult: CoreRelatedFeatureQueryResult
) : FeatureSet by FeatureSetImpl(coreRelatedFeatureQueryResult) {

    /**
     * Cached wrappers for the three reference properties. A null result is not remembered, so a
     * missing feature, table or relationship info is looked up again on every read.
     */
    private var _feature: ArcGISFeature? = null
    private var _relatedTable: ArcGISFeatureTable? = null
    private var _relationshipInfo: RelationshipInfo? = null

    /**
     * The feature for which this object holds the related features.
     */
    public val feature: ArcGISFeature?
        get() = _feature ?: ArcGISFeature.Factory.convertToPublic(coreRelatedFeatureQueryResult.feature).also { _feature = it }

    /**
     * The feature table to which these related records belong.
     */
    public val relatedTable: ArcGISFeatureTable?
        get() = _relatedTable ?: ArcGISFeatureTable.Factory.convertToPublic(coreRelatedFeatureQueryResult.relatedTable).also { _relatedTable = it }

    /**
     * The object containing metadata about the relationship between the
     * [feature] and the related features.
     */
    public val relationshipInfo: RelationshipInfo?
        get() = _relationshipInfo ?: RelationshipInfo.Factory.convertToPublic(coreRelatedFeatureQueryResult.relationshipInfo).also { _relationshipInfo = it }

    /**
     * Indicates whether the server transfer limit was exceeded during the query.
     */
    public val isTransferLimitExceeded: Boolean
        get() = coreRelatedFeatureQueryResult.isTransferLimitExceeded

    /**
     * Wraps an existing core result. The FeatureSet members are delegated to a FeatureSetImpl over
     * the same core object, so the features and these properties come from one result.
     */
    @Suppress("UNUSED")
    internal object Factory :
        WrappingFactory<CoreRelatedFeatureQueryResult, RelatedFeatureQueryResult>(::RelatedFeatureQueryResult)
}

/**
 * The [CoreElement] for the [RelatedFeatureQueryResult] to be passed to JNI.
 *
 * @suppress
 */
@JvmSynthetic
internal fun RelatedFeatureQueryResult.getCoreElementForRelatedFeatureQueryResult(): CoreElement {
    // Hands the same core result across JNI. The cached wrappers play no part in it.
    return CoreElement.fromRelatedFeatureQueryResult(coreRelatedFeatureQueryResult)
}
