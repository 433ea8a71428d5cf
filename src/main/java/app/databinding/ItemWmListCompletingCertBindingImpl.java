/*
 * Binds one completion certificate item. setViewModel stores a WorkMonitoringCompletingCertificate
 * and sets bit 1, and invalidateAll sets bit 2. When either bit is set, executeBindings writes the
 * certificate's formatted amount, date and handover values into five text views and makes two
 * views visible. The flags and viewModel are read together under this object's lock, so a change
 * made during a pass marks the flags again and schedules another pass. setVariable accepts
 * variable id 13 and returns false for any other.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.worksschememonitoring.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.WorkMonitoringCompletingCertificate;

public final class ItemWmListCompletingCertBindingImpl extends ItemWmListCompletingCertBinding {

    /**
     * Ids here take slots 7 to 14. Slots 1 to 6 are filled from layout tags and passed to the base
     * class directly.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardTechnicalSanction, 7);
        sViewsWithIds.put(R.id.txtDateTitle, 8);
        sViewsWithIds.put(R.id.txtAmountTitle, 9);
        sViewsWithIds.put(R.id.txtHandoverTitle, 10);
        sViewsWithIds.put(R.id.txtHandoverToTitle, 11);
        sViewsWithIds.put(R.id.txtDocTitle, 12);
        sViewsWithIds.put(R.id.rv, 13);
        sViewsWithIds.put(R.id.barrierStart, 14);
    }

    public ItemWmListCompletingCertBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 slots: the root in 0, tagged views in 1 to 6 and id views in 7 to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ItemWmListCompletingCertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[13], (RecyclerView) bindings[6], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[4]);
        // Marks every bit dirty until invalidateAll, at the end of the constructor, replaces it
        // with 2.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the layout tags that mapBindings used to place these views, so the views carry no
        // binding tag afterwards.
        this.secondList.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        WorkMonitoringCompletingCertificate workMonitoringCompletingCertificate;
        double mAmount;
        String ccDate;
        String labelTwoGetAnandroidStringExpenditureAmountMAm = null;
        String mHandover = null;
        String mDate = null;
        synchronized(this) {
            // Taking the flags and the viewModel under one lock means a setViewModel that arrives
            // later sets bit 1 again rather than being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
            workMonitoringCompletingCertificate = this.viewModel;
        }

        // 3 covers bit 1, a new viewModel, and bit 2, a full pass.
        if ((j & 3L) != 0L) {
            if (workMonitoringCompletingCertificate != null) {
                mDate = workMonitoringCompletingCertificate.getCcHandover();
                mAmount = workMonitoringCompletingCertificate.getCcAmount();
                mHandover = workMonitoringCompletingCertificate.getCcHandoverTo();
                ccDate = workMonitoringCompletingCertificate.getCcDate();
            } else {
                // With no certificate, the amount is formatted as 0.0 and the other strings stay
                // null, which clears those labels.
                mAmount = 0.0;
                ccDate = null;
            }

            // The amount is passed as a double argument to the expenditure_amount format string
            // from labelOne's resources, so the text shown follows that string's format specifier.
            String amountText = this.labelOne.getResources().getString(R.string.expenditure_amount, mAmount);
            labelTwoGetAnandroidStringExpenditureAmountMAm = amountText;
            if ((j & 3L) != 0L) {
                j |= 4L;
            }
        } else {
            ccDate = null;
        }

        // On each such pass, secondList and labelThree are set visible and all five texts are
        // rewritten, including nulls.
        if ((j & 3L) != 0L) {
            this.secondList.setVisibility(View.VISIBLE);
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current text.
            TextViewBindingAdapter.setText(this.labelOne, labelTwoGetAnandroidStringExpenditureAmountMAm);
            TextViewBindingAdapter.setText(this.labelTwo, ccDate);
            this.labelThree.setVisibility(View.VISIBLE);
            TextViewBindingAdapter.setText(this.labelFour, mDate);
            TextViewBindingAdapter.setText(this.labelFive, mHandover);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets only bit 2, so the next pass runs the text branch even if no viewModel was ever
            // set.
            this.mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 13 is the viewModel's variable id.
        if (13 == variableId) {
            this.setViewModel((WorkMonitoringCompletingCertificate)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void setViewModel(WorkMonitoringCompletingCertificate Model) {
        // Stored before the dirty bit is set, so the pass that bit triggers reads this model.
        this.viewModel = Model;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // notifyChange informs property observers of this binding, and requestRebind schedules
        // executeBindings instead of running it now.
        notifyChange();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
