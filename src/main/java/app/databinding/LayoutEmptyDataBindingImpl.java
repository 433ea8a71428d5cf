/*
 * Binds an empty-state layout that has no data variables and no views beyond its root. mapBindings
 * fills a one-slot array, and the constructor tags the root with this binding and requests a
 * rebind. executeBindings only clears the pending flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvetro.worksschememonitoring.R;

public final class LayoutEmptyDataBindingImpl extends BaseDataBinding {
    public long dirtyFlags;

    public LayoutEmptyDataBindingImpl(DataBindingComponent component, @NonNull View root) {
        // The array has one slot and the viewIds map is null, because only the root element at
        // index 0 is needed.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, null, null));
    }

    private LayoutEmptyDataBindingImpl(DataBindingComponent component, @NonNull View root, Object[] bindings) {
        super(component, root, 0);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id returns true, and nothing is stored.
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A value of 1 marks the binding as pending until the next executeBindings.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
