/*
 * Abstract base binding that holds one ConstraintLayout, three EditTexts, six
 * SmartMaterialSpinners and two TextViews as public final fields. A subclass hands in views it has
 * already found, and the constructor assigns each one to its field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;

/**
 * No abstract methods are declared here, so a subclass supplies only the lifecycle methods that
 * ViewDataBinding itself requires.
 */
public abstract class LayoutFilterTsBinding extends ViewDataBinding {

    /**
     * Binding for a form with three EditTexts, six spinners and two labels. The arguments are
     * assigned in order, first to sixth, so callers must pass the spinners in that sequence.
     */
    public LayoutFilterTsBinding(Object obj, View view0, ConstraintLayout constraintLayout0, EditText editText0, EditText editText1, EditText editText2, SmartMaterialSpinner smartMaterialSpinner0, SmartMaterialSpinner smartMaterialSpinner1, SmartMaterialSpinner smartMaterialSpinner2, SmartMaterialSpinner smartMaterialSpinner3, SmartMaterialSpinner smartMaterialSpinner4, SmartMaterialSpinner smartMaterialSpinner5, TextView textView0, TextView textView1) {
        // Passing zero local fields means this binding registers no observable to watch for
        // changes.
        super(obj, view0, 0);
        this.rootLayout = constraintLayout0;
        this.firstInput = editText0;
        this.secondInput = editText1;
        this.thirdInput = editText2;
        this.firstSpinner = smartMaterialSpinner0;
        this.secondSpinner = smartMaterialSpinner1;
        this.thirdSpinner = smartMaterialSpinner2;
        this.fourthSpinner = smartMaterialSpinner3;
        this.fifthSpinner = smartMaterialSpinner4;
        this.sixthSpinner = smartMaterialSpinner5;
        this.firstLabel = textView0;
        this.secondLabel = textView1;
    }

    /**
     * These fields follow their own order, not the constructor's parameter order. The constructor
     * alone decides which view each name holds.
     */
    public final TextView firstLabel;
    public final EditText firstInput;
    public final SmartMaterialSpinner firstSpinner;
    public final SmartMaterialSpinner fifthSpinner;
    public final SmartMaterialSpinner fourthSpinner;
    public final ConstraintLayout rootLayout;
    public final TextView secondLabel;
    public final EditText secondInput;
    public final SmartMaterialSpinner secondSpinner;
    public final SmartMaterialSpinner sixthSpinner;
    public final EditText thirdInput;
    public final SmartMaterialSpinner thirdSpinner;
}
