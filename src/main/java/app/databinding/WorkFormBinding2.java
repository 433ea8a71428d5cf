/*
 * Abstract binding for a form that holds sixteen views: six AppCompatEditText inputs, six
 * SmartMaterialSpinner spinners and four TextViews. A subclass constructor passes them in, and
 * they are stored as final fields. The class observes no fields and leaves the enabled variable to
 * a subclass through setEnabled.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;

public abstract class WorkFormBinding2 extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText firstInput;
  @NonNull
  public final AppCompatEditText secondInput;
  @NonNull
  public final AppCompatEditText thirdInput;
  @NonNull
  public final AppCompatEditText fourthInput;
  @NonNull
  public final AppCompatEditText fifthInput;
  @NonNull
  public final AppCompatEditText sixthInput;
  @NonNull
  public final SmartMaterialSpinner spinnerFirst;
  @NonNull
  public final SmartMaterialSpinner spinnerSecond;
  @NonNull
  public final SmartMaterialSpinner spinnerThird;
  @NonNull
  public final SmartMaterialSpinner spinnerFourth;
  @NonNull
  public final SmartMaterialSpinner spinnerFifth;
  @NonNull
  public final SmartMaterialSpinner spinnerSixth;
  @NonNull
  public final TextView textViewFirst;
  @NonNull
  public final TextView textViewSecond;
  @NonNull
  public final TextView textViewThird;
  @NonNull
  public final TextView textViewFourth;
  /**
   * Enabled value for subclasses; this class never assigns it, so it starts as null.
   */
  public Boolean mEnabled;

  public WorkFormBinding2(Object _bindingComponent, View _root,
      AppCompatEditText firstInput, AppCompatEditText secondInput, AppCompatEditText thirdInput,
      AppCompatEditText fourthInput, AppCompatEditText fifthInput, AppCompatEditText sixthInput,
      SmartMaterialSpinner spinnerFirst, SmartMaterialSpinner spinnerSecond,
      SmartMaterialSpinner spinnerThird, SmartMaterialSpinner spinnerFourth,
      SmartMaterialSpinner spinnerFifth, SmartMaterialSpinner spinnerSixth, TextView textViewFirst,
      TextView textViewSecond, TextView textViewThird, TextView textViewFourth) {
    // Zero local fields: nothing in this base class is observed for changes.
    super(_bindingComponent, _root, 0);
    // Each view is stored exactly as given; the @NonNull annotations mark that callers must pass
    // real views.
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.fifthInput = fifthInput;
    this.sixthInput = sixthInput;
    this.spinnerFirst = spinnerFirst;
    this.spinnerSecond = spinnerSecond;
    this.spinnerThird = spinnerThird;
    this.spinnerFourth = spinnerFourth;
    this.spinnerFifth = spinnerFifth;
    this.spinnerSixth = spinnerSixth;
    this.textViewFirst = textViewFirst;
    this.textViewSecond = textViewSecond;
    this.textViewThird = textViewThird;
    this.textViewFourth = textViewFourth;
  }

  /**
   * Takes a nullable Boolean, so implementations must handle null as well as true and false.
   */
  public abstract void setEnabled(@Nullable Boolean Enabled);
}
