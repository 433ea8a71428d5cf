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

public final class StudentAdmissionBinding extends FormBinding2 {

    /**
     * Maps each view id in the layout to its slot in the array filled by mapBindings. Indices must
     * stay unique and within 1..97, since a repeated index would put two views in one slot.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.toolBar, 1);
        sViewsWithIds.put(R.ViewIds.etSession, 2);
        sViewsWithIds.put(R.ViewIds.etJanAdhar, 3);
        sViewsWithIds.put(R.ViewIds.btnGet, 4);
        sViewsWithIds.put(R.ViewIds.etAdharCard, 5);
        sViewsWithIds.put(R.ViewIds.etName, 6);
        sViewsWithIds.put(R.ViewIds.etGender, 7);
        sViewsWithIds.put(R.ViewIds.etPhoto, 8);
        sViewsWithIds.put(R.ViewIds.ivStudentImage, 9);
        sViewsWithIds.put(R.ViewIds.etDOB, 10);
        sViewsWithIds.put(R.ViewIds.etFatherName, 11);
        sViewsWithIds.put(R.ViewIds.etMotherName, 12);
        sViewsWithIds.put(R.ViewIds.etEmail, 13);
        sViewsWithIds.put(R.ViewIds.etFAnnualIncome, 14);
        sViewsWithIds.put(R.ViewIds.etCast, 15);
        sViewsWithIds.put(R.ViewIds.etFProfession, 16);
        sViewsWithIds.put(R.ViewIds.etMProfession, 17);
        sViewsWithIds.put(R.ViewIds.etMobile, 18);
        sViewsWithIds.put(R.ViewIds.etGName, 19);
        sViewsWithIds.put(R.ViewIds.etRelation, 20);
        sViewsWithIds.put(R.ViewIds.etGMobile, 21);
        sViewsWithIds.put(R.ViewIds.etRation, 22);
        sViewsWithIds.put(R.ViewIds.widowedGroup, 23);
        sViewsWithIds.put(R.ViewIds.widowedYes, 24);
        sViewsWithIds.put(R.ViewIds.widowedNo, 25);
        sViewsWithIds.put(R.ViewIds.orphanGroup, 26);
        sViewsWithIds.put(R.ViewIds.orphanYes, 27);
        sViewsWithIds.put(R.ViewIds.orphanNo, 28);
        sViewsWithIds.put(R.ViewIds.disabledGroup, 29);
        sViewsWithIds.put(R.ViewIds.disabledYes, 30);
        sViewsWithIds.put(R.ViewIds.disabledNo, 31);
        sViewsWithIds.put(R.ViewIds.sahariyaGroup, 32);
        sViewsWithIds.put(R.ViewIds.sahariyaYes, 33);
        sViewsWithIds.put(R.ViewIds.sahariyaNo, 34);
        sViewsWithIds.put(R.ViewIds.etRuralUrban, 35);
        sViewsWithIds.put(R.ViewIds.etAddress, 36);
        sViewsWithIds.put(R.ViewIds.etVillage, 37);
        sViewsWithIds.put(R.ViewIds.etGPanchayat, 38);
        sViewsWithIds.put(R.ViewIds.etBlockPanchayat, 39);
        sViewsWithIds.put(R.ViewIds.etDistric, 40);
        sViewsWithIds.put(R.ViewIds.etPincode, 41);
        sViewsWithIds.put(R.ViewIds.etAccountName, 42);
        sViewsWithIds.put(R.ViewIds.etBankName, 43);
        sViewsWithIds.put(R.ViewIds.etAccNo, 44);
        sViewsWithIds.put(R.ViewIds.etIFSC, 45);
        sViewsWithIds.put(R.ViewIds.etBranch, 46);
        sViewsWithIds.put(R.ViewIds.etSchool, 47);
        sViewsWithIds.put(R.ViewIds.spinnerLastClass, 48);
        sViewsWithIds.put(R.ViewIds.spinnerPassingYear, 49);
        sViewsWithIds.put(R.ViewIds.ResultGroup, 50);
        sViewsWithIds.put(R.ViewIds.Mark, 51);
        sViewsWithIds.put(R.ViewIds.Grading, 52);
        sViewsWithIds.put(R.ViewIds.laygrading, 53);
        sViewsWithIds.put(R.ViewIds.spinnerGrading, 54);
        sViewsWithIds.put(R.ViewIds.layMarks, 55);
        sViewsWithIds.put(R.ViewIds.etOnumber, 56);
        sViewsWithIds.put(R.ViewIds.etTNumber, 57);
        sViewsWithIds.put(R.ViewIds.etPercentage, 58);
        sViewsWithIds.put(R.ViewIds.til_file, 59);
        sViewsWithIds.put(R.ViewIds.etfile, 60);
        sViewsWithIds.put(R.ViewIds.etAddmissionSchool, 61);
        sViewsWithIds.put(R.ViewIds.spinnerNewClass, 62);
        sViewsWithIds.put(R.ViewIds.hostel1, 63);
        sViewsWithIds.put(R.ViewIds.tvPreference1, 64);
        sViewsWithIds.put(R.ViewIds.spinnerHostelType1, 65);
        sViewsWithIds.put(R.ViewIds.spinnerDistrict1, 66);
        sViewsWithIds.put(R.ViewIds.spinnerBlock1, 67);
        sViewsWithIds.put(R.ViewIds.spinnerHostel1, 68);
        sViewsWithIds.put(R.ViewIds.hostel2, 69);
        sViewsWithIds.put(R.ViewIds.tvPreference2, 70);
        sViewsWithIds.put(R.ViewIds.spinnerHostelType2, 71);
        sViewsWithIds.put(R.ViewIds.spinnerDistrict2, 72);
        sViewsWithIds.put(R.ViewIds.spinnerBlock2, 73);
        sViewsWithIds.put(R.ViewIds.spinnerHostel2, 74);
        sViewsWithIds.put(R.ViewIds.hostel3, 75);
        sViewsWithIds.put(R.ViewIds.tvPreference3, 76);
        sViewsWithIds.put(R.ViewIds.spinnerHostelType3, 77);
        sViewsWithIds.put(R.ViewIds.spinnerDistrict3, 78);
        sViewsWithIds.put(R.ViewIds.spinnerBlock3, 79);
        sViewsWithIds.put(R.ViewIds.spinnerHostel3, 80);
        sViewsWithIds.put(R.ViewIds.hostel4, 81);
        sViewsWithIds.put(R.ViewIds.tvPreference4, 82);
        sViewsWithIds.put(R.ViewIds.spinnerHostelType4, 83);
        sViewsWithIds.put(R.ViewIds.spinnerDistrict4, 84);
        sViewsWithIds.put(R.ViewIds.spinnerBlock4, 85);
        sViewsWithIds.put(R.ViewIds.spinnerHostel4, 86);
        sViewsWithIds.put(R.ViewIds.hostel5, 87);
        sViewsWithIds.put(R.ViewIds.tvPreference5, 88);
        sViewsWithIds.put(R.ViewIds.spinnerHostelType5, 89);
        sViewsWithIds.put(R.ViewIds.spinnerDistrict5, 90);
        sViewsWithIds.put(R.ViewIds.spinnerBlock5, 91);
        sViewsWithIds.put(R.ViewIds.spinnerHostel5, 92);
        sViewsWithIds.put(R.ViewIds.btnAdd, 93);
        sViewsWithIds.put(R.ViewIds.agreeGroup, 94);
        sViewsWithIds.put(R.ViewIds.agreeYes, 95);
        sViewsWithIds.put(R.ViewIds.agreeNo, 96);
        sViewsWithIds.put(R.ViewIds.btnSubmit, 97);
    }

    /**
     * Starts with every bit set, so Z() reports pending work. The b0() call in the constructor
     * then replaces this with the single bit 0x1.
     */
    public long mDirtyFlags = -1L;

