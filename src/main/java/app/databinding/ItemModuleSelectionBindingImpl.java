/*
 * Binds one module row of the selection list. setVariable stores a value, marks a dirty bit and
 * asks for a rebind. executeBindings then copies and clears the bits under the lock and refreshes
 * only the views those bits reach. The card's click listener is attached on a full rebind and
 * calls back into onClick, which reads the current module and handler at tap time.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickListenerImpl;
import app.datepicker.ItemActionHandler;
import com.fenvetro.worksschememonitoring.R;

/**
 * Binding of item_module_selection: one module of the module-selection list. Variable 13 is the
 * module, shown by name; variable 11 the handler that a tap on the card hands the module to.
 */
public final class ItemModuleSelectionBindingImpl extends ViewDataBinding implements ClickListenerImpl.ClickCallback {

    public final CardView cardModule;
    public final TextView txtModuleName;
    /**
     * Shared by every tap on the card. It calls back into onClick with callback id 1.
     */
    private final ClickListenerImpl clickListener = new ClickListenerImpl(this, 1);
    private Object module;
    private ItemActionHandler listener;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows this to the full-rebind
     * bit 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemModuleSelectionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, the card at 0 and the name text at 1. Both are found by tag, since no id map
        // is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemModuleSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        cardModule = (CardView) bindings[0];
        txtModuleName = (TextView) bindings[1];
        cardModule.setTag(null);
        txtModuleName.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (13 == variableId) {
            module = variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
        } else if (11 == variableId) {
            listener = (ItemActionHandler) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
        } else {
            return false;
        }
        notifyChange();
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 is the module bit plus the full-rebind bit. A handler change (0x2) alone rewrites
        // nothing, because onClick reads the handler when the tap happens.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null module gives null text; any other value shows its String.valueOf form.
            txtModuleName.setText(module == null ? null : String.valueOf(module));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            cardModule.setOnClickListener(clickListener);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick() {
        // A tap is ignored while either the handler or the module is still null.
        if (listener != null && module != null) {
            listener.onItemClick(module);
        }
    }
}
