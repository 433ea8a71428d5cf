package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.fenvetro.worksschememonitoring.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickListenerImpl;
import app.datepicker.ItemActionHandler;

/**
 * Binds two strings to a title label and a status view, and reports taps on the status view to the
 * actionHandler.
 */
public final class LayoutShowMsgBtnBindingImpl extends LayoutShowMsgBtnBinding implements ClickListenerImpl.ClickCallback  {

    
    public final ClickListenerImpl mItemOnClickImpl;

    /**
     * Passes the value stored by setSubtitle (id 12). With no actionHandler set, nothing is called.
     */
    @Override
    public final void onClick() {
        // actionHandler.onItemClick(subtitle)
        ItemActionHandler actionHandler = this.actionHandler;
        // subtitle
        java.lang.String subtitle = title;
        if ((actionHandler != null)) {
            actionHandler.onItemClick(subtitle);
        }
    }

    public LayoutShowMsgBtnBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, the text at 1 and the button at 2. No ids are looked up.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // Receives the views mapped from the layout
    private LayoutShowMsgBtnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[2], (MaterialTextView) bindings[1]);
        // initialize components
        this.statusLabel.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        this.button.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mItemOnClickImpl = new ClickListenerImpl(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // 0x8 is in both the 0xa and 0xc masks, so a reset rewrites both texts and
                // attaches the listener.
                mDirtyFlags = 0x8L;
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
        // Id 11 sets the actionHandler, 12 goes to setSubtitle and 3 to setTitle. Any other id returns
        // false.
        if (11 == variableId) {
            this.actionHandler = (ItemActionHandler) variable;
            synchronized(this) {
                // The actionHandler bit 0x1 is in no mask, because the actionHandler is only read at click time.
                mDirtyFlags |= 0x1L;
            }
            notifyChange();
            requestRebind();
        }
        else if (12 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setSubtitle(java.lang.String Subtitle) {
        this.title = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setTitle(java.lang.String Title) {
        this.subtitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // subtitle
        java.lang.String subtitle = title;
        // title
        java.lang.String subtitle1 = this.subtitle;

        // 0xa is the subtitle bit 0x2 plus the reset bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.button, subtitle);
        }
        // 0xc is the title bit 0x4 plus the reset bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.statusLabel, subtitle1);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.statusLabel.setOnClickListener(this.mItemOnClickImpl);
        }
    }
    //dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionHandler
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): title
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
