/*
 * Shows a sanction record in six text views. setDetail stores a SanctionDetail, raises bit 0 and
 * requests a rebind. executeBindings later reads the record's two BE amounts, two sanction
 * amounts, GoI date and GoI number into those views. The constructor resolves a 15-slot view
 * array, clears the tags of the root and the six bound views, registers itself on the root, and
 * calls invalidateAll so the first pass fills every view.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.fenvetro.worksschememonitoring.R;

public final class LayoutGoiSanctionDetailBindingImpl extends LayoutGoiSanctionDetailBinding {
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 7 to 14 hold the card, the barrier and the title labels. Slots 1 to 6 are taken by
        // the six text views passed to the superclass, and slot 0 by the root, which gives the 15
        // passed to mapBindings.
        sViewsWithIds.put(R.id.cardAdministrativeSanction, 7);
        sViewsWithIds.put(R.id.barrierStart, 8);
        sViewsWithIds.put(R.id.tvGoIAmountTitle, 9);
        sViewsWithIds.put(R.id.tvGoIDateTitle, 10);
        sViewsWithIds.put(R.id.tvGoINoTitle, 11);
        sViewsWithIds.put(R.id.tvSchemeAmountTitle, 12);
        sViewsWithIds.put(R.id.tvBEAmountTitle, 13);
        sViewsWithIds.put(R.id.tvREAmountTitle, 14);
    }

    public LayoutGoiSanctionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private LayoutGoiSanctionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Only the root and the six bound text views have their tags cleared; the label views keep
        // theirs.
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        this.textThird.setTag(null);
        this.textFourth.setTag(null);
        this.textFifth.setTag(null);
        this.textSixth.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full-rebind bit. The 0x3 mask in executeBindings covers it together
                // with the detail bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Id 13 is the only id accepted here, even though the setter is setDetail; any other id
        // returns false and leaves mDetail unchanged. A value that is not a SanctionDetail throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        // 13: item
        if (13 == variableId) {
            setDetail((app.model.SanctionDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setDetail(app.model.SanctionDetail Item) {
        this.mDetail = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setDetail call made at the
            // same time raises a new bit for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        app.model.SanctionDetail item = mDetail;
        java.lang.String itemPBeAmount = null;
        java.lang.String itemPSanctionAmount = null;
        java.lang.String itemGoIDate = null;
        java.lang.String itemCBeAmount = null;
        java.lang.String itemGoINo = null;
        java.lang.String itemCSanctionAmount = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null detail leaves all six strings null, so every bound view gets null text
                // instead of keeping the previous record's values.
                if (item != null) {
                    // read item.PBeAmount
                    itemPBeAmount = item.getPBeAmount();
                    // read item.PSanctionAmount
                    itemPSanctionAmount = item.getPSanctionAmount();
                    // read item.GoIDate
                    itemGoIDate = item.getGoIDate();
                    // read item.CBeAmount
                    itemCBeAmount = item.getCBeAmount();
                    // read item.GoINo
                    itemGoINo = item.getGoINo();
                    // read item.CSanctionAmount
                    itemCSanctionAmount = item.getCSanctionAmount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // P values go to textFirst and textThird, C values to textSecond and textSixth; view
            // names do not follow the getter names.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFirst, itemPBeAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSecond, itemCBeAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textThird, itemPSanctionAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFourth, itemGoIDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFifth, itemGoINo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSixth, itemCSanctionAmount);
        }
    }
    // dirty flag: bit 0 item, bit 1 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
