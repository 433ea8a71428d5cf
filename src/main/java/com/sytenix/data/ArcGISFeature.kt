package com.sytenix.data

import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.arcgisservices.RelationshipInfo
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreArcGISFeature
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.wrapping.WrapperCachingFactory
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.StateFlow

/**
 * A [Feature] that is [Loadable] and supports attachments and relationships to other
 * ArcGIS features.
 */
public class ArcGISFeature internal constructor(
    internal val coreArcGISFeature: CoreArcGISFeature,
    addToCache: Boolean
) :
    Feature(
        coreArcGISFeature,
        addToCache = false
    ),
    Loadable {

    /**
     * Declared before the init block so it is initialized before this wrapper is put into the
     * cache and becomes reachable through Factory.
     */
    private val loadableImpl: LoadableImplWithCore = LoadableImplWithCore(coreArcGISFeature)

    /**
     * The base constructor is always given addToCache = false, so only this subclass can cache the
     * wrapper, keyed by its CoreArcGISFeature in ArcGISFeature.Factory.
     */
    init {
        if (addToCache) {
            Factory.cache(coreArcGISFeature, this)
        }
    }

    /**
     * Returns true if the attachments of this feature may be edited, false otherwise.
     */
    public val canEditAttachments: Boolean
        get() = coreArcGISFeature.canEditAttachments

    /**
     * Returns true if the geometry of this feature may be edited, false otherwise.
     */
    public val canUpdateGeometry: Boolean
        get() = coreArcGISFeature.canUpdateGeometry

    /**
     * Returns the subtype instance the feature belongs to, or null if the feature
     * does not define a subtype.
     */
    public val featureSubtype: FeatureSubtype?
        get() = FeatureSubtype.Factory.convertToPublic(coreArcGISFeature.featureSubtype)

    /**
     * Adds a new attachment built from the given name, content type and data to the feature.
     *
     * @param name the filename of the attachment
     * @param contentType the content type of the attachment
     * @param data the binary attachment data
     * @return a [Result] of Attachment instance representing the newly created attachment
     * @see fetchAttachments
     */
    public suspend fun addAttachment(name: String, contentType: String, data: ByteArray): Result<Attachment> = try {
        val task = coreArcGISFeature.addAttachment(name, contentType, data)
        // convertToPublic returns a nullable wrapper. If it is null, the NullPointerException from
        // !! is caught below and returned as Result.failure.
        val job = CoreTaskWrapper.Factory.convertToPublic(task)!!
        // The lambda maps the completed task's CoreElement to the public Attachment that becomes
        // the success value.
        val result = job.await { coreElement ->
            Attachment.Factory.convertToPublic(coreElement.valueAsAttachment)!!
        }
        Result.success(result)
    }
    catch (e: CancellationException) {
        // This catch must come before the Throwable catch. Rethrowing lets coroutine cancellation
        // propagate instead of turning it into Result.failure.
        throw e
    }
    catch (e: Throwable) {
        Result.failure(e)
    }

    /**
     * Cancels loading this object.
     */
    override fun cancelLoad() {
      loadableImpl.cancelLoad()
    }

    /**
     * Deletes **attachment** from the feature.
     *
     * @param attachment the attachment to delete
     * @see fetchAttachments
     */
    public suspend fun deleteAttachment(attachment: Attachment): Result<Unit> = try {
        val task = coreArcGISFeature.deleteAttachment(attachment.coreAttachment)
        val job = CoreTaskWrapper.Factory.convertToPublic(task)!!
        // Completes only when the core task finishes. A task error surfaces as an exception and is
        // returned as Result.failure.
        job.await<Unit>()
        Result.success(Unit)
    }
    catch (e: CancellationException) {
        throw e
    }
    catch (e: Throwable) {
        Result.failure(e)
    }

    /**
     * Deletes **attachments** from the feature.
     *
     * @param attachments the attachments to delete
     * @see fetchAttachments
     */
    public suspend fun deleteAttachments(attachments: Iterable<Attachment>): Result<Unit> = try {
        // Each Attachment is converted into a core vector typed as ATTACHMENT. The whole list is
        // then deleted by one task.
        val list = attachments.createCoreVector(CoreElementType.ATTACHMENT)
        val task = coreArcGISFeature.deleteAttachments(list)
        val job = CoreTaskWrapper.Factory.convertToPublic(task)!!
        job.await<Unit>()
        Result.success(Unit)
    }
    catch (e: CancellationException) {
        throw e
    }
    catch (e: Throwable) {
        Result.failure(e)
    }

    /**
     * Fetches the attachments for the feature. This is an asynchronous operation.
     *
     * Collection of [Attachment] instances describing this feature's attachments.
     */
    public suspend fun fetchAttachments(): Result<List<Attachment>> = try {
        val task = coreArcGISFeature.fetchAttachments()
        val job = CoreTaskWrapper.Factory.convertToPublic(task)!!
        // An empty list from the core is returned as a successful empty list, not a failure.
        val result = job.await { coreElement -> coreElement.valueAsAttachments.convertToPublic<Attachment>() }
        Result.success(result)
    }
    catch (e: CancellationException) {
        throw e
    }
    catch (e: Throwable) {
        Result.failure(e)
    }

    /**
     * The current [LoadStatus] of the object.
     *
     * @see retryLoad
     */
    override val loadStatus: StateFlow<LoadStatus>
        get() = loadableImpl.loadStatus

    /**
     * Starts loading this object.
     *
     * @see cancelLoad
     * @see retryLoad
     */
    override suspend fun load(): Result<Unit> = loadableImpl.load()

    /**
     * Creates a relationship between this feature and the feature.
     *
     * Without a [RelationshipInfo] the relationship is created from the relationships
     * known to the feature's table; otherwise the given [RelationshipInfo] is used.
     * The attributes of both features are invalidated afterwards.
     *
     * @param feature the feature to relate to
     * @param relationshipInfo optional [RelationshipInfo] describing the relationship
     * @see [unrelateFeature]
     */
    public fun relateFeature(
        feature: ArcGISFeature,
        relationshipInfo: RelationshipInfo? = null
    ): Result<Unit> = runCatching {
        // A null relationshipInfo selects the overload that works out the relationship from the
        // feature's table.
        if (relationshipInfo == null) {
            // use the CoreArcGISFeature.relateFeature overload
            coreArcGISFeature.relateFeature(feature.coreArcGISFeature)
        } else {
            // use the CoreArcGISFeature.relateFeatureWithRelationshipInfo overload
            coreArcGISFeature.relateFeatureWithRelationshipInfo(
                feature.coreArcGISFeature,
                relationshipInfo.coreRelationshipInfo
            )
        }
        // explicitly invalidate the attributes of both features
        invalidateAttributes()
        // Both features are invalidated because relating changes attributes on each side. If the
        // core call throws, neither is invalidated and runCatching returns the failure.
        feature.invalidateAttributes()
    }

    /**
     * Entry point to load the object after a previous [load] failed.
     *
     * @see cancelLoad
     * @see load
     */
    override suspend fun retryLoad(): Result<Unit> = loadableImpl.retryLoad()

    /**
     * Removes the relationship between this feature and the feature.
     *
     * @param feature the feature to remove
     * @see [relateFeature]
     **/
    public fun unrelateFeature(
        feature: ArcGISFeature
    ): Result<Unit> = runCatching {
        coreArcGISFeature.unrelateFeature(feature.coreArcGISFeature)
        // explicitly invalidate the attributes of both features
        invalidateAttributes()
        // Same order as relateFeature: unrelate first, then invalidate this feature and the other
        // one.
        feature.invalidateAttributes()
    }

    /**
     * Updates all values of **attachment** from the feature with the specified
     * parameters.
     *
     * @param attachmentInfo the Attachment to be updated
     * @param name the filename of the attachment
     * @param contentType the content type of the attachment
     * @param data the binary attachment data
     * @see fetchAttachments
     */
    public suspend fun updateAttachment(
        attachmentInfo: Attachment,
        name: String,
        contentType: String,
        data: ByteArray
    ): Result<Unit> = try {
        val task = coreArcGISFeature.updateAttachment(
            attachmentInfo.coreAttachment,
            name,
            contentType,
            data
        )
        val job = CoreTaskWrapper.Factory.convertToPublic(task)!!
        job.await<Unit>()
        Result.success(Unit)
    }
    catch (e: CancellationException) {
        throw e
    }
    catch (e: Throwable) {
        Result.failure(e)
    }

    /**
     * The creation lambda forwards addToCache so the constructor decides whether to register the
     * new wrapper.
     */
    public object Factory : WrapperCachingFactory<CoreArcGISFeature, ArcGISFeature>(
        { coreArcGISFeature, addToCache ->
            ArcGISFeature(
                coreArcGISFeature,
                addToCache
            )
        }
    )
}
