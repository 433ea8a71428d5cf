/*
 * Kotlin suspend lambda that points a map view at a stored latitude and longitude. Calling invoke
 * calls create to copy the map view and coordinates into a new instance, then runs invokeSuspend
 * on that copy right away. Since the body never suspends, each run completes in one step and
 * returns Unit.
 */
package app.listeners;

import com.sytenix.mapping.Viewpoint;
import com.sytenix.mapping.view.MapView;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.fenvetro.worksschememonitoring.ui.activity.SubmitInspectionActivity$showWorkLocationDialog$3$1", f = "SubmitInspectionActivity.kt", l = {}, m = "invokeSuspend")
public final class SubmitInspectionViewpointCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // These fields are carried unchanged into each copy that create makes, so repeated runs show
    // the same point.
    public final MapView mapView;
    public final double latitude;
    public final double longitude;

    // Arity 2 matches the scope-and-continuation pair that invoke receives.
    public SubmitInspectionViewpointCoroutine(MapView mapView, double latitude, double longitude, Continuation<? super SubmitInspectionViewpointCoroutine> continuation) {
        super(2, (Continuation) continuation);

        this.mapView = mapView;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) new SubmitInspectionViewpointCoroutine(mapView, latitude, longitude, (Continuation) $completion);
    }

    // The first argument must be a CoroutineScope or the cast throws ClassCastException; create
    // then discards it and keeps only the completion.
    @Override
    public final Object invoke(Object value, Object $completion) {
        return ((SubmitInspectionViewpointCoroutine) (Object) create((CoroutineScope) value, (Continuation<?>) $completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any failure carried in the resume value is rethrown here, before the viewpoint is built.
        kotlin.ResultKt.throwOnFailure($result);
        // Center the map on the work location at a 1:2000 scale.
        Viewpoint viewpoint = new Viewpoint(this.latitude, this.longitude, 2000.0, null);
        this.mapView.setViewpoint(viewpoint);
        return Unit.INSTANCE;
    }
}
