package com.sytenix.data

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreAttachment
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.wrapping.WrappingFactory
import java.util.concurrent.CancellationException

/**
 * An attachment is a file associated with a particular feature, such as a .pdf, .txt, or .png file.
 * The fetchData method fetches the actual data of the attachment from the server. The data can then be displayed or
 * written to a file on your device.
 */
public class Attachment internal constructor(
  internal val coreAttachment: CoreAttachment
) {
  /**
   * The attachment's file content type in MIME format.
   */
  public val contentType: String
    get() = coreAttachment.contentType

  /**
   * Indicates whether the data for this attachment has been fetched from the server.
   */
  public val hasFetchedData: Boolean
    get() = coreAttachment.hasFetchedData

  /**
   * The ID of the attachment.
   */
  public val id: Long
    get() = coreAttachment.id

  /**
   * The name of the attachment, such as "image1.png".
   */
  public val name: String
    get() = coreAttachment.name

  /**
   * The size of the attachment in bytes.
   */
  public val size: Int
    get() = coreAttachment.size.toInt()

  /**
   * Fetches this attachment's data from the server.
   *
   * The method returns a `Result`, which can either be a successful result with the desired data or a failure result with a [Throwable].
   * Retrieve the `Result` using [Result.getOrNull], and check if the call was successful using [Result.isSuccess].
   * Cancellation is rethrown rather than wrapped in the result.
   */
  public suspend fun fetchData(): Result<ByteArray> = runCatching {
    // A null wrapper fails the `!!` inside runCatching, so it comes back as a failure result
    // rather than escaping the call.
    val wrapper = CoreTaskWrapper.Factory.convertToPublic(coreAttachment.fetchData())!!
    // Suspends until the core task completes. The task's element is read as a buffer, and a null
    // buffer also becomes a failure result. Any CancellationException is rethrown so coroutine
    // cancellation still propagates.
    wrapper.await { coreElement: CoreElement -> coreElement.valueAsBuffer!! }
  }.onFailure { if (it is CancellationException) throw it }

  /** @suppress */
  public object Factory : WrappingFactory<CoreAttachment, Attachment>(::Attachment)
}

/**
 * Core element for an attachment
 */
internal val Attachment.coreElementForAttachment: CoreElement
  get() = CoreElement.fromAttachment(coreAttachment)
