package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvetro.worksschememonitoring.R.ViewIds;

/**
 * Binding for the hostel detail card. Fifteen IDs map to slots 1 to 15, and the root
 * ConstraintLayout sits at slot 0.
 */
public final class HostelDetailBinding2 extends TextFieldsBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.cardHostelDetail, 1);
        sparseIntArray.put(ViewIds.guidelineStart, 2);
        sparseIntArray.put(ViewIds.guidelineEnd, 3);
        sparseIntArray.put(ViewIds.txtItemTitle, 4);
        sparseIntArray.put(ViewIds.txtItem, 5);
        sparseIntArray.put(ViewIds.txtAvailableBalanceTitle, 6);
        sparseIntArray.put(ViewIds.txtAvailableBalance, 7);
        sparseIntArray.put(ViewIds.txtRQ, 8);
        sparseIntArray.put(ViewIds.txtRecommendedConsumption, 9);
        sparseIntArray.put(ViewIds.txtAQ, 10);
        sparseIntArray.put(ViewIds.etActualConsumption, 11);
        sparseIntArray.put(ViewIds.txtACUnit, 12);
        sparseIntArray.put(ViewIds.txtRemark, 13);
        sparseIntArray.put(ViewIds.etRemark, 14);
        sparseIntArray.put(ViewIds.groupRemark, 15);
    }

    @Override
    public final void V() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean Z() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean h0(int i, Object obj) {
        return true;
    }

    public HostelDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // 16 slots: the root plus the 15 mapped IDs.
        this(bindingComponent, root, ViewDataBinding.d0(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private HostelDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the order TextFieldsBinding expects, not slot order. Slot 3
        // (guidelineEnd) comes before slot 2 (guidelineStart). Only 8 of the 15 slots are passed
        // on.
        super(bindingComponent, root, (AppCompatEditText) bindings[11], (AppCompatEditText) bindings[14], (Guideline) bindings[3], (Guideline) bindings[2], (TextView) bindings[12], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[8]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(ViewIds.dataBinding, this);
        b0();
    }

    @Override
    public final void b0() {
        synchronized (this) {
            // Uses bit 1 here, where VisitFormBinding uses 2. Z reports true either way.
            this.mDirtyFlags = 1L;
        }
        e0();
    }
}
