/*
 * Ties SceneViewTapCollectA to the owner's lifecycle, so tap collection runs only while the state
 * is at least minActiveState.
 */
package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.sytenix.mapping.view.DoubleXY
import kotlinx.coroutines.flow.Flow

internal class SceneViewTapLaunchA(
    private val owner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val flow: Flow<DoubleXY>,
    private val listener: DefaultSceneViewOnTouchListener,
) {
  suspend operator fun invoke() {
    // Each time the state is reached again a fresh collector starts a new collect on the same
    // flow; leaving the state cancels it, and invoke returns only on destruction.
    owner.repeatOnLifecycle(minActiveState) { SceneViewTapCollectA(flow, listener)(this) }
  }
}
