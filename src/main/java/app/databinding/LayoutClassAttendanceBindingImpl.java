/*
 * Binds a class-attendance layout made of two included layouts: a class header held as leftView
 * and a students list held as rightView. Its own state is a title string plus a dirty mask, in
 * which 0x4 means the title changed and 0x8 means full invalidation. executeBindings pushes the
 * title and, on full invalidation, turns on the header's badge and label. It then runs any pending
 * work of both included bindings in the same pass. Invalidation, pending checks and the lifecycle
 * owner are all passed on to both includes.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenvetro.worksschememonitoring.R;

public final class LayoutClassAttendanceBindingImpl extends LayoutClassAttendanceBinding {
    
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public long dirtyFlags;
    
    static {
        (INCLUDES = new ViewDataBinding.IncludedLayouts(3)).setIncludes(0, new String[]{"item_header_classes", "layout_students_list"}, new int[]{1, 2}, new int[]{R.layout.item_header_classes, R.layout.layout_students_list});
    }
    
    public LayoutClassAttendanceBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, LayoutClassAttendanceBindingImpl.INCLUDES, null));
    }
    
    private LayoutClassAttendanceBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (ItemHeaderClassesBinding) bindings[1], (LayoutStudentsListBinding) bindings[2]);
        this.dirtyFlags = -1L;
        // Registers each include as a child of this binding, so a rebind the include requests is
        // routed through this binding.
        ViewDataBinding leftBinding = this.leftView;
        if (leftBinding != null) {
            setContainedBinding(leftBinding);
        }
        ViewDataBinding rightBinding = this.rightView;
        if (rightBinding != null) {
            setContainedBinding(rightBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String mTitle = this.title;
        // 0xC covers both the title bit and the full-invalidate bit. Example: after setTitle alone
        // the mask is 0x4, so the title is pushed but the 0x8 block below is skipped.
        if ((dirtyFlags & 0xCL) != 0x0L) {
            this.leftView.setTitle(mTitle);
        }
        if ((dirtyFlags & 0x8L) != 0x0L) {
            this.leftView.setShowBadge(Boolean.TRUE);
            this.leftView.setShowLabel(Boolean.TRUE);
        }
        // Runs after the setters above so the header binds with the values just given to it.
        executeBindingsOn(this.leftView);
        executeBindingsOn(this.rightView);
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.leftView.hasPendingBindings()) {
            return true;
        }
        if (this.rightView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.leftView.invalidateAll();
        this.rightView.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.leftView.setLifecycleOwner(lifecycleOwner);
        this.rightView.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object o) {
        // Id 20 is routed to setTitle, which stores the value and sets bit 0x4; other ids return
        // false.
        if (20 == variableId) {
            this.setTitle((String)o);
            return true;
        }
        return false;
    }
    
    @Override
    public final void setTitle(final String mTitle) {
        this.title = mTitle;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyChange();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
