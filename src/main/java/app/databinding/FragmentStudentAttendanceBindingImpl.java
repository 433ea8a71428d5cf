/*
 * Binds the student attendance fragment, driven by one Boolean variable: seven included class rows
 * of the same layout, a summary card, a floating button, and hostel and date texts. Layout
 * inflation fills an 18-slot array, and the constructor links each included row binding to this
 * one. executeBindings applies the Boolean to both clickable views and, on a full rebind, writes
 * each row's class title from string resources. Invalidation, pending-binding checks, lifecycle
 * owner and rebinding all fan out to the seven rows, so parent and rows stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FragmentStudentAttendanceBindingImpl extends FragmentStudentAttendanceBinding {

    /**
     * Describes the includes for mapBindings. It is filled in the static block below, which runs
     * during class initialization before any constructor can use it.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(18);

    public FragmentStudentAttendanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, INCLUDES, VIEW_ID_INDEX));
    }

    public static final SparseIntArray VIEW_ID_INDEX;
    static {
        // All seven includes sit inside the view at slot 1, and their bindings land in slots 4 to
        // 10, each inflated from layout_class_attendance.
        INCLUDES.setIncludes(1, new String[] {"layout_class_attendance", "layout_class_attendance", "layout_class_attendance", "layout_class_attendance", "layout_class_attendance", "layout_class_attendance", "layout_class_attendance"}, new int[] {4, 5, 6, 7, 8, 9, 10}, new int[] {com.fenvetro.worksschememonitoring.R.layout.layout_class_attendance, com.fenvetro.worksschememonitoring.R.layout.layout_class_attendance, com.fenvetro.worksschememonitoring.R.layout.layout_class_attendance, com.fenvetro.worksschememonitoring.R.layout.layout_class_attendance, com.fenvetro.worksschememonitoring.R.layout.layout_class_attendance, com.fenvetro.worksschememonitoring.R.layout.layout_class_attendance, com.fenvetro.worksschememonitoring.R.layout.layout_class_attendance});
        // Ids of views without binding tags map to slots 11 to 17, above the include slots.
        VIEW_ID_INDEX = new SparseIntArray();
        VIEW_ID_INDEX.put(com.fenvetro.worksschememonitoring.R.id.header, 11);
        VIEW_ID_INDEX.put(com.fenvetro.worksschememonitoring.R.id.cardHostelInfo, 12);
        VIEW_ID_INDEX.put(com.fenvetro.worksschememonitoring.R.id.txtHostelInfo, 13);
        VIEW_ID_INDEX.put(com.fenvetro.worksschememonitoring.R.id.txtHostelAddress, 14);
        VIEW_ID_INDEX.put(com.fenvetro.worksschememonitoring.R.id.txtSelectDate, 15);
        VIEW_ID_INDEX.put(com.fenvetro.worksschememonitoring.R.id.container, 16);
        VIEW_ID_INDEX.put(com.fenvetro.worksschememonitoring.R.id.txtDate, 17);
    }

    private FragmentStudentAttendanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the NestedScrollView root, slots 2 and 3 are the card and floating button, and
        // slots 13, 14 and 17 are the TextViews handed to the superclass.
        super(bindingComponent, root, (ExtendedFloatingActionButton) bindings[3], (CardView) bindings[2], (LayoutClassAttendanceBinding) bindings[7], (LayoutClassAttendanceBinding) bindings[4], (LayoutClassAttendanceBinding) bindings[5], (LayoutClassAttendanceBinding) bindings[6], (LayoutClassAttendanceBinding) bindings[8], (LayoutClassAttendanceBinding) bindings[9], (LayoutClassAttendanceBinding) bindings[10], (NestedScrollView) bindings[0], (TextView) bindings[17], (TextView) bindings[14], (TextView) bindings[13]);
        CardView header = (CardView) bindings[11];
        ConstraintLayout cardHostelInfo = (ConstraintLayout) bindings[12];
        ConstraintLayout container = (ConstraintLayout) bindings[16];
        TextView txtSelectDate = (TextView) bindings[15];
        floatingButton.setTag(null);
        summaryCard.setTag(null);
        ViewDataBinding containingBinding;
        // Each non-null row is registered as contained by this binding, which ties the row to this
        // parent for rebinding.
        containingBinding = rowOne;
        if (containingBinding != null) {
            setContainedBinding(containingBinding);
        }
        containingBinding = rowTwo;
        if (containingBinding != null) {
            setContainedBinding(containingBinding);
        }
        containingBinding = rowThree;
        if (containingBinding != null) {
            setContainedBinding(containingBinding);
        }
        containingBinding = rowFour;
        if (containingBinding != null) {
            setContainedBinding(containingBinding);
        }
        containingBinding = rowFive;
        if (containingBinding != null) {
            setContainedBinding(containingBinding);
        }
        containingBinding = rowSix;
        if (containingBinding != null) {
            setContainedBinding(containingBinding);
        }
        containingBinding = rowSeven;
        if (containingBinding != null) {
            setContainedBinding(containingBinding);
        }
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Clearing these tags removes the markers mapBindings used to locate the views.
        scrollView.setTag(null);
        root.setTag(com.fenvetro.worksschememonitoring.R.id.dataBinding, this);
        invalidateAll();
    }

    // 0x80: showSummary changed, 0x100: full rebind
    public long mDirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a change that arrives during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean showSummaryValue = showSummary;
        // 0x180 combines the showSummary bit and the full-rebind bit. After invalidateAll the
        // value is 0x100, and after setShowSummary alone it is 0x80; either one makes the
        // clickable state be applied.
        long summaryDirtyFlags = 0x180L & dirtyFlags;
        boolean clickable;
        if (summaryDirtyFlags != 0L) {
            // safeUnbox turns a null Boolean into false, so with no showSummary set both views
            // become non-clickable.
            clickable = ViewDataBinding.safeUnbox(showSummaryValue);
        } else {
            clickable = false;
        }
        if (summaryDirtyFlags != 0L) {
            floatingButton.setClickable(clickable);
            summaryCard.setClickable(clickable);
        }
        // Row titles come only from resources and only on a full rebind, so a showSummary change
        // (0x80) leaves them untouched.
        if ((dirtyFlags & 0x100L) != 0L) {
            rowOne.setTitle(getRoot().getResources().getString(com.fenvetro.worksschememonitoring.R.string.class_ix));
            rowTwo.setTitle(getRoot().getResources().getString(com.fenvetro.worksschememonitoring.R.string.class_vi));
            rowThree.setTitle(getRoot().getResources().getString(com.fenvetro.worksschememonitoring.R.string.class_vii));
            rowFour.setTitle(getRoot().getResources().getString(com.fenvetro.worksschememonitoring.R.string.class_viii));
            rowFive.setTitle(getRoot().getResources().getString(com.fenvetro.worksschememonitoring.R.string.class_x));
            rowSix.setTitle(getRoot().getResources().getString(com.fenvetro.worksschememonitoring.R.string.class_xi));
            rowSeven.setTitle(getRoot().getResources().getString(com.fenvetro.worksschememonitoring.R.string.class_xii));
        }
        // Rows are flushed on every pass whatever this binding's own flags are, so changes pending
        // inside a row are applied here.
        executeBindingsOn(rowTwo);
        executeBindingsOn(rowThree);
        executeBindingsOn(rowFour);
        executeBindingsOn(rowOne);
        executeBindingsOn(rowFive);
        executeBindingsOn(rowSix);
        executeBindingsOn(rowSeven);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 256 is 0x100, the full-rebind bit. It replaces rather than adds to any pending bits,
            // since a full rebind covers them.
            mDirtyFlags = 256L;
        }
        // Each row is invalidated too, so its own bindings rerun when executeBindingsOn reaches
        // it.
        this.rowTwo.invalidateAll();
        this.rowThree.invalidateAll();
        this.rowFour.invalidateAll();
        this.rowOne.invalidateAll();
        this.rowFive.invalidateAll();
        this.rowSix.invalidateAll();
        this.rowSeven.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The parent's own flags are checked first, then each row, so a pending change in any
            // one row keeps the whole screen pending.
            if (mDirtyFlags != 0) return true;
        }
        if (rowTwo.hasPendingBindings()) {
            return true;
        }
        if (rowThree.hasPendingBindings()) {
            return true;
        }
        if (rowFour.hasPendingBindings()) {
            return true;
        }
        if (rowOne.hasPendingBindings()) {
            return true;
        }
        if (rowFive.hasPendingBindings()) {
            return true;
        }
        if (rowSix.hasPendingBindings()) {
            return true;
        }
        if (rowSeven.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each row gets the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        rowTwo.setLifecycleOwner(lifecycleOwner);
        rowThree.setLifecycleOwner(lifecycleOwner);
        rowFour.setLifecycleOwner(lifecycleOwner);
        rowOne.setLifecycleOwner(lifecycleOwner);
        rowFive.setLifecycleOwner(lifecycleOwner);
        rowSix.setLifecycleOwner(lifecycleOwner);
        rowSeven.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 9 is the only variable this binding accepts; other ids return false.
        if (9 == variableId) {
            setShowSummary((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setShowSummary(Boolean showSummary) {
        this.showSummary = showSummary;
        synchronized (this) {
            // Only the showSummary bit is set, so the next pass updates clickability without
            // rewriting row titles.
            mDirtyFlags |= 0x80L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
