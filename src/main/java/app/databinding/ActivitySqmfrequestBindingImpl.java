/*
 * Binds the visit form layout, and its bindings write to no view. A static table gives 108 view
 * IDs their slots, the public constructor has ViewDataBinding.mapBindings fill a 109-entry array
 * from the view tree, and the private constructor hands the typed views to the base class. Pending
 * work is tracked only through mDirtyFlags, guarded by the instance lock. Construction and
 * invalidateAll mark it dirty and request a rebind, hasPendingBindings reports it, and
 * executeBindings clears it. The single layout variable, id 9, is accepted by setVariable but
 * changes no state, and no observable fields are watched.
 */
package app.databinding;

import com.fenvetro.worksschememonitoring.R;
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


/**
 * Binding for the visit form layout. Each view with an ID gets a fixed slot in the bindings array,
 * and the constructor passes chosen slots to ActivitySqmfrequestBinding by position.
 */
public final class ActivitySqmfrequestBindingImpl extends ActivitySqmfrequestBinding {

    /**
     * Maps each view ID to its slot in the bindings array, which mapBindings reads to know where
     * each found view goes. Slots run from 1 to 108 with none reused, and slot 0 is left for the
     * root view.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit set of pending changes, read and written by this class only inside blocks synchronized
     * on the instance; here it holds -1, 2 or 0, and any nonzero value means a rebind is pending.
     */
    public long mDirtyFlags;

