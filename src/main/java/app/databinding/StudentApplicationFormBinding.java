/*
 * Declares typed handles for the views of the student_application_form layout and the two entry
 * points that inflate it. Both inflate methods go through ViewDataBinding.inflateInternal with the
 * default binding component. StudentApplicationFormBindingImpl, the subclass shown here, builds an
 * instance by casting slots of its view map and passing them to this constructor. The constructor
 * keeps each of its 69 views in a final field, so callers reach them directly after inflation.
 * Fields and parameters stand in ASCII order of the layout ids they receive, not in the order of
 * the form.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.fenvetro.worksschememonitoring.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds the views of one form layout so callers reach them as fields instead of looking them up by
 * id. The class is abstract; a concrete subclass supplies the views.
 */
public abstract class StudentApplicationFormBinding extends ViewDataBinding {
  /**
   * Assigned in the static block rather than at the declaration, so this is not a compile-time
   * constant: other classes read its value, 0, at run time instead of inlining it.
   */
  public static final int NONE;

  /**
   * The Impl passes slot 50, R.id.ResultGroup. The ASCII sort puts uppercase before lowercase, so
   * this group leads the list, and the ordinals First to Fifth follow that sort rather than the
   * form.
   */
  @NonNull
  public final RadioGroup radioGroupFirst;

  /**
   * Holds slot 93, R.id.btnAdd.
   */
  @NonNull
  public final ExtendedFloatingActionButton fabFirst;

  /**
   * Holds slot 4, R.id.btnGet.
   */
  @NonNull
  public final ExtendedFloatingActionButton fabSecond;

  /**
   * Holds slot 97, R.id.btnSubmit.
   */
  @NonNull
  public final ExtendedFloatingActionButton fabThird;

  /**
   * Holds slot 29, R.id.disabledGroup.
   */
  @NonNull
  public final RadioGroup radioGroupSecond;

  /**
   * Holds slot 44, R.id.etAccNo; textInput1 to textInput30 follow the sorted ids from etAccNo to
   * etfile, so a number here does not tell where the input sits on screen.
   */
  @NonNull
  public final TextInputEditText textInput1;

  @NonNull
  public final TextInputEditText textInput2;

  @NonNull
  public final TextInputEditText textInput3;

  @NonNull
  public final TextInputEditText textInput4;

  @NonNull
  public final TextInputEditText textInput5;

  @NonNull
  public final TextInputEditText textInput6;

  @NonNull
  public final TextInputEditText textInput7;

  @NonNull
  public final TextInputEditText textInput8;

  @NonNull
  public final TextInputEditText textInput9;

  /**
   * Holds slot 40, R.id.etDistric.
   */
  @NonNull
  public final TextInputEditText textInput10;

  @NonNull
  public final TextInputEditText textInput11;

  @NonNull
  public final TextInputEditText textInput12;

  @NonNull
  public final TextInputEditText textInput13;

  @NonNull
  public final TextInputEditText textInput14;

  @NonNull
  public final TextInputEditText textInput15;

  @NonNull
  public final TextInputEditText textInput16;

  @NonNull
  public final TextInputEditText textInput17;

  /**
   * Holds slot 3, R.id.etJanAdhar.
   */
  @NonNull
  public final TextInputEditText textInput18;

  @NonNull
  public final TextInputEditText textInput19;

  @NonNull
  public final TextInputEditText textInput20;

  /**
   * Holds slot 6, R.id.etName.
   */
  @NonNull
  public final TextInputEditText textInput21;

  @NonNull
  public final TextInputEditText textInput22;

  @NonNull
  public final TextInputEditText textInput23;

  @NonNull
  public final TextInputEditText textInput24;

  @NonNull
  public final TextInputEditText textInput25;

  @NonNull
  public final TextInputEditText textInput26;

  @NonNull
  public final TextInputEditText textInput27;

  @NonNull
  public final TextInputEditText textInput28;

  @NonNull
  public final TextInputEditText textInput29;

  /**
   * Holds slot 60, R.id.etfile, which sorts after etVillage because lowercase f follows every
   * uppercase letter.
   */
  @NonNull
  public final TextInputEditText textInput30;

  /**
   * Holds slot 69, R.id.hostel2; layoutRow1 to layoutRow4 hold hostel2 to hostel5, slots 69, 75,
   * 81 and 87.
   */
  @NonNull
  public final LinearLayout layoutRow1;

  @NonNull
  public final LinearLayout layoutRow2;

