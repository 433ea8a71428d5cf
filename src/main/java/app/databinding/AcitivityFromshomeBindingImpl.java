/*
 * Binds a layout made of a FrameLayout root, a Toolbar and two MaterialCardViews, exposing those
 * views to code without any bound expressions. The public constructor has mapBindings collect four
 * views into an array. The private constructor unpacks that array into the parent class and its
 * own field. invalidateAll then marks the binding dirty, so the first rebind runs executeBindings,
 * which only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenvetro.worksschememonitoring.R;

public final class AcitivityFromshomeBindingImpl extends AcitivityFromshomeBinding {
    /**
     * Maps each view id to its slot in the bindings array: the toolbar goes to 1 and the two cards
     * to 2 and 3, while slot 0 is the root.
     */
    public static final SparseIntArray views = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final FrameLayout frameLayout;

    public AcitivityFromshomeBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
        // The count 4 sizes the bindings array, so it must stay above the highest slot in the
        // views map.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, views));
    }

    private AcitivityFromshomeBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root,
                ((MaterialCardView) bindings[2]),
                ((MaterialCardView) bindings[3]),
                ((Toolbar) bindings[1]));
        this.frameLayout = ((FrameLayout) bindings[0]);
        this.frameLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }


    /**
     * return true if the binding has pending updates.
     * It indicates that it needs to be rebound.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        return true;
    }


    // Static block to initialize views
    static {
        views.put(R.id.toolBar, 1);
        views.put(R.id.cardInspection, 2);
        views.put(R.id.cardOtherForm, 3);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