    static {
        // Filled once when the class loads, before any instance exists, so every constructor sees
        // the full table.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.header, 1);
        sparseIntArray.put(R.id.imgback, 2);
        sparseIntArray.put(R.id.imghistory, 3);
        sparseIntArray.put(R.id.spinnerDistrict, 4);
        sparseIntArray.put(R.id.spinnerBlock, 5);
        sparseIntArray.put(R.id.spinnerHostel, 6);
        sparseIntArray.put(R.id.edtboysgirls, 7);
        sparseIntArray.put(R.id.spinnerSessionYear, 8);
        sparseIntArray.put(R.id.edtDate, 9);
        sparseIntArray.put(R.id.spinnerSessionCodes, 10);
        sparseIntArray.put(R.id.visitTypeRadioGroup, 11);
        sparseIntArray.put(R.id.plannedRadioButton, 12);
        sparseIntArray.put(R.id.surpriseRadioButton, 13);
        sparseIntArray.put(R.id.sessionConductedRadioGroup, 14);
        sparseIntArray.put(R.id.heldRadioButton, 15);
        sparseIntArray.put(R.id.postponedRadioButton, 16);
        sparseIntArray.put(R.id.postponeReasonLayout, 17);
        sparseIntArray.put(R.id.schedulingConflictsCheckBox, 18);
        sparseIntArray.put(R.id.weatherIssuesCheckBox, 19);
        sparseIntArray.put(R.id.insufficientResourcesCheckBox, 20);
        sparseIntArray.put(R.id.lowAttendanceCheckBox, 21);
        sparseIntArray.put(R.id.administrativeDecisionsCheckBox, 22);
        sparseIntArray.put(R.id.examPreparationCheckBox, 23);
        sparseIntArray.put(R.id.staffAbsenceCheckBox, 24);
        sparseIntArray.put(R.id.anyOtherCheckBox, 25);
        sparseIntArray.put(R.id.edtotherreason, 26);
        sparseIntArray.put(R.id.textViewOtherExplain, 27);
        sparseIntArray.put(R.id.editTextOtherExplain, 28);
        sparseIntArray.put(R.id.heldsectionLayout, 29);
        sparseIntArray.put(R.id.spinnerClass, 30);
        sparseIntArray.put(R.id.radioGroupLocation, 31);
        sparseIntArray.put(R.id.radioIndoor, 32);
        sparseIntArray.put(R.id.radioOutdoor, 33);
        sparseIntArray.put(R.id.editTotalStudents, 34);
        sparseIntArray.put(R.id.editAttendedStudents, 35);
        sparseIntArray.put(R.id.onSelectHotelTypeLayout, 36);
        sparseIntArray.put(R.id.editBoysAttended, 37);
        sparseIntArray.put(R.id.editGirlsAttended, 38);
        sparseIntArray.put(R.id.editSessionDuration, 39);
        sparseIntArray.put(R.id.checkBoxGroup, 40);
        sparseIntArray.put(R.id.checkDiscussion, 41);
        sparseIntArray.put(R.id.checkMainActivity, 42);
        sparseIntArray.put(R.id.checkSBT, 43);
        sparseIntArray.put(R.id.checkSummary, 44);
        sparseIntArray.put(R.id.mainActivityLayout, 45);
        sparseIntArray.put(R.id.radioGroupUnderstanding, 46);
        sparseIntArray.put(R.id.radioYesUnderstanding, 47);
        sparseIntArray.put(R.id.radioNoUnderstanding, 48);
        sparseIntArray.put(R.id.radioGroupGenderInclusive, 49);
        sparseIntArray.put(R.id.radioYesGenderInclusive, 50);
        sparseIntArray.put(R.id.radioNoGenderInclusive, 51);
        sparseIntArray.put(R.id.radioGroupEqualParticipation, 52);
        sparseIntArray.put(R.id.radioYesEqualParticipation, 53);
        sparseIntArray.put(R.id.radioNoEqualParticipation, 54);
        sparseIntArray.put(R.id.maenthusiasticLayout, 55);
        sparseIntArray.put(R.id.radioGroupenthusiastic, 56);
        sparseIntArray.put(R.id.radioMAZero, 57);
        sparseIntArray.put(R.id.radioMAFew, 58);
        sparseIntArray.put(R.id.radioMAMajority, 59);
        sparseIntArray.put(R.id.radioMAMost, 60);
        sparseIntArray.put(R.id.sbtLayout, 61);
        sparseIntArray.put(R.id.radioGroupSBT, 62);
        sparseIntArray.put(R.id.radioYesSBT, 63);
        sparseIntArray.put(R.id.radioNoSBT, 64);
        sparseIntArray.put(R.id.sbtrespondedLayout, 65);
        sparseIntArray.put(R.id.radioGroupsbtresponded, 66);
        sparseIntArray.put(R.id.radioSBTZero, 67);
        sparseIntArray.put(R.id.radioSBTFew, 68);
        sparseIntArray.put(R.id.radioSBTMajority, 69);
        sparseIntArray.put(R.id.radioSBTMost, 70);
        sparseIntArray.put(R.id.summaryActivityLayout, 71);
        sparseIntArray.put(R.id.radioGroupEncouragedSummary, 72);
        sparseIntArray.put(R.id.radioYesSummary, 73);
        sparseIntArray.put(R.id.radioNoSummary, 74);
        sparseIntArray.put(R.id.radioGroupMagicSheet, 75);
        sparseIntArray.put(R.id.radioYesMagicSheet, 76);
        sparseIntArray.put(R.id.radioNoMagicSheet, 77);
        sparseIntArray.put(R.id.radioNotApplicableMagicSheet, 78);
        sparseIntArray.put(R.id.feedbackLayout, 79);
        sparseIntArray.put(R.id.checkBoxPreparation, 80);
        sparseIntArray.put(R.id.checkBoxCommunication, 81);
        sparseIntArray.put(R.id.checkBoxExplanation, 82);
        sparseIntArray.put(R.id.checkBoxUnderstanding, 83);
        sparseIntArray.put(R.id.checkBoxMovement, 84);
        sparseIntArray.put(R.id.checkBoxCompletion, 85);
        sparseIntArray.put(R.id.checkBoxEncouragement, 86);
        sparseIntArray.put(R.id.checkBoxGenderInclusivity, 87);
        sparseIntArray.put(R.id.checkBoxMagicSheet, 88);
        sparseIntArray.put(R.id.checkBoxAdaptation, 89);
        sparseIntArray.put(R.id.checkBoxInvolvement, 90);
        sparseIntArray.put(R.id.checkBoxNone, 91);
        sparseIntArray.put(R.id.checkBoxOther, 92);
        sparseIntArray.put(R.id.otherElebroteSection, 93);
        sparseIntArray.put(R.id.editTextFeedbackElaborate, 94);
        sparseIntArray.put(R.id.editTextRemarks, 95);
        sparseIntArray.put(R.id.layoutNoneFBsection, 96);
        sparseIntArray.put(R.id.radioGroupFeedbackCommunicated, 97);
        sparseIntArray.put(R.id.radioYesFeedbackCommunicated, 98);
        sparseIntArray.put(R.id.radioNoFeedbackCommunicated, 99);
        sparseIntArray.put(R.id.radioGroupEnvironmentSafe, 100);
        sparseIntArray.put(R.id.radioYesEnvironmentSafe, 101);
        sparseIntArray.put(R.id.radioNoEnvironmentSafe, 102);
        sparseIntArray.put(R.id.oberverLayout, 103);
        sparseIntArray.put(R.id.editTextObserverName, 104);
        sparseIntArray.put(R.id.editTextObserverDesignation, 105);
        sparseIntArray.put(R.id.editTextObserverID, 106);
        sparseIntArray.put(R.id.editTextObserverPhone, 107);
        // Slot 108 is the highest, which is why the public constructor asks mapBindings for 109
        // slots; a new entry must raise that count and be placed in the super call.
        sparseIntArray.put(R.id.btnSubmit, 108);
    }

