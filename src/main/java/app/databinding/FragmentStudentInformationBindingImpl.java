/*
 * Binds a scrolling screen whose inner ConstraintLayout holds seven copies of the
 * layout_list_class_information layout, each given a class label from string resources. The
 * constructor receives the seven child bindings, makes each one contained, clears view tags and
 * schedules a first pass. Invalidation, pending checks, the lifecycle owner and bind execution all
 * fan out to the seven children. This binding's only own work is setting their texts when its
 * single dirty bit is raised.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenvetro.worksschememonitoring.R;

public final class FragmentStudentInformationBindingImpl extends FragmentStudentInformationBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public long mDirtyFlags = -1L;

    static {
        // Nine slots: the NestedScrollView root at 0, the ConstraintLayout at 1 that hosts the
        // includes, and the seven included bindings at 2 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
                new String[]{"layout_list_class_information", "layout_list_class_information", "layout_list_class_information", "layout_list_class_information", "layout_list_class_information", "layout_list_class_information", "layout_list_class_information"},
                new int[]{2, 3, 4, 5, 6, 7, 8},
                new int[]{R.layout.layout_list_class_information, R.layout.layout_list_class_information, R.layout.layout_list_class_information,
                        R.layout.layout_list_class_information, R.layout.layout_list_class_information, R.layout.layout_list_class_information, R.layout.layout_list_class_information});
    }

    public FragmentStudentInformationBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, null));
    }

    private FragmentStudentInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is not slot order: slot 5 is passed first and slots 2, 3 and 4 follow.
        // The superclass decides which field each position fills, so reordering here changes which
        // child receives which label.
        super(bindingComponent, root, (LayoutListClassInformationBinding) bindings[5]
                , (LayoutListClassInformationBinding) bindings[2]
                , (LayoutListClassInformationBinding) bindings[3]
                , (LayoutListClassInformationBinding) bindings[4]
                , (LayoutListClassInformationBinding) bindings[6]
                , (LayoutListClassInformationBinding) bindings[7]
                , (LayoutListClassInformationBinding) bindings[8]
                , (NestedScrollView) bindings[0]
        );
        // Each present child is made contained, so its rebind requests are forwarded here rather
        // than scheduled separately.
        if (this.mItem1 != null) {
            setContainedBinding(this.mItem1);
        }
        if (this.mItem2 != null) {
            setContainedBinding(this.mItem2);
        }
        if (this.mItem3 != null) {
            setContainedBinding(this.mItem3);
        }
        if (this.mItem4 != null) {
            setContainedBinding(this.mItem4);
        }
        if (this.mItem5 != null) {
            setContainedBinding(this.mItem5);
        }
        if (this.mItem6 != null) {
            setContainedBinding(this.mItem6);
        }
        if (this.mItem7 != null) {
            setContainedBinding(this.mItem7);
        }
        ((ConstraintLayout) bindings[1]).setTag(null);
        // The root is also scrollView. Clearing its plain tag does not touch the binding stored
        // just after under the separate R.id.dataBinding key.
        this.scrollView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x80 is bit 7, the only bit executeBindings tests. The children are invalidated
            // afterwards so that the single requestRebind covers them too.
            mDirtyFlags = 0x80L;
        }
        mItem2.invalidateAll();
        mItem3.invalidateAll();
        mItem4.invalidateAll();
        mItem1.invalidateAll();
        mItem5.invalidateAll();
        mItem6.invalidateAll();
        mItem7.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only this binding's own flags are read under the lock. The children are then asked one
        // by one, and the first that has pending work ends the check with true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mItem2.hasPendingBindings()) {
            return true;
        }
        if (mItem3.hasPendingBindings()) {
            return true;
        }
        if (mItem4.hasPendingBindings()) {
            return true;
        }
        if (mItem1.hasPendingBindings()) {
            return true;
        }
        if (mItem5.hasPendingBindings()) {
            return true;
        }
        if (mItem6.hasPendingBindings()) {
            return true;
        }
        if (mItem7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return true;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner as this binding, so its rebinds follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mItem2.setLifecycleOwner(lifecycleOwner);
        mItem3.setLifecycleOwner(lifecycleOwner);
        mItem4.setLifecycleOwner(lifecycleOwner);
        mItem1.setLifecycleOwner(lifecycleOwner);
        mItem5.setLifecycleOwner(lifecycleOwner);
        mItem6.setLifecycleOwner(lifecycleOwner);
        mItem7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. An invalidateAll that arrives during
        // this pass raises the bit again and leads to another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Worked case: on the first pass dirtyFlags is -1, and -1 & 0x80 is 0x80, so all seven
        // texts are set. A later pass with flags 0 leaves the texts as they are.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mItem1.setText(getRoot().getResources().getString(R.string.class_ix));
            this.mItem2.setText(getRoot().getResources().getString(R.string.class_vi));
            this.mItem3.setText(getRoot().getResources().getString(R.string.class_vii));
            this.mItem4.setText(getRoot().getResources().getString(R.string.class_viii));
            this.mItem5.setText(getRoot().getResources().getString(R.string.class_x));
            this.mItem6.setText(getRoot().getResources().getString(R.string.class_xi));
            this.mItem7.setText(getRoot().getResources().getString(R.string.class_xii));
        }
        // The child passes run after the texts are set, so each child shows its new label within
        // this same pass.
        executeBindingsOn(mItem2);
        executeBindingsOn(mItem3);
        executeBindingsOn(mItem4);
        executeBindingsOn(mItem1);
        executeBindingsOn(mItem5);
        executeBindingsOn(mItem6);
        executeBindingsOn(mItem7);
    }
}
