/*
 * Maps a card layout through a three-slot array: the root at 0, the title text view at 1 and the
 * edit text at 2, with the last two handed to CardBaseBinding. setVariable stores a String under
 * id 20 into titleView. executeBindings only clears the dirty flag, so this class writes nothing
 * to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.fenvetro.worksschememonitoring.R;

public final class LayoutFilterEditTextBindingImpl extends CardBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.txtTitle, 1);
        viewsWithIds.put(R.id.etValue, 2);
    }

    public LayoutFilterEditTextBindingImpl(DataBindingComponent bindings, View root) {
        // 3 slots: the root plus the two ids in the static table.
        this(bindings, root, mapBindings(bindings, root, 3, null, sViewsWithIds));
    }

    // Receives the views collected by mapBindings.
    private LayoutFilterEditTextBindingImpl(DataBindingComponent bindings, View root, Object[] traits) {
        super(bindings, root, (AppCompatEditText) traits[2], (TextView) traits[1]);
        // -1 marks every bit dirty until invalidateAll sets 2.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) traits[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }

            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean set = true;
        if (20 == variableId) {
            // The cast throws ClassCastException for a value that is not a String; null passes
            // through.
            titleView = (String) variable;
        } else {
            // Any other id is rejected with false and changes nothing.
            set = false;
        }
        return set;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
