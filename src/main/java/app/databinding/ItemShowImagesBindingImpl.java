/*
 * Binds an image item card to a FileAttachment owner and an ItemActionHandler item. The setters
 * only mark dirty bits. executeBindings reacts only to the invalidate-all bit, attaching the
 * shared click listener to imageView once, while owner and item are read fresh inside onClick each
 * time the callback fires.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenvetro.worksschememonitoring.R;

import app.callback.ClickListenerImpl;
import app.datepicker.ItemActionHandler;
import app.model.FileAttachment;

public final class ItemShowImagesBindingImpl extends ItemShowImagesBinding implements ClickListenerImpl.ClickCallback  {

    
    /**
     * Created once in the constructor around this callback and reused on every rebind.
     */
    public final ClickListenerImpl mItemOnClickImpl;

    @Override
    public final void onClick() {
        // owner
        FileAttachment owner = this.owner;
        // item.onItemClick(owner)
        ItemActionHandler item = this.item;
        // With no item set, nothing happens; a null owner is still passed through to onItemClick.
        if ((item != null)) {
            item.onItemClick(owner);
        }
    }

    public ItemShowImagesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    // Receives the views mapped from the layout
    private ItemShowImagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings fills two slots here: slot 0 is the root card and slot 1 is the image handed
        // to the base class.
        super(bindingComponent, root, (AppCompatImageView) bindings[1]);
        // initialize components
        this.imageView.setTag(null);
        MaterialCardView materialCardView = (MaterialCardView) bindings[0];
        materialCardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mItemOnClickImpl = new ClickListenerImpl(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // invalidateAll leaves bits 0x1 and 0x2 clear, since executeBindings never reads
                // owner or item.
                mDirtyFlags = 0x4L;
        }
        requestRebind ();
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 13 goes to setOwner and id 11 to setItem; any other id makes the method return false.
        if (13 == variableId) {
            setOwner((FileAttachment) variable);
        }
        else if (11 == variableId) {
            setItem((ItemActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setOwner(FileAttachment Owner) {
        this.owner = Owner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setItem(ItemActionHandler Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidate attaches the listener; changing owner or item alone sets bits
        // that this method clears without touching a view.
        if ((dirtyFlags & 0x4L) != 0) {
            this.imageView.setOnClickListener(this.mItemOnClickImpl);
        }
    }
    //dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): owner
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
