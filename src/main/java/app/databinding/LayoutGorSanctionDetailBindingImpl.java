/*
 * Binds the administrative sanction detail card. setViewModel stores a SanctionDetail and sets bit
 * 1, and invalidateAll sets bit 2. executeBindings fills seven text views from the detail's Gor
 * getters whenever either bit is set. Views come from a 19-slot array: the seven labels carry
 * layout tags in slots 1 to 7, and eleven more views are found by id in slots 8 to 18.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvetro.worksschememonitoring.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.SanctionDetail;

public final class LayoutGorSanctionDetailBindingImpl extends LayoutGorSanctionDetailBinding {

    /**
     * Ids here take slots 8 to 18. Slots 1 to 7 come from layout tags and are the seven labels
     * passed to the base class.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Set to -1 in the constructor, then replaced with 2 by invalidateAll before the constructor
     * returns.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardAdministrativeSanction, 8);
        sViewsWithIds.put(R.id.barrierStart, 9);
        sViewsWithIds.put(R.id.tvAsNumberTitle, 10);
        sViewsWithIds.put(R.id.txtAmountTitle, 11);
        sViewsWithIds.put(R.id.txtASDateTitle, 12);
        sViewsWithIds.put(R.id.tvFdNumberTitle, 13);
        sViewsWithIds.put(R.id.txtFDAmountTitle, 14);
        sViewsWithIds.put(R.id.txtBEAmountTitle, 15);
        sViewsWithIds.put(R.id.txtREAmountTitle, 16);
        sViewsWithIds.put(R.id.txtASDocument, 17);
        sViewsWithIds.put(R.id.rvDocuments, 18);
    }

    public LayoutGorSanctionDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 slots: the root in 0, seven tagged labels and eleven id views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    /**
     * The base takes the views in slot order 2, 6, 3, 5, 4, 1, 7. All seven parameters are
     * TextView, so reordering these arguments compiles but reassigns views among the labels.
     */
    private LayoutGorSanctionDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {super(bindingComponent, root,
                (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[5],
                (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[7]);

        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clearing each label's tag removes the binding tag mapBindings used to place it.
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        this.labelSix.setTag(null);
        this.labelSeven.setTag(null);
        // Lets this binding be found from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        SanctionDetail viewModel;
        String date;
        String labelSixSetTextModelGetHeader = null;
        String labelSevenSetTextModelGetCode = null;
        String labelFourSetTextModelGetType = null;
        String labelThreeSetTextModelGetRemark = null;
        String labelOneSetTextModelGetAmount = null;
        String labelFiveSetTextModelGetStatus = null;
        String labelTwoSetTextModelGetDate = null;
        // Takes the flags and the viewModel together under the lock. A later setViewModel sets bit 1
        // again and schedules another pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
            viewModel = this.viewModel;
        }

        // Bit 1 means the viewModel changed and bit 2 means invalidateAll. With a null viewModel every
        // string stays null, so the labels are cleared rather than left showing old text.
        if ((j & 3L) != 0L && viewModel != null) {
            labelSixSetTextModelGetHeader = viewModel.getGorHeader();
            date = viewModel.getGorDate();
            labelOneSetTextModelGetAmount = viewModel.getGorAmount();
            labelThreeSetTextModelGetRemark = viewModel.getGorRemark();
            labelFiveSetTextModelGetStatus = viewModel.getGorStatus();
            labelSevenSetTextModelGetCode = viewModel.getGorCode();
            labelFourSetTextModelGetType = viewModel.getGorType();
            labelTwoSetTextModelGetDate = date;
        }

        // All seven labels are written together, so a pass triggered by invalidateAll alone clears
        // them if no model is set.
        if ((j & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.labelOne, labelOneSetTextModelGetAmount);
            TextViewBindingAdapter.setText(this.labelTwo, labelTwoSetTextModelGetDate);
            TextViewBindingAdapter.setText(this.labelThree, labelThreeSetTextModelGetRemark);
            TextViewBindingAdapter.setText(this.labelFour, labelFourSetTextModelGetType);
            // labelFive and labelSix call setText directly, so unlike the adapter calls they set
            // text on every pass, even when it is unchanged.
            this.labelFive.setText(labelFiveSetTextModelGetStatus);
            this.labelSix.setText(labelSixSetTextModelGetHeader);

            TextViewBindingAdapter.setText(this.labelSeven, labelSevenSetTextModelGetCode);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 2, so the next pass rewrites all seven labels.
            this.mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 13 is the viewModel. Other ids return false.
        if (13 == variableId) {
            this.setViewModel((SanctionDetail) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void setViewModel(SanctionDetail Model) {
        // The viewModel must be stored before the dirty bit is set so the next bind sees it.
        this.viewModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // notifyChange informs property observers of this binding, and requestRebind schedules
        // executeBindings rather than running it immediately.
        notifyChange();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever asks for a rebind; only the setters and
        // invalidateAll do.
        return false;
    }
}
