/*
 * Binds a screen that embeds two included layouts, a tender-detail part and an update-tender part,
 * and forwards one AmountModel to both. setViewModel or setVariable stores the model and raises a
 * dirty bit, and executeBindings later pushes it into each child and then runs the children's own
 * passes. invalidateAll, lifecycle owner changes and pending checks are passed on to both
 * children, so the tree behaves as one binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenvetro.worksschememonitoring.R;
import app.model.AmountModel;

public final class ActivityTenderDetailBindingImpl extends ActivityTenderDetailBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray VIEW_IDS;

    /**
     * Bit 4 means the view model changed and bit 8 means a full refresh from invalidateAll; the
     * constructor starts at -1 so every bit is set.
     */
    public long dirtyFlags;

    public ActivityTenderDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 and 1 are ConstraintLayouts, 2 and 3 are the included bindings placed
        // inside slot 1 by INCLUDED_LAYOUTS, and 4 and 5 are the toolbar and scroll view from
        // VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private ActivityTenderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] components) {
        super(bindingComponent, root, (LayoutTenderDetailBinding) components[2], (LayoutUpdateTenderBinding) components[3], (NestedScrollView) components[5], (Toolbar) components[4]);
        this.dirtyFlags = -1;
        // Registering each included binding as contained makes this binding its parent, so the
        // child's rebind requests go through this one.
        if (this.appBarBinding != null) {
            setContainedBinding(this.appBarBinding);
        }
        if (this.contentBinding != null) {
            setContainedBinding(this.contentBinding);
        }
        ((ConstraintLayout) components[0]).setTag(null);
        ((ConstraintLayout) components[1]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        AmountModel viewModel;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        viewModel = this.mviewModel;
        // 0xc is bits 4 and 8, so the model is copied into the children after setViewModel or
        // after a full invalidate; for example setViewModel leaves dirty at 4, and 4 & 12 is
        // nonzero.
        if ((dirty & 0xc) != 0) {
            this.appBarBinding.setViewModel(viewModel);
            this.contentBinding.setViewModel(viewModel);
        }
        // The children's passes run on every call, even when this binding had nothing dirty, so
        // their own pending changes get flushed here.
        executeBindingsOn(this.appBarBinding);
        executeBindingsOn(this.contentBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts as pending for this binding.
        if (this.appBarBinding.hasPendingBindings()) {
            return true;
        }
        return this.contentBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        this.appBarBinding.invalidateAll();
        this.contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.appBarBinding.setLifecycleOwner(lifecycleOwner);
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 13 is accepted; any other id returns false so the caller knows it was
        // not bound.
        if (13 != variableId) {
            return false;
        }
        setViewModel((AmountModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(AmountModel viewModel) {
        this.mviewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyChange();
        requestRebind();
    }

    static {
        INCLUDED_LAYOUTS.setIncludes(1, new String[]{"layout_tender_detail", "layout_update_tender"}, new int[]{2, 3}, new int[]{R.layout.layout_tender_detail, R.layout.layout_update_tender});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolBar, 4);
        VIEW_IDS.put(R.id.nestedScrollView, 5);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
