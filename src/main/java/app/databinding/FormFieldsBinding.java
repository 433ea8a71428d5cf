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
public abstract class FormFieldsBinding extends ViewDataBinding {
    /**
     * This constant is not passed to the super constructor, which receives a literal 0.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Fields are final and set once in the constructor. A null argument is stored as is, with no
     * check.
     */
    public final CheckBox checkBoxI;
    public final CheckBox checkBoxJ;
    public final MaterialButton buttonK;
    public final CheckBox checkBoxL;
    public final CheckBox checkBoxM;
    public final CheckBox checkBoxN;
    public final CheckBox checkBoxO;
    public final CheckBox checkBoxP;
    public final CheckBox checkBoxQ;

    public final LinearLayout layoutR;
    public final CheckBox checkBoxS;
    public final CheckBox checkBoxT;
    public final CheckBox checkBoxU;
    public final CheckBox checkBoxV;
    public final CheckBox checkBoxW;
    public final CheckBox checkBoxX;
    public final CheckBox checkBoxY;
    public final CheckBox checkBoxZ;
    public final CheckBox checkBoxA0;
    public final CheckBox checkBoxB0;
    public final CheckBox checkBoxC0;
    public final EditText editTextD0;
    public final EditText editTextE0;
    public final EditText editTextF0;
    public final EditText editTextG0;
    public final EditText editTextH0;
    public final EditText editTextI0;
    public final EditText editTextJ0;
    public final EditText editTextK0;
    public final EditText editTextL0;
    public final EditText editTextM0;
    public final EditText editTextN0;
    public final EditText editTextO0;
    public final EditText editTextP0;
    public final EditText editTextQ0;
    public final LinearLayout layoutR0;
    public final CheckBox checkBoxS0;
    public final LinearLayout layoutT0;
    public final RadioButton radioButtonU0;
    public final LinearLayout layoutV0;
    public final ImageView imageViewW0;
    public final ImageView imageViewX0;
    public final CheckBox checkBoxY0;
    public final LinearLayout layoutZ0;
    public final CheckBox checkBoxA0Extra;
    public final LinearLayout layoutB0;
    public final LinearLayout layoutC0;
    public final LinearLayout layoutD0;
    public final LinearLayout layoutE0;
    public final LinearLayout layoutF0;
    /**
     * RadioButton, RadioGroup and Spinner views are stored only. This class reads no selection
     * from them.
     */
    public final RadioButton radioButtonG0;
    public final RadioGroup radioGroupH0;
    public final RadioGroup radioGroupI0;
    public final RadioGroup radioGroupJ0;
    public final RadioGroup radioGroupK0;
    public final RadioGroup radioGroupL0;
    public final RadioGroup radioGroupM0;
    public final RadioGroup radioGroupN0;
    public final RadioGroup radioGroupO0;
    public final RadioGroup radioGroupP0;
    public final RadioGroup radioGroupQ0;
    public final RadioGroup radioGroupR0;
    public final LinearLayout layoutS0;
    public final LinearLayout layoutT0Extra;
    public final CheckBox checkBoxU0;
    public final RadioGroup radioGroupV0;
    public final Spinner spinnerW0;
    public final Spinner spinnerX0;
    public final Spinner spinnerY0;
    public final Spinner spinnerZ0;
    public final Spinner spinnerA1;
    public final Spinner spinnerB1;
    public final CheckBox checkBoxC1;
    public final LinearLayout layoutD1;
    public final RadioGroup radioGroupE1;
    public final CheckBox checkBoxF1;

