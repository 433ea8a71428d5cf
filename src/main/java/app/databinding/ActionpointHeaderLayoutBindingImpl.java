/*
 * Binds a header layout that has no variables. The constructor maps the root and four id-named
 * child views into a five-slot array, tags the root view with this binding, and marks it dirty so
 * one binding pass is scheduled. That pass only clears the dirty flag, since nothing is written to
 * the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvetro.worksschememonitoring.R;

public final class ActionpointHeaderLayoutBindingImpl extends BaseDataBinding {

    /**
     * Maps each child view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.cardUpdateWorkStatusHeader, 1);
        sViewIds.put(R.id.container, 2);
        sViewIds.put(R.id.txtHeaderName, 3);
        sViewIds.put(R.id.imgBottomSheetArrow, 4);
    }

    /**
     * Starts at -1 so the binding reads as pending; invalidateAll in the constructor then replaces
     * it with 1.
     */
    public long mDirtyFlags = -1L;

    public ActionpointHeaderLayoutBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewIds));
    }

    private ActionpointHeaderLayoutBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);

        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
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
            mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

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
