/*
 * Binds an alert-dialog layout with a title, a description and two buttons but no variables. The
 * constructor maps four id-named views into a five-slot array, hands them to the superclass, tags
 * the root with this binding and schedules one pass. That pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sytenix.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutAlertDailogFragmentBindingImpl extends LayoutAlertDailogFragmentBinding {

    /**
     * Slot 1 uses the title id from com.sytenix.R; the others use the app's own ids. All slot
     * numbers stay below 5, the size given to mapBindings.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.title, 1);
        sViewIds.put(com.fenvetro.worksschememonitoring.R.id.txtDescription, 2);
        sViewIds.put(com.fenvetro.worksschememonitoring.R.id.btnNegative, 3);
        sViewIds.put(com.fenvetro.worksschememonitoring.R.id.btnPositive, 4);
    }

    public long mDirtyFlags = -1L;

    public LayoutAlertDailogFragmentBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewIds));
    }

    private LayoutAlertDailogFragmentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass takes the views in slot order 3, 4, 1, 2: the two buttons before the two
        // text views.
        super(bindingComponent, view,
                (MaterialButton) bindings[3],
                (MaterialButton) bindings[4],
                (MaterialTextView) bindings[1],
                (MaterialTextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The binding tag uses the app's own dataBinding id, not the one from the R class imported
        // above.
        view.setTag(com.fenvetro.worksschememonitoring.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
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
            // Any nonzero value makes hasPendingBindings true until executeBindings resets it to
            // 0.
            mDirtyFlags = 1;
        }

        requestRebind();
    }

    /**
     * Stores nothing and returns true for any id.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
