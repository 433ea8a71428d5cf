/*
 * Binds the work monitoring fragment: a constraint layout holding an included message-and-button
 * layout (header) and a recycler view. The included layout is declared in sIncludes, so mapping
 * builds its own binding in slot 1, and this class registers it as contained so the two refresh
 * together. A full invalidation sets bit 2 and also marks the header dirty. On the next pass the
 * header's title and subtitle are filled from string resources before the header's own bindings
 * are flushed. Lifecycle owner and pending-binding checks are forwarded to the header in the same
 * way.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.worksschememonitoring.R;

public final class FragmentWorkMonitoringBindingImpl extends FragmentWorkMonitoringBinding {

    public FragmentWorkMonitoringBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    private FragmentWorkMonitoringBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LayoutShowMsgBtnBinding) bindings[1], (RecyclerView) bindings[2]);

        // Links the header to this binding as its container, so rebind requests from the header
        // run through this parent.
        setContainedBinding(this.header);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The root, at index 0, includes layout_show_msg_btn, whose binding is placed in slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_show_msg_btn"}, new int[]{1}, new int[]{R.layout.layout_show_msg_btn});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvASList, 2);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // After construction bit 2 is set only by invalidateAll, so the title and subtitle are
        // written on a full refresh, not on every pass.
        if ((dirtyFlags & 2) != 0) {
            this.header.setSubtitle(getRoot().getResources().getString(R.string.no_low_internet_connectivity));
            this.header.setTitle(getRoot().getResources().getString(R.string.retry));
        }

        // Flushes the header's pending bindings in the same pass, after its title and subtitle are
        // set, so it shows them at once.
        executeBindingsOn(header);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
