/*
 * Binds one AmountModel to a tender form row. setViewModel sets bit 0x1 and invalidateAll sets
 * 0x2. Either bit makes executeBindings read the model's tender opening, amount string, tender
 * name and opened value. It ticks agreeCheckBox when the opening text equals the bid_opened string
 * resource and writes the other values into two edit texts and two text views. setVariable routes
 * id 13 to setViewModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.fenvetro.worksschememonitoring.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.AmountModel;

public final class ItemUpdateTenderInfoBindingImpl extends ItemUpdateTenderInfoBinding {

    /**
     * Slots 6 to 20 are views found by id. Slots 1 to 5 are the bound views the constructor reads,
     * and slot 0 is the root ConstraintLayout. mapBindings gets 21 slots so that index 20,
     * btnSave, fits.
     */
    public static final SparseIntArray VIEW_ID_INDEX;
    static {
        VIEW_ID_INDEX = new SparseIntArray();
        VIEW_ID_INDEX.put(
                R.id.card, 6);
        VIEW_ID_INDEX.put(
                R.id.barrierStart, 7);
        VIEW_ID_INDEX.put(
                R.id.cbIsTenderFloated, 8);
        VIEW_ID_INDEX.put(
                R.id.txtIsTenderFloated, 9);
        VIEW_ID_INDEX.put(
                R.id.txtIsFinBidOpen, 10);
        VIEW_ID_INDEX.put(
                R.id.txtDateTFTitle, 11);
        VIEW_ID_INDEX.put(
                R.id.starFloatDate, 12);
        VIEW_ID_INDEX.put(
                R.id.txtTenderOpenDateTitle, 13);
        VIEW_ID_INDEX.put(
                R.id.strTenderDate, 14);
        VIEW_ID_INDEX.put(
                R.id.groupTenderFloatDate, 15);
        VIEW_ID_INDEX.put(
                R.id.txtTenderFor, 16);
        VIEW_ID_INDEX.put(
                R.id.spinnerTenderFor, 17);
        VIEW_ID_INDEX.put(
                R.id.txtTenderAmount, 18);
        VIEW_ID_INDEX.put(
                R.id.txtRemark, 19);
        VIEW_ID_INDEX.put(
                R.id.btnSave, 20);
    }

    public long dirtyFlags = -1L;

    public ItemUpdateTenderInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, VIEW_ID_INDEX));
    }

    // hands the mapped views to the base binding in the order of its constructor
    private ItemUpdateTenderInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast type must match what sits in its slot. Per VIEW_ID_INDEX, slot 20 is btnSave,
        // 8 is cbIsTenderFloated, 15 is groupTenderFloatDate and 17 is spinnerTenderFor; a
        // mismatch throws ClassCastException here.
        super(bindingComponent, root,
                (MaterialButton) bindings[20], (MaterialCheckBox) bindings[1],
                (MaterialCheckBox) bindings[8], (EditText) bindings[4], (EditText) bindings[5],
                (Group) bindings[15], (Spinner) bindings[17], (MaterialTextView) bindings[2],
                (MaterialTextView) bindings[3]);
        this.agreeCheckBox.setTag(null);
        this.nameEditText.setTag(null);
        this.amountEditText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.remarkText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags in one locked step, so a model set during the pass raises a
        // bit that triggers another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AmountModel viewModel = this.viewModel;
        java.lang.String viewModelTenderOpened = null;
        java.lang.String viewModelTenderOpening = null;
        java.lang.String viewModelAmount = null;
        java.lang.String viewModelTenderName = null;
        // read viewModel.getTenderOpening() equals @string/bid_opened
        boolean viewModelTenderOpeningEqualsAndroidStringBid_opened = false;

        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.getTenderOpening()
                viewModelTenderOpening = viewModel.getTenderOpening();
                // read viewModel.getAmountString()
                viewModelAmount = viewModel.getAmountString();
                // read viewModel.getTenderName()
                viewModelTenderName = viewModel.getTenderName();
                // read viewModel.getTenderOpened()
                viewModelTenderOpened = viewModel.getTenderOpened();
            }
            if (viewModelTenderOpening != null) {
                // The resource text is fetched through the checkbox's Resources on every pass, so
                // the match follows the current configuration. A null opening skips the check and
                // leaves the box unticked. Example: if getTenderOpening returns exactly the
                // bid_opened text, the box is ticked; any other text, or a difference in letter
                // case, clears it.
                viewModelTenderOpeningEqualsAndroidStringBid_opened = viewModelTenderOpening.equals(agreeCheckBox.getResources().getString(R.string.bid_opened));
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelTenderOpeningEqualsAndroidStringBid_opened) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setChecked is called only when the state differs, so a box that already shows the
            // bound value is left alone.
            if (this.agreeCheckBox.isChecked() != viewModelTenderOpeningEqualsAndroidStringBid_opened) {
                this.agreeCheckBox.setChecked(viewModelTenderOpeningEqualsAndroidStringBid_opened);
            }
            // nameEditText receives the opened value, not the name. The tender name goes to both
            // titleText and remarkText below.
            TextViewBindingAdapter.setText(this.nameEditText, viewModelTenderOpened);
            TextViewBindingAdapter.setText(this.amountEditText, viewModelAmount);
            TextViewBindingAdapter.setText(this.titleText, viewModelTenderName);
            TextViewBindingAdapter.setText(this.remarkText, viewModelTenderName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 13 returns false. A value of another type throws ClassCastException
        // before setViewModel runs.
        if (13 == variableId) {
            setViewModel((AmountModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Accepts null, which makes the next pass clear every bound text and untick the box.
     * notifyChange runs before requestRebind schedules that pass.
     */
    @Override
    public final void setViewModel(AmountModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
