package com.sytenix.hydrography

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.jni.CoreENCCell
import com.sytenix.internal.wrapping.WrappingFactory

/** A v3 ChartCatalog cell that encapsulates a .000 file.
 */
public class EncCell
/**
 * Wraps an existing core cell. The public constructors below build the core object first and
 * delegate here.
 */
internal constructor(
    internal val coreEncCell: CoreENCCell
) : Loadable by LoadableImplWithCore(coreEncCell) {
    /**
     * Creates an [EncCell] from a file path.
     *
     * @param path The file path.
     */
    public constructor(path: String): this(CoreENCCell(path))

    /**
     * Creates an [EncCell] from an [EncDataset].
     *
     * @param encDataSet The [EncDataset] containing a cell.
     */
    public constructor(encDataSet: EncDataset): this(CoreENCCell(encDataSet.coreEncDataset))

    // cached on first access
    private var _dataset: EncDataset? = null

    /** The dataset associated with this cell. */
    public val dataset: EncDataset
        get() {
            // Converted on the first read and reused afterwards, so later reads return the same
            // EncDataset wrapper.
            return _dataset ?: EncDataset.Factory.convertToPublic(coreEncCell.dataset)!!.also { _dataset = it }
        }

    /** The path of the file to load. */
    public val path: String
        get() = coreEncCell.path

    // Uses the internal constructor reference, so wrapping never creates a new core cell.
    internal object Factory: WrappingFactory<CoreENCCell, EncCell>(::EncCell)
}
