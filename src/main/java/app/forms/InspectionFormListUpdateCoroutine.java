/*
 * Refreshes the inspection form list screen from the activity's formItems. It gets an ArrayList
 * from them, then sets either the forms adapter or the empty-state adapter to a success state and
 * clears the other. create builds a fresh instance bound to the same activity, invoke chains
 * create and invokeSuspend, and the body runs straight through to z_2.a without suspending. Any
 * exception is caught and shown in a snackbar.
 */
package app.forms;

import com.fenvetro.worksschememonitoring.ui.activity.forms.InspectionFormListActivity;

import java.util.ArrayList;

import com.fenvetro.worksschememonitoring.app.common.Resource;

import nc.z_2;

import ui.state.StateAdapter;

@tc.e_2(c = "com.fenvetro.worksschememonitoring.ui.activity.forms.InspectionFormListActivity$updateListData$1", f = "InspectionFormListActivity.kt", l = {}, m = "invokeSuspend")
public final class InspectionFormListUpdateCoroutine extends tc.i_2 implements zc.p_2 {
    public final InspectionFormListActivity activity;

    public InspectionFormListUpdateCoroutine(InspectionFormListActivity activity, rc.d_2<? super InspectionFormListUpdateCoroutine> continuation) {
        super(2, (rc.d_2) continuation);
        this.activity = activity;
    }

    @Override
    public final rc.d_2<z_2> create(Object obj, rc.d_2<?> continuation) {
        // Only the activity carries over to the new instance; the obj argument is not used.
        return (rc.d_2<z_2>) (rc.d_2) new InspectionFormListUpdateCoroutine(this.activity, (rc.d_2) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((InspectionFormListUpdateCoroutine) (Object) create((qf.d0_2) coroutineScope, (rc.d_2) continuation)).invokeSuspend(z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        sc.a_2 coroutineSingletons = sc.a_2.COROUTINE_SUSPENDED;
        h6.a_2.t1(obj);
        InspectionFormListActivity activity = this.activity;
        try {
            // Example: three entries in this list make it non-empty, so the empty-state adapter is
            // cleared and the forms adapter gets all three.
            ArrayList items = oc.u_2.t0(activity.formItems);
            // An empty list fills the empty-state adapter with the message and clears the forms
            // adapter; a non-empty list does the reverse.
            if (items.isEmpty()) {
                ((StateAdapter) activity.formsAdapter.getValue()).setState(Resource.success(new ArrayList()));
                ((StateAdapter) activity.emptyStateAdapter.getValue()).setState(Resource.success(a.a_2.F("No data available.")));
            } else {
                ((StateAdapter) activity.emptyStateAdapter.getValue()).setState(Resource.success(new ArrayList()));
                ((StateAdapter) activity.formsAdapter.getValue()).setState(Resource.success(items));
            }
        } catch (Exception e) {
            // String.valueOf turns a null message into the text "null", so the snackbar always
            // receives a string.
            InspectionFormListActivity.showSnackbar(activity, String.valueOf(e.getMessage()));
        }
        return z_2.a;
    }
}
