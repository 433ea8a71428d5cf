package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.worksschememonitoring.R;

public final class FragmentInspectionBindingImpl extends FragmentInspectionBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvASList, 1);
    }

    public long mDirtyFlags = -1L;

    public FragmentInspectionBindingImpl(final DataBindingComponent bindingComponent, final View root
    ) {
        // There are two slots: slot 0 is the root ConstraintLayout and slot 1 is rvASList. Raising
        // the index in sViewsWithIds requires raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds)
        );
    }
    private FragmentInspectionBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The keyed tag is set before invalidateAll(), so the binding is already attached to its root when
        // the first rebind is scheduled.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // Marks all bindings dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Reports whether any dirty flags are still set.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id without casting or storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    // Clears the dirty flags; this layout has no bound expressions.
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
