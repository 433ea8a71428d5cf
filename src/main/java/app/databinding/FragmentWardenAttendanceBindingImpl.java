/*
 * Binds a warden attendance screen whose root is a ScrollView, resolving its views once and
 * holding no variables. The public constructor lets mapBindings walk the inflated tree into an
 * 18-slot array, indexed by the ids registered in sViewsWithIds, and the private constructor hands
 * the typed views to the superclass. No expressions are bound, so executeBindings only clears the
 * pending flag that invalidateAll raised.
 */
package app.databinding;

import android.view.View;

import com.fenvetro.worksschememonitoring.R;

public final class FragmentWardenAttendanceBindingImpl extends FragmentWardenAttendanceBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
     * numbering starts at 1 and the size given to mapBindings is 18: 17 ids plus the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guidelineStart, 1);
        sViewsWithIds.put(R.id.guidelineEnd, 2);
        sViewsWithIds.put(R.id.txtReportingTitle, 3);
        sViewsWithIds.put(R.id.rgToggleAttendanceSession, 4);
        sViewsWithIds.put(R.id.rbMorning, 5);
        sViewsWithIds.put(R.id.rbEvening, 6);
        sViewsWithIds.put(R.id.txtAttendanceTiming, 7);
        sViewsWithIds.put(R.id.txtHintAvailableStudent, 8);
        sViewsWithIds.put(R.id.etStudentCount, 9);
        sViewsWithIds.put(R.id.txtUploadImage, 10);
        sViewsWithIds.put(R.id.txtStudentPhoto, 11);
        sViewsWithIds.put(R.id.cardStudentsPhoto, 12);
        sViewsWithIds.put(R.id.imgStudents, 13);
        sViewsWithIds.put(R.id.txtStudentSelfiePhoto, 14);
        sViewsWithIds.put(R.id.cardSelfiePhoto, 15);
        sViewsWithIds.put(R.id.imgSelfieStudents, 16);
        sViewsWithIds.put(R.id.btnSubmit, 17);
    }

    public FragmentWardenAttendanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private FragmentWardenAttendanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the button, cards, edit field, images, radio controls and two text views are passed
        // on; slots 1, 2, 8, 10, 11 and 14 are resolved but not kept in any field.
        super(bindingComponent, root
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[17]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        // Tagging the root with this binding lets the binding be looked up from its view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // runs. This value replaces the all-ones value the field starts with.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