  @NonNull
  public final LinearLayout layoutRow3;

  @NonNull
  public final LinearLayout layoutRow4;

  /**
   * The image sits between the fourth and fifth rows, both in the field list and in the
   * constructor parameters. Keep the two orders in step.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Holds slot 55, R.id.layMarks.
   */
  @NonNull
  public final LinearLayout layoutRow5;

  /**
   * Holds slot 53, R.id.laygrading, placed after layMarks because lowercase g sorts after
   * uppercase M.
   */
  @NonNull
  public final LinearLayout layoutRow6;

  /**
   * Holds slot 26, R.id.orphanGroup.
   */
  @NonNull
  public final RadioGroup radioGroupThird;

  /**
   * Holds slot 32, R.id.sahariyaGroup.
   */
  @NonNull
  public final RadioGroup radioGroupFourth;

  /**
   * Holds slot 67, R.id.spinnerBlock1; spinner1 to spinner5 are blocks 1 to 5, and spinner6 to
   * spinner10 are districts 1 to 5 (slots 66 to 90 in steps of six).
   */
  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final Spinner spinner2;

  @NonNull
  public final Spinner spinner3;

  @NonNull
  public final Spinner spinner4;

  @NonNull
  public final Spinner spinner5;

  @NonNull
  public final Spinner spinner6;

  @NonNull
  public final Spinner spinner7;

  @NonNull
  public final Spinner spinner8;

  @NonNull
  public final Spinner spinner9;

  @NonNull
  public final Spinner spinner10;

  /**
   * Holds slot 54, R.id.spinnerGrading.
   */
  @NonNull
  public final Spinner spinner11;

  /**
   * Holds slot 68, R.id.spinnerHostel1; spinner12 to spinner16 are hostels 1 to 5.
   */
  @NonNull
  public final Spinner spinner12;

  @NonNull
  public final Spinner spinner13;

  @NonNull
  public final Spinner spinner14;

  @NonNull
  public final Spinner spinner15;

  @NonNull
  public final Spinner spinner16;

  /**
   * Holds slot 65, R.id.spinnerHostelType1; spinner17 to spinner21 are hostel types 1 to 5.
   */
  @NonNull
  public final Spinner spinner17;

  @NonNull
  public final Spinner spinner18;

  @NonNull
  public final Spinner spinner19;

  @NonNull
  public final Spinner spinner20;

  @NonNull
  public final Spinner spinner21;

  /**
   * Holds slot 48, R.id.spinnerLastClass.
   */
  @NonNull
  public final Spinner spinner22;

  /**
   * Holds slot 62, R.id.spinnerNewClass.
   */
  @NonNull
  public final Spinner spinner23;

  /**
   * Holds slot 49, R.id.spinnerPassingYear.
   */
  @NonNull
  public final Spinner spinner24;

  /**
   * Holds slot 23, R.id.widowedGroup, the last id in the sort.
   */
  @NonNull
  public final RadioGroup radioGroupFifth;

  static {
    NONE = 0;
  }

