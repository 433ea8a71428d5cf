/*
 * Binds a tender update screen made of two included layouts, a header and the tender form. The
 * constructor maps three slots, none of them own view ids, registers both includes as child
 * bindings and calls invalidateAll. The dirty flags decide what a pass does: 0x8 comes from
 * invalidateAll and rewrites the header message, while 0x4 comes from setViewModel. Either flag
 * pushes the AmountModel down to the form binding. Each pass ends by running both children, and
 * pending checks, invalidation and the lifecycle owner are passed to both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.fenvetro.worksschememonitoring.R;

import app.model.AmountModel;

public final class LayoutUpdateTenderBindingImpl extends LayoutUpdateTenderBinding {

    public static final IncludedLayouts includedLayouts;

    static {
        // Three slots: root 0, header include 1 and form include 2, both declared inside the view
        // in slot 0.
        includedLayouts = new IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[]{"item_header_add_work_monitoring",
                "item_update_tender_info"}, new int[]{1, 2}, new int[]{R.layout.item_header_add_work_monitoring,
                R.layout.item_update_tender_info});
    }

    public long dirtyFlags;

    public LayoutUpdateTenderBindingImpl(DataBindingComponent bindingComponent, View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, (SparseIntArray) null));
    }

    // Views are mapped once and handed over here.
    private LayoutUpdateTenderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ItemHeaderAddWorkMonitoringBinding) bindings[1],
                (ItemUpdateTenderInfoBinding) bindings[2]);
        // invalidateAll below replaces this with 0x8.
        dirtyFlags = -1;
        if (errorBinding != null) {
            setContainedBinding(errorBinding);
        }
        if (retryBinding != null) {
            setContainedBinding(retryBinding);
        }

        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        // Lets the library find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock keeps flags set during the update for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AmountModel mViewModel = this.mViewModel;

        // Masks bits 0x4 and 0x8. After setViewModel alone the flags are 0x4, and 0x4 & 0xc = 4,
        // so the model is pushed but the message is not rewritten. After invalidateAll the flags
        // are 0x8, so both happen.
        long dirtyFlagsFinal = dirtyFlags & 0xcL;


        if ((dirtyFlags & 0x8L) != 0) {
            errorBinding.setMessage(getRoot().getResources().getString(R.string.submit_tender_information));
        }
        if (dirtyFlagsFinal != 0) {
            // A null model is passed down unchanged.
            retryBinding.setViewModel(mViewModel);
        }
        // The children run after their inputs are set, so the new message and model show in this
        // pass.
        executeBindingsOn(errorBinding);
        executeBindingsOn(retryBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (errorBinding.hasPendingBindings()) {
            return true;
        }
        if (retryBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning overwrites a pending 0x4, but nothing is lost because 0x8 also pushes the
            // model.
            dirtyFlags = 0x8L;
        }
        errorBinding.invalidateAll();
        retryBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorBinding.setLifecycleOwner(lifecycleOwner);
        retryBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the model unchanged.
        if (13 == variableId) {
            setViewModel((AmountModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(AmountModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            // OR-ed so that a pending 0x8 from invalidateAll is kept.
            dirtyFlags |= 0x4L;
        }
        // Notifies observers registered on this binding that its properties changed.
        notifyChange();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
