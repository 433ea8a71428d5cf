/*
 * Binds a sanction detail card from one SanctionDetail item into five TextViews, with a documents
 * RecyclerView handed to the superclass. mapBindings fills 15 slots: slots 1 to 5 are the bound
 * texts and slots 6 to 14 come from VIEW_ID_INDEX. setItem stores the item and sets bit 1, and
 * invalidateAll sets bit 2. executeBindings rewrites all five texts when either bit is set.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.SanctionDetail;
import com.fenvetro.worksschememonitoring.R;

public final class LayoutFsDetailBindingImpl extends LayoutFsDetailBinding {

    public static final SparseIntArray VIEW_ID_INDEX = new SparseIntArray();
    static {
        VIEW_ID_INDEX.put(com.fenvetro.worksschememonitoring.R.id.cardTechnicalSanction, 6);
        VIEW_ID_INDEX.put(com.fenvetro.worksschememonitoring.R.id.txtNumberTitle, 7);
        VIEW_ID_INDEX.put(com.fenvetro.worksschememonitoring.R.id.txtAmountTitle, 8);
        VIEW_ID_INDEX.put(com.fenvetro.worksschememonitoring.R.id.txtTSDateTitle, 9);
        VIEW_ID_INDEX.put(com.fenvetro.worksschememonitoring.R.id.txtCompletionDateTitle, 10);
        VIEW_ID_INDEX.put(com.fenvetro.worksschememonitoring.R.id.txtRemarkTitle, 11);
        VIEW_ID_INDEX.put(com.fenvetro.worksschememonitoring.R.id.txtDocument, 12);
        VIEW_ID_INDEX.put(com.fenvetro.worksschememonitoring.R.id.barrierStart, 13);
        VIEW_ID_INDEX.put(com.fenvetro.worksschememonitoring.R.id.rvDocuments, 14);
    }

    public LayoutFsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, VIEW_ID_INDEX));
    }

    private LayoutFsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slot 14 as the list, and slots 2, 4, 1, 5 and 3 as its five text
        // fields in that order.
        super(bindingComponent, root, (RecyclerView) bindings[14], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[3]);
        Barrier barrierStart = (Barrier) bindings[13];
        CardView cardTechnicalSanction = (CardView) bindings[6];
        TextView txtAmountTitle = (TextView) bindings[8];
        TextView txtCompletionDateTitle = (TextView) bindings[10];
        TextView txtDocument = (TextView) bindings[12];
        TextView txtNumberTitle = (TextView) bindings[7];
        TextView txtRemarkTitle = (TextView) bindings[11];
        TextView txtTSDateTitle = (TextView) bindings[9];
        ((ConstraintLayout) bindings[0]).setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        amountView.setTag(null);
        dateView.setTag(null);
        statusView.setTag(null);
        // The binding stores itself on the root under R.id.dataBinding, so it can be looked up
        // from the view later.
        root.setTag(com.fenvetro.worksschememonitoring.R.id.dataBinding, this);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind; together with bit 1 from setItem it forms the mask 3 used
            // in executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The item is read once into a local, so one pass uses a single item even if setItem runs
        // meanwhile.
        SanctionDetail item = mItem;

        java.lang.String itemAmountText = null;
        java.lang.String itemNumber = null;
        java.lang.String itemTsDate = null;
        double itemAmount = 0.0;
        java.lang.String itemCompletionDate = null;
        java.lang.String itemRemark = null;

        if ((dirtyFlags & 3) != 0) {
            // A null item leaves every string null and the amount at 0.0. The texts are then
            // cleared, and the title still shows the expenditure_amount format filled with 0.0.
            if (item != null) {
                itemAmount = item.getFsAmount();
                itemNumber = item.getFsNumber();
                itemTsDate = item.getTsDate();
                itemCompletionDate = item.getCompletionDate();
                itemRemark = item.getFsRemark();
            }

            // The amount is boxed as a Double for the format arguments of expenditure_amount; for
            // example, 1500.0 is passed as Double 1500.0 into that string's placeholder.
            itemAmountText = this.titleView.getResources().getString(R.string.expenditure_amount, Double.valueOf(itemAmount));
        }
        if ((dirtyFlags & 3) != 0) {
            // The code gives titleView the formatted amount, subtitleView the TS date, amountView
            // the FS number, dateView the remark and statusView the completion date.
            TextViewBindingAdapter.setText(this.titleView, itemAmountText);
            TextViewBindingAdapter.setText(this.subtitleView, itemTsDate);
            TextViewBindingAdapter.setText(this.amountView, itemNumber);
            TextViewBindingAdapter.setText(this.dateView, itemRemark);
            TextViewBindingAdapter.setText(this.statusView, itemCompletionDate);
        }
    }


    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 13 is the only variable accepted; other ids return false.
        if (13 == variableId) {
            setItem((SanctionDetail) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(SanctionDetail Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 1 alone falls within mask 3, so the next pass rewrites all five texts.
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
