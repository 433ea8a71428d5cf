/*
 * Holds typed references to the views of the session home layout, so callers reach each widget
 * without looking it up by id. An instance comes from inflate, which inflates
 * R.layout.activity_session_home through ViewDataBinding.inflateInternal with the default binding
 * component. The concrete subclass then passes every view to the constructor, which only stores
 * them. The class declares no bound variables, so no rebinding logic lives here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.fenvetro.worksschememonitoring.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActivitySessionHomeBinding extends ViewDataBinding {
  /**
   * Set to 0 by the static block below; nothing else in this class reads it.
   */
  public static final int NONE;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final EditText editText3;

  @NonNull
  public final EditText editText4;

  @NonNull
  public final EditText editText5;

  @NonNull
  public final EditText editText6;

  @NonNull
  public final EditText editText7;

  @NonNull
  public final EditText editText8;

  @NonNull
  public final EditText editText9;

  @NonNull
  public final EditText editText10;

  @NonNull
  public final EditText editText11;

  @NonNull
  public final ExpandableListView listView;

  @NonNull
  public final ImageView imageViewFirst;

  @NonNull
  public final ImageView imageViewSecond;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final Spinner spinner2;

  @NonNull
  public final Spinner spinner3;

  @NonNull
  public final TextView textViewFirst;

  @NonNull
  public final TextView textViewSecond;

  static {
    NONE = 0;
  }

  /**
   * Every view argument is kept as-is in the final field of the same name, so a field can only be
   * as non-null as the view the subclass passes in.
   */
  public ActivitySessionHomeBinding(Object _bindingComponent, View _root,
      MaterialButton button, CheckBox checkBox, EditText editText1, EditText editText2,
      EditText editText3, EditText editText4, EditText editText5, EditText editText6,
      EditText editText7, EditText editText8, EditText editText9, EditText editText10,
      EditText editText11, ExpandableListView listView, ImageView imageViewFirst,
      ImageView imageViewSecond, LinearLayout layout, Spinner spinner1, Spinner spinner2,
      Spinner spinner3, TextView textViewFirst, TextView textViewSecond) {
    // The third argument is the count of observable local fields. It is 0 because this layout
    // binds nothing observable.
    super((Object) _bindingComponent, (View) _root, 0);
    this.button = button;
    this.checkBox = checkBox;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.editText4 = editText4;
    this.editText5 = editText5;
    this.editText6 = editText6;
    this.editText7 = editText7;
    this.editText8 = editText8;
    this.editText9 = editText9;
    this.editText10 = editText10;
    this.editText11 = editText11;
    this.listView = listView;
    this.imageViewFirst = imageViewFirst;
    this.imageViewSecond = imageViewSecond;
    this.layout = layout;
    this.spinner1 = spinner1;
    this.spinner2 = spinner2;
    this.spinner3 = spinner3;
    this.textViewFirst = textViewFirst;
    this.textViewSecond = textViewSecond;
  }

  /**
   * Inflates without a parent and with attachToRoot false, so the caller must add the returned
   * binding's root view to a window or parent itself.
   */
  public static ActivitySessionHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If root is given while attachToRoot is false, root only supplies layout parameters for the
   * inflated view, as with LayoutInflater.inflate.
   */
  public static ActivitySessionHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_session_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
