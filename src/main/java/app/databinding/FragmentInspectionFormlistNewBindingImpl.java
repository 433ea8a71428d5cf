/*
 * Binds an inspection form list made of a list, an extended floating action button and a contained
 * message-and-button binding held in toolbar. mapBindings fills a four-slot array: the root at 0,
 * the contained binding at 1, the list at 2 and the button at 3. A full invalidation sets bit 2,
 * which makes executeBindings fill the contained binding's title and subtitle from string
 * resources. Pending checks, invalidation, passes and the lifecycle owner all reach the contained
 * binding as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenvetro.worksschememonitoring.R;

public final class FragmentInspectionFormlistNewBindingImpl extends FragmentInspectionFormlistNewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // 4 is the slot count; setIncludes places layout_show_msg_btn under the root at slot 1,
        // matching the cast in the constructor.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includes;
        includes.setIncludes(0, new String[]{"layout_show_msg_btn"}, new int[]{1}, new int[]{R.layout.layout_show_msg_btn});
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.rvASList, 2);
        viewsWithIds.put(R.id.fab_history, 3);
    }

    public FragmentInspectionFormlistNewBindingImpl(DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root, 4, sIncludes, sViewsWithIds));
    }

    // Receives the views collected by mapBindings.
    private FragmentInspectionFormlistNewBindingImpl(DataBindingComponent bindings, View root, Object[] traits) {
        super(bindings, root, (ExtendedFloatingActionButton) traits[3], (LayoutShowMsgBtnBinding) traits[1], (RecyclerView) traits[2]);
        // -1 marks every bit dirty until invalidateAll sets 2.
        this.mDirtyFlags = -1L;
        // Links the included layout back to this binding.
        ViewDataBinding binding = this.toolbar;
        // Later methods use toolbar without a check, so it must be non-null once
        // construction ends; invalidateAll below already relies on that.
        if (binding != null) {
            setContainedBinding(binding);
        }
        ((ConstraintLayout) traits[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked only when this binding's own flags are clear, so work pending in the contained
        // binding still makes the whole binding pending.
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Both bindings become dirty before requestRebind schedules the pass.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 2 comes only from invalidateAll, so the two resource strings are read on full
        // invalidations and skipped on other passes.
        if ((dirtyFlags & 2) != 0) {
            this.toolbar.setSubtitle(getRoot().getResources().getString(R.string.no_low_internet_connectivity));
            this.toolbar.setTitle(getRoot().getResources().getString(R.string.retry));
        }
        // The contained binding's own pass runs after its text was set above.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The contained binding follows the same lifecycle owner as this one.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
