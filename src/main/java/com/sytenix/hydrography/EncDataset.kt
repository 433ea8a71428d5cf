package com.sytenix.hydrography

import com.sytenix.geometry.Envelope
import com.sytenix.internal.jni.CoreENCDataset
import com.sytenix.internal.wrapping.WrappingFactory

/** Represents a dataset, or distribution, of a given S-57 cell. A dataset has an issuance
 * date and one or more editions. The most recent edition of the most recent update is in use.
 */
public class EncDataset internal constructor(
  internal val coreEncDataset: CoreENCDataset
) {
  /** Whether the [EncExchangeSet] that this dataset was loaded from has a hardware, keystream, or both,
   * that can currently access or use the data. */
  public val authorized: Boolean
    get() = coreEncDataset.authorized

  /** A meaningful, human-readable description of the dataset. */
  public val description: String
    get() = coreEncDataset.description

  // cached on first access
  private var _extent: Envelope? = null

  /**
   * The bounding extent of the dataset.
   */
  public val extent: Envelope
    get() {
      // The envelope is converted once and cached. Every later read returns that same Envelope
      // instance.
      return _extent ?: Envelope.Factory.convertToPublic(coreEncDataset.extent)!!.also { _extent = it }
    }

  /** The name of the dataset. */
  public val name: String
    get() = coreEncDataset.name

  /** The volume name associated with the dataset. */
  public val volumeName: String
    get() = coreEncDataset.volumeName

  /**
   * Constructs a default dataset object.
   */
  public constructor() : this(CoreENCDataset())

  /**
   * Wraps an existing CoreENCDataset through the internal constructor, unlike the public
   * no-argument constructor, which creates a new core object.
   */
  internal object Factory :
    WrappingFactory<CoreENCDataset, EncDataset>(::EncDataset)
}
