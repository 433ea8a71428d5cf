/*
 * Binds a header card: the text value goes into totalScheme and the other views are only located.
 * setText stores the value and sets bit 1, and invalidateAll sets bit 2. executeBindings copies
 * the stored text to the view when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvetro.worksschememonitoring.R;

public final class LayoutHeaderCardBindingImpl extends LayoutHeaderCardBinding {

    public LayoutHeaderCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0, totalScheme at 1 found by its layout tag, and the ids from
        // sViewsWithIds at 2 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                null, sViewsWithIds));
    }

    private LayoutHeaderCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the container, 5 the image, 4 the count and 1 totalScheme, in the base
        // constructor's order. Slot 2, cardTotalScheme, is not kept.
        super(bindingComponent, root, (ConstraintLayout) bindings[3], (AppCompatImageView) bindings[5],
                (TextView) bindings[4], (TextView) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.totalScheme.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardTotalScheme, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.txtCount, 4);
        sViewsWithIds.put(R.id.image, 5);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String text = this.text;


        // A null text is passed through as is, so the view is left without text.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.totalScheme, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Id 20 is the only variable this layout accepts, and a value that is not a String throws
        // ClassCastException here.
        if (20 == variableId) {
            setText((String) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
