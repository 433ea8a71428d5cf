/*
 * Binds a row in which a label string goes into a TextView and an Integer becomes the solid
 * background color of an indicator View. setCount and setLabel each set their own dirty bit and
 * request a rebind. executeBindings then updates only the view whose input changed, while a full
 * invalidation refreshes both.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.fenvetro.worksschememonitoring.R;

public final class ItemGraphHintBindingImpl extends app.databinding.ItemGraphHintBinding {

    public ItemGraphHintBindingImpl(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Passing null for both tables means no includes and no id lookups, so the three slots are
        // filled from view tags only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemGraphHintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.title.setTag(null);
        this.indicator.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, while 0x1 tracks count and 0x2 tracks label.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Ids 1 and 20 select count and label. The cast throws ClassCastException if the value's
        // type does not match.
        if (1 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (20 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setCount(@androidx.annotation.Nullable java.lang.Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            // Count sets only 0x1. Because 0x1 & 0x6 is 0 the title keeps its text, while 0x1 &
            // 0x5 is 1 so the indicator is repainted.
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }
    @Override
    public final void setLabel(@androidx.annotation.Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            // Label sets only 0x2, which passes the 0x6 mask and fails the 0x5 mask, so only the
            // title is rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so both checks below use the same values.
        java.lang.Integer count = this.mCount;
        java.lang.String label = this.mLabel;

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.title, label);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A count not set yet (null) gives 0, a transparent indicator.
            int countValue = safeUnbox(count);
            // The count is used directly as an ARGB color int; for example, 0xFFFF0000 gives
            // opaque red. A new ColorDrawable is created on every repaint.
            this.indicator.setBackground(new ColorDrawable(countValue));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
