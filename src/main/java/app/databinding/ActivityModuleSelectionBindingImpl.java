/*
 * Binds the module selection screen's views without any data variables. The constructor maps the
 * inflated tree into a 13-slot array, hands six of those views to the base class, tags the root
 * with this binding and then schedules a first pass. mDirtyFlags, guarded by this object's lock,
 * is the only state. invalidateAll sets it, executeBindings clears it, and hasPendingBindings
 * reports whether a pass is still owed. No expression here reads a variable, so a pass sets no
 * view values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.worksschememonitoring.R;

public final class ActivityModuleSelectionBindingImpl extends ActivityModuleSelectionBinding {

    /**
     * Maps each view id to its slot in the bindings array, for example the logout button's id to
     * slot 8. The constructor's casts rely on these numbers, so changing one here without changing
     * its cast puts a view in the wrong field or fails the cast.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.half_circle, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.imageViewIcon, 3);
        sViewsWithIds.put(R.id.textViewEnglish, 4);
        sViewsWithIds.put(R.id.textViewHindi, 5);
        sViewsWithIds.put(R.id.userCard, 6);
        sViewsWithIds.put(R.id.txtUserName, 7);
        sViewsWithIds.put(R.id.btnLogout, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.layCitizen, 10);
        sViewsWithIds.put(R.id.imgModule, 11);
        sViewsWithIds.put(R.id.container, 12);
    }

    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll replaces it
     * with 1.
     */
    public long mDirtyFlags = -1L;

    public ActivityModuleSelectionBindingImpl(DataBindingComponent component, View view) {
        // 13 slots are slot 0 for the root plus the twelve id slots, 1 to 12, listed above.
        this(component, view, ViewDataBinding.mapBindings(component, view, 13, null, sViewsWithIds));
    }

    private ActivityModuleSelectionBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view,
                (ImageButton) bindings[8],
                (LinearLayout) bindings[12],
                (View) bindings[1],
                (CardView) bindings[10],
                (RecyclerView) bindings[9],
                (TextView) bindings[7]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets this binding be found later from its root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // There is nothing to bind, so a pass only clears the flag, and hasPendingBindings then
        // returns false.
        synchronized (this) {
            mDirtyFlags = 0L;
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
            // Any nonzero value counts as pending; requestRebind then schedules executeBindings
            // rather than running it now.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
