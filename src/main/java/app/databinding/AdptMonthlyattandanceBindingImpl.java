/*
 * Binds a row layout with a date-selection text and a table, keeping both as fields next to the
 * TwoFieldBinding base. The constructor maps three slots, stores slot 2 as the table and slot 1 as
 * the text, then invalidates. There are no variables, so executeBindings only clears the dirty
 * flag and hasPendingBindings reports whether it is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenvetro.worksschememonitoring.R;

public final class AdptMonthlyattandanceBindingImpl extends TwoFieldBinding {

    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.txtSelectDate, 1);
        sViewIds.put(R.id.tableLayout, 2);
    }

    public long mDirtyFlags;

    public final TableLayout tableLayout;

    public final TextView selectDateText;

    public AdptMonthlyattandanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewIds));
    }

    private AdptMonthlyattandanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells ViewDataBinding there are no observable fields to watch, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.tableLayout = (TableLayout) bindings[2];
        this.selectDateText = (TextView) bindings[1];
        // Overwritten with 0x1 by the invalidateAll call at the end of the constructor; any
        // nonzero value marks the binding as pending.
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
