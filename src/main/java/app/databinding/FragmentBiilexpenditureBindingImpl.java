/*
 * Binds a fragment layout with no data variables, made of a header card, hostel info texts, an
 * expandable list and a submit button. The constructor resolves views by id into a seven-slot
 * array through VIEW_ID_INDEX, passes the expandable list to the superclass, tags the root with
 * this binding and marks it dirty. executeBindings then only clears the flag, since there is
 * nothing to copy into views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentBiilexpenditureBindingImpl extends FragmentBiilexpenditureBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so these ids fill
     * slots 1 to 6 and mapBindings is asked for 7 slots.
     */
    public static final SparseIntArray VIEW_ID_INDEX = new SparseIntArray();
    static {
        VIEW_ID_INDEX.put(com.fenvetro.worksschememonitoring.R.id.header, 1);
        VIEW_ID_INDEX.put(com.fenvetro.worksschememonitoring.R.id.cardHostelInfo, 2);
        VIEW_ID_INDEX.put(com.fenvetro.worksschememonitoring.R.id.txtHostelInfo, 3);
        VIEW_ID_INDEX.put(com.fenvetro.worksschememonitoring.R.id.txtHostelAddress, 4);
        VIEW_ID_INDEX.put(com.fenvetro.worksschememonitoring.R.id.expenditureExpandableList, 5);
        VIEW_ID_INDEX.put(com.fenvetro.worksschememonitoring.R.id.btnSubmitExpenditure, 6);
    }

    public final FrameLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 1, and
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    private FragmentBiilexpenditureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ExpandableListView) bindings[5]);
        MaterialButton btnSubmitExpenditure = (MaterialButton) bindings[6];
        ConstraintLayout cardHostelInfo = (ConstraintLayout) bindings[2];
        CardView header = (CardView) bindings[1];
        TextView txtHostelAddress = (TextView) bindings[4];
        TextView txtHostelInfo = (TextView) bindings[3];
        rootLayout = (FrameLayout) bindings[0];
        // Clears the tag the layout gave this view so mapBindings could find it, before the
        // binding stores itself on the root under R.id.dataBinding.
        rootLayout.setTag(null);
        root.setTag(com.fenvetro.worksschememonitoring.R.id.dataBinding, this);
        invalidateAll();
    }

    public FragmentBiilexpenditureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_ID_INDEX));
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the 1 set by invalidateAll, means a rebind is still
            // owed.
            if (mDirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Nothing is stored, and every variable id is reported as accepted.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
