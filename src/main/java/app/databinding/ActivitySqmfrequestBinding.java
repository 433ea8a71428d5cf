/*
 * Holds references to the views of the activity_sqmfrequest layout, mixing check boxes, text
 * inputs, radio groups and buttons, spinners, images, a MaterialButton and LinearLayout sections.
 * The constructor copies each positional argument into a public final field and tells the base
 * class it tracks no observable fields. The two static inflate methods are the way in, and the
 * one-argument form calls the three-argument form with no parent. No method reads or changes view
 * state, so selections and text are left to the callers that use these fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.fenvetro.worksschememonitoring.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base class holding every view of the form. Subclasses pass the views in positionally.
 */
public abstract class ActivitySqmfrequestBinding extends ViewDataBinding {
    /**
     * This constant is not passed to the super constructor, which receives a literal 0.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Fields are final and set once in the constructor. A null argument is stored as is, with no
     * check.
     */
    public final CheckBox administrativeDecisionsCheckBox;
    public final CheckBox anyOtherCheckBox;
    /**
     * The only MaterialButton parameter, so a view of another type in its position fails to
     * compile; MaterialButton extends Button, so click listeners attach as on any button.
     */
    public final MaterialButton buttonK;
    public final CheckBox checkBoxAdaptation;
    public final CheckBox checkBoxCommunication;
    public final CheckBox checkBoxCompletion;
    public final CheckBox checkBoxEncouragement;
    public final CheckBox checkBoxExplanation;
    public final CheckBox checkBoxGenderInclusivity;

    /**
     * Declared as a LinearLayout, not a CheckBox, though it sits among check boxes; isChecked and
     * the other CheckBox calls are not available on it.
     */
    public final LinearLayout checkBoxGroup;
    public final CheckBox checkBoxInvolvement;
    public final CheckBox checkBoxMagicSheet;
    public final CheckBox checkBoxMovement;
    public final CheckBox checkBoxNone;
    public final CheckBox checkBoxOther;
    public final CheckBox checkBoxPreparation;
    public final CheckBox checkBoxUnderstanding;
    public final CheckBox checkDiscussion;
    public final CheckBox checkMainActivity;
    public final CheckBox checkSBT;
    public final CheckBox checkSummary;
    /**
     * Text inputs; EditText.getText() returns the live Editable, so call toString() to keep a
     * value that a later edit must not change.
     */
    public final EditText editAttendedStudents;
    public final EditText editBoysAttended;
    public final EditText editGirlsAttended;
    public final EditText editSessionDuration;
    public final EditText editTextFeedbackElaborate;
    public final EditText editTextObserverDesignation;
    public final EditText editTextObserverID;
    /**
     * These names are used as they stand; the position in the parameter list, not the name,
     * decides which view lands here.
     */
    public final EditText editTextK0;
    public final EditText editTextL0;
    public final EditText editTextOtherExplain;
    public final EditText editTextRemarks;
    /**
     * editTotalStudents comes before editTextP0 and editTextQ0 in both the fields and the
     * parameters, so the order is not strict name order and positions must be matched exactly.
     */
    public final EditText editTotalStudents;
    public final EditText editTextP0;
    public final EditText editTextQ0;
    /**
     * Another LinearLayout among inputs and check boxes; whatever is passed in this position must
     * be a LinearLayout or one of its subclasses.
     */
    public final LinearLayout edtotherreason;
    public final CheckBox examPreparationCheckBox;
    public final LinearLayout feedbackLayout;
    /**
     * The two RadioButton parameters share a type, so swapping heldRadioButton and
     * postponedRadioButton at a call compiles and goes unnoticed.
     */
    public final RadioButton heldRadioButton;
    public final LinearLayout heldsectionLayout;
    /**
     * Two ImageView fields; as with the other shared types, only their order in the list tells
     * them apart.
     */
    public final ImageView imageViewW0;
    public final ImageView imageViewX0;
    /**
     * These check boxes are spread through the list rather than grouped; this class links none of
     * them, so each reports only its own isChecked() state.
     */
    public final CheckBox insufficientResourcesCheckBox;
    public final LinearLayout layoutNoneFBsection;
    public final CheckBox lowAttendanceCheckBox;
    public final LinearLayout maenthusiasticLayout;
    public final LinearLayout mainActivityLayout;
    public final LinearLayout onSelectHotelTypeLayout;
    public final LinearLayout otherElebroteSection;
    /**
     * Layout sections; setting one to View.GONE hides every view inside it as well.
     */
    public final LinearLayout postponeReasonLayout;
    /**
     * RadioButton, RadioGroup and Spinner views are stored only. This class reads no selection
     * from them.
     */
    public final RadioButton postponedRadioButton;
    /**
     * RadioGroup.getCheckedRadioButtonId() returns -1 while no button in the group is checked, so
     * a caller reading these groups has to handle that value.
     */
    public final RadioGroup radioGroupEncouragedSummary;
    public final RadioGroup radioGroupEnvironmentSafe;
    public final RadioGroup radioGroupEqualParticipation;
    public final RadioGroup radioGroupFeedbackCommunicated;
    public final RadioGroup radioGroupGenderInclusive;
    public final RadioGroup radioGroupLocation;
    public final RadioGroup radioGroupMagicSheet;
    public final RadioGroup radioGroupSBT;
    public final RadioGroup radioGroupUnderstanding;
    public final RadioGroup radioGroupenthusiastic;
    public final RadioGroup radioGroupsbtresponded;
    public final LinearLayout sbtLayout;
    public final LinearLayout sbtrespondedLayout;
    public final CheckBox schedulingConflictsCheckBox;
    /**
     * sessionConductedRadioGroup and visitTypeRadioGroup are RadioGroups without the radioGroup
     * prefix, so a search by that prefix misses them.
     */
    public final RadioGroup sessionConductedRadioGroup;
    /**
     * Spinner.getSelectedItem() returns null when nothing is selected, for example while the
     * adapter is unset or empty, so a value read from these needs a null check.
     */
    public final Spinner spinnerBlock;
    public final Spinner spinnerClass;
    public final Spinner spinnerY0;
    public final Spinner spinnerHostel;
    public final Spinner spinnerA1;
    public final Spinner spinnerB1;
    public final CheckBox staffAbsenceCheckBox;
    public final LinearLayout summaryActivityLayout;
    public final RadioGroup visitTypeRadioGroup;
    /**
     * Last field and last constructor parameter; adding a view means extending the field list, the
     * parameter list and the assignments together.
     */
    public final CheckBox weatherIssuesCheckBox;

