/*
 * Binds one UcAdjusted, set through variable id 13, to four text views of a list item: a formatted
 * amount, the adjusted date, the remark and the UC number. setVariable sets dirty bit 0x1 and
 * invalidateAll sets 0x2, each under the object lock, then requests a rebind. executeBindings
 * takes and clears the bits, and when either is set it rewrites all four texts.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenvetro.worksschememonitoring.R;

import app.model.UcAdjusted;

public final class ItemWmListUcAdjustedBindingImpl extends TextGroupBinding {

    /**
     * Fills slots 5 to 12 of the 13-slot bindings array. Slot 0 is the root layout, and slots 1 to
     * 4 are not listed here.
     */
    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.cardTechnicalSanction, 5);
        sViewIds.put(R.id.txtUCNoTitle, 6);
        sViewIds.put(R.id.txtDateTitle, 7);
        sViewIds.put(R.id.txtAmountTitle, 8);
        sViewIds.put(R.id.txtRemarkTitle, 9);
        sViewIds.put(R.id.txtDocTitle, 10);
        sViewIds.put(R.id.rv, 11);
        sViewIds.put(R.id.barrierStart, 12);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ItemWmListUcAdjustedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 13 must stay one above the highest index in sViewIds, which is 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewIds));
    }

    private ItemWmListUcAdjustedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 9 and 6 are the remark and UC number title views from sViewIds. The other four
        // come from slots 1 to 4.
        super(bindingComponent, root
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.caption.setTag(null);
        ((TextView) this.divider).setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A value that is not a UcAdjusted throws ClassCastException at the cast, before any flag
        // is set.
        if (13 == variableId) {
            this.dataHolder = (UcAdjusted) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyChange();
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under one lock means a bit set by a later setVariable stays for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UcAdjusted dataHolder = (UcAdjusted) this.dataHolder;
        long dataFlags = dirtyFlags & 0x3L;
        String amountValue = null;
        String dataHolderUcNo;
        String dataHolderUcAdjustedDate;
        String dataHolderUcAdjustedRemark;

        if (dataFlags != 0) {
            double dataHolderUcAdjustedAmount;
            if (dataHolder != null) {
                dataHolderUcAdjustedAmount = dataHolder.getUcAdjustedAmount();
                dataHolderUcNo = dataHolder.getUcNumber();
                dataHolderUcAdjustedDate = dataHolder.getUcAdjustedDate();
                dataHolderUcAdjustedRemark = dataHolder.getUcAdjustedRemark();
            } else {
                dataHolderUcAdjustedRemark = null;
                dataHolderUcAdjustedDate = null;
                // With no holder, caption still shows expenditure_amount formatted with 0.0, while
                // the other three texts become null.
                dataHolderUcAdjustedAmount = 0.0;
                dataHolderUcNo = null;
            }
            amountValue = caption.getResources().getString(R.string.expenditure_amount, Double.valueOf(dataHolderUcAdjustedAmount));
        } else {
            dataHolderUcNo = null;
            dataHolderUcAdjustedRemark = null;
            dataHolderUcAdjustedDate = null;
        }
        if (dataFlags != 0) {
            TextViewBindingAdapter.setText(this.caption, amountValue);
            // divider is cast to TextView so that it can take the date text.
            TextViewBindingAdapter.setText((TextView) this.divider, dataHolderUcAdjustedDate);
            TextViewBindingAdapter.setText(this.title, dataHolderUcAdjustedRemark);
            TextViewBindingAdapter.setText(this.subtitle, dataHolderUcNo);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is inside the 0x3 mask, so a full invalidate rewrites all four texts even when
            // dataHolder is unchanged.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
