/*
 * Kotlin suspend lambda that moves a map view to a stored latitude and longitude. Calling invoke
 * makes a fresh copy through create, carrying the same map view and coordinates, and at once runs
 * invokeSuspend on that copy. The body has no suspension point, so each run finishes in one step
 * and returns Unit.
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

@DebugMetadata(c = "com.fenvetro.worksschememonitoring.ui.activity.ASDetailActivity$showWorkLocationDialog$3$1", f = "ASDetailActivity.kt", l = {}, m = "invokeSuspend")
public final class AsDetailViewpointCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // These captured values are copied into every instance create makes, so each run targets the
    // same point on the same map view.
    public final MapView mapView;
    public final double latitude;
    public final double longitude;

    // Arity 2 matches the scope-and-continuation pair that invoke receives.
    public AsDetailViewpointCoroutine(MapView mapView, double latitude, double longitude, Continuation<? super AsDetailViewpointCoroutine> continuation) {
        super(2, (Continuation) continuation);

        this.mapView = mapView;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) new AsDetailViewpointCoroutine(mapView, latitude, longitude, (Continuation) $completion);
    }

    // The first argument must be a CoroutineScope or the cast throws ClassCastException; create
    // then ignores it and keeps only the completion.
    @Override
    public final Object invoke(Object value, Object $completion) {
        return ((AsDetailViewpointCoroutine) (Object) create((CoroutineScope) value, (Continuation<?>) $completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value carries a failure, before the map view is touched.
        kotlin.ResultKt.throwOnFailure($result);
        // Center the map on the work location at a 1:2000 scale.
        Viewpoint viewpoint = new Viewpoint(this.latitude, this.longitude, 2000.0, null);
        this.mapView.setViewpoint(viewpoint);
        return Unit.INSTANCE;
    }
}
