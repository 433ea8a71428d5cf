/*
 * Keeps references to the views of a layout that has no bound variables. mapBindings fills a
 * seven-slot array from the id table. The constructor passes slots 1 to 6 to the superclass and
 * keeps slot 0 as container. The dirty-flag methods only record whether a rebind is pending,
 * because executeBindings changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenvetro.worksschememonitoring.R;

public final class ActivityIncpectionWebviewBindingImpl extends AbstractMultiViewBinding {

    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is not listed and
     * holds the container cast in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout container;
    /**
     * Nonzero while a rebind is pending; invalidateAll sets it to 1 and executeBindings clears it
     * to 0.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.toolBar, 1);
        viewsWithIds.put(R.id.cardAshram, 2);
        viewsWithIds.put(R.id.cardresidential, 3);
        viewsWithIds.put(R.id.coloredLine, 4);
        viewsWithIds.put(R.id.cardSports, 5);
        viewsWithIds.put(R.id.fab_history, 6);
    }

    public ActivityIncpectionWebviewBindingImpl(DataBindingComponent bindings, View root) {
        // 7 is the slot count: the container at 0 plus the six ids listed in the static table.
        this(bindings, root, mapBindings(bindings, root, 7, null, sViewsWithIds));
    }

    // Receives the views collected by mapBindings.
    private ActivityIncpectionWebviewBindingImpl(DataBindingComponent bindings, View root, Object[] traits) {
        super(bindings, root, (CardView) traits[2], (CardView) traits[5], (CardView) traits[3], (View) traits[4], (ExtendedFloatingActionButton) traits[6], (Toolbar) traits[1]);
        // -1 marks every bit dirty during construction until invalidateAll replaces it with 1.
        this.mDirtyFlags = -1L;
        this.container = (FrameLayout) traits[0];
        this.container.setTag(null);
        // Stores this binding on the root under the dataBinding id so it can be retrieved from the
        // view.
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
            this.mDirtyFlags = 1L;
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
        // Accepts any id without storing the value and reports true for each call.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
