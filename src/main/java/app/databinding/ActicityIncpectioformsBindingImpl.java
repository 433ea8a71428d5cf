/*
 * Binds an activity screen with a toolbar, a list, a floating button and an included
 * message-and-retry layout, of which only the included layout receives values. The constructor
 * maps the views once, registers the include as a child binding and calls invalidateAll, which
 * sets bit 0x2 and schedules a rebind. executeBindings then fills the include's title and subtitle
 * from string resources and runs the child's own bindings. The lifecycle owner, pending checks and
 * invalidation are passed on to the child in the same way.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenvetro.worksschememonitoring.R;

/**
 * Same layout as FragmentOtherFormlistNewBindingImpl plus a toolbar, so the slots shift: include at 1, toolbar at 2,
 * list at 3, button at 4.
 */
public final class ActicityIncpectioformsBindingImpl extends ActicityIncpectioformsBinding {


    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        // Five slots: the root layout at 0 plus the four given in the class comment; the include
        // is declared inside the view in slot 0, and its binding lands in slot 1.
        includedLayouts = new IncludedLayouts(5);
        includedLayouts.setIncludes(0, new String[]{"layout_show_msg_btn"}, new int[]{1}, new int[]{R.layout.layout_show_msg_btn});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolBar, 2);
        viewIdMap.put(R.id.rvASList, 3);
        viewIdMap.put(R.id.fab_history, 4);
    }
    public long dirtyFlags;

    public ActicityIncpectioformsBindingImpl(DataBindingComponent bindingComponent,
                                View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, ActicityIncpectioformsBindingImpl.includedLayouts,
                ActicityIncpectioformsBindingImpl.viewIdMap));
    }

    // Views are mapped once and handed over here.
    private ActicityIncpectioformsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ExtendedFloatingActionButton) bindings[4],
                (LayoutShowMsgBtnBinding) bindings[1],
                (RecyclerView) bindings[3],
                (MaterialToolbar) bindings[2]);
        // Only a placeholder: invalidateAll at the end of this constructor overwrites it with 0x2.
        dirtyFlags = -1;
        // Registering the include as a contained binding ties its rebinds to this binding.
        if (messageBinding != null) {
            setContainedBinding(messageBinding);
        }

        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        // Tagging the root lets the data binding library find this binding again from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change flagged while the views are
        // being updated stays set for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2, so the strings are written on the first pass and after each
        // full invalidation, not on every rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            messageBinding.setSubtitle(getRoot().getResources().getString(R.string.no_low_internet_connectivity));
            messageBinding.setTitle(getRoot().getResources().getString(R.string.retry));
        }
        // Runs after the setters above so the include shows the new strings in this same pass.
        executeBindingsOn(messageBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending while either it or its include still has work to do.
        if (messageBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than OR-ed, because 0x2 is the only flag this binding
            // uses.
            dirtyFlags = 0x2L;
        }
        messageBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        messageBinding.setLifecycleOwner(lifecycleOwner);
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
