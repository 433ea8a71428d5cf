/*
 * Binds a screen made of an included message-and-button header and a list, with no variables of
 * its own. The constructor links the header as a contained binding, and invalidateAll,
 * hasPendingBindings and setLifecycleOwner all forward to it as well. When bit 0x2 is set,
 * executeBindings fills the header's title and subtitle from string resources and then runs the
 * header's own pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentTenderAssignmentBindingImpl extends app.databinding.FragmentTenderAssignmentBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0, the layout_show_msg_btn include at 1 inside the root, and
        // rvList at 2, found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
            , new String[] {"layout_show_msg_btn"}
            , new int[] {1}
            , new int[] {com.fenvetro.worksschememonitoring.R.layout.layout_show_msg_btn});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.rvList, 2);
    }

    public FragmentTenderAssignmentBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentTenderAssignmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (app.databinding.LayoutShowMsgBtnBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // mark this binding as the container of the included header
        ViewDataBinding headerBinding = includeHeader;
        if (headerBinding != null) {
            // Links the header to this binding as its container; the null check covers a header
            // that was not mapped.
            setContainedBinding(headerBinding);
        }
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.fenvetro.worksschememonitoring.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the header too makes the next pass redo its own bindings, not only the text
        // this class sets.
        includeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when the header still has unexecuted bindings, even if this
        // binding's own flags are clear.
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner so lifecycle-aware bindings inside it follow this screen.
        includeHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Accepts every id and stores nothing.
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 is set only by invalidateAll, so the header text is reloaded from resources on
        // the first pass and after each full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            includeHeader.setSubtitle(getRoot().getResources().getString(com.fenvetro.worksschememonitoring.R.string.no_low_internet_connectivity));
            includeHeader.setTitle(getRoot().getResources().getString(com.fenvetro.worksschememonitoring.R.string.retry));
        }
        // Runs after the title and subtitle are set, so the header applies them within this same
        // pass.
        executeBindingsOn(includeHeader);
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
