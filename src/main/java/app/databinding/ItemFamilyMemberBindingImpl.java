/*
 * Binding for a family member row whose views are handed in by the caller and which has no
 * variables or expressions. executeBindings only clears the dirty mask, and setVariable accepts
 * any id without storing anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvetro.worksschememonitoring.R;

public final class ItemFamilyMemberBindingImpl extends ItemFamilyMemberBinding {
    
    /**
     * Maps the member name and date-of-birth view ids to slots 1 and 2; the constructor here
     * receives those views directly.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;
    
    static {
        (VIEW_IDS = new SparseIntArray())
                .put(R.id.tvMemberName, 1);
        ItemFamilyMemberBindingImpl.VIEW_IDS.put(R.id.tvMemberDob, 2);
    }
    
    /**
     * dirtyFlags starts at 0 and invalidateAll is not called, so hasPendingBindings reports false
     * until invalidateAll runs.
     */
    public ItemFamilyMemberBindingImpl(final Object o, final View view, final LinearLayout linearLayout, final TextView textView, final TextView textView2) {
        super(o, view, linearLayout, textView, textView2);
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