    /**
     * Many parameters share a type, so swapping two checkboxes or two edit texts still compiles
     * and silently wires the wrong view. Keep the argument order in step with each subclass's
     * call.
     */
    public ActivitySqmfrequestBinding(Object _bindingComponent, View _root, CheckBox administrativeDecisionsCheckBox, CheckBox anyOtherCheckBox, MaterialButton buttonK, CheckBox checkBoxAdaptation, CheckBox checkBoxCommunication, CheckBox checkBoxCompletion, CheckBox checkBoxEncouragement, CheckBox checkBoxExplanation, CheckBox checkBoxGenderInclusivity, LinearLayout checkBoxGroup, CheckBox checkBoxInvolvement, CheckBox checkBoxMagicSheet, CheckBox checkBoxMovement, CheckBox checkBoxNone, CheckBox checkBoxOther, CheckBox checkBoxPreparation, CheckBox checkBoxUnderstanding, CheckBox checkDiscussion, CheckBox checkMainActivity, CheckBox checkSBT, CheckBox checkSummary, EditText editAttendedStudents, EditText editBoysAttended, EditText editGirlsAttended, EditText editSessionDuration, EditText editTextFeedbackElaborate, EditText editTextObserverDesignation, EditText editTextObserverID, EditText editTextK0, EditText editTextL0, EditText editTextOtherExplain, EditText editTextRemarks, EditText editTotalStudents, EditText editTextP0, EditText editTextQ0, LinearLayout edtotherreason, CheckBox examPreparationCheckBox, LinearLayout feedbackLayout, RadioButton heldRadioButton, LinearLayout heldsectionLayout, ImageView imageViewW0, ImageView imageViewX0, CheckBox insufficientResourcesCheckBox, LinearLayout layoutNoneFBsection, CheckBox lowAttendanceCheckBox, LinearLayout maenthusiasticLayout, LinearLayout mainActivityLayout, LinearLayout onSelectHotelTypeLayout, LinearLayout otherElebroteSection, LinearLayout postponeReasonLayout, RadioButton postponedRadioButton, RadioGroup radioGroupEncouragedSummary, RadioGroup radioGroupEnvironmentSafe, RadioGroup radioGroupEqualParticipation, RadioGroup radioGroupFeedbackCommunicated, RadioGroup radioGroupGenderInclusive, RadioGroup radioGroupLocation, RadioGroup radioGroupMagicSheet, RadioGroup radioGroupSBT, RadioGroup radioGroupUnderstanding, RadioGroup radioGroupenthusiastic, RadioGroup radioGroupsbtresponded, LinearLayout sbtLayout, LinearLayout sbtrespondedLayout, CheckBox schedulingConflictsCheckBox, RadioGroup sessionConductedRadioGroup, Spinner spinnerBlock, Spinner spinnerClass, Spinner spinnerY0, Spinner spinnerHostel, Spinner spinnerA1, Spinner spinnerB1, CheckBox staffAbsenceCheckBox, LinearLayout summaryActivityLayout, RadioGroup visitTypeRadioGroup, CheckBox weatherIssuesCheckBox) {
        // 0 is the number of observable local fields this binding tracks, so none is tracked.
        super(_bindingComponent, _root, 0);
        // Each line runs after super and copies one parameter into the final field of the same
        // name; a dropped or doubled line fails compilation, but a swapped argument at the call
        // does not.
        this.administrativeDecisionsCheckBox = administrativeDecisionsCheckBox;
        this.anyOtherCheckBox = anyOtherCheckBox;
        this.buttonK = buttonK;
        this.checkBoxAdaptation = checkBoxAdaptation;
        this.checkBoxCommunication = checkBoxCommunication;
        this.checkBoxCompletion = checkBoxCompletion;
        this.checkBoxEncouragement = checkBoxEncouragement;
        this.checkBoxExplanation = checkBoxExplanation;
        this.checkBoxGenderInclusivity = checkBoxGenderInclusivity;
        // checkBoxGroup takes the tenth position, between two CheckBox parameters; passing a
        // CheckBox there fails to compile because a CheckBox is not a LinearLayout.
        this.checkBoxGroup = checkBoxGroup;
        this.checkBoxInvolvement = checkBoxInvolvement;
        this.checkBoxMagicSheet = checkBoxMagicSheet;
        this.checkBoxMovement = checkBoxMovement;
        this.checkBoxNone = checkBoxNone;
        this.checkBoxOther = checkBoxOther;
        this.checkBoxPreparation = checkBoxPreparation;
        this.checkBoxUnderstanding = checkBoxUnderstanding;
        this.checkDiscussion = checkDiscussion;
        this.checkMainActivity = checkMainActivity;
        this.checkSBT = checkSBT;
        this.checkSummary = checkSummary;
        this.editAttendedStudents = editAttendedStudents;
        this.editBoysAttended = editBoysAttended;
        this.editGirlsAttended = editGirlsAttended;
        this.editSessionDuration = editSessionDuration;
        this.editTextFeedbackElaborate = editTextFeedbackElaborate;
        this.editTextObserverDesignation = editTextObserverDesignation;
        this.editTextObserverID = editTextObserverID;
        this.editTextK0 = editTextK0;
        this.editTextL0 = editTextL0;
        this.editTextOtherExplain = editTextOtherExplain;
        this.editTextRemarks = editTextRemarks;
        this.editTotalStudents = editTotalStudents;
        this.editTextP0 = editTextP0;
        this.editTextQ0 = editTextQ0;
        this.edtotherreason = edtotherreason;
        this.examPreparationCheckBox = examPreparationCheckBox;
        this.feedbackLayout = feedbackLayout;
        this.heldRadioButton = heldRadioButton;
        this.heldsectionLayout = heldsectionLayout;
        this.imageViewW0 = imageViewW0;
        this.imageViewX0 = imageViewX0;
        this.insufficientResourcesCheckBox = insufficientResourcesCheckBox;
        this.layoutNoneFBsection = layoutNoneFBsection;
        this.lowAttendanceCheckBox = lowAttendanceCheckBox;
        this.maenthusiasticLayout = maenthusiasticLayout;
        this.mainActivityLayout = mainActivityLayout;
        this.onSelectHotelTypeLayout = onSelectHotelTypeLayout;
        this.otherElebroteSection = otherElebroteSection;
        this.postponeReasonLayout = postponeReasonLayout;
        this.postponedRadioButton = postponedRadioButton;
        this.radioGroupEncouragedSummary = radioGroupEncouragedSummary;
        this.radioGroupEnvironmentSafe = radioGroupEnvironmentSafe;
        this.radioGroupEqualParticipation = radioGroupEqualParticipation;
        this.radioGroupFeedbackCommunicated = radioGroupFeedbackCommunicated;
        this.radioGroupGenderInclusive = radioGroupGenderInclusive;
        this.radioGroupLocation = radioGroupLocation;
        this.radioGroupMagicSheet = radioGroupMagicSheet;
        this.radioGroupSBT = radioGroupSBT;
        this.radioGroupUnderstanding = radioGroupUnderstanding;
        this.radioGroupenthusiastic = radioGroupenthusiastic;
        this.radioGroupsbtresponded = radioGroupsbtresponded;
        this.sbtLayout = sbtLayout;
        this.sbtrespondedLayout = sbtrespondedLayout;
        this.schedulingConflictsCheckBox = schedulingConflictsCheckBox;
        this.sessionConductedRadioGroup = sessionConductedRadioGroup;
        this.spinnerBlock = spinnerBlock;
        this.spinnerClass = spinnerClass;
        this.spinnerY0 = spinnerY0;
        this.spinnerHostel = spinnerHostel;
        this.spinnerA1 = spinnerA1;
        this.spinnerB1 = spinnerB1;
        this.staffAbsenceCheckBox = staffAbsenceCheckBox;
        this.summaryActivityLayout = summaryActivityLayout;
        this.visitTypeRadioGroup = visitTypeRadioGroup;
        // After this last assignment the binding is complete; the constructor registers no
        // listeners and changes no view.
        this.weatherIssuesCheckBox = weatherIssuesCheckBox;
    }

    /**
     * Passes a null parent and attachToRoot false, so the inflated root view is detached and is
     * reached through getRoot() on the returned binding.
     */
    public static ActivitySqmfrequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySqmfrequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates R.layout.activity_sqmfrequest and returns its binding, using
        // whatever component DataBindingUtil.setDefaultComponent registered; when attachToRoot is
        // true and root is non-null, the new view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_sqmfrequest, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