    public StudentAdmissionBinding(final DataBindingComponent bindingComponent, final View root
    ) {
        // The slot count 98 must be larger than the highest index in sViewsWithIds (97). Slot 0
        // holds the root, so a view added to the map needs this count raised to its index plus
        // one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 98, null, sViewsWithIds)
        );
    }
    private StudentAdmissionBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments are cast from their slots in the order of the superclass constructor's
        // parameters, not in slot order: slot 50 comes first and slot 23 last. A slot whose view
        // has another type throws ClassCastException here.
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
        // Stores this binding on the root under the dataBinding key so it can be found from the
        // view. This keyed tag is separate from the plain tag cleared just above.
        root.setTag(R.ViewIds.dataBinding, this);
        // Runs last, so every view field is already assigned before the first rebind is scheduled.
        b0();
    }

    // Marks all bindings dirty and schedules a rebind.
    @Override
    public void b0() {
        synchronized(this) {
                // Written under the same instance lock used by Z() and V(). The e0() call below
                // runs after the lock is released, so the lock is not held during it.
                mDirtyFlags = 0x1L;
        }
        e0();
    }

    // Reports whether any dirty flags are still set.
    @Override
    public boolean Z() {
        // Reading under the lock means a concurrent b0() or V() is seen either before or after its
        // write, never partway.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No value is cast or stored, so any id with any object, null included, returns true.
        boolean variableSet = true;
        return variableSet;
    }

    // Clears the dirty flags; this layout has no bound expressions.
    @Override
    public void V() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
