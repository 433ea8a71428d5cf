/*
 * Holds direct references to the views of the activity_sqmfdetail layout as public final fields,
 * so callers reach each view without looking it up. ActivitySqmfdetailBindingImpl is the concrete
 * subclass: it maps the layout's ids to array slots, casts each slot and passes the views to this
 * constructor, which only stores them. The two static inflate methods are the entry points; the
 * shorter one delegates to the longer, which asks the data binding library to inflate the layout
 * and build the binding. No method here changes a field once the constructor has finished.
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
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for a large form of check boxes, inputs, labels and containers. Each constructor
 * argument is stored in the field of the same name.
 */
public abstract class ActivitySqmfdetailBinding extends ViewDataBinding {
    /**
     * This is always 0, set once in the static block.
     */
    public static final int DEFAULT_VALUE;
    /**
     * Filled from the first nineteen view arguments. For example, ActivitySqmfdetailBindingImpl
     * passes bindings[16] first, and its VIEW_ID_INDEX maps R.id.administrativeDecisionsCheckBox
     * to slot 16, so that check box is what optionBox1 holds.
     */
    public final CheckBox optionBox1;
    public final CheckBox optionBox2;
    public final CheckBox optionBox3;
    public final CheckBox optionBox4;
    public final CheckBox optionBox5;
    public final CheckBox optionBox6;
    public final CheckBox optionBox7;
    public final CheckBox optionBox8;
    public final CheckBox optionBox9;
    public final CheckBox optionBox10;
    public final CheckBox optionBox11;
    public final CheckBox optionBox12;
    public final CheckBox optionBox13;
    public final CheckBox optionBox14;
    public final CheckBox optionBox15;
    public final CheckBox optionBox16;
    public final CheckBox optionBox17;
    public final CheckBox optionBox18;
    public final CheckBox optionBox19;
    /**
     * The Impl passes bindings[27] here, the slot of R.id.editAttendedStudents, so the numbers in
     * these names do not follow slot order.
     */
    public final EditText inputField1;
    public final EditText inputField2;
    public final EditText inputField3;
    public final EditText inputField4;
    public final EditText inputField5;
    public final EditText inputField6;
    public final EditText inputField7;
    public final EditText inputField8;
    public final EditText inputField9;
    public final EditText inputField10;
    public final EditText inputField11;
    public final EditText inputField12;
    /**
     * Typed TextView, so any TextView subclass fits here; the Impl's first label is bindings[68],
     * the slot of R.id.edtFBNoneCommunicated, cast to TextView.
     */
    public final TextView labelText1;
    public final TextView labelText2;
    public final TextView labelText3;
    public final TextView labelText4;
    public final TextView labelText5;
    public final TextView labelText6;
    public final TextView labelText7;
    /**
     * The Impl passes bindings[8], the slot of R.id.edtSessionCodes, for inputField13, and
     * bindings[9], the slot of R.id.edtVisit, for the labelText8 that follows.
     */
    public final EditText inputField13;
    public final TextView labelText8;
    public final EditText inputField14;
    public final EditText inputField15;
    public final TextView labelText9;
    public final EditText inputField16;
    public final TextView labelText10;
    public final EditText inputField17;
    /**
     * A LinearLayout that holds other views; the Impl fills container1 from bindings[20], the slot
     * of R.id.edtotherreason, so it is a layout and not an input.
     */
    public final LinearLayout container1;
    public final TextView labelText11;
    public final TextView labelText12;
    public final TextView labelText13;
    public final CheckBox optionBox20;
    public final LinearLayout container2;
    /**
     * The only ImageView parameter, so a view that is not an ImageView in this position fails to
     * compile; the Impl passes bindings[2], the slot of R.id.imgback.
     */
    public final ImageView iconImage;
    public final CheckBox optionBox21;
    public final LinearLayout container3;
    public final CheckBox optionBox22;
    public final LinearLayout container4;
    public final LinearLayout container5;
    public final LinearLayout container6;
    public final LinearLayout container7;
    public final LinearLayout container8;
    public final LinearLayout container9;
    public final LinearLayout container10;
    public final CheckBox optionBox23;
    public final CheckBox optionBox24;
    public final LinearLayout container11;
    /**
     * Last parameter and last field; the Impl passes bindings[13], the slot of
     * R.id.weatherIssuesCheckBox.
     */
    public final CheckBox optionBox25;

    static {
        // A blank static final must be assigned exactly once in a static initializer, so removing
        // or repeating this line fails compilation; no member of this class reads the value.
        DEFAULT_VALUE = 0;
    }

