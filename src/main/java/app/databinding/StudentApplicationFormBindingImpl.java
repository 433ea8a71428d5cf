/*
 * Holds the views of a form whose root is a ScrollView, with 97 view ids each given a slot. The
 * public constructor has the base class fill a 98-slot array from the root. The private
 * constructor casts chosen slots to widget types, passes them to the superclass, tags the root and
 * calls invalidateAll(). State then lives in mDirtyFlags alone: invalidateAll() sets bit 0x1 and
 * requests a rebind, executeBindings() only clears it, and hasPendingBindings() reports whether it
 * is non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.fenvetro.worksschememonitoring.R;

public final class StudentApplicationFormBindingImpl extends StudentApplicationFormBinding {

    /**
     * Maps each layout view id to a fixed slot in the bindings array. Slots run from 1 to 97 in
     * order, and slot 0 is kept for the root. A new view needs the next free slot and a matching
     * rise in the count passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.etSession, 2);
        sViewsWithIds.put(R.id.etJanAdhar, 3);
        sViewsWithIds.put(R.id.btnGet, 4);
        sViewsWithIds.put(R.id.etAdharCard, 5);
        sViewsWithIds.put(R.id.etName, 6);
        sViewsWithIds.put(R.id.etGender, 7);
        sViewsWithIds.put(R.id.etPhoto, 8);
        sViewsWithIds.put(R.id.ivStudentImage, 9);
        sViewsWithIds.put(R.id.etDOB, 10);
        sViewsWithIds.put(R.id.etFatherName, 11);
        sViewsWithIds.put(R.id.etMotherName, 12);
        sViewsWithIds.put(R.id.etEmail, 13);
        sViewsWithIds.put(R.id.etFAnnualIncome, 14);
        sViewsWithIds.put(R.id.etCast, 15);
        sViewsWithIds.put(R.id.etFProfession, 16);
        sViewsWithIds.put(R.id.etMProfession, 17);
        sViewsWithIds.put(R.id.etMobile, 18);
        sViewsWithIds.put(R.id.etGName, 19);
        sViewsWithIds.put(R.id.etRelation, 20);
        sViewsWithIds.put(R.id.etGMobile, 21);
        sViewsWithIds.put(R.id.etRation, 22);
        // Each of the four yes/no groups takes three adjacent slots: the group, then its yes
        // button, then its no button. For example, widowedGroup is 23, widowedYes is 24 and
        // widowedNo is 25, and the sahariya group follows the same pattern at 32, 33 and 34.
        sViewsWithIds.put(R.id.widowedGroup, 23);
        sViewsWithIds.put(R.id.widowedYes, 24);
        sViewsWithIds.put(R.id.widowedNo, 25);
        sViewsWithIds.put(R.id.orphanGroup, 26);
        sViewsWithIds.put(R.id.orphanYes, 27);
        sViewsWithIds.put(R.id.orphanNo, 28);
        sViewsWithIds.put(R.id.disabledGroup, 29);
        sViewsWithIds.put(R.id.disabledYes, 30);
        sViewsWithIds.put(R.id.disabledNo, 31);
        sViewsWithIds.put(R.id.sahariyaGroup, 32);
        sViewsWithIds.put(R.id.sahariyaYes, 33);
        sViewsWithIds.put(R.id.sahariyaNo, 34);
        sViewsWithIds.put(R.id.etRuralUrban, 35);
        sViewsWithIds.put(R.id.etAddress, 36);
        sViewsWithIds.put(R.id.etVillage, 37);
        sViewsWithIds.put(R.id.etGPanchayat, 38);
        sViewsWithIds.put(R.id.etBlockPanchayat, 39);
        sViewsWithIds.put(R.id.etDistric, 40);
        sViewsWithIds.put(R.id.etPincode, 41);
        sViewsWithIds.put(R.id.etAccountName, 42);
        sViewsWithIds.put(R.id.etBankName, 43);
        sViewsWithIds.put(R.id.etAccNo, 44);
        sViewsWithIds.put(R.id.etIFSC, 45);
        sViewsWithIds.put(R.id.etBranch, 46);
        sViewsWithIds.put(R.id.etSchool, 47);
        sViewsWithIds.put(R.id.spinnerLastClass, 48);
        sViewsWithIds.put(R.id.spinnerPassingYear, 49);
        // The result block uses slots 50 to 58: the group and its two options, the grading
        // container and spinner, then the marks container and its three fields.
        sViewsWithIds.put(R.id.ResultGroup, 50);
        sViewsWithIds.put(R.id.Mark, 51);
        sViewsWithIds.put(R.id.Grading, 52);
        sViewsWithIds.put(R.id.laygrading, 53);
        sViewsWithIds.put(R.id.spinnerGrading, 54);
        sViewsWithIds.put(R.id.layMarks, 55);
        sViewsWithIds.put(R.id.etOnumber, 56);
        sViewsWithIds.put(R.id.etTNumber, 57);
        sViewsWithIds.put(R.id.etPercentage, 58);
        sViewsWithIds.put(R.id.til_file, 59);
        sViewsWithIds.put(R.id.etfile, 60);
        sViewsWithIds.put(R.id.etAddmissionSchool, 61);
        sViewsWithIds.put(R.id.spinnerNewClass, 62);
        // Each hostel preference block takes six adjacent slots in this order: container, label,
        // type spinner, district spinner, block spinner, hostel spinner. Preference N starts at 63
        // + 6 × (N − 1), so preference 3 starts at 63 + 12 = 75 and preference 5 starts at 87.
        sViewsWithIds.put(R.id.hostel1, 63);
        sViewsWithIds.put(R.id.tvPreference1, 64);
        sViewsWithIds.put(R.id.spinnerHostelType1, 65);
        sViewsWithIds.put(R.id.spinnerDistrict1, 66);
        sViewsWithIds.put(R.id.spinnerBlock1, 67);
        sViewsWithIds.put(R.id.spinnerHostel1, 68);
        sViewsWithIds.put(R.id.hostel2, 69);
        sViewsWithIds.put(R.id.tvPreference2, 70);
        sViewsWithIds.put(R.id.spinnerHostelType2, 71);
        sViewsWithIds.put(R.id.spinnerDistrict2, 72);
        sViewsWithIds.put(R.id.spinnerBlock2, 73);
        sViewsWithIds.put(R.id.spinnerHostel2, 74);
        sViewsWithIds.put(R.id.hostel3, 75);
        sViewsWithIds.put(R.id.tvPreference3, 76);
        sViewsWithIds.put(R.id.spinnerHostelType3, 77);
        sViewsWithIds.put(R.id.spinnerDistrict3, 78);
        sViewsWithIds.put(R.id.spinnerBlock3, 79);
        sViewsWithIds.put(R.id.spinnerHostel3, 80);
        sViewsWithIds.put(R.id.hostel4, 81);
        sViewsWithIds.put(R.id.tvPreference4, 82);
        sViewsWithIds.put(R.id.spinnerHostelType4, 83);
        sViewsWithIds.put(R.id.spinnerDistrict4, 84);
        sViewsWithIds.put(R.id.spinnerBlock4, 85);
        sViewsWithIds.put(R.id.spinnerHostel4, 86);
        sViewsWithIds.put(R.id.hostel5, 87);
        sViewsWithIds.put(R.id.tvPreference5, 88);
        sViewsWithIds.put(R.id.spinnerHostelType5, 89);
        sViewsWithIds.put(R.id.spinnerDistrict5, 90);
        sViewsWithIds.put(R.id.spinnerBlock5, 91);
        sViewsWithIds.put(R.id.spinnerHostel5, 92);
        sViewsWithIds.put(R.id.btnAdd, 93);
        // The agree group and its two buttons sit at 94 to 96, just before the submit button in
        // the last slot, 97.
        sViewsWithIds.put(R.id.agreeGroup, 94);
        sViewsWithIds.put(R.id.agreeYes, 95);
        sViewsWithIds.put(R.id.agreeNo, 96);
        sViewsWithIds.put(R.id.btnSubmit, 97);
    }

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work. The invalidateAll() call in the constructor
     * then replaces this with the single bit 0x1.
     */
    public long mDirtyFlags = -1L;

    public StudentApplicationFormBindingImpl(final DataBindingComponent bindingComponent, final View root
    ) {
        // The array size of 98 is the 97 id slots plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 98, null, sViewsWithIds)
        );
    }
    private StudentApplicationFormBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not slot order. For
        // example, the first is slot 50 (ResultGroup) as a RadioGroup, and the next three are
        // slots 93, 4 and 97 as ExtendedFloatingActionButtons. Moving an argument would hand the
        // wrong view, or the wrong type, to a parameter. A layout view that does not match its
        // cast throws ClassCastException during construction.
        super(bindingComponent, root
            , (RadioGroup) bindings[50]
            , (ExtendedFloatingActionButton) bindings[93]
            , (ExtendedFloatingActionButton) bindings[4]
            , (ExtendedFloatingActionButton) bindings[97]
            , (RadioGroup) bindings[29]
            , (TextInputEditText) bindings[44]
            , (TextInputEditText) bindings[42]
            , (TextInputEditText) bindings[36]
            , (TextInputEditText) bindings[5]
            , (TextInputEditText) bindings[43]
            , (TextInputEditText) bindings[39]
            , (TextInputEditText) bindings[46]
            , (TextInputEditText) bindings[15]
            , (TextInputEditText) bindings[10]
            , (TextInputEditText) bindings[40]
            , (TextInputEditText) bindings[13]
            , (TextInputEditText) bindings[14]
            , (TextInputEditText) bindings[11]
            , (TextInputEditText) bindings[21]
            , (TextInputEditText) bindings[38]
            , (TextInputEditText) bindings[7]
            , (TextInputEditText) bindings[45]
            , (TextInputEditText) bindings[3]
            , (TextInputEditText) bindings[18]
            , (TextInputEditText) bindings[12]
            , (TextInputEditText) bindings[6]
            , (TextInputEditText) bindings[56]
            , (TextInputEditText) bindings[58]
            , (TextInputEditText) bindings[41]
            , (TextInputEditText) bindings[22]
            , (TextInputEditText) bindings[35]
            , (TextInputEditText) bindings[2]
            , (TextInputEditText) bindings[57]
            , (TextInputEditText) bindings[37]
            , (TextInputEditText) bindings[60]
            , (LinearLayout) bindings[69]
            , (LinearLayout) bindings[75]
            , (LinearLayout) bindings[81]
            , (LinearLayout) bindings[87]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[55]
            , (LinearLayout) bindings[53]
            , (RadioGroup) bindings[26]
            , (RadioGroup) bindings[32]
            , (Spinner) bindings[67]
            , (Spinner) bindings[73]
            , (Spinner) bindings[79]
            , (Spinner) bindings[85]
            , (Spinner) bindings[91]
            , (Spinner) bindings[66]
            , (Spinner) bindings[72]
            , (Spinner) bindings[78]
            , (Spinner) bindings[84]
            , (Spinner) bindings[90]
            , (Spinner) bindings[54]
            , (Spinner) bindings[68]
            , (Spinner) bindings[74]
            , (Spinner) bindings[80]
            , (Spinner) bindings[86]
            , (Spinner) bindings[92]
            , (Spinner) bindings[65]
            , (Spinner) bindings[71]
            , (Spinner) bindings[77]
            , (Spinner) bindings[83]
            , (Spinner) bindings[89]
            , (Spinner) bindings[48]
            , (Spinner) bindings[62]
            , (Spinner) bindings[49]
            , (RadioGroup) bindings[23]
            );
        ((ScrollView) bindings[0]).setTag(null);
        // The keyed tag ties this binding to its root view before the first rebind is requested.
        root.setTag(R.id.dataBinding, this);
        // This call comes last, after every view has been cast and passed to the superclass. The
        // dirty bit is set and the rebind is requested only once the binding is fully built.
        invalidateAll();
    }

    // Marks all bindings dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the same instance lock used by hasPendingBindings() and executeBindings(). The requestRebind() call below
                // runs after the lock is released, so the lock is not held during it.
                mDirtyFlags = 0x1L;
        }
        // This hands off to the base class, which schedules a binding pass that ends in
        // executeBindings().
        requestRebind();
    }

    // Reports whether any dirty flags are still set.
    @Override
    public boolean hasPendingBindings() {
        // Reading under the lock means a concurrent invalidateAll() or executeBindings() is seen either before or after its
        // write, never partway.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returns true for every variable id and ignores the value, including null.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    // Clears the dirty flags; this layout has no bound expressions.
    @Override
    public void executeBindings() {
        // After the flags are cleared, hasPendingBindings() returns false until the next
        // invalidateAll().
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Always returns false, so a change to an observed field never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