    /**
     * There are no expressions to evaluate, so running the bindings only clears the dirty flags;
     * afterwards hasPendingBindings returns false until invalidateAll runs again.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * True while any flag bit is set, for example right after construction, when the flags hold 2.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Only variable id 9 is known to this layout. For example, setVariable(9, Boolean.TRUE)
     * returns true and leaves the flags alone, so no rebind follows, while setVariable(4, x)
     * returns false and tells the caller the id is not used here.
     */
    @Override
    public final boolean setVariable(int i, Object obj) {
        if (9 != i) {
            return false;
        }
        // The Boolean variable is accepted but not used by this layout
        Boolean value = (Boolean) obj;
        // Reached only after the cast succeeds; a non-Boolean obj throws ClassCastException first,
        // while null passes the cast.
        return true;
    }

    /**
     * mapBindings walks the view tree under root, puts each view whose ID is in sViewsWithIds at
     * its slot and the root at slot 0, and returns the array the private constructor consumes.
     */
    public ActivitySqmfrequestBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 109 is the slot count, that is the highest slot 108 plus the root, and null means no
        // included layouts are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 109, null, sViewsWithIds));
    }

    /**
     * Slots whose view was not found in the tree stay null, and a null passes each cast unchanged.
     */
    private ActivitySqmfrequestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go by position in the order ActivitySqmfrequestBinding expects, not slot order. Each
        // cast must match the view at that slot, for example slot 108 is the MaterialButton and
        // slot 40 is the LinearLayout checkBoxGroup. A mismatch throws ClassCastException here.
        super(bindingComponent, root, (CheckBox) bindings[22], (CheckBox) bindings[25], (MaterialButton) bindings[108], (CheckBox) bindings[89], (CheckBox) bindings[81], (CheckBox) bindings[85], (CheckBox) bindings[86], (CheckBox) bindings[82], (CheckBox) bindings[87], (LinearLayout) bindings[40], (CheckBox) bindings[90], (CheckBox) bindings[88], (CheckBox) bindings[84], (CheckBox) bindings[91], (CheckBox) bindings[92], (CheckBox) bindings[80], (CheckBox) bindings[83], (CheckBox) bindings[41], (CheckBox) bindings[42], (CheckBox) bindings[43], (CheckBox) bindings[44], (EditText) bindings[35], (EditText) bindings[37], (EditText) bindings[38], (EditText) bindings[39], (EditText) bindings[94], (EditText) bindings[105], (EditText) bindings[106], (EditText) bindings[104], (EditText) bindings[107], (EditText) bindings[28], (EditText) bindings[95], (EditText) bindings[34], (EditText) bindings[9], (EditText) bindings[7], (LinearLayout) bindings[26], (CheckBox) bindings[23], (LinearLayout) bindings[79], (RadioButton) bindings[15], (LinearLayout) bindings[29], (ImageView) bindings[2], (ImageView) bindings[3], (CheckBox) bindings[20], (LinearLayout) bindings[96], (CheckBox) bindings[21], (LinearLayout) bindings[55], (LinearLayout) bindings[45], (LinearLayout) bindings[36], (LinearLayout) bindings[93], (LinearLayout) bindings[17], (RadioButton) bindings[16], (RadioGroup) bindings[72], (RadioGroup) bindings[100], (RadioGroup) bindings[52], (RadioGroup) bindings[97], (RadioGroup) bindings[49], (RadioGroup) bindings[31], (RadioGroup) bindings[75], (RadioGroup) bindings[62], (RadioGroup) bindings[46], (RadioGroup) bindings[56], (RadioGroup) bindings[66], (LinearLayout) bindings[61], (LinearLayout) bindings[65], (CheckBox) bindings[18], (RadioGroup) bindings[14], (Spinner) bindings[5], (Spinner) bindings[30], (Spinner) bindings[4], (Spinner) bindings[6], (Spinner) bindings[10], (Spinner) bindings[8], (CheckBox) bindings[24], (LinearLayout) bindings[71], (RadioGroup) bindings[11], (CheckBox) bindings[19]);
        // Sets every bit first; invalidateAll below then replaces the value with 2, so
        // construction ends with exactly one pending bit.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so code holding only the view
        // can find it by that tag.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and schedules the first rebind; until executeBindings runs,
        // hasPendingBindings returns true.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 2 rather than adding a bit, which drops any other bit, then asks
     * ViewDataBinding to schedule a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Called after the lock is released; the rebind it requests runs executeBindings, which
        // sets the flags back to 0.
        requestRebind();
    }

    /**
     * No observable fields or objects are registered, so every change notice is ignored, and
     * returning false requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
