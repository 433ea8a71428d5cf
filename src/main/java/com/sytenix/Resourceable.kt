package com.sytenix

import com.sytenix.navigation.RouteTracker
import com.sytenix.tasks.networkanalysis.ClosestFacilityTask
import com.sytenix.tasks.networkanalysis.RouteTask
import com.sytenix.tasks.networkanalysis.ServiceAreaTask

/**
 * Interface for a Resourceable object. Its public subtypes are
 * ClosestFacilityTask, RouteTask, RouteTracker and ServiceAreaTask.
 */
public interface Resourceable

/**
 * Method to convert a Resourceable object to one of the public subtypes.
 */
internal fun <T> Resourceable.toPublicClass(): T {
    // Only the four public subtypes pass; anything else throws. The cast to T is unchecked, so a
    // wrong T fails later, where the caller uses the value.
    if (this is ClosestFacilityTask || this is RouteTask || this is RouteTracker || this is ServiceAreaTask) {
        return this as T
    }
    throw UnsupportedOperationException("Cannot convert Resourceable to a public class")
}
