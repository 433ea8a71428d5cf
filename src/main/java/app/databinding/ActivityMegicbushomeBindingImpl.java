/*
 * Connects the home screen's toolbar and two MaterialCardViews to typed fields, keeps the root
 * FrameLayout as container, and binds no data. mapBindings fills a four-slot array once in the
 * public constructor, and the private constructor unpacks it. invalidateAll then schedules one
 * rebind, whose executeBindings only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.fenvetro.worksschememonitoring.R;

public final class ActivityMegicbushomeBindingImpl extends app.databinding.ActivityMegicbushomeBinding {

    /**
     * Slots 1 to 3 are filled by id. Slot 0 is the root, which is why 4 is passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.cardSession, 2);
        sViewsWithIds.put(R.id.cardSQMF, 3);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout container;

    public ActivityMegicbushomeBindingImpl(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityMegicbushomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // The root itself is exposed as container, and clearing its tag leaves it untagged once
        // mapping is done.
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // This binding has no variables, so any id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Zeroing the flag makes hasPendingBindings false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
