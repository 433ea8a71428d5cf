package com.sytenix.mapping.view

import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreLayerViewState
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A layer's current state. The view state can help determine why the layer is or isn't visible,
 * possible error conditions and other warning and errors.
 */
public class LayerViewState internal constructor(internal val coreLayerViewState: CoreLayerViewState) {

    /**
     * Caches the converted error. Only a non-null result is stored, so while the core reports no
     * error, every read asks the core again.
     */
    private var _error: Throwable? = null

    /**
     * The error associated with a layer view. This is an optional value so if there's no error to
     * report, null will be returned.
     */
    public val error: Throwable?
        get() = _error ?: run { coreLayerViewState.error?.convertToPublic()?.also { _error = it } }

    /**
     * The status of a layer view. This could be a combination of the following layer status
     * values, [LayerViewStatus.Active], [LayerViewStatus.NotVisible], [LayerViewStatus.OutOfScale],
     * [LayerViewStatus.Loading], [LayerViewStatus.Error], and [LayerViewStatus.Warning].
     */
    public val status: Set<LayerViewStatus>
        get() = LayerViewStatus.Factory.convertToPublic(coreLayerViewState.status)

    /**
     * Builds a LayerViewState around a core object through the internal constructor.
     */
    internal object Factory :
        WrappingFactory<CoreLayerViewState, LayerViewState>(::LayerViewState)
}
