/*
 * Binds a screen with a toolbar, a list, an extended floating button and an included layout held
 * in header. The constructor maps the view tree into five slots, registers header as a contained
 * binding and invalidates, which sets bit 0x2. The next executeBindings sees that bit, writes two
 * string resources into header as its subtitle and title, then runs header's own pending bindings.
 * Pending state, invalidation and the lifecycle owner are all passed through to header, so the two
 * bindings stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenvetro.worksschememonitoring.R;

public final class ActivityOtherformsBindingImpl extends ActivityOtherformsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewIds;

    static {
        // Five slots: the root is at 0, the included layout at 1, and the toolbar, list and button
        // at 2, 3 and 4. The include is declared as a child of slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_show_msg_btn"}, new int[]{1}, new int[]{R.layout.layout_show_msg_btn});
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.toolBar, 2);
        sViewIds.put(R.id.rvASList, 3);
        sViewIds.put(R.id.fab_history, 4);
    }

    public long mDirtyFlags = -1L;

    public ActivityOtherformsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewIds));
    }

    private ActivityOtherformsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ExtendedFloatingActionButton) bindings[4]
                , (LayoutShowMsgBtnBinding) bindings[1]
                , (RecyclerView) bindings[3]
                , (MaterialToolbar) bindings[2]
        );
        if (this.header != null) {
            // setContainedBinding links header to this binding as its containing binding.
            setContainedBinding(this.header);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and the clear happen together under the lock, so a bit set by another
            // thread after this point is kept for the next pass rather than lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.header.setSubtitle(getRoot().getResources().getString(R.string.no_low_internet_connectivity));
            this.header.setTitle(getRoot().getResources().getString(R.string.retry));
        }
        executeBindingsOn(this.header);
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
            mDirtyFlags = 0x2L;
        }
        // header is invalidated too, so its own views are rewritten when executeBindingsOn runs
        // it.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