    /**
     * Many parameters share a type, so swapping two checkboxes or two edit texts still compiles
     * and silently wires the wrong view. Keep the argument order in step with each subclass's
     * call.
     */
    public FormFieldsBinding(Object _bindingComponent, View _root, CheckBox checkBoxI, CheckBox checkBoxJ, MaterialButton buttonK, CheckBox checkBoxL, CheckBox checkBoxM, CheckBox checkBoxN, CheckBox checkBoxO, CheckBox checkBoxP, CheckBox checkBoxQ, LinearLayout layoutR, CheckBox checkBoxS, CheckBox checkBoxT, CheckBox checkBoxU, CheckBox checkBoxV, CheckBox checkBoxW, CheckBox checkBoxX, CheckBox checkBoxY, CheckBox checkBoxZ, CheckBox checkBoxA0, CheckBox checkBoxB0, CheckBox checkBoxC0, EditText editTextD0, EditText editTextE0, EditText editTextF0, EditText editTextG0, EditText editTextH0, EditText editTextI0, EditText editTextJ0, EditText editTextK0, EditText editTextL0, EditText editTextM0, EditText editTextN0, EditText editTextO0, EditText editTextP0, EditText editTextQ0, LinearLayout layoutR0, CheckBox checkBoxS0, LinearLayout layoutT0, RadioButton radioButtonU0, LinearLayout layoutV0, ImageView imageViewW0, ImageView imageViewX0, CheckBox checkBoxY0, LinearLayout layoutZ0, CheckBox checkBoxA0Extra, LinearLayout layoutB0, LinearLayout layoutC0, LinearLayout layoutD0, LinearLayout layoutE0, LinearLayout layoutF0, RadioButton radioButtonG0, RadioGroup radioGroupH0, RadioGroup radioGroupI0, RadioGroup radioGroupJ0, RadioGroup radioGroupK0, RadioGroup radioGroupL0, RadioGroup radioGroupM0, RadioGroup radioGroupN0, RadioGroup radioGroupO0, RadioGroup radioGroupP0, RadioGroup radioGroupQ0, RadioGroup radioGroupR0, LinearLayout layoutS0, LinearLayout layoutT0Extra, CheckBox checkBoxU0, RadioGroup radioGroupV0, Spinner spinnerW0, Spinner spinnerX0, Spinner spinnerY0, Spinner spinnerZ0, Spinner spinnerA1, Spinner spinnerB1, CheckBox checkBoxC1, LinearLayout layoutD1, RadioGroup radioGroupE1, CheckBox checkBoxF1) {
        // 0 is the number of observable local fields this binding tracks, so none is tracked.
        super(_bindingComponent, _root, 0);
        this.checkBoxI = checkBoxI;
        this.checkBoxJ = checkBoxJ;
        this.buttonK = buttonK;
        this.checkBoxL = checkBoxL;
        this.checkBoxM = checkBoxM;
        this.checkBoxN = checkBoxN;
        this.checkBoxO = checkBoxO;
        this.checkBoxP = checkBoxP;
        this.checkBoxQ = checkBoxQ;
        this.layoutR = layoutR;
        this.checkBoxS = checkBoxS;
        this.checkBoxT = checkBoxT;
        this.checkBoxU = checkBoxU;
        this.checkBoxV = checkBoxV;
        this.checkBoxW = checkBoxW;
        this.checkBoxX = checkBoxX;
        this.checkBoxY = checkBoxY;
        this.checkBoxZ = checkBoxZ;
        this.checkBoxA0 = checkBoxA0;
        this.checkBoxB0 = checkBoxB0;
        this.checkBoxC0 = checkBoxC0;
        this.editTextD0 = editTextD0;
        this.editTextE0 = editTextE0;
        this.editTextF0 = editTextF0;
        this.editTextG0 = editTextG0;
        this.editTextH0 = editTextH0;
        this.editTextI0 = editTextI0;
        this.editTextJ0 = editTextJ0;
        this.editTextK0 = editTextK0;
        this.editTextL0 = editTextL0;
        this.editTextM0 = editTextM0;
        this.editTextN0 = editTextN0;
        this.editTextO0 = editTextO0;
        this.editTextP0 = editTextP0;
        this.editTextQ0 = editTextQ0;
        this.layoutR0 = layoutR0;
        this.checkBoxS0 = checkBoxS0;
        this.layoutT0 = layoutT0;
        this.radioButtonU0 = radioButtonU0;
        this.layoutV0 = layoutV0;
        this.imageViewW0 = imageViewW0;
        this.imageViewX0 = imageViewX0;
        this.checkBoxY0 = checkBoxY0;
        this.layoutZ0 = layoutZ0;
        this.checkBoxA0Extra = checkBoxA0Extra;
        this.layoutB0 = layoutB0;
        this.layoutC0 = layoutC0;
        this.layoutD0 = layoutD0;
        this.layoutE0 = layoutE0;
        this.layoutF0 = layoutF0;
        this.radioButtonG0 = radioButtonG0;
        this.radioGroupH0 = radioGroupH0;
        this.radioGroupI0 = radioGroupI0;
        this.radioGroupJ0 = radioGroupJ0;
        this.radioGroupK0 = radioGroupK0;
        this.radioGroupL0 = radioGroupL0;
        this.radioGroupM0 = radioGroupM0;
        this.radioGroupN0 = radioGroupN0;
        this.radioGroupO0 = radioGroupO0;
        this.radioGroupP0 = radioGroupP0;
        this.radioGroupQ0 = radioGroupQ0;
        this.radioGroupR0 = radioGroupR0;
        this.layoutS0 = layoutS0;
        this.layoutT0Extra = layoutT0Extra;
        this.checkBoxU0 = checkBoxU0;
        this.radioGroupV0 = radioGroupV0;
        this.spinnerW0 = spinnerW0;
        this.spinnerX0 = spinnerX0;
        this.spinnerY0 = spinnerY0;
        this.spinnerZ0 = spinnerZ0;
        this.spinnerA1 = spinnerA1;
        this.spinnerB1 = spinnerB1;
        this.checkBoxC1 = checkBoxC1;
        this.layoutD1 = layoutD1;
        this.radioGroupE1 = radioGroupE1;
        this.checkBoxF1 = checkBoxF1;
    }

    public static FormFieldsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FormFieldsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_sqmfrequest, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
