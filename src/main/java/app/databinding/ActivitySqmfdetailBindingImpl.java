/*
 * Builds a view-only binding: the constructor asks ViewDataBinding.mapBindings to fill a 75-slot
 * array using the VIEW_ID_INDEX table, casts the slots to their widget types and passes them to
 * the base constructor, then registers itself on the root view and marks itself dirty. After that
 * only the dirty flag changes. invalidateAll sets it to 2 and asks for a rebind, executeBindings
 * clears it without touching any view, and hasPendingBindings reports whether it is nonzero.
 * setVariable claims variable id 9 and no other, and onFieldChange always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the hostel inspection form. It binds no data, so its only work is locating views
 * once and handing them to ActivitySqmfdetailBinding.
 */
public final class ActivitySqmfdetailBindingImpl extends ActivitySqmfdetailBinding {

    /**
     * Maps each layout view id to its slot in the array that mapBindings fills. Slots 1 to 74 are
     * listed here, and slot 0 holds the root, which the constructor casts to ConstraintLayout.
     * Each slot number must appear once, stay below the array size of 75, and match the index the
     * private constructor reads for that view. For example, editTextObserverPhone is slot 74, the
     * last index of a 75-slot array.
     */
    public static final SparseIntArray VIEW_ID_INDEX;
    static {
        VIEW_ID_INDEX = new SparseIntArray();
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.header, 1);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.imgback, 2);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.edtdistric, 3);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.edtblock, 4);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.edthostelname, 5);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.edtboysgirls, 6);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.edtDate, 7);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.edtSessionCodes, 8);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.edtVisit, 9);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.edtconducted, 10);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.postponeReasonLayout, 11);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.schedulingConflictsCheckBox, 12);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.weatherIssuesCheckBox, 13);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.insufficientResourcesCheckBox, 14);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.lowAttendanceCheckBox, 15);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.administrativeDecisionsCheckBox, 16);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.examPreparationCheckBox, 17);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.staffAbsenceCheckBox, 18);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.anyOtherCheckBox, 19);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.edtotherreason, 20);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.textViewOtherExplain, 21);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.editTextOtherExplain, 22);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.heldsectionLayout, 23);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.edtClass, 24);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.edtLocation, 25);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.editTotalStudents, 26);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.editAttendedStudents, 27);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.onSelectHotelTypeLayout, 28);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.editBoysAttended, 29);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.editGirlsAttended, 30);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.editSessionDuration, 31);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.checkBoxGroup, 32);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.checkDiscussion, 33);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.checkMainActivity, 34);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.checkSBT, 35);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.checkSummary, 36);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.mainActivityLayout, 37);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.edtMianUnderstood, 38);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.edtMainGenderInclusive, 39);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.edtMainEqualParticipation, 40);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.maenthusiasticLayout, 41);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.edtenthusiastic, 42);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.sbtLayout, 43);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.edtSBTQuestionsEncouraged, 44);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.sbtrespondedLayout, 45);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.edtsbtresponded, 46);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.summaryActivityLayout, 47);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.edtsummaryEncouraged, 48);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.edtsummaryMagicSheet, 49);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.feedbackLayout, 50);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.checkBoxPreparation, 51);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.checkBoxCommunication, 52);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.checkBoxExplanation, 53);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.checkBoxUnderstanding, 54);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.checkBoxMovement, 55);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.checkBoxCompletion, 56);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.checkBoxEncouragement, 57);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.checkBoxGenderInclusivity, 58);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.checkBoxMagicSheet, 59);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.checkBoxAdaptation, 60);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.checkBoxInvolvement, 61);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.checkBoxNone, 62);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.checkBoxOther, 63);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.otherElebroteSection, 64);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.editTextFeedbackElaborate, 65);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.editTextRemarks, 66);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.layoutNoneFBsection, 67);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.edtFBNoneCommunicated, 68);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.edtFBNoneEnvironment, 69);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.oberverLayout, 70);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.editTextObserverName, 71);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.editTextObserverDesignation, 72);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.editTextObserverID, 73);
        VIEW_ID_INDEX.put(
                com.fenvetro.worksschememonitoring.R.id.editTextObserverPhone, 74);
    }

    /**
     * Starts with all bits set, but the constructor's call to invalidateAll replaces it with 2
     * before the binding is used. Every method here that reads or writes it holds this object's
     * monitor.
     */
    public long dirtyFlags = -1L;

    /**
     * mapBindings searches the view tree under root and returns the array that the private
     * constructor unpacks. The slot count of 75 is one more than the highest index in
     * VIEW_ID_INDEX.
     */
    public ActivitySqmfdetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 75, null, VIEW_ID_INDEX));
    }

    // hands the mapped views to the base binding in the order of its constructor
    private ActivitySqmfdetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must point at a view of the type its cast names; a slot holding another
        // widget class throws ClassCastException during construction. As a check, the first
        // argument reads slot 16, which VIEW_ID_INDEX assigns to administrativeDecisionsCheckBox,
        // and the last reads slot 13, assigned to weatherIssuesCheckBox.
        super(bindingComponent, root,
                (CheckBox) bindings[16], (CheckBox) bindings[19], (CheckBox) bindings[60],
                (CheckBox) bindings[52], (CheckBox) bindings[56], (CheckBox) bindings[57],
                (CheckBox) bindings[53], (CheckBox) bindings[58], (CheckBox) bindings[61],
                (CheckBox) bindings[59], (CheckBox) bindings[55], (CheckBox) bindings[62],
                (CheckBox) bindings[63], (CheckBox) bindings[51], (CheckBox) bindings[54],
                (CheckBox) bindings[33], (CheckBox) bindings[34], (CheckBox) bindings[35],
                (CheckBox) bindings[36],
                (EditText) bindings[27], (EditText) bindings[31], (EditText) bindings[65],
                (EditText) bindings[72], (EditText) bindings[73], (EditText) bindings[71],
                (EditText) bindings[74], (EditText) bindings[22], (EditText) bindings[66],
                (EditText) bindings[26], (EditText) bindings[24], (EditText) bindings[7],
                (TextView) bindings[68], (TextView) bindings[69], (TextView) bindings[25],
                (TextView) bindings[40], (TextView) bindings[39], (TextView) bindings[38],
                (TextView) bindings[44],
                (EditText) bindings[8], (TextView) bindings[9], (EditText) bindings[4],
                (EditText) bindings[6], (TextView) bindings[10], (EditText) bindings[3],
                (TextView) bindings[42], (EditText) bindings[5], (LinearLayout) bindings[20],
                (TextView) bindings[46], (TextView) bindings[48], (TextView) bindings[49],
                (CheckBox) bindings[17], (LinearLayout) bindings[23], (ImageView) bindings[2],
                (CheckBox) bindings[14], (LinearLayout) bindings[67], (CheckBox) bindings[15],
                (LinearLayout) bindings[41], (LinearLayout) bindings[37], (LinearLayout) bindings[28],
                (LinearLayout) bindings[64], (LinearLayout) bindings[11], (LinearLayout) bindings[43],
                (LinearLayout) bindings[45], (CheckBox) bindings[12], (CheckBox) bindings[18],
                (LinearLayout) bindings[47], (CheckBox) bindings[13]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the data binding library
        // can find the existing binding for this root instead of creating another.
        root.setTag(com.fenvetro.worksschememonitoring.R.id.dataBinding, this);
        // Leaves the flag nonzero, so hasPendingBindings is true and a rebind is requested, even
        // though that pass only clears the flag.
        invalidateAll();
    }

    /**
     * Takes the lock before writing so it cannot interleave with invalidateAll. With nothing to
     * bind, clearing the flag is the whole pass; afterwards hasPendingBindings returns false until
     * the next invalidateAll.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Reads the flag under the same lock that executeBindings and invalidateAll use, so it sees
     * their latest write.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites the flag with 2 rather than adding bits, because setVariable sets no bits in this
     * class. requestRebind is called after the lock is released.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Returns true for id 9 even though the value is not kept, so the caller sees the variable as
     * accepted. A non-Boolean value throws ClassCastException from the cast, while null passes.
     * Every other id returns false and changes nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            // the value is only type-checked; this layout does not bind it
            Boolean ignored = (Boolean) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * This class registers no observable fields, so it returns false for any field id.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
