/*
 * Collects two-pointer taps into this listener only while the owner's lifecycle is at least
 * minActiveState.
 */
package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.sytenix.mapping.view.DoubleXY
import kotlinx.coroutines.flow.Flow

/**
 * Suspends until the lifecycle is destroyed; collection restarts each time the lifecycle returns
 * to minActiveState.
 */
internal suspend fun DefaultMapViewOnTouchListener.launchAndCollectTwoPointerTaps(
  owner: LifecycleOwner,
  minActiveState: Lifecycle.State,
  flow: Flow<DoubleXY>,
): Unit = owner.repeatOnLifecycle(minActiveState) { collectTwoPointerTaps(flow, this@launchAndCollectTwoPointerTaps) }
