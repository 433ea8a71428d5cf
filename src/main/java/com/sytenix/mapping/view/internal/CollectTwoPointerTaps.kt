package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.DoubleXY
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Collects the provided [Flow] and passes each two-pointer tap to the listener.
 */
internal suspend fun CoroutineScope.collectTwoPointerTaps(flow: Flow<DoubleXY>, listener: DefaultMapViewOnTouchListener) {
  // Suspends until the flow completes or this scope is cancelled, handing each tap to the
  // collector.
  flow.collect(PointerTapCollector(this, listener))
}