  /**
   * Parameters are positional and many share a type, so swapping two text inputs or two spinners
   * still compiles but stores the wrong view. The order must match every caller argument by
   * argument: five leading controls, thirty text inputs, four rows, the image, two rows, two radio
   * groups, twenty-four spinners, then the last radio group.
   */
  public StudentApplicationFormBinding(Object _bindingComponent, View _root,
      RadioGroup radioGroupFirst, ExtendedFloatingActionButton fabFirst,
      ExtendedFloatingActionButton fabSecond, ExtendedFloatingActionButton fabThird,
      RadioGroup radioGroupSecond, TextInputEditText textInput1, TextInputEditText textInput2,
      TextInputEditText textInput3, TextInputEditText textInput4, TextInputEditText textInput5,
      TextInputEditText textInput6, TextInputEditText textInput7, TextInputEditText textInput8,
      TextInputEditText textInput9, TextInputEditText textInput10, TextInputEditText textInput11,
      TextInputEditText textInput12, TextInputEditText textInput13, TextInputEditText textInput14,
      TextInputEditText textInput15, TextInputEditText textInput16, TextInputEditText textInput17,
      TextInputEditText textInput18, TextInputEditText textInput19, TextInputEditText textInput20,
      TextInputEditText textInput21, TextInputEditText textInput22, TextInputEditText textInput23,
      TextInputEditText textInput24, TextInputEditText textInput25, TextInputEditText textInput26,
      TextInputEditText textInput27, TextInputEditText textInput28, TextInputEditText textInput29,
      TextInputEditText textInput30, LinearLayout layoutRow1, LinearLayout layoutRow2,
      LinearLayout layoutRow3, LinearLayout layoutRow4, ImageView imageView,
      LinearLayout layoutRow5, LinearLayout layoutRow6, RadioGroup radioGroupThird,
      RadioGroup radioGroupFourth, Spinner spinner1, Spinner spinner2, Spinner spinner3,
      Spinner spinner4, Spinner spinner5, Spinner spinner6, Spinner spinner7, Spinner spinner8,
      Spinner spinner9, Spinner spinner10, Spinner spinner11, Spinner spinner12, Spinner spinner13,
      Spinner spinner14, Spinner spinner15, Spinner spinner16, Spinner spinner17, Spinner spinner18,
      Spinner spinner19, Spinner spinner20, Spinner spinner21, Spinner spinner22, Spinner spinner23,
      Spinner spinner24, RadioGroup radioGroupFifth) {
    // The third argument is the number of observable local fields this binding tracks. 0 means no
    // variable is watched through a listener.
    super((Object) _bindingComponent, (View) _root, 0);
    // The base constructor has already run, so nothing it calls may read these fields; they are
    // still null at that point.
    this.radioGroupFirst = radioGroupFirst;
    // The @NonNull marks are annotations only; nothing here checks the arguments, so a null from
    // the caller is stored as is.
    this.fabFirst = fabFirst;
    this.fabSecond = fabSecond;
    this.fabThird = fabThird;
    this.radioGroupSecond = radioGroupSecond;
    this.textInput1 = textInput1;
    this.textInput2 = textInput2;
    this.textInput3 = textInput3;
    this.textInput4 = textInput4;
    this.textInput5 = textInput5;
    this.textInput6 = textInput6;
    this.textInput7 = textInput7;
    this.textInput8 = textInput8;
    this.textInput9 = textInput9;
    this.textInput10 = textInput10;
    this.textInput11 = textInput11;
    this.textInput12 = textInput12;
    this.textInput13 = textInput13;
    this.textInput14 = textInput14;
    this.textInput15 = textInput15;
    this.textInput16 = textInput16;
    this.textInput17 = textInput17;
    this.textInput18 = textInput18;
    this.textInput19 = textInput19;
    this.textInput20 = textInput20;
    this.textInput21 = textInput21;
    this.textInput22 = textInput22;
    this.textInput23 = textInput23;
    this.textInput24 = textInput24;
    this.textInput25 = textInput25;
    this.textInput26 = textInput26;
    this.textInput27 = textInput27;
    this.textInput28 = textInput28;
    this.textInput29 = textInput29;
    this.textInput30 = textInput30;
    this.layoutRow1 = layoutRow1;
    this.layoutRow2 = layoutRow2;
    this.layoutRow3 = layoutRow3;
    this.layoutRow4 = layoutRow4;
    this.imageView = imageView;
    this.layoutRow5 = layoutRow5;
    this.layoutRow6 = layoutRow6;
    this.radioGroupThird = radioGroupThird;
    this.radioGroupFourth = radioGroupFourth;
    this.spinner1 = spinner1;
    this.spinner2 = spinner2;
    this.spinner3 = spinner3;
    this.spinner4 = spinner4;
    this.spinner5 = spinner5;
    this.spinner6 = spinner6;
    this.spinner7 = spinner7;
    this.spinner8 = spinner8;
    this.spinner9 = spinner9;
    this.spinner10 = spinner10;
    this.spinner11 = spinner11;
    this.spinner12 = spinner12;
    this.spinner13 = spinner13;
    this.spinner14 = spinner14;
    this.spinner15 = spinner15;
    this.spinner16 = spinner16;
    this.spinner17 = spinner17;
    this.spinner18 = spinner18;
    this.spinner19 = spinner19;
    this.spinner20 = spinner20;
    this.spinner21 = spinner21;
    this.spinner22 = spinner22;
    this.spinner23 = spinner23;
    this.spinner24 = spinner24;
    this.radioGroupFifth = radioGroupFifth;
  }

  /**
   * Passes no parent and false, so the returned root is attached nowhere and gets no layout params
   * from a parent; the caller must add the root to a window or container itself.
   */
  public static StudentApplicationFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StudentApplicationFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; the default component from
    // DataBindingUtil is what later reaches the Impl constructor as its bindingComponent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.student_application_form, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
