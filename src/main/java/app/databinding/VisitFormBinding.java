package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import com.fenvetro.worksschememonitoring.R.ViewIds;

/**
 * Binding for the visit form layout. Each view with an ID gets a fixed slot in the bindings array,
 * and the constructor passes chosen slots to FormFieldsBinding by position.
 */
public final class VisitFormBinding extends FormFieldsBinding {

    /**
     * Maps a view ID to its slot in the bindings array. Slots run from 1 to 108 with no gaps, and
     * slot 0 is the root ConstraintLayout. A new view takes the next free slot and needs the array
     * size in the constructor raised to match.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Change flags, read and written under the instance lock everywhere except the constructor.
     * Zero means nothing is pending.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.header, 1);
        sparseIntArray.put(ViewIds.imgback, 2);
        sparseIntArray.put(ViewIds.imghistory, 3);
        sparseIntArray.put(ViewIds.spinnerDistrict, 4);
        sparseIntArray.put(ViewIds.spinnerBlock, 5);
        sparseIntArray.put(ViewIds.spinnerHostel, 6);
        sparseIntArray.put(ViewIds.edtboysgirls, 7);
        sparseIntArray.put(ViewIds.spinnerSessionYear, 8);
        sparseIntArray.put(ViewIds.edtDate, 9);
        sparseIntArray.put(ViewIds.spinnerSessionCodes, 10);
        sparseIntArray.put(ViewIds.visitTypeRadioGroup, 11);
        sparseIntArray.put(ViewIds.plannedRadioButton, 12);
        sparseIntArray.put(ViewIds.surpriseRadioButton, 13);
        sparseIntArray.put(ViewIds.sessionConductedRadioGroup, 14);
        sparseIntArray.put(ViewIds.heldRadioButton, 15);
        sparseIntArray.put(ViewIds.postponedRadioButton, 16);
        sparseIntArray.put(ViewIds.postponeReasonLayout, 17);
        sparseIntArray.put(ViewIds.schedulingConflictsCheckBox, 18);
        sparseIntArray.put(ViewIds.weatherIssuesCheckBox, 19);
        sparseIntArray.put(ViewIds.insufficientResourcesCheckBox, 20);
        sparseIntArray.put(ViewIds.lowAttendanceCheckBox, 21);
        sparseIntArray.put(ViewIds.administrativeDecisionsCheckBox, 22);
        sparseIntArray.put(ViewIds.examPreparationCheckBox, 23);
        sparseIntArray.put(ViewIds.staffAbsenceCheckBox, 24);
        sparseIntArray.put(ViewIds.anyOtherCheckBox, 25);
        sparseIntArray.put(ViewIds.edtotherreason, 26);
        sparseIntArray.put(ViewIds.textViewOtherExplain, 27);
        sparseIntArray.put(ViewIds.editTextOtherExplain, 28);
        sparseIntArray.put(ViewIds.heldsectionLayout, 29);
        sparseIntArray.put(ViewIds.spinnerClass, 30);
        sparseIntArray.put(ViewIds.radioGroupLocation, 31);
        sparseIntArray.put(ViewIds.radioIndoor, 32);
        sparseIntArray.put(ViewIds.radioOutdoor, 33);
        sparseIntArray.put(ViewIds.editTotalStudents, 34);
        sparseIntArray.put(ViewIds.editAttendedStudents, 35);
        sparseIntArray.put(ViewIds.onSelectHotelTypeLayout, 36);
        sparseIntArray.put(ViewIds.editBoysAttended, 37);
        sparseIntArray.put(ViewIds.editGirlsAttended, 38);
        sparseIntArray.put(ViewIds.editSessionDuration, 39);
        sparseIntArray.put(ViewIds.checkBoxGroup, 40);
        sparseIntArray.put(ViewIds.checkDiscussion, 41);
        sparseIntArray.put(ViewIds.checkMainActivity, 42);
        sparseIntArray.put(ViewIds.checkSBT, 43);
        sparseIntArray.put(ViewIds.checkSummary, 44);
        sparseIntArray.put(ViewIds.mainActivityLayout, 45);
        sparseIntArray.put(ViewIds.radioGroupUnderstanding, 46);
        sparseIntArray.put(ViewIds.radioYesUnderstanding, 47);
        sparseIntArray.put(ViewIds.radioNoUnderstanding, 48);
        sparseIntArray.put(ViewIds.radioGroupGenderInclusive, 49);
        sparseIntArray.put(ViewIds.radioYesGenderInclusive, 50);
        sparseIntArray.put(ViewIds.radioNoGenderInclusive, 51);
        sparseIntArray.put(ViewIds.radioGroupEqualParticipation, 52);
        sparseIntArray.put(ViewIds.radioYesEqualParticipation, 53);
        sparseIntArray.put(ViewIds.radioNoEqualParticipation, 54);
        sparseIntArray.put(ViewIds.maenthusiasticLayout, 55);
        sparseIntArray.put(ViewIds.radioGroupenthusiastic, 56);
        sparseIntArray.put(ViewIds.radioMAZero, 57);
        sparseIntArray.put(ViewIds.radioMAFew, 58);
        sparseIntArray.put(ViewIds.radioMAMajority, 59);
        sparseIntArray.put(ViewIds.radioMAMost, 60);
        sparseIntArray.put(ViewIds.sbtLayout, 61);
        sparseIntArray.put(ViewIds.radioGroupSBT, 62);
        sparseIntArray.put(ViewIds.radioYesSBT, 63);
        sparseIntArray.put(ViewIds.radioNoSBT, 64);
        sparseIntArray.put(ViewIds.sbtrespondedLayout, 65);
        sparseIntArray.put(ViewIds.radioGroupsbtresponded, 66);
        sparseIntArray.put(ViewIds.radioSBTZero, 67);
        sparseIntArray.put(ViewIds.radioSBTFew, 68);
        sparseIntArray.put(ViewIds.radioSBTMajority, 69);
        sparseIntArray.put(ViewIds.radioSBTMost, 70);
        sparseIntArray.put(ViewIds.summaryActivityLayout, 71);
        sparseIntArray.put(ViewIds.radioGroupEncouragedSummary, 72);
        sparseIntArray.put(ViewIds.radioYesSummary, 73);
        sparseIntArray.put(ViewIds.radioNoSummary, 74);
        sparseIntArray.put(ViewIds.radioGroupMagicSheet, 75);
        sparseIntArray.put(ViewIds.radioYesMagicSheet, 76);
        sparseIntArray.put(ViewIds.radioNoMagicSheet, 77);
        sparseIntArray.put(ViewIds.radioNotApplicableMagicSheet, 78);
        sparseIntArray.put(ViewIds.feedbackLayout, 79);
        sparseIntArray.put(ViewIds.checkBoxPreparation, 80);
        sparseIntArray.put(ViewIds.checkBoxCommunication, 81);
        sparseIntArray.put(ViewIds.checkBoxExplanation, 82);
        sparseIntArray.put(ViewIds.checkBoxUnderstanding, 83);
        sparseIntArray.put(ViewIds.checkBoxMovement, 84);
        sparseIntArray.put(ViewIds.checkBoxCompletion, 85);
        sparseIntArray.put(ViewIds.checkBoxEncouragement, 86);
        sparseIntArray.put(ViewIds.checkBoxGenderInclusivity, 87);
        sparseIntArray.put(ViewIds.checkBoxMagicSheet, 88);
        sparseIntArray.put(ViewIds.checkBoxAdaptation, 89);
        sparseIntArray.put(ViewIds.checkBoxInvolvement, 90);
        sparseIntArray.put(ViewIds.checkBoxNone, 91);
        sparseIntArray.put(ViewIds.checkBoxOther, 92);
        sparseIntArray.put(ViewIds.otherElebroteSection, 93);
        sparseIntArray.put(ViewIds.editTextFeedbackElaborate, 94);
        sparseIntArray.put(ViewIds.editTextRemarks, 95);
        sparseIntArray.put(ViewIds.layoutNoneFBsection, 96);
        sparseIntArray.put(ViewIds.radioGroupFeedbackCommunicated, 97);
        sparseIntArray.put(ViewIds.radioYesFeedbackCommunicated, 98);
        sparseIntArray.put(ViewIds.radioNoFeedbackCommunicated, 99);
        sparseIntArray.put(ViewIds.radioGroupEnvironmentSafe, 100);
        sparseIntArray.put(ViewIds.radioYesEnvironmentSafe, 101);
        sparseIntArray.put(ViewIds.radioNoEnvironmentSafe, 102);
        sparseIntArray.put(ViewIds.oberverLayout, 103);
        sparseIntArray.put(ViewIds.editTextObserverName, 104);
        sparseIntArray.put(ViewIds.editTextObserverDesignation, 105);
        sparseIntArray.put(ViewIds.editTextObserverID, 106);
        sparseIntArray.put(ViewIds.editTextObserverPhone, 107);
        sparseIntArray.put(ViewIds.btnSubmit, 108);
    }

    @Override
    public final void V() {
        // Locked so a clear cannot interleave with b0 setting the flags from another thread.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean Z() {
        synchronized (this) {
            // Any nonzero bit counts as pending, so both -1 and 2 report true.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean h0(int i, Object obj) {
        // Only variable id 9 is handled. False tells the caller this binding does not take that
        // id.
        if (9 != i) {
            return false;
        }
        // The Boolean variable is accepted but not used by this layout
        Boolean value = (Boolean) obj;
        return true;
    }

    public VisitFormBinding(DataBindingComponent bindingComponent, View root) {
        // 109 is the root slot plus the 108 entries in sViewsWithIds. Keep it in step with the
        // highest slot number.
        this(bindingComponent, root, ViewDataBinding.d0(bindingComponent, root, 109, null, sViewsWithIds));
    }

    private VisitFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go by position in the order FormFieldsBinding expects, not slot order. Each
        // cast must match the view at that slot, for example slot 108 is the MaterialButton and
        // slot 40 is the LinearLayout checkBoxGroup. A mismatch throws ClassCastException here.
        super(bindingComponent, root, (CheckBox) bindings[22], (CheckBox) bindings[25], (MaterialButton) bindings[108], (CheckBox) bindings[89], (CheckBox) bindings[81], (CheckBox) bindings[85], (CheckBox) bindings[86], (CheckBox) bindings[82], (CheckBox) bindings[87], (LinearLayout) bindings[40], (CheckBox) bindings[90], (CheckBox) bindings[88], (CheckBox) bindings[84], (CheckBox) bindings[91], (CheckBox) bindings[92], (CheckBox) bindings[80], (CheckBox) bindings[83], (CheckBox) bindings[41], (CheckBox) bindings[42], (CheckBox) bindings[43], (CheckBox) bindings[44], (EditText) bindings[35], (EditText) bindings[37], (EditText) bindings[38], (EditText) bindings[39], (EditText) bindings[94], (EditText) bindings[105], (EditText) bindings[106], (EditText) bindings[104], (EditText) bindings[107], (EditText) bindings[28], (EditText) bindings[95], (EditText) bindings[34], (EditText) bindings[9], (EditText) bindings[7], (LinearLayout) bindings[26], (CheckBox) bindings[23], (LinearLayout) bindings[79], (RadioButton) bindings[15], (LinearLayout) bindings[29], (ImageView) bindings[2], (ImageView) bindings[3], (CheckBox) bindings[20], (LinearLayout) bindings[96], (CheckBox) bindings[21], (LinearLayout) bindings[55], (LinearLayout) bindings[45], (LinearLayout) bindings[36], (LinearLayout) bindings[93], (LinearLayout) bindings[17], (RadioButton) bindings[16], (RadioGroup) bindings[72], (RadioGroup) bindings[100], (RadioGroup) bindings[52], (RadioGroup) bindings[97], (RadioGroup) bindings[49], (RadioGroup) bindings[31], (RadioGroup) bindings[75], (RadioGroup) bindings[62], (RadioGroup) bindings[46], (RadioGroup) bindings[56], (RadioGroup) bindings[66], (LinearLayout) bindings[61], (LinearLayout) bindings[65], (CheckBox) bindings[18], (RadioGroup) bindings[14], (Spinner) bindings[5], (Spinner) bindings[30], (Spinner) bindings[4], (Spinner) bindings[6], (Spinner) bindings[10], (Spinner) bindings[8], (CheckBox) bindings[24], (LinearLayout) bindings[71], (RadioGroup) bindings[11], (CheckBox) bindings[19]);
        // All bits are set first. The b0 call below then replaces the value with 2.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under ViewIds.dataBinding, so code holding only the view
        // can find it by that tag.
        root.setTag(ViewIds.dataBinding, this);
        // Runs last, after every view field is assigned and the root is tagged, because b0 goes on
        // to call e0.
        b0();
    }

    /**
     * Sets the flags to the single bit 2, then calls e0 after the lock is released.
     */
    @Override
    public final void b0() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        e0();
    }
}
