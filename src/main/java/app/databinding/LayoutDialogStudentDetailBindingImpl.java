/*
 * Maps a scrolling student-detail dialog layout of thirty views, with the student fields and the
 * family fields each in a card, and binds no data. It declares no variables and no observable
 * fields, so after construction its executeBindings only clears the dirty bits. The text of the
 * views is not set by this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.fenvetro.worksschememonitoring.R;

public final class LayoutDialogStudentDetailBindingImpl extends BaseDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slots 1 to 29 are
     * listed here and slot 0 is left for the root ScrollView, so the count of 30 passed to
     * mapBindings is one more than the highest slot.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtStudentInfo, 1);
        sViewsWithIds.put(R.id.cardStudentInfo, 2);
        sViewsWithIds.put(R.id.imgStudent, 3);
        sViewsWithIds.put(R.id.admissionYearTitle, 4);
        sViewsWithIds.put(R.id.txtAdmissionYear, 5);
        sViewsWithIds.put(R.id.studentIdTitle, 6);
        sViewsWithIds.put(R.id.studentId, 7);
        sViewsWithIds.put(R.id.studentNameTitle, 8);
        sViewsWithIds.put(R.id.studentName, 9);
        sViewsWithIds.put(R.id.dobTitle, 10);
        sViewsWithIds.put(R.id.studentDOB, 11);
        sViewsWithIds.put(R.id.mobileTitle, 12);
        sViewsWithIds.put(R.id.txtStudentMobile, 13);
        sViewsWithIds.put(R.id.emailTitle, 14);
        sViewsWithIds.put(R.id.txtStudentEmail, 15);
        sViewsWithIds.put(R.id.barrierStart, 16);
        sViewsWithIds.put(R.id.txtFamilyInfo, 17);
        sViewsWithIds.put(R.id.cardFamilyInfo, 18);
        sViewsWithIds.put(R.id.txtFatherNameTitle, 19);
        sViewsWithIds.put(R.id.txtFatherName, 20);
        sViewsWithIds.put(R.id.txtMotherNameTitle, 21);
        sViewsWithIds.put(R.id.txtMotherName, 22);
        sViewsWithIds.put(R.id.txtGuardianNameTitle, 23);
        sViewsWithIds.put(R.id.txtGuardianName, 24);
        sViewsWithIds.put(R.id.txtGuardianMobileTitle, 25);
        sViewsWithIds.put(R.id.txtGuardianMobile, 26);
        sViewsWithIds.put(R.id.txtAddressTitle, 27);
        sViewsWithIds.put(R.id.txtAddress, 28);
        sViewsWithIds.put(R.id.barrierStartFamilyInfo, 29);
    }

    public LayoutDialogStudentDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The null argument means no included layouts are mapped; apart from the root, every view
        // is found through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout
    private LayoutDialogStudentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
);
        // Each cast must match the view class in the layout; a mismatch throws ClassCastException
        // while the binding is constructed.
        MaterialTextView admissionYearTitle = (MaterialTextView) bindings[4];
        Barrier barrierStart = (Barrier) bindings[16];
        Barrier barrierStartFamilyInfo = (Barrier) bindings[29];
        CardView cardFamilyInfo = (CardView) bindings[18];
        CardView cardStudentInfo = (CardView) bindings[2];
        MaterialTextView dobTitle = (MaterialTextView) bindings[10];
        MaterialTextView emailTitle = (MaterialTextView) bindings[14];
        ImageView imgStudent = (ImageView) bindings[3];
        MaterialTextView mobileTitle = (MaterialTextView) bindings[12];
        MaterialTextView studentDOB = (MaterialTextView) bindings[11];
        MaterialTextView studentId = (MaterialTextView) bindings[7];
        MaterialTextView studentIdTitle = (MaterialTextView) bindings[6];
        MaterialTextView studentName = (MaterialTextView) bindings[9];
        MaterialTextView studentNameTitle = (MaterialTextView) bindings[8];
        MaterialTextView txtAddress = (MaterialTextView) bindings[28];
        MaterialTextView txtAddressTitle = (MaterialTextView) bindings[27];
        MaterialTextView txtAdmissionYear = (MaterialTextView) bindings[5];
        MaterialTextView txtFamilyInfo = (MaterialTextView) bindings[17];
        MaterialTextView txtFatherName = (MaterialTextView) bindings[20];
        MaterialTextView txtFatherNameTitle = (MaterialTextView) bindings[19];
        MaterialTextView txtGuardianMobile = (MaterialTextView) bindings[26];
        MaterialTextView txtGuardianMobileTitle = (MaterialTextView) bindings[25];
        MaterialTextView txtGuardianName = (MaterialTextView) bindings[24];
        MaterialTextView txtGuardianNameTitle = (MaterialTextView) bindings[23];
        MaterialTextView txtMotherName = (MaterialTextView) bindings[22];
        MaterialTextView txtMotherNameTitle = (MaterialTextView) bindings[21];
        MaterialTextView txtStudentEmail = (MaterialTextView) bindings[15];
        MaterialTextView txtStudentInfo = (MaterialTextView) bindings[1];
        MaterialTextView txtStudentMobile = (MaterialTextView) bindings[13];
        ((ScrollView) bindings[0]).setTag(null);
        // Registers the binding on the root so it can be found again from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Only bit 0x1 exists, standing for invalidate-all; the all-ones starting value is
                // replaced here before the constructor returns.
                mDirtyFlags = 0x1L;
        }
        requestRebind ();
    }

    /**
     * Returns true from construction until the first executeBindings, since invalidateAll leaves
     * 0x1 set.
     */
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
            // Returns true for every variable id and stores nothing.
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With nothing to bind, running the pending bindings only resets the flags to zero.
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever leads to a rebind.
        return false;
    }
}
