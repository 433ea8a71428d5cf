/*
 * Binds the warden action points fragment, which has three status filter buttons, an expandable
 * list and an error text but no data variables. The constructor maps the tree into six slots,
 * passes five views to the base class, tags the root with this binding and requests a first pass.
 * mDirtyFlags, guarded by this object's lock, is all the state, and executeBindings only clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvetro.worksschememonitoring.R;

public final class FragmentWardenactionpointsBindingImpl extends FragmentWardenactionpointsBinding {

    /**
     * Slots 1 to 5 feed the constructor's casts. The base receives slot 1, then 3, then 2, so the
     * complete-status button is passed ahead of the pending one.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_all_status, 1);
        sViewsWithIds.put(R.id.btn_pending_status, 2);
        sViewsWithIds.put(R.id.btn_Complete_status, 3);
        sViewsWithIds.put(R.id.expandableListView, 4);
        sViewsWithIds.put(R.id.errorMessage, 5);
    }

    /**
     * -1 marks every bit dirty until invalidateAll, at the end of the constructor, sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public FragmentWardenactionpointsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: slot 0 for the root plus the five ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentWardenactionpointsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (Button) bindings[1],
                (Button) bindings[3],
                (Button) bindings[2],
                (TextView) bindings[5],
                (ExpandableListView) bindings[4]
                );
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets this binding be looked up later from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // No view takes a bound value, so a pass only resets the flag.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
