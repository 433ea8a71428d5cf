/*
 * Binds a layout that embeds one layout_show_msg_btn include next to a RecyclerView. The
 * constructor maps the views, makes the included binding contained so its rebinds run through this
 * one, and schedules a first pass. executeBindings fills the include's title and subtitle from
 * string resources and then runs the child's own bindings at once. Invalidation, pending checks
 * and the lifecycle owner all cascade to the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.worksschememonitoring.R;

public final class FragmentCreateTsBindingImpl extends FragmentCreateTsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // Three slots: the root at 0, the included layout at 1 and the RecyclerView at 2. The
        // include is attached to the layout at index 0, which is the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"layout_show_msg_btn"},
                new int[]{1},
                new int[]{R.layout.layout_show_msg_btn});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvASList, 2);
    }

    public FragmentCreateTsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentCreateTsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LayoutShowMsgBtnBinding) bindings[1]
                , (RecyclerView) bindings[2]
        );
        // Once the child is contained, its rebind requests are forwarded to this binding instead
        // of being scheduled on their own.
        if (this.mIncludedLayout != null) {
            setContainedBinding(this.mIncludedLayout);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated before requestRebind, so one scheduled pass covers both
        // bindings.
        mIncludedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mIncludedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return true;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mIncludedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The strings are set only when bit 0x2 is dirty. invalidateAll raises that bit, and the
        // initial -1 already includes it (-1 & 0x2 is 0x2). A pass whose own flags are 0 skips the
        // setters.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mIncludedLayout.setSubtitle(getRoot().getResources().getString(R.string.no_low_internet_connectivity));
            this.mIncludedLayout.setTitle(getRoot().getResources().getString(R.string.retry));
        }
        // This runs after the setters, so the child applies the new title and subtitle in this
        // same pass.
        executeBindingsOn(mIncludedLayout);
    }
}
