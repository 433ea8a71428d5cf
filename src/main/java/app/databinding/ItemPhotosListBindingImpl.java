/*
 * Binds a photo list item made of a card and an image view found by id. setVariable accepts two
 * ids, 13 and 11, and stores only the handler from id 11 in viewModel. executeBindings takes and
 * clears the dirty bits without writing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

import app.datepicker.ItemActionHandler;
import app.model.FileAttachment;

public final class ItemPhotosListBindingImpl extends app.databinding.ItemPhotosListBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // imgFile sits in slot 1 of the two-slot bindings array; slot 0 is the card root.
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.imgFile, 1);
    }

    public ItemPhotosListBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ItemPhotosListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        ((com.google.android.material.card.MaterialCardView) bindings[0]).setTag(null);
        root.setTag(com.fenvetro.worksschememonitoring.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only bit this class sets; setVariable sets none and requests no
                // rebind, so changing a variable does not schedule a pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            // the file is accepted but not bound by this layout, whatever its type (the work's
            // inspection rows hand it the photo's path)
        }
        else if (11 == variableId) {
            // Unchecked cast: a non-null object that is not an ItemActionHandler throws
            // ClassCastException here, while null is stored as is.
            this.viewModel = (app.datepicker.ItemActionHandler) variable;
        }
        else {
            // Unknown ids return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The bits are cleared under the lock, so hasPendingBindings reports false after this
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
