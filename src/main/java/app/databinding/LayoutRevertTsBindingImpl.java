/*
 * Binds the revert card, which has a remark field and revert and cancel buttons but no data
 * variables. The constructor maps five slots, gives the base class the two buttons and the edit
 * text, tags the root with this binding and requests a first pass. mDirtyFlags, guarded by this
 * object's lock, is the only state, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.fenvetro.worksschememonitoring.R;

public final class LayoutRevertTsBindingImpl extends LayoutRevertTsBinding {

    /**
     * Slot 0 is the root CardView. The base receives slots 3, 4 and 2 in that order: revert
     * button (its confirm), cancel button and the edit text.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtRemark, 1);
        sViewsWithIds.put(R.id.etRemark, 2);
        sViewsWithIds.put(R.id.btnRevert, 3);
        sViewsWithIds.put(R.id.btnCancel, 4);
    }

    /**
     * -1 marks every bit dirty until invalidateAll, at the end of the constructor, sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public LayoutRevertTsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus four ids. Slot 1, the remark label, is mapped but not passed
        // to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LayoutRevertTsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (MaterialButton) bindings[3],
                (MaterialButton) bindings[4],
                (EditText) bindings[2]
               );
        ((CardView) bindings[0]).setTag(null);
        // Lets this binding be found later from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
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
            // Any nonzero value means a pass is pending; since executeBindings has no views to
            // update, that pass only clears the flag.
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
