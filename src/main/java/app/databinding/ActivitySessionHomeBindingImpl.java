/*
 * Holds the views of a layout whose root is a ConstraintLayout. The static table gives each of 25
 * view ids a slot, and the public constructor has the base class fill a 26-slot array from the
 * root view. The private constructor casts those slots to widget types, passes them to the
 * superclass, tags the root with this binding and then calls invalidateAll(). Afterwards
 * mDirtyFlags is the only changing state: invalidateAll() sets a bit, executeBindings() clears it,
 * and hasPendingBindings() reads it, all under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.fenvetro.worksschememonitoring.R;

public final class ActivitySessionHomeBindingImpl extends ActivitySessionHomeBinding {

    /**
     * Maps each layout view id to its index in the bindings array. The indices run 1 through 25
     * with no gaps, because index 0 holds the root view.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.imgback, 2);
        sViewsWithIds.put(R.id.imghistory, 3);
        sViewsWithIds.put(R.id.userCard, 4);
        sViewsWithIds.put(R.id.txtUserName, 5);
        sViewsWithIds.put(R.id.txtHostelName, 6);
        sViewsWithIds.put(R.id.edtdistric, 7);
        sViewsWithIds.put(R.id.edtblock, 8);
        sViewsWithIds.put(R.id.edttype, 9);
        sViewsWithIds.put(R.id.edthostelname, 10);
        sViewsWithIds.put(R.id.edtArea, 11);
        sViewsWithIds.put(R.id.edtboysgirls, 12);
        sViewsWithIds.put(R.id.spinnerSessionYear, 13);
        sViewsWithIds.put(R.id.edtDate, 14);
        sViewsWithIds.put(R.id.spinnerSessionCodes, 15);
        sViewsWithIds.put(R.id.spinnerDayNight, 16);
        sViewsWithIds.put(R.id.edtduration, 17);
        sViewsWithIds.put(R.id.linearLayoutContainer, 18);
        sViewsWithIds.put(R.id.checkBoxPresentAll, 19);
        sViewsWithIds.put(R.id.expandableListView, 20);
        sViewsWithIds.put(R.id.edtfeedback, 21);
        sViewsWithIds.put(R.id.oberverLayout, 22);
        sViewsWithIds.put(R.id.editTextObserverName, 23);
        sViewsWithIds.put(R.id.editTextObserverPhone, 24);
        sViewsWithIds.put(R.id.btnSubmit, 25);
    }

    /**
     * All 64 bits are set until the constructor's invalidateAll() call overwrites them. A fresh
     * instance therefore counts as pending from the moment it is built.
     */
    public long mDirtyFlags = -1L;

    public ActivitySessionHomeBindingImpl(final DataBindingComponent bindingComponent, final View root
    ) {
        // The array size of 26 is the 25 id slots plus the root at index 0. Adding an id to the
        // table without raising this count would give it an index outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds)
        );
    }
    private ActivitySessionHomeBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not slot order. The
        // first one is slot 25 (btnSubmit) as a MaterialButton, and the second is slot 19 as a
        // CheckBox. If a layout view is not of the cast type, construction fails with a
        // ClassCastException.
        super(bindingComponent, root
            , (MaterialButton) bindings[25]
            , (CheckBox) bindings[19]
            , (EditText) bindings[23]
            , (EditText) bindings[24]
            , (EditText) bindings[11]
            , (EditText) bindings[14]
            , (EditText) bindings[8]
            , (EditText) bindings[12]
            , (EditText) bindings[7]
            , (EditText) bindings[17]
            , (EditText) bindings[21]
            , (EditText) bindings[10]
            , (EditText) bindings[9]
            , (ExpandableListView) bindings[20]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[18]
            , (Spinner) bindings[16]
            , (Spinner) bindings[15]
            , (Spinner) bindings[13]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The tag is set before the first rebind request, so the root already refers to this
        // binding when that request is made.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // Marks all bindings dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2 rather than 0x1. hasPendingBindings() only tests for non-zero, so either bit marks
                // the binding dirty.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Reports whether any dirty flags are still set.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returns true only for variable id 9. Any other id returns false, so the caller learns that
     * this layout does not accept that variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // A non-Boolean value makes the cast throw ClassCastException. A null value passes the
        // cast.
        if (9 == variableId) {
            // The value is only type-checked, not stored.
            Boolean value = (Boolean) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    // Clears the dirty flags; this layout has no bound expressions.
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
