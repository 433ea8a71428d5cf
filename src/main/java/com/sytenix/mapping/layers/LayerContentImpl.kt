/*
 * Adapts a core layer-content handle to the LayerContent interface by forwarding each property and
 * call to it. The sublayer flow is built on first read and then reused. Legend fetching wraps the
 * core task's outcome in a Result but rethrows cancellation.
 */
package com.sytenix.mapping.layers

import androidx.activity.h_2
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.ObservableListFlow
import com.sytenix.internal.jni.CoreLayerContent
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.CancellationException

internal class LayerContentImpl(internal val coreLayerContent: CoreLayerContent): LayerContent {

    override val canChangeVisibility: Boolean
        get() = coreLayerContent.getCanChangeVisibility()

    override val name: String
        get() = coreLayerContent.getName()

    override var showInLegend: Boolean
        get() = coreLayerContent.getShowInLegend()
        set(value) {
            coreLayerContent.setShowInLegend(value)
        }

    private var _subLayerContents: StateFlow<List<LayerContent>?>? = null

    /**
     * Built on first access and cached in _subLayerContents, so later reads share one flow over
     * the core list.
     */
    override val subLayerContents: StateFlow<List<LayerContent>?>
        get() = _subLayerContents ?: ObservableListFlow<LayerContent>(coreLayerContent.getSubLayerContents()).also {
            _subLayerContents = it
        }

    override var isVisible: Boolean
        get() = coreLayerContent.getIsVisible()
        set(value) {
            coreLayerContent.setIsVisible(value)
        }

    override fun isVisibleAtScale(scale: Double): Boolean {
        return coreLayerContent.isVisibleAtScale(scale)
    }

    override suspend fun fetchLegendInfos(): Result<List<LegendInfo>> {
        val result = runCatching {
            // If the factory returns null, `!!` throws, and runCatching turns that into a failed
            // Result.
            CoreTaskWrapper.Factory.convertToPublic(coreLayerContent.fetchLegendInfos())!!
                .await<List<LegendInfo>> { coreElement -> h_2.n("coreElement", coreElement) as List<LegendInfo> }
        }
        // cancellation is propagated instead of being wrapped in the result
        val exception = result.exceptionOrNull()
        // Without this, runCatching would hide a CancellationException inside a failed Result, and
        // the caller's coroutine would not see the cancellation.
        if (exception != null && exception is CancellationException) {
            throw exception
        }
        return result
    }
}
