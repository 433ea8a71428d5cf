/*
 * Kotlin suspend lambda that switches a map view's location display to recenter auto-pan. Calling
 * invoke builds a fresh copy through create with the same map view and runs invokeSuspend on that
 * copy at once. There is no suspension point, so each run completes in one step and returns Unit.
 */
package app.listeners;

import com.sytenix.mapping.view.LocationDisplay;
import com.sytenix.location.LocationDisplayAutoPanMode;
import com.sytenix.mapping.view.MapView;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Coroutine for recenter logic
@DebugMetadata(c = "com.fenvetro.worksschememonitoring.ui.activity.SubmitInspectionActivity$showWorkLocationDialog$2$1", f = "SubmitInspectionActivity.kt", l = {}, m = "invokeSuspend")
public final class SubmitInspectionRecenterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // This map view is copied into every instance that create makes, so each run acts on the same
    // view.
    public final MapView mapView;

    public SubmitInspectionRecenterCoroutine(MapView mapView, Continuation<? super SubmitInspectionRecenterCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.mapView = mapView;
    }

    // The value argument is ignored; only the map view and the completion reach the new instance.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) new SubmitInspectionRecenterCoroutine(mapView, (Continuation) $completion);
    }

    // The first argument must be a CoroutineScope or the cast throws ClassCastException; the body
    // always runs with Unit as its resume value.
    @Override
    public final Object invoke(Object value, Object $completion) {
        return ((SubmitInspectionRecenterCoroutine) (Object) create((CoroutineScope) value, (Continuation<?>) $completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before the location display is touched.
        kotlin.ResultKt.throwOnFailure($result);
        LocationDisplay locationDisplay = this.mapView.getLocationDisplay();
        // Uses the shared singleton recenter mode instead of building a new one on each run.
        LocationDisplayAutoPanMode.Recenter mode = LocationDisplayAutoPanMode.Recenter.INSTANCE;
        locationDisplay.setAutoPanMode(mode);
        return Unit.INSTANCE;
    }
}
