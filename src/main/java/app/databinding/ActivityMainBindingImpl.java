/*
 * Binds a layout that has no variables and no bound views, so it tracks a single dirty bit and a
 * rebind only clears it.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.fenvetro.worksschememonitoring.R;

public final class ActivityMainBindingImpl extends ActivityMainBinding  {

    public long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(DataBindingComponent component, View rootView) {
        this(component, rootView, mapBindings(component, rootView, 1, null, null));
    }

    private ActivityMainBindingImpl(DataBindingComponent component, View root,
                            Object[] bindings) {
        // Passes zero observed fields, since nothing in this layout is watched for changes.
        super(component, root, 0);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Accepts every id and value without storing anything, and reports true for each.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the only work, and it makes hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
