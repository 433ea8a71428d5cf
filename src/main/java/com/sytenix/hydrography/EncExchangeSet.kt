package com.sytenix.hydrography

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreENCExchangeSet
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An IHO S-63 format media exchange set comprising multiple ENC datasets.
 * It implements the [Loadable] interface. Use a loaded ENC exchange set to
 * create an instance of [EncLayer].
 *
 */
public class EncExchangeSet(
    internal val coreEncExchangeSet: CoreENCExchangeSet
) : Loadable by LoadableImplWithCore(coreEncExchangeSet) {

    /**
     * The ENC datasets within the exchange set.
     */
    public val datasets: List<EncDataset>
        get() = coreEncExchangeSet.getDatasets().convertToPublic()

    /**
     * The ENC directory paths of all the datasets within the ENC exchange set.
     */
    public val paths: List<String>
        get() {
            // This is not cached. Each read asks the core object again, so the result follows the
            // current core state.
            return coreEncExchangeSet.getPaths().convertToPublic()
        }

    /**
     * The contents of the associated README.TXT file.
     */
    public val readme: String? get() = coreEncExchangeSet.getReadme()

    /**
     * Creates a new ENC media exchange set from the given directory paths.
     *
     * @param paths paths to the directories representing ENC datasets
     */
    public constructor(paths: Iterable<String>) : this(
        CoreENCExchangeSet(paths.createCoreArray(CoreElementType.STRING))
    )

    /**
     * Internal code uses this to wrap an existing core exchange set. The public path constructor
     * builds its core object first and then passes it through the same primary constructor.
     */
    internal object Factory :
        WrappingFactory<CoreENCExchangeSet, EncExchangeSet>(::EncExchangeSet)
}
