/*
 * Binds a row whose label reports clicks to an ItemActionHandler, passing the row's item text. The
 * two slots come from tagged views only. The constructor creates one ClickListenerImpl tied to
 * this object, and the first full rebind attaches it to the label. Setting the text or handler
 * only stores the value and marks a flag, because onClick reads both fields at click time.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickListenerImpl;
import app.datepicker.ItemActionHandler;

/**
 * Text row that passes its text to selectedOption when clicked. As a ClickListenerImpl.ClickCallback it
 * receives the click through onClick.
 */
public final class ItemListDocumentsBindingImpl extends ItemListDocumentsBinding implements ClickListenerImpl.ClickCallback {

    public ItemListDocumentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemListDocumentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        label.setTag(null);
        root.setTag(com.fenvetro.worksschememonitoring.R.id.dataBinding, this);
        // Created after the superclass has set label and before invalidateAll, so it exists by the
        // time executeBindings attaches it.
        clickListener = new ClickListenerImpl(this, 1);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;

    public final ClickListenerImpl clickListener;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-rebind bit, the only one executeBindings acts on.
            mDirtyFlags = 4L;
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
        // The listener is attached only on a full rebind; bits 1 and 2 from the setters are
        // cleared here without any view update.
        if ((dirtyFlags & 4) != 0) {
            this.label.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onClick() {
        // localize variables for thread safety
        ItemActionHandler selectedOption = null;
        java.lang.String itemText = null;

        // The fields are read into locals once, so the null check and the call see the same
        // handler.
        itemText = this.mItem;
        selectedOption = this.mOnActionHandler;
        boolean selectedOptionJavaLangObjectNull = false;

        selectedOptionJavaLangObjectNull = (selectedOption) != (null);
        // With no handler set the click is ignored; a null item text is passed through as it is.
        if (selectedOptionJavaLangObjectNull) {
            selectedOption.onItemClick(itemText);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 13 sets the item text and id 11 the handler; any other id returns false.
        if (13 == variableId) {
            setItemText((String) variable);
        }
        else if (11 == variableId) {
            setSelectedOption((ItemActionHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setSelectedOption(ItemActionHandler selectedOption) {
        this.mOnActionHandler = selectedOption;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setItemText(String itemText) {
        this.mItem = itemText;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
