/*
 * Binds an update-work-order item layout to two variables, an AmountModel and a Double amount, and
 * hands seventeen of the mapped views to its superclass. Each setter stores its value, ORs its bit
 * into mDirtyFlags, notifies observers and requests a rebind. executeBindings then snapshots and
 * clears the flags and rewrites only the views whose source changed. Six views take text from the
 * model's getters, and one takes the amount formatted through a string resource.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.fenvetro.worksschememonitoring.R;

import app.model.AmountModel;

public final class ItemUpdateWorkOrderBindingImpl extends ItemUpdateWorkOrderBinding {

    /**
     * Slots 8 to 37 come from view ids here; slots 1 to 7, which the constructor un-tags, have no
     * entry in this map.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.card, 8);
        sViewIds.put(R.id.barrierStart, 9);
        sViewIds.put(R.id.cbIsWorkOrderIssue, 10);
        sViewIds.put(R.id.txtIsWorkOrderIssue, 11);
        sViewIds.put(R.id.txtWorkOrderNo, 12);
        sViewIds.put(R.id.strWoNo, 13);
        sViewIds.put(R.id.txtWorkOrderDateTitle, 14);
        sViewIds.put(R.id.strWoDate, 15);
        sViewIds.put(R.id.txtTenderAmountTitle, 16);
        sViewIds.put(R.id.txtWorkOrderAmount, 17);
        sViewIds.put(R.id.strWoAmount, 18);
        sViewIds.put(R.id.etWorkOrderAmount, 19);
        sViewIds.put(R.id.txtTenderDiffTitle, 20);
        sViewIds.put(R.id.etDiffAmount, 21);
        sViewIds.put(R.id.tvTenderDiffStatus, 22);
        sViewIds.put(R.id.rgDiffStatus, 23);
        sViewIds.put(R.id.rbBelow, 24);
        sViewIds.put(R.id.rbAbove, 25);
        sViewIds.put(R.id.txtExpStartDateTitle, 26);
        sViewIds.put(R.id.txtExpEndDateTitle, 27);
        sViewIds.put(R.id.txtAgreementNo, 28);
        sViewIds.put(R.id.etAgreementNo, 29);
        sViewIds.put(R.id.txtAgreementDateTitle, 30);
        sViewIds.put(R.id.txtRemark, 31);
        sViewIds.put(R.id.txtDocument, 32);
        sViewIds.put(R.id.strWoDoc, 33);
        sViewIds.put(R.id.btnSelectDocument, 34);
        sViewIds.put(R.id.rvDocuments, 35);
        sViewIds.put(R.id.groupWorkOrderInfo, 36);
        sViewIds.put(R.id.btnSave, 37);
    }

    // Dirty flag bits: 1 = view model, 2 = amount, 4 = full rebind
    public long mDirtyFlags = -1L;

    public ItemUpdateWorkOrderBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 38, null, sViewIds));
    }

    private ItemUpdateWorkOrderBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (MaterialButton) bindings[37],
                (MaterialButton) bindings[34],
                (MaterialCheckBox) bindings[10],
                (EditText) bindings[29],
                (EditText) bindings[21],
                (EditText) bindings[7],
                (EditText) bindings[19],
                (EditText) bindings[1],
                (Group) bindings[36],
                (RadioButton) bindings[24],
                (RadioGroup) bindings[23],
                (RecyclerView) bindings[35],
                (MaterialTextView) bindings[6],
                (MaterialTextView) bindings[5],
                (MaterialTextView) bindings[4],
                (TextView) bindings[3],
                (MaterialTextView) bindings[2]);

        // Clears the tags on the seven bound views and the root once the slots are filled.
        this.editTextP.setTag(null);
        this.editTextN.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textViewX.setTag(null);
        this.textViewY.setTag(null);
        this.textViewW.setTag(null);
        this.textViewV.setTag(null);
        this.textViewU.setTag(null);
        // Tagging the root with this binding lets the data-binding library find it again from the
        // view.
        view.setTag(R.id.dataBinding, this);

        // Sets bit 4 so the first pass fills every bound view.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AmountModel viewModel = this.amountModel;
        Double amount = this.amount;
        String amountText = null;
        String totalSanctionAmount = null;
        String workName = null;
        String amountString2 = null;
        String userName = null;
        String workOrderDate = null;

        // Mask 5 is the model bit or the full-rebind bit. With a null model the strings stay null,
        // so the six model views are cleared rather than keeping their old text.
        if ((dirtyFlags & 5) != 0) {
            if (viewModel != null) {
                totalSanctionAmount = viewModel.getTotalSanctionAmount();
                workOrderDate = viewModel.getWorkOrderDate();
                workName = viewModel.getWorkName();
                amountString2 = viewModel.getAmountString();
                userName = viewModel.getUserName();
            }
        }
        // Mask 6 is the amount bit or the full-rebind bit; the amount is formatted through the
        // expenditure_amount string resource.
        if ((dirtyFlags & 6) != 0) {
            amountText = this.textViewV.getResources().getString(R.string.expenditure_amount, amount);
        }
        // After only setAmount the flags are 2, so 2 & 5 is 0 and these six views keep their text,
        // while 2 & 6 rewrites textViewV below. The same amount string goes into both textViewX
        // and textViewY.
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.editTextP, workOrderDate);
            TextViewBindingAdapter.setText(this.editTextN, userName);
            TextViewBindingAdapter.setText(this.textViewX, amountString2);
            TextViewBindingAdapter.setText(this.textViewY, amountString2);
            TextViewBindingAdapter.setText(this.textViewW, totalSanctionAmount);
            TextViewBindingAdapter.setText(this.textViewU, workName);
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.textViewV, amountText);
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
            // Assigns rather than ORs bit 4, which mask 5 and mask 6 both test, so the next pass
            // refreshes all seven views.
            mDirtyFlags = 4;
        }

        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Id 13 stores the model inline with the same steps as setAmount, id 19 routes through
        // setAmount, and any other id returns false; a value of the wrong type fails its cast.
        if (13 == variableId) {
            this.amountModel = (AmountModel) value;
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            notifyChange();
            requestRebind();
        } else if (19 == variableId) {

            setAmount((Double) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written before bit 2 is set and the rebind requested, so the pass reads the new
     * value.
     */
    @Override
    public final void setAmount(Double Amount) {

        this.amount = Amount;
        synchronized (this) {
            mDirtyFlags |= 2;
        }

        notifyChange();


        requestRebind();

    }

    /**
     * Returns false for every field change, so none marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