    /**
     * Arguments are positional and many share a type. Swapping two CheckBox, EditText, TextView or
     * LinearLayout arguments still compiles but stores the wrong view in each field. The order
     * does not follow the numbering: inputField13 to 17, optionBox20 to 25 and container1 to 11
     * are interleaved with labels, so a caller has to match this exact list.
     */
    public ActivitySqmfdetailBinding(Object _bindingComponent, View _root, CheckBox optionBox1, CheckBox optionBox2, CheckBox optionBox3, CheckBox optionBox4, CheckBox optionBox5, CheckBox optionBox6, CheckBox optionBox7, CheckBox optionBox8, CheckBox optionBox9, CheckBox optionBox10, CheckBox optionBox11, CheckBox optionBox12, CheckBox optionBox13, CheckBox optionBox14, CheckBox optionBox15, CheckBox optionBox16, CheckBox optionBox17, CheckBox optionBox18, CheckBox optionBox19, EditText inputField1, EditText inputField2, EditText inputField3, EditText inputField4, EditText inputField5, EditText inputField6, EditText inputField7, EditText inputField8, EditText inputField9, EditText inputField10, EditText inputField11, EditText inputField12, TextView labelText1, TextView labelText2, TextView labelText3, TextView labelText4, TextView labelText5, TextView labelText6, TextView labelText7, EditText inputField13, TextView labelText8, EditText inputField14, EditText inputField15, TextView labelText9, EditText inputField16, TextView labelText10, EditText inputField17, LinearLayout container1, TextView labelText11, TextView labelText12, TextView labelText13, CheckBox optionBox20, LinearLayout container2, ImageView iconImage, CheckBox optionBox21, LinearLayout container3, CheckBox optionBox22, LinearLayout container4, LinearLayout container5, LinearLayout container6, LinearLayout container7, LinearLayout container8, LinearLayout container9, LinearLayout container10, CheckBox optionBox23, CheckBox optionBox24, LinearLayout container11, CheckBox optionBox25) {
        // The base receives 0 here, the same value the other abstract bindings with no observed
        // fields pass.
        super(_bindingComponent, _root, 0);
        // Each line runs after super and copies one parameter into its final field; dropping or
        // doubling a line fails compilation, but an argument swapped by the caller is not caught.
        this.optionBox1 = optionBox1;
        this.optionBox2 = optionBox2;
        this.optionBox3 = optionBox3;
        this.optionBox4 = optionBox4;
        this.optionBox5 = optionBox5;
        this.optionBox6 = optionBox6;
        this.optionBox7 = optionBox7;
        this.optionBox8 = optionBox8;
        this.optionBox9 = optionBox9;
        this.optionBox10 = optionBox10;
        this.optionBox11 = optionBox11;
        this.optionBox12 = optionBox12;
        this.optionBox13 = optionBox13;
        this.optionBox14 = optionBox14;
        this.optionBox15 = optionBox15;
        this.optionBox16 = optionBox16;
        this.optionBox17 = optionBox17;
        this.optionBox18 = optionBox18;
        this.optionBox19 = optionBox19;
        this.inputField1 = inputField1;
        this.inputField2 = inputField2;
        this.inputField3 = inputField3;
        this.inputField4 = inputField4;
        this.inputField5 = inputField5;
        this.inputField6 = inputField6;
        this.inputField7 = inputField7;
        this.inputField8 = inputField8;
        this.inputField9 = inputField9;
        this.inputField10 = inputField10;
        this.inputField11 = inputField11;
        this.inputField12 = inputField12;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
        this.labelText4 = labelText4;
        this.labelText5 = labelText5;
        this.labelText6 = labelText6;
        this.labelText7 = labelText7;
        this.inputField13 = inputField13;
        this.labelText8 = labelText8;
        this.inputField14 = inputField14;
        this.inputField15 = inputField15;
        this.labelText9 = labelText9;
        this.inputField16 = inputField16;
        this.labelText10 = labelText10;
        this.inputField17 = inputField17;
        this.container1 = container1;
        this.labelText11 = labelText11;
        this.labelText12 = labelText12;
        this.labelText13 = labelText13;
        this.optionBox20 = optionBox20;
        this.container2 = container2;
        this.iconImage = iconImage;
        this.optionBox21 = optionBox21;
        this.container3 = container3;
        this.optionBox22 = optionBox22;
        this.container4 = container4;
        this.container5 = container5;
        this.container6 = container6;
        this.container7 = container7;
        this.container8 = container8;
        this.container9 = container9;
        this.container10 = container10;
        this.optionBox23 = optionBox23;
        this.optionBox24 = optionBox24;
        this.container11 = container11;
        this.optionBox25 = optionBox25;
    }

    /**
     * Inflates with no parent, so the new root view is attached to nothing and is reached through
     * getRoot() on the returned binding.
     */
    public static ActivitySqmfdetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySqmfdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates R.layout.activity_sqmfdetail and returns the binding for it,
        // using whatever component DataBindingUtil.setDefaultComponent registered; with
        // attachToRoot true and a non-null root, the new view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_sqmfdetail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
