/*
 * Binds a history card that shows six text values from a HistoryData and reports clicks on the
 * card. setVariable stores the item in extraData or a handler in extraInfo and marks a dirty bit.
 * executeBindings snapshots and clears the bits, attaches the click listener on a full invalidate,
 * and rewrites all six texts when the item or the whole binding changed. onClick reads both
 * variables at click time, so a new handler works without any text update.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenvetro.worksschememonitoring.R;

import app.datepicker.ItemActionHandler;
import app.callback.ClickListenerImpl;
import app.model.HistoryData;

public final class SqmfhistoryListBindingImpl extends ContainerBinding implements ClickListenerImpl.ClickCallback {

    /**
     * Only the two label texts are located by id, in slots 7 and 8; slots 0 to 6 are the card and
     * the value texts, found through their binding tags.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    // bit 0: item data, bit 1: click handler, bit 2: click listener
    public long mDirtyFlags = -1L;
    public final MaterialCardView cardRoot;
    public final TextView titleText;
    public final TextView idText;
    public final TextView dateText;
    public final TextView amountText;
    public final TextView statusText;
    public final TextView nameText;
    public final ClickListenerImpl mCallback0;

    static {
        sViewIds.put(R.id.tvFormIdLabel, 7);
        sViewIds.put(R.id.tvStudentNameLabel, 8);
    }

    public SqmfhistoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewIds));
    }
    private SqmfhistoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two labels go to ContainerBinding; the seven tagged views are kept as fields here.
        super(bindingComponent, root
            , (TextView)bindings[7]
            , (TextView)bindings[8]
            );
        this.cardRoot = (MaterialCardView) bindings[0];
        this.cardRoot.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.idText = (TextView) bindings[2];
        this.idText.setTag(null);
        this.dateText = (TextView) bindings[3];
        this.dateText.setTag(null);
        this.amountText = (TextView) bindings[4];
        this.amountText.setTag(null);
        this.statusText = (TextView) bindings[5];
        this.statusText.setTag(null);
        this.nameText = (TextView) bindings[6];
        this.nameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback0 = new ClickListenerImpl(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This replaces the bits with the full-invalidate bit alone, which the 0x5 mask in
                // executeBindings still treats as a data change.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Example: a fresh binding holds 0x4, and setting id 13 gives 0x5, so the next pass writes
        // the texts and the listener. Setting id 11 afterwards gives 0x2, which touches no view.
        if (13 == variableId) {
            this.extraData = (HistoryData) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyChange();
            requestRebind();
        }
        else if (11 == variableId) {
            this.extraInfo = (ItemActionHandler) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyChange();
            requestRebind();
        }
        else {
            // Unknown ids leave the flags unchanged and return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HistoryData extraData = (HistoryData) this.extraData;
        long dataFlags = 0x5L & dirtyFlags;
        String id;
        String name;
        String amount;
        String date;
        String status;
        String title;

        // Both conditions are needed. With no matching bit the values stay null but are never
        // written, and with a null item all six texts receive null.
        if (dataFlags != 0 && extraData != null) {
            id = extraData.getId();
            name = extraData.getName();
            amount = extraData.getAmount();
            date = extraData.getDate();
            status = extraData.getStatus();
            title = extraData.getTitle();
        } else {
            id = null;
            title = null;
            name = null;
            amount = null;
            date = null;
            status = null;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Set only on full invalidation, since it depends on neither variable.
            this.cardRoot.setOnClickListener(mCallback0);
        }
        if (dataFlags != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.idText, id);
            TextViewBindingAdapter.setText(this.dateText, date);
            TextViewBindingAdapter.setText(this.amountText, amount);
            TextViewBindingAdapter.setText(this.statusText, status);
            TextViewBindingAdapter.setText(this.nameText, name);
        }
    }

    @Override
    public final void onClick() {
        HistoryData extraData = (HistoryData) this.extraData;
        ItemActionHandler extraInfo = (ItemActionHandler) this.extraInfo;
        // A click with no handler does nothing; a null item is still passed on.
        if (extraInfo != null) {
            extraInfo.onItemClick(extraData);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so there is never a field change to react to.
        return false;
    }
}
