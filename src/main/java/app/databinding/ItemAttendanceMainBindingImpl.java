/*
 * Binds a list-item layout that holds a card with a check box, a RecyclerView and one included
 * item_header_add_work_monitoring header. A StudentAttendanceFragment.AttendanceModel can be set
 * as variable id 13. Setting it marks the binding dirty and schedules a rebind. Each pass that
 * sees either that change or a full invalidate sets the header's message to null. Invalidation,
 * pending-binding checks and the lifecycle owner are forwarded to the included header binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.fenvetro.worksschememonitoring.R;
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment;

public final class ItemAttendanceMainBindingImpl extends ItemAttendanceMainBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_INDEX_MAP;

    static {
        // Five slots: 0 is the root, 1 the header include inside it, 2 the card, 3 the check box
        // and 4 the list.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(0, new String[]{"item_header_add_work_monitoring"}, new int[]{1}, new int[]{R.layout.item_header_add_work_monitoring});
        VIEW_INDEX_MAP = new SparseIntArray();
        VIEW_INDEX_MAP.put(R.id.cardPresentAll, 2);
        VIEW_INDEX_MAP.put(R.id.cbPresentAll, 3);
        VIEW_INDEX_MAP.put(R.id.rvList, 4);
    }

    /**
     * Bits of the bindings that still have to be executed.
     */
    public long dirtyFlags = -1L;

    public ItemAttendanceMainBindingImpl(DataBindingComponent component, View view) {
        // mapBindings walks the view tree once and returns the five-slot array that the private
        // constructor unpacks by index.
        this(component, view, mapBindings(component, view, 5, INCLUDES, VIEW_INDEX_MAP));
    }

    private ItemAttendanceMainBindingImpl(DataBindingComponent component, View view, Object[] os) {
        super(component, view, (ItemHeaderAddWorkMonitoringBinding) os[1]);
        CardView cardPresentAll = (CardView) os[2];
        MaterialCheckBox cbPresentAll = (MaterialCheckBox) os[3];
        final ItemHeaderAddWorkMonitoringBinding imageStatus = (ItemHeaderAddWorkMonitoringBinding) os[1];
        RecyclerView rvList = (RecyclerView) os[4];
        // Registers the included header as a child of this binding so its updates run as part of
        // this one.
        setContainedBinding(this.imageStatus);
        ConstraintLayout root = (ConstraintLayout) os[0];
        root.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the pending bits under the lock so that bits set during the pass
        // schedule another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StudentAttendanceFragment.AttendanceModel listener = this.mListener;
        // Mask 0x6 covers both 0x2 (listener set) and 0x4 (full invalidate), so either one clears
        // the header message; e.g. flags 0x2 give 0x2 & 0x6 = 0x2, which is non-zero.
        if ((dirtyFlags & 0x6) != 0) {
            this.imageStatus.setMessage(null);
        }
        // Applies the header's own pending work, including the message set above, in this same
        // pass.
        executeBindingsOn(this.imageStatus);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts as pending for this binding.
        if (imageStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 marks a full invalidate; together with 0x2 from setVariable it forms the 0x6
            // mask read in executeBindings.
            this.dirtyFlags = 0x4;
        }
        this.imageStatus.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.imageStatus.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 13 is accepted. Any other id returns false, which tells the caller the variable
        // does not belong to this layout.
        if (13 == variableId) {
            this.mListener = (StudentAttendanceFragment.AttendanceModel) variable;
            synchronized (this) {
                // 0x2 marks the listener change under the lock; the stored value is picked up on
                // the next pass.
                dirtyFlags |= 0x2;
            }
            // Notifies observers of this binding that it changed, then schedules a pass of
            // executeBindings.
            notifyChange();
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
