/*
 * Binds a SanctionDetail summary item to six text views of a work-detail card. setSummaryItem
 * stores the item, sets bit 1, notifies observers and requests a rebind. executeBindings snapshots
 * and clears the flags and, when bit 1 or the full-rebind bit 2 is set, rewrites all six views.
 * The views arrive through the constructor rather than through mapBindings.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.fenvetro.worksschememonitoring.R;

import app.model.SanctionDetail;

public final class LayoutItemWorkDetailBindingImpl extends LayoutItemWorkDetailBinding {
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.guidelineStart, 7);
        sViewIds.put(R.id.guidelineEnd, 8);
        sViewIds.put(R.id.txtWorkNameTitle, 9);
        sViewIds.put(R.id.txtWorkAmountTitle, 10);
        sViewIds.put(R.id.txtASNumberTitle, 11);
        sViewIds.put(R.id.txtTSNumberTitle, 12);
        sViewIds.put(R.id.txtFSNumberTitle, 13);
        sViewIds.put(R.id.txtWorkTypeTitle, 14);
        sViewIds.put(R.id.barrierStart, 15);
    }

    // Dirty flag bits: 1 = summary item, 2 = full rebind
    public long mDirtyFlags;

    /**
     * The constructor does not call invalidateAll and mDirtyFlags has no initializer, so it starts
     * at 0 and hasPendingBindings stays false until setSummaryItem or invalidateAll sets a bit.
     */
    public LayoutItemWorkDetailBindingImpl(Object bindingComponent, View root, CardView cardView, TextView txtASNumber,
            TextView txtFSNumber, TextView txtTSNumber, TextView txtWorkAmount, TextView txtWorkName,
            TextView txtWorkType) {
        super(bindingComponent, root, cardView, txtASNumber, txtFSNumber, txtTSNumber, txtWorkAmount, txtWorkName,
                txtWorkType);
    }


    @Override
    public final void setSummaryItem(final SanctionDetail summaryItem) {
        this.summaryItem = summaryItem;

        synchronized (this) {
            mDirtyFlags |= 1;
        }

        notifyChange();


        requestRebind();
    }


    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SanctionDetail summaryItem = this.summaryItem;
        // asNumber and workAmount start null because the null-item branch does not assign them.
        String asNumber = null;
        Object workAmount = null;
        String fsNumber;
        String tsNumber;
        String workName;
        String workType;
        String workAmountText;

        // Mask 3 covers both bits. A null item leaves the text fields null, and workAmount stays
        // null but is still passed to the expenditure_amount format.
        if ((dirtyFlags & 3) != 0) {
            if (summaryItem != null) {
                workAmount = summaryItem.getWorkAmount();
                asNumber = summaryItem.getAsNumber();
                fsNumber = summaryItem.getFsNumber();
                tsNumber = summaryItem.getTsNumber();
                workName = summaryItem.getWorkName();
                workType = summaryItem.getWorkType();
            } else {
                fsNumber = null;
                workType = null;
                tsNumber = null;
                workName = null;
            }
            // The formatted amount uses dateView's resources and is then written back into
            // dateView below.
            workAmountText = this.dateView.getResources().getString(R.string.expenditure_amount, workAmount);
        } else {
            workAmountText = null;
            fsNumber = null;
            workType = null;
            tsNumber = null;
            workName = null;
        }
        // Values land in views whose names differ from them: the AS number goes to titleView, FS
        // to subtitleView, TS to amountView, the formatted amount to dateView, the work name to
        // statusView and the work type to countView.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleView, asNumber);
            TextViewBindingAdapter.setText(this.subtitleView, fsNumber);
            TextViewBindingAdapter.setText(this.amountView, tsNumber);
            TextViewBindingAdapter.setText(this.dateView, workAmountText);
            TextViewBindingAdapter.setText(this.statusView, workName);
            TextViewBindingAdapter.setText(this.countView, workType);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only id 13 is accepted; it forwards to setSummaryItem, and any other id returns false.
        if (13 == variableId) {

            setSummaryItem((SanctionDetail) value);
        } else {
            variableSet = false;
        }
        return variableSet;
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
            // Bit 2 alone still passes mask 3, so a full invalidation rewrites all six views.
            mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
