package com.sytenix.http.internal

import com.sytenix.httpcore.FilePart
import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.Request
import com.sytenix.httpcore.RequestParameter
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreDictionary
import com.sytenix.internal.jni.CoreRequest
import com.sytenix.internal.jni.CoreRequestAttachment
import com.sytenix.internal.jni.CoreRequestType
import com.sytenix.internal.jni.CoreTileRequest

/**
 * A base implementation of the [Request] that handles parameters, headers, and body of the network request.
 *
 * By default, a [RtcRequest] is used to handle all request types. In case additional functionality is required
 * such as tile requests and so on, subclasses are created based on the type of request.
 *
 * @param coreRequest the underlying request from which data is read.
 */
public open class RtcRequest internal constructor(private val coreRequest: CoreRequest) : Request(coreRequest) {

  /**
   * The URI is read from the core request on first access only.
   */
  public override val url: String by lazy { coreRequest.uri }

  private fun CoreDictionary.convertToRequestParameters(): MutableList<RequestParameter> {
    return this.convertToPublic<String, String>().mapTo(mutableListOf()) { entry -> RequestParameter(entry.key, entry.value) }
  }

  private fun initializeParams(): MutableList<RequestParameter> {
    return coreRequest.parameters.convertToRequestParameters()
  }

  /**
   * Built once when the request is constructed, so later edits such as token replacement change
   * this list, not the core parameters.
   */
  private val _parameters: MutableList<RequestParameter> = initializeParams()

  /**
   * A list of key-value pairs to encode the body or query of this request
   */
  public override val parameters: MutableList<RequestParameter>
    get() = _parameters

  /**
   * A map of headers associated with this network request
   */
  public override val headers: MutableMap<String, String> = coreRequest.headers.convertToPublic()

  /**
   * The type of this http request
   */
  public override val httpOperation: HttpOperation by lazy { coreRequest.httpOperation.convertToPublic() }

  /**
   * The content type of this request
   */
  public override val contentType: String by lazy { coreRequest.contentType }

  /**
   * The raw data transmitted in the body of the request
   * This property is only not null for raw POST requests, otherwise it's null.
   */
  public override val rawData: ByteArray? by lazy {
    // Only raw POST requests expose a body here; other operations return null even if the core
    // request has one.
    if (httpOperation != HttpOperation.RawPost) return@lazy null
    return@lazy coreRequest.body?.byteArray
  }

  /**
   * A list of file parts associated to this network request
   */
  public override val fileParts: List<FilePart> by lazy {
    // The attachment list is closed after mapping, so each FilePart keeps only values copied out
    // of it.
    coreRequest.attachments.use { attachmentList ->
      (0..<attachmentList.size).map { index ->
        val attachment: CoreRequestAttachment = attachmentList.at(index.toInt()).valueAsRequestAttachment
        // An attachment without data gets an empty array, so data is never null.
        FilePart(
          name = attachment.parameterName,
          contentType = attachment.contentType,
          filename = attachment.fileName,
          data = attachment.data.byteArray ?: ByteArray(0)
        )
      }
    }
  }

  internal companion object {
    /**
     * Works like a constructor. Creates an instance of the specific request type that corresponds to the
     * [coreRequest].
     */
    fun create(coreRequest: CoreRequest): RtcRequest {
      // The cast holds only because the object type says this is a tile request; other types use
      // the base class.
      return when (coreRequest.objectType) {
        CoreRequestType.TILEREQUEST -> RtcTileRequest(coreRequest as CoreTileRequest)
        else -> RtcRequest(coreRequest)
      }
    }
  }
}
