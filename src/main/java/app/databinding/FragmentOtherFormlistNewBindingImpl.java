/*
 * Binds a list screen with a floating button and an included message-and-retry layout, of which
 * only the include receives values. The constructor maps four view slots, registers the include as
 * a child binding and calls invalidateAll, which sets bit 0x2 and schedules a rebind. On that pass
 * executeBindings writes the no-connectivity subtitle and the retry title into the include, then
 * runs the include's own bindings. Pending checks, invalidation and the lifecycle owner are passed
 * on to it as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenvetro.worksschememonitoring.R;

public final class FragmentOtherFormlistNewBindingImpl extends FragmentOtherFormlistNewBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        // Four slots: root layout 0, include 1, list 2, button 3; the include sits inside the view
        // in slot 0.
        includedLayouts = new IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[]{"layout_show_msg_btn"}, new int[]{1}, new int[]{R.layout.layout_show_msg_btn});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rvASList, 2);
        viewIdMap.put(R.id.fab_history, 3);
    }


    public FragmentOtherFormlistNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    // Views are mapped once and handed over here.
    private FragmentOtherFormlistNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ExtendedFloatingActionButton) bindings[3],
                (LayoutShowMsgBtnBinding) bindings[1],
                (RecyclerView) bindings[2]);
        // Overwritten by invalidateAll at the end of this constructor.
        dirtyFlags = -1;
        if (headerBinding != null) {
            setContainedBinding(headerBinding);
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        // Tagging the root lets the data binding library return this binding for that view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock keeps any change made during the view
        // update for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0x2 comes only from invalidateAll, so a rebind that runs with flags 0 skips both string
        // lookups.
        if ((dirtyFlags & 0x2L) != 0) {
            headerBinding.setSubtitle(getRoot().getResources().getString(R.string.no_low_internet_connectivity));
            headerBinding.setTitle(getRoot().getResources().getString(R.string.retry));
        }
        // The include executes after its title and subtitle are set, so it shows them in this same
        // pass.
        executeBindingsOn(headerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the include counts as pending here.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include uses the same lifecycle owner as this binding.
        headerBinding.setLifecycleOwner(lifecycleOwner);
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
