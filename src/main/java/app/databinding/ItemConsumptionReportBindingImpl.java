/*
 * Builds the view binding for a layout of labels, edit texts and guidelines, and binds no data to
 * them. The id map places views in an array by slot. The constructor hands eight of those views to
 * TextFieldsBinding and tags the root. invalidateAll sets a pending flag, and executeBindings
 * clears it without writing any view.
 */
package app.databinding;

import com.fenvetro.worksschememonitoring.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Binding for the hostel detail card. Fifteen IDs map to slots 1 to 15, and the root
 * ConstraintLayout sits at slot 0.
 */
public final class ItemConsumptionReportBindingImpl extends TextFieldsBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Each slot number here
     * must agree with the index that the private constructor casts.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * A nonzero value means a pass is pending. invalidateAll only ever writes 1.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cardHostelDetail, 1);
        sparseIntArray.put(R.id.guidelineStart, 2);
        sparseIntArray.put(R.id.guidelineEnd, 3);
        sparseIntArray.put(R.id.txtItemTitle, 4);
        sparseIntArray.put(R.id.txtItem, 5);
        sparseIntArray.put(R.id.txtAvailableBalanceTitle, 6);
        sparseIntArray.put(R.id.txtAvailableBalance, 7);
        sparseIntArray.put(R.id.txtRQ, 8);
        sparseIntArray.put(R.id.txtRecommendedConsumption, 9);
        sparseIntArray.put(R.id.txtAQ, 10);
        sparseIntArray.put(R.id.etActualConsumption, 11);
        sparseIntArray.put(R.id.txtACUnit, 12);
        sparseIntArray.put(R.id.txtRemark, 13);
        sparseIntArray.put(R.id.etRemark, 14);
        sparseIntArray.put(R.id.groupRemark, 15);
    }

    /**
     * Nothing is bound, so the pass only clears the flag, under the same lock that
     * hasPendingBindings takes.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Accepts every id and ignores the value, so the caller gets true although nothing is stored.
     */
    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    public ItemConsumptionReportBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 slots: the root plus the 15 mapped IDs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private ItemConsumptionReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the order TextFieldsBinding expects, not slot order. Slot 3
        // (guidelineEnd) comes before slot 2 (guidelineStart). Only 8 of the 15 slots are passed
        // on.
        super(bindingComponent, root, (AppCompatEditText) bindings[11], (AppCompatEditText) bindings[14], (Guideline) bindings[3], (Guideline) bindings[2], (TextView) bindings[12], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[8]);
        // This is set after super returns. invalidateAll replaces it with 1 on the following
        // steps, so a pass is pending when construction ends.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so the binding can be looked up again from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Uses bit 1 here, where ActivitySqmfrequestBindingImpl uses 2. Z reports true either way.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
