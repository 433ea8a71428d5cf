/*
 * Finds the views of a form layout and passes eight of them to the abstract parent, which keeps
 * them as final fields. The constructor maps the layout once through sViewsWithIds, casts the
 * chosen slots, tags the root with this binding and schedules a first pass. mDirtyFlags is the
 * only state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it,
 * all under the same lock. No pass ever writes view content.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Form with date, amount, handover choice, remark and two document lists. It only locates views
 * and binds no values.
 */
public final class ItemWmCompletionCertBindingImpl extends app.databinding.ItemWmCompletionCertBinding  {

    /**
     * Static and shared by all instances. The number paired with each id is the slot that view
     * fills in the array from mapBindings.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 21 come from ids, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.cardContainer, 1);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.barrierStart, 2);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.txtDate, 3);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.etDate, 4);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.txtAmount, 5);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.etAmount, 6);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.txtHandover, 7);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.rgHandover, 8);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.rbHandoverApplicable, 9);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.rbHandoverNotApplicable, 10);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.tvRemark, 11);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.etRemark, 12);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.txtDocument, 13);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.btnSelectDocument, 14);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.rvDocuments, 15);
        // Slots 16 to 19 are located here but none of them is passed to the parent constructor, so
        // they get no field.
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.txtFTEDocument, 16);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.str, 17);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.btnSelectFTEDocument, 18);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.rvFTEDocuments, 19);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.btnSubmit, 20);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.rvItem, 21);
    }

    /**
     * mapBindings walks the root's view tree and fills the array by slot, so the indexes in the
     * cast list below depend on this table.
     */
    public ItemWmCompletionCertBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 22 slots, which is the highest slot (21) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private ItemWmCompletionCertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only eight views are passed to the parent. Each cast must match the layout's view type,
        // for example MaterialButton at slots 14 and 20, or construction throws.
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.RadioButton) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root under R.id.dataBinding lets this binding be found again from its view.
        root.setTag(com.fenvetro.worksschememonitoring.R.id.dataBinding, this);
        // Called last, after every field is assigned, so the scheduled pass sees a fully built
        // object.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit, since the form has no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones start value before invalidateAll
            // narrows it to 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Reports every id as accepted, although nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        // Only clears the flags, because there are no bindings to apply.
        long dirtyFlags = 0;
        // Uses the same lock as invalidateAll. An invalidate that lands before this block is
        // consumed. One that lands after it leaves the flag set for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * The initializer runs after the parent constructor returns and before the rest of this
     * class's constructor. invalidateAll then overwrites the value with 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a local field count of 0, so no observable field is registered and
        // no field change asks for a rebind.
        return false;
    }
}
