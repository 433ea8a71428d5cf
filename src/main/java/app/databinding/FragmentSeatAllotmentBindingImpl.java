/*
 * Binds a fragment layout holding a RecyclerView and an included message-and-button layout, and
 * fills the included layout's title and subtitle from string resources. The included binding,
 * listHandler, is driven by this one. Invalidation, pending-work checks, the lifecycle owner and
 * each binding pass are all forwarded to it, so the child updates in step with this parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.worksschememonitoring.R;

public final class FragmentSeatAllotmentBindingImpl extends FragmentSeatAllotmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Size 3 matches the bindings array. The include under root slot 0 lands in slot 1 and is
        // inflated from R.layout.layout_show_msg_btn.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
            , new String[] {"layout_show_msg_btn"}
            , new int[] {1}
            , new int[] {R.layout.layout_show_msg_btn});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is found by id and placed in slot 2.
        sViewsWithIds.put(R.id.rvASList, 2);
    }

    public long mDirtyFlags = -1L;

    public FragmentSeatAllotmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSeatAllotmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LayoutShowMsgBtnBinding) bindings[1]
            , (RecyclerView) bindings[2]
            );
        // Links the included binding to this parent so that it is rebound as part of this binding.
        // The null check covers a layout where the include is absent.
        ViewDataBinding binding = this.listHandler;
        if (binding != null) {
            setContainedBinding(binding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag used here and means "apply the resource texts".
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so both are redrawn after a full invalidation.
        this.listHandler.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included one has unapplied changes.
        if (this.listHandler.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included binding follows the same lifecycle as this one.
        this.listHandler.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // There are no variables to store, so every id is reported as accepted.
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The texts depend only on resources, so they are set after a full invalidation and not on
        // every pass.
        if ((dirtyFlags & 0x2L) != 0) {

            this.listHandler.setSubtitle(getRoot().getResources().getString(R.string.no_low_internet_connectivity));
            this.listHandler.setTitle(getRoot().getResources().getString(R.string.retry));
        }
        // Runs the child's own pending bindings in the same pass, after its title and subtitle
        // have been set above.
        executeBindingsOn(this.listHandler);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
