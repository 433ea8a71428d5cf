/*
 * Binds a list screen whose root is a frame layout holding a toolbar, two cards and an extended
 * floating action button. The constructor maps five slots through sViewsWithIds and passes four of
 * them to the base class, keeping the root itself in frame. Nothing is data-bound, so
 * executeBindings just resets the dirty flags and setVariable stores nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenvetro.worksschememonitoring.R;

public final class ActivityOtherFormListBindingImpl extends ContainerBinding {

    public final FrameLayout frame;

    public ActivityOtherFormListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                null, sViewsWithIds));
    }

    private ActivityOtherFormListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the id table below: 1 is the toolbar, 2 is cardKalyanSamiti, 3 is
        // cardEquipmentStatus and 4 is fab_history. The base constructor takes them in the order
        // 3, 2, 4, 1.
        super(bindingComponent, root, (CardView) bindings[3], (CardView) bindings[2],
                (ExtendedFloatingActionButton) bindings[4], (Toolbar) bindings[1]);

        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 1 before any
     * rebind runs.
     */
    public long mDirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.cardKalyanSamiti, 2);
        sViewsWithIds.put(R.id.cardEquipmentStatus, 3);
        sViewsWithIds.put(R.id.fab_history, 4);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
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
