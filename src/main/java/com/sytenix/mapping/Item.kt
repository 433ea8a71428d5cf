package com.sytenix.mapping

import android.graphics.drawable.BitmapDrawable
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreItem
import com.sytenix.internal.platformextensions.getCoreImage
import com.sytenix.portal.LoadableImage
import java.time.Instant
import java.util.concurrent.CancellationException

/**
 * An item represents a type of portal or local content.
 */
public sealed class Item(
  internal val coreItem: CoreItem
) {

  public object Factory : ItemFactory()

  /** The object type of the item. */
  internal val objectType: ItemType
    get() = ItemType.Factory.convertToPublic(coreItem.objectType)

  /** The actual access given to the current user for the item. */
  public var accessInformation: String
    get() = coreItem.accessInformation
    set(value) {
      coreItem.accessInformation = value
    }

  /** User provided description of the item. */
  public var description: String
    get() = coreItem.description
    set(value) {
      coreItem.description = value
    }

  private var _extent: com.sytenix.geometry.Envelope? = null
  /** The current extent of the item. Null if not available. */
  public var extent: com.sytenix.geometry.Envelope?
    get() {
      // The converted envelope is cached after the first non-null read, so later reads return the
      // same object. While the core reports no extent, each read converts again.
      if (_extent == null) {
        _extent = com.sytenix.geometry.Envelope.Factory.convertToPublic(coreItem.extent)
      }
      return _extent
    }
    set(value) {
      // The cache and the core are updated together so the getter never returns an envelope older
      // than the one last set. Setting null clears both.
      _extent = value
      coreItem.setExtent(value?.coreEnvelope)
    }

  /** A unique identifier for the item. This may be used by an application to identify the item. */
  public var itemId: String
    get() = coreItem.itemId
    set(value) {
      coreItem.itemId = value
    }

  /** A name given to the item. This may be used by an application to identify the item. */
  public var name: String
    get() = coreItem.name
    set(value) {
      coreItem.name = value
    }

  /**
   * A brief summary of the item.
   */
  public var snippet: String
    get() = coreItem.snippet
    set(value) {
      coreItem.snippet = value
    }

  /** The name of the item's spatial reference. */
  public val spatialReferenceName: String
    get() = coreItem.spatialReferenceName

  private lateinit var _tags: MutableListImpl<String>
  /** The set of strings used to describe the item. */
  public val tags: MutableList<String>
    get() {
      // The list is built from coreItem.tags once, and the same list is returned on every later
      // read.
      if (!::_tags.isInitialized) {
        _tags = coreItem.tags.convertToPublic()
      }
      return _tags
    }

  /**
   * Restrictions, limitations, or usage requirements of the item. This can practically
   * be anything in the form of text.
   */
  public var termsOfUse: String
    get() = coreItem.termsOfUse
    set(value) {
      coreItem.termsOfUse = value
    }

  public var title: String
    get() = coreItem.title
    set(value) {
      coreItem.setTitle(value)
    }

  private lateinit var _typeKeywords: MutableListImpl<String>
  /**
   * The set of strings used to describe the content type of the item.
   */
  public val typeKeywords: MutableList<String>
    get() {
      // Built once and then reused, in the same way as tags.
      if (!::_typeKeywords.isInitialized) {
        _typeKeywords = coreItem.typeKeywords.convertToPublic()
      }
      return _typeKeywords
    }

  /** The date the item was created. Null if not available. */
  private var _created: Instant? = null
  public val created: Instant?
    get() {
      // The instant is cached only once the core reports a date. While it reports null, each read
      // asks the core again.
      if (_created == null) {
        coreItem.created?.let {
          _created = it.instant
        }
      }
      return _created
    }

  /** The date the item was modified. Null if not available. */
  private var _modified: Instant? = null
  public val modified: Instant?
    get() {
      // Cached the same way as created: only once a non-null date arrives.
      if (_modified == null) {
        coreItem.modified?.let {
          _modified = it.instant
        }
      }
      return _modified
    }

  /**
   * Fetches the data associated with the item.
   */
  public suspend fun fetchData(): Result<ByteArray> {
    // runCatching turns any failure into a failed Result, including the two non-null assertions.
    // It would also capture CancellationException, which is why that one is rethrown below.
    val result = runCatching {
      CoreTaskWrapper.Factory.convertToPublic(coreItem.fetchData())!!.await { coreElement ->
        coreElement.valueAsBuffer!!
      }
    }
    // Cancellation is not wrapped into the result but passed on to the caller.
    result.exceptionOrNull()?.let {
      if (it is CancellationException) throw it
    }
    return result
  }

  /**
   * Updates the item properties.
   */
  public abstract suspend fun updateItemProperties(): Result<Unit>

  private var _thumbnail: LoadableImage? = null
  /**
   * A thumbnail image associated with the item that gets loaded asynchronously.
   */
  public val thumbnail: LoadableImage?
    get() {
      // The wrapper is created on first read and reused after that.
      if (_thumbnail == null) {
        _thumbnail = LoadableImage.Factory.convertToPublic(coreItem.thumbnail)
      }
      return _thumbnail
    }

  /**
   * Sets the thumbnail image of the item.
   *
   * @param drawable the drawable to be set as the image, or null.
   */
  public fun setThumbnail(drawable: BitmapDrawable?) {
    // A null drawable passes null through to the core.
    coreItem.setThumbnailWithImage(drawable?.getCoreImage())
  }
}
