/*
 * Refreshes the other form list screen from the activity's formItems. It fills either the forms
 * adapter or the empty-state adapter with a success state and gives the other an empty list.
 * create makes a new instance for the same activity, invoke passes through create into
 * invokeSuspend, and the body finishes in one pass without suspending. Errors are caught and shown
 * in a snackbar.
 */
package app.forms;

import com.fenvetro.worksschememonitoring.ui.activity.forms.OtherFormListActivity;

import java.util.ArrayList;

import com.fenvetro.worksschememonitoring.app.common.Resource;

import nc.z_2;

import ui.state.StateAdapter;

@tc.e_2(c = "com.fenvetro.worksschememonitoring.ui.activity.forms.OtherFormListActivity$updateListData$1", f = "OtherFormListActivity.kt", l = {}, m = "invokeSuspend")
public final class OtherFormListUpdateCoroutine extends tc.i_2 implements zc.p_2 {
    public final OtherFormListActivity activity;

    public OtherFormListUpdateCoroutine(OtherFormListActivity activity, rc.d_2<? super OtherFormListUpdateCoroutine> continuation) {
        super(2, (rc.d_2) continuation);
        this.activity = activity;
    }

    @Override
    public final rc.d_2<z_2> create(Object obj, rc.d_2<?> continuation) {
        // Only the activity is carried over; the obj argument is not used.
        return (rc.d_2<z_2>) (rc.d_2) new OtherFormListUpdateCoroutine(this.activity, (rc.d_2) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((OtherFormListUpdateCoroutine) (Object) create((qf.d0_2) coroutineScope, (rc.d_2) continuation)).invokeSuspend(z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        sc.a_2 coroutineSingletons = sc.a_2.COROUTINE_SUSPENDED;
        h6.a_2.t1(obj);
        OtherFormListActivity activity = this.activity;
        try {
            // Example: if the list built here is empty, that same empty list goes to the forms
            // adapter as is, while the empty-state adapter gets the message.
            ArrayList items = oc.u_2.t0(activity.formItems);
            // An empty list fills the empty-state adapter and clears the forms adapter;
            // otherwise the forms adapter is filled and the empty-state adapter cleared.
            if (items.isEmpty()) {
                ((StateAdapter) activity.formsAdapter.getValue()).setState(Resource.success(items));
                ((StateAdapter) activity.emptyStateAdapter.getValue()).setState(Resource.success(a.a_2.F("No data available.")));
            } else {
                ((StateAdapter) activity.emptyStateAdapter.getValue()).setState(Resource.success(new ArrayList()));
                ((StateAdapter) activity.formsAdapter.getValue()).setState(Resource.success(items));
            }
        } catch (Exception e) {
            // A null exception message reaches the snackbar as the text "null" through
            // String.valueOf.
            OtherFormListActivity.showSnackbar(activity, String.valueOf(e.getMessage()));
        }
        return z_2.a;
    }
}
