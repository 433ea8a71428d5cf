/*
 * Passes two-pointer taps from the flow to this listener while the owner's lifecycle stays at or
 * above minActiveState.
 */
package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.sytenix.mapping.view.DoubleXY
import kotlinx.coroutines.flow.Flow

/**
 * Collection is cancelled below that state and starts again from the beginning on re-entry.
 */
internal suspend fun DefaultMapViewOnTouchListener.launchAndCollectTwoPointerTaps8(
  owner: LifecycleOwner,
  minActiveState: Lifecycle.State,
  flow: Flow<DoubleXY>,
): Unit = owner.repeatOnLifecycle(minActiveState) { collectTwoPointerTaps(flow, this@launchAndCollectTwoPointerTaps8) }
