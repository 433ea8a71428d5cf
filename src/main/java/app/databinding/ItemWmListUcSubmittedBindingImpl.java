/*
 * Binds a row showing one UcSubmitted item. setItem, also reached through setVariable with id 13,
 * stores the item, sets dirty bit 1 and requests a rebind. executeBindings reads and clears the
 * bits under the lock. When bit 1 or the invalidation bit 2 is set, it copies five values from the
 * item into textView1 to textView5. Slots 1 to 5 of the mapped array hold the bound text views,
 * and slots 6 to 14 come from viewIds.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.UcSubmitted;
import com.fenvetro.worksschememonitoring.R;

public final class ItemWmListUcSubmittedBindingImpl extends ItemWmListUcSubmittedBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIds.put(R.id.cardTechnicalSanction, 6);
        viewIds.put(R.id.txtUCNoTitle, 7);
        viewIds.put(R.id.txtDateTitle, 8);
        viewIds.put(R.id.txtAmountTitle, 9);
        viewIds.put(R.id.txtRemarkTitle, 10);
        viewIds.put(R.id.txtFinalUCSubmittedTitle, 11);
        viewIds.put(R.id.txtDocTitle, 12);
        viewIds.put(R.id.rv, 13);
        viewIds.put(R.id.barrierStart, 14);
    }

    public ItemWmListUcSubmittedBindingImpl(DataBindingComponent component, @NonNull View root) {
        // There are fifteen slots: the root at 0, the five bound text views at 1 to 5, and the
        // nine viewIds entries at 6 to 14.
        this(component, root, ViewDataBinding.mapBindings(component, root, 15, null, viewIds));
    }

    private ItemWmListUcSubmittedBindingImpl(DataBindingComponent component, @NonNull View root, Object[] bindings) {
        // Slot 13 is the rv RecyclerView from viewIds. The five TextViews are taken from slots 3,
        // 2, 5, 4 and 1, in the order the base constructor expects.
        super(component, root, (RecyclerView) bindings[13], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        super.textView1.setTag((Object) null);
        super.textView2.setTag((Object) null);
        super.textView3.setTag((Object) null);
        super.textView4.setTag((Object) null);
        super.textView5.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean z;
        if (13 == variableId) {
            setItem((UcSubmitted) variable);
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final void setItem(@Nullable UcSubmitted ucSubmitted) {
        this.mItem = ucSubmitted;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final UcSubmitted ucSubmitted1 = this.mItem;
        String remark;
        String ucNo;
        String expDate;
        String uniqueUcNo;
        Object amt = null;
        String remark2;
        // Mask 3 catches both bit 1 from setItem and bit 2 from invalidateAll. Flags of 1 or 2
        // give a non-zero result, and all five texts are recomputed and written.
        if ((dirtyFlags & 3L) != 0) {
            if (ucSubmitted1 != null) {
                // expDate holds the final-UC value and goes to textView3; uniqueUcNo holds the UC
                // date and goes to textView2.
                remark = ucSubmitted1.getUcRemark();
                ucNo = ucSubmitted1.getUcNumber();
                expDate = ucSubmitted1.getIsFinalUC();
                uniqueUcNo = ucSubmitted1.getUcDate();
                amt = ucSubmitted1.getUcAmount();
            } else {
                remark = null;
                ucNo = null;
                expDate = null;
                uniqueUcNo = null;
            }
            // When the mItem is null, amt stays null and expenditure_amount is still formatted with
            // a null argument.
            remark2 = this.textView1.getResources().getString(R.string.expenditure_amount, amt);
        } else {
            remark = null;
            ucNo = null;
            expDate = null;
            uniqueUcNo = null;
            remark2 = null;
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.textView1, remark2);
            TextViewBindingAdapter.setText(this.textView2, uniqueUcNo);
            TextViewBindingAdapter.setText(this.textView3, expDate);
            TextViewBindingAdapter.setText(this.textView4, remark);
            TextViewBindingAdapter.setText(this.textView5, ucNo);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough to pass the mask 3 check in executeBindings.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
