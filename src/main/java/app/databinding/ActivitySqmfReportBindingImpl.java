/*
 * Binds an activity layout made of a root ConstraintLayout, a toolbar, a RecyclerView and one
 * included layout_show_msg_btn layout. The binding stores no variables. Its only bound values are
 * the included layout's title and subtitle, which are read from string resources when the whole
 * binding is invalidated. Invalidation, pending-binding checks and the lifecycle owner are all
 * passed down to the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.worksschememonitoring.R;

public final class ActivitySqmfReportBindingImpl extends ActivitySqmfReportBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_INDEX_MAP;

    static {
        // Four view slots: 0 is the root, 1 the include placed inside slot 0, 2 the toolbar and 3
        // the list.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(0, new String[]{"layout_show_msg_btn"}, new int[]{1}, new int[]{R.layout.layout_show_msg_btn});
        VIEW_INDEX_MAP = new SparseIntArray();
        VIEW_INDEX_MAP.put(R.id.toolBar, 2);
        VIEW_INDEX_MAP.put(R.id.rvASList, 3);
    }

    /**
     * Bits of the bindings that still have to be executed.
     */
    public long dirtyFlags = -1L;

    public ActivitySqmfReportBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, INCLUDES, VIEW_INDEX_MAP));
    }

    private ActivitySqmfReportBindingImpl(DataBindingComponent component, View view, Object[] os) {
        // Each cast follows the slot numbers set in the static block, so a layout change must keep
        // these indices in step.
        super(component, view, (LayoutShowMsgBtnBinding) os[1], (RecyclerView) os[3], (Toolbar) os[2]);
        setContainedBinding(this.itemHeader);
        ConstraintLayout root = (ConstraintLayout) os[0];
        root.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be found from the
        // view later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the pending bits under the lock, so a change flagged during this pass
        // sets new bits and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Bit 0x2 is set only by invalidateAll, so the two resource strings are loaded once per
        // full invalidate rather than on every rebind.
        if ((dirtyFlags & 0x2) != 0) {
            this.itemHeader.setTitle(getRoot().getResources().getString(R.string.retry));
            this.itemHeader.setSubtitle(getRoot().getResources().getString(R.string.no_low_internet_connectivity));
        }
        // Runs the included binding's pending work now, so the title and subtitle set just above
        // appear in this pass.
        executeBindingsOn(this.itemHeader);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (itemHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags; 0x2 is the only bit this class reads.
            this.dirtyFlags = 0x2;
        }
        this.itemHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.itemHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
