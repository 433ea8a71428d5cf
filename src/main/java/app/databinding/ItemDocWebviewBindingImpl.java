/*
 * Binds a layout that holds one WebView and writes no data to it. mapBindings fills slot 1 with
 * the WebView found by its id, and the constructor passes it to the base class and tags the root.
 * invalidateAll sets a single dirty bit, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout holding a single WebView. It has no variables, so one dirty bit is enough.
 */
public final class ItemDocWebviewBindingImpl extends ItemDocWebviewBinding {

    /**
     * Only the WebView has a mapped id. Slot 0 is the root, so mapBindings is asked for 2 slots.
     */
    public static final SparseIntArray VIEW_ID_INDEX = new SparseIntArray();
    static {
        VIEW_ID_INDEX.put(com.fenvetro.worksschememonitoring.R.id.webView, 1);
    }

    /**
     * Starts at -1, and the invalidateAll call in the constructor then sets it to 1.
     */
    public long mDirtyFlags = -1L;

    private ItemDocWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (WebView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.fenvetro.worksschememonitoring.R.id.dataBinding, this);
        invalidateAll();
    }

    public ItemDocWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_ID_INDEX));
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        // Nothing is bound, so executing only clears the flag and hasPendingBindings turns false.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Reports any variable id as set and drops its value.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
