/*
 * Binds one handover certificate to a row: the recipient, remark and handover date go into three
 * text views, while the recycler view and several labels are only located. setItem stores the
 * certificate and sets bit 1, and invalidateAll sets bit 2. executeBindings writes the three texts
 * when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.model.WorkMonitoringHandoverCertificate;

import com.fenvetro.worksschememonitoring.R;

public final class ItemWmListHandoverBindingImpl extends ItemWmListHandoverBinding {

    public ItemWmListHandoverBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root at 0, the three bound text views at 1 to 3 found by their layout
        // tags, and the ids from sViewsWithIds at 4 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11,
                null, sViewsWithIds));
    }

    private ItemWmListHandoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 is the recycler view, 2 the recipient text, 3 the remark and 1 the date, matching
        // the base constructor's order.
        super(bindingComponent, root, (RecyclerView) bindings[9], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[1]);


        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tags the mapping step used to find these views.
        this.handoverView.setTag(null);
        this.remarkView.setTag(null);
        this.dateView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardTechnicalSanction, 4);
        sViewsWithIds.put(R.id.txtDateTitle, 5);
        sViewsWithIds.put(R.id.tvHandoverTo, 6);
        sViewsWithIds.put(R.id.tvRemarkTitle, 7);
        sViewsWithIds.put(R.id.txtDocTitle, 8);
        sViewsWithIds.put(R.id.rv, 9);
        sViewsWithIds.put(R.id.barrierStart, 10);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        WorkMonitoringHandoverCertificate item = this.item;
        String remarkViewText = null;
        String handoverViewText = null;
        String dateViewText = null;

        // Mask 3 covers a new item (bit 1) and a full invalidate (bit 2). With a null item the
        // three strings stay null, so the views get null text rather than keeping a previous row's
        // values.
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                remarkViewText = item.getRemark();
                handoverViewText = item.getHandoverToWhom();
                dateViewText = item.getHandoverDate();
            }
            TextViewBindingAdapter.setText(this.handoverView, handoverViewText);
            TextViewBindingAdapter.setText(this.remarkView, remarkViewText);
            TextViewBindingAdapter.setText(this.dateView, dateViewText);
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this binding has no such variable.
        if (13 == variableId) {
            setItem((WorkMonitoringHandoverCertificate) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(WorkMonitoringHandoverCertificate item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
