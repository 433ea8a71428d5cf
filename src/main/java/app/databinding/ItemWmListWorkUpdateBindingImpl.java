/*
 * Binds a work-update row to a WorkMonitoringUpdateStatus given as variable 13 and held in the
 * base field savedState. setVariable stores it, sets dirty bit 1 and requests a rebind.
 * executeBindings takes and clears the bits under the lock. When bit 1 or the invalidation bit 2
 * is set, it writes the date, milestone name, remark and work status, and sets the visibility of
 * the remark and footerText. Slots 1 to 5 hold the bound text views, and slots 6 to 10 come from
 * viewIds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.WorkMonitoringUpdateStatus;
import com.fenvetro.worksschememonitoring.R;

public final class ItemWmListWorkUpdateBindingImpl extends ReportDetailBaseBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(R.id.cardTechnicalSanction, 6);
        viewIds.put(R.id.txtDateTitle, 7);
        viewIds.put(R.id.txtTitleStatus, 8);
        viewIds.put(R.id.txtTitleMilestoneStatus, 9);
        viewIds.put(R.id.barrierStart, 10);
    }

    public ItemWmListWorkUpdateBindingImpl(@NonNull final DataBindingComponent c, @NonNull final View view) {
        // There are eleven slots: the root at 0, the five bound text views at 1 to 5, and the five
        // viewIds entries at 6 to 10.
        this(c, view, ViewDataBinding.mapBindings(c, view, 11, null, viewIds));
    }

    private ItemWmListWorkUpdateBindingImpl(final DataBindingComponent c, @NonNull final View view, final Object[] array) {
        // Slot 9 is the txtTitleMilestoneStatus view from viewIds.
        super(c, view, (TextView) array[1], (TextView) array[3], (TextView) array[5], (TextView) array[4], (TextView) array[2], (TextView) array[9], 0);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) array[0]).setTag((Object) null);
        this.headerText.setTag((Object) null);
        this.valueText.setTag((Object) null);
        this.amountText.setTag((Object) null);
        this.remarksText.setTag((Object) null);
        this.footerText.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        boolean b;
        if (13 == n) {
            // A value that is not a WorkMonitoringUpdateStatus throws ClassCastException here. Any
            // id but 13 returns false.
            this.savedState = (WorkMonitoringUpdateStatus) o;
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            this.notifyChange();
            this.requestRebind();
            b = true;
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final WorkMonitoringUpdateStatus workMonitoringUpdateStatus = (WorkMonitoringUpdateStatus) this.savedState;
        // Visibility starts at 0, View.VISIBLE, on every run, so a recycled row whose remark is no
        // longer empty is shown again.
        int visibility = 0;
        String remark = null;
        String date;
        String workStatus;
        String workMilestoneName;
        if ((dirtyFlags & 0x3L) != 0x0) {
            if (workMonitoringUpdateStatus != null) {
                date = workMonitoringUpdateStatus.getDate();
                remark = workMonitoringUpdateStatus.getRemark();
                workStatus = workMonitoringUpdateStatus.getWorkStatus();
                workMilestoneName = workMonitoringUpdateStatus.getWorkMilestoneName();
            } else {
                date = null;
                workMilestoneName = null;
                workStatus = null;
            }
            boolean empty;
            // A null remark, whether from a null item or a null getter result, counts as not
            // empty, so the views stay visible with no text. For example, remark "" gives empty
            // true and View.GONE, while remark "ok" gives false and 0.
            if (remark != null) {
                empty = remark.isEmpty();
            } else {
                empty = false;
            }
            dirtyFlags |= empty ? 8L : 4L;
            // An empty remark hides the remark and its label
            if (empty) {
                visibility = View.GONE;
            }
        } else {
            date = null;
            workMilestoneName = null;
            workStatus = null;
        }
        // This block runs for flags 1 or 2. Both visibility calls use the value computed above, so
        // the remark and footerText stay matched.
        if ((dirtyFlags & 0x3L) != 0x0) {
            TextViewBindingAdapter.setText(this.headerText, date);
            // amountText shows the remark and remarksText shows the work status.
            TextViewBindingAdapter.setText(this.valueText, workMilestoneName);
            TextViewBindingAdapter.setText(this.amountText, remark);
            this.amountText.setVisibility(visibility);
            this.footerText.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.remarksText, workStatus);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0x0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation and passes the mask 3 check in executeBindings.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
