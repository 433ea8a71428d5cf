/*
 * Binds a document list row: it shows the file name of a FileAttachment in a text view and reports
 * clicks on an icon to an ItemActionHandler. setVariable stores the attachment or the handler in
 * the superclass fields and raises a dirty bit. executeBindings refreshes the name and attaches
 * the click listener, and onClick reads both fields at click time to call the handler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickListenerImpl;
import com.fenvetro.worksschememonitoring.R;
import app.datepicker.ItemActionHandler;
import app.model.FileAttachment;

public final class ItemSelectDocumentsBindingImpl extends ButtonTextBinding implements ClickListenerImpl.ClickCallback {
    public static final SparseIntArray VIEW_IDS;

    public final ClickListenerImpl clickListener;
    /**
     * Bit 1 is the attachment, bit 2 the handler and bit 4 a full refresh; -1 from the constructor
     * marks all.
     */
    public long dirtyFlags;

    public ItemSelectDocumentsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 the root ConstraintLayout, 1 the name text view, and 2 and 3 image views,
        // with slot 3 listed in VIEW_IDS as the file icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private ItemSelectDocumentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] components) {
        super(bindingComponent, root, (AppCompatImageView) components[3], (AppCompatImageView) components[2], (TextView) components[1]);
        this.dirtyFlags = -1;
        ((AppCompatImageView) this.titleView).setTag(null);
        ((ConstraintLayout) components[0]).setTag(null);
        ((TextView) this.subtitleView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The listener is built once with this binding as its ClickCallback and reused on every
        // full refresh.
        this.clickListener = new ClickListenerImpl(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        FileAttachment attachment;
        String result;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        attachment = (FileAttachment) this.extraLabel;
        // Mask 5 is bits 1 and 4; a null attachment, or a pass with neither bit set, gives a null
        // name, so the text view shows nothing.
        result = (dirty & 5) != 0 && attachment != null ? attachment.getFileName() : null;
        // Only a full refresh sets the listener; changing the handler needs no view update because
        // onClick reads the handler field when the click happens.
        if ((dirty & 4) != 0) {
            ((AppCompatImageView) this.titleView).setOnClickListener(this.clickListener);
        }
        if ((dirty & 5) != 0) {
            TextViewBindingAdapter.setText((TextView) this.subtitleView, result);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void onClick() {
        FileAttachment attachment = (FileAttachment) this.extraLabel;
        ItemActionHandler handler = (ItemActionHandler) this.extraView;
        // With no handler set, the click is ignored; the attachment passed on may be null.
        if (handler != null) {
            handler.onItemClick(attachment);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 13 carries the attachment and id 11 the handler; any other id returns false.
        if (13 == variableId) {
            this.extraLabel = (FileAttachment) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyChange();
            requestRebind();
            return true;
        } else if (11 != variableId) {
            return false;
        } else {
            this.extraView = (ItemActionHandler) variable;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyChange();
            requestRebind();
            return true;
        }
    }

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.imgFileIcon, 3);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
