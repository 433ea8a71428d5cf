/*
 * Binds an inspection-date card that holds one RecyclerView, found through viewIds slot 1.
 * setVariable accepts two variable ids, 13 for a DummyInspectionModel and 11 for an
 * ItemActionHandler. It stores them in base-class fields without marking anything dirty or
 * requesting a rebind. executeBindings writes nothing to the views and only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.datepicker.ItemActionHandler;
import app.model.DummyInspectionModel;
import com.fenvetro.worksschememonitoring.R;

public final class ItemInspectionDateBindingImpl extends CardBaseBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIds.put(R.id.rvList, 1);
    }

    public ItemInspectionDateBindingImpl(DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, viewIds));
    }

    private ItemInspectionDateBindingImpl(DataBindingComponent component, @NonNull View root, Object[] bindings) {
        super(component, root, (RecyclerView) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        boolean b;
        if (13 == n) {
            container = (DummyInspectionModel) o;
            return true;
        } else if (11 == n) {
            titleView = (ItemActionHandler) o;
            b = true;
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public final void executeBindings() {

        synchronized (this) {

            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0x0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full invalidation; hasPendingBindings only checks zero against
            // non-zero.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
