/*
 * Binds an inspection list row: the title, subtitle and status of an ItemDetails go into three
 * text views, and clicks on the card go to an ItemActionHandler. setVariable stores the item or
 * the handler in the superclass fields and raises a dirty bit. executeBindings reads the item once
 * per pass and fills the texts, substituting a default for a missing status, and onClick reads
 * both fields when the card is tapped.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickListenerImpl;
import com.fenvetro.worksschememonitoring.R;
import app.datepicker.ItemActionHandler;
import model.ItemDetails;

public final class OtherformInspectionListBindingImpl extends ButtonTextBinding implements ClickListenerImpl.ClickCallback {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final CardView cardView;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final ClickListenerImpl clickHandler;
    /**
     * Bit 1 is the item, bit 2 the handler and bit 4 a full refresh; -1 marks everything before
     * the first pass.
     */
    public long dirtyFlags = -1L;

    public OtherformInspectionListBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Seven slots: 0 the card, 1 to 3 the title, subtitle and status texts, and 4 to 6 the
        // line and labels from VIEW_IDS given to the superclass.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, VIEW_IDS));
    }

    private OtherformInspectionListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] dataBindingViews) {
        super(bindingComponent, view, (View) dataBindingViews[4], (TextView) dataBindingViews[5], (TextView) dataBindingViews[6]);
        this.cardView = (CardView) dataBindingViews[0];
        this.cardView.setTag(null);
        this.titleText = (TextView) dataBindingViews[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) dataBindingViews[2];
        this.subtitleText.setTag(null);
        this.statusText = (TextView) dataBindingViews[3];
        this.statusText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        clickHandler = new ClickListenerImpl(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        ItemDetails item;
        int statusTextString;
        String status;
        String subtitle;
        String title;
        synchronized (this) {
            j = dirtyFlags;
            dirtyFlags = 0;
        }
        item = (ItemDetails) extraLabel;
        if ((j & 5) != 0) {
            if (item != null) {
                status = item.getStatus();
                subtitle = item.getSubtitle();
                title = item.getTitle();
            } else {
                status = null;
                subtitle = null;
                title = null;
            }
            // This is 1 when the item has a status and 0 otherwise; bit 16 then marks a present
            // status and bit 8 a missing one.
            statusTextString = status != null ? 1 : 0;
            if ((j & 5) != 0) {
                if (statusTextString != 0) {
                    j |= 16;
                } else {
                    j |= 8;
                }
            }
        } else {
            status = null;
            subtitle = null;
            title = null;
            statusTextString = 0;
        }
        // Without bit 16 the status is dropped; for example an item whose status is null sets bit
        // 8, so status stays null here and is replaced by the default below.
        if ((j & 16) == 0) {
            status = null;
        }
        // A missing status shows the default text instead
        if ((j & 5) != 0) {
            // A null item also takes this path, since its status was set to null above.
            if (statusTextString == 0) {
                status = statusText.getResources().getString(R.string.default_text);
            }
        } else {
            // When neither the item nor a full refresh is dirty, status is irrelevant because the
            // texts are not set below.
            status = null;
        }
        // The card listener is set only on a full refresh; changing the handler later needs no
        // rebind because onClick reads the field.
        if ((j & 4) != 0) {
            cardView.setOnClickListener(clickHandler);
        }
        if ((j & 5) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            TextViewBindingAdapter.setText(this.statusText, status);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void onClick() {
        ItemDetails item = (ItemDetails) extraLabel;
        ItemActionHandler handler = (ItemActionHandler) extraView;
        // With no handler, the click is ignored; a null item is passed on as is.
        if (handler != null) {
            handler.onItemClick(item);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 13 carries the ItemDetails and id 11 the handler, and other ids return false; only
        // the item change, through bit 1, leads to text updates.
        if (13 == variableId) {
            extraLabel = (ItemDetails) variable;
            synchronized (this) {
                dirtyFlags |= 1;
            }
            notifyChange();
            requestRebind();
            return true;
        } else if (11 != variableId) {
            return false;
        } else {
            extraView = (ItemActionHandler) variable;
            synchronized (this) {
                dirtyFlags |= 2;
            }
            notifyChange();
            requestRebind();
            return true;
        }
    }


    static {
        VIEW_IDS.put(R.id.coloredLine, 4);
        VIEW_IDS.put(R.id.tvFormIdLabel, 5);
        VIEW_IDS.put(R.id.tvStudentNameLabel, 6);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
