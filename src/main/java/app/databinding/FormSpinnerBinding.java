/*
 * Abstract binding base that exposes a layout's views as public final fields and offers two
 * constructors for two different view sets. Each constructor hands the root to ViewDataBinding
 * with zero observable local fields and then fills the fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.android.material.button.MaterialButton;

public abstract class FormSpinnerBinding extends ViewDataBinding {
    // fields


    public final View groupView;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final TextView labelFour;

    public final TextView labelFive;

    /**
     * The first constructor leaves this and spinnerTwo null; the second stores its two
     * SmartMaterialSpinner arguments here, typed as Object.
     */
    public Object spinnerOne;
    public Object spinnerTwo;

    public FormSpinnerBinding(Object bindingComponent, View root, TextView labelOne,
                                 TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive,
                                 TextView groupView) {
        super(bindingComponent, root, 0);
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.groupView = groupView;
    }

    /**
     * Fills the fields by position rather than by name: the retry button goes to labelFive,
     * titleText to labelOne, the labelOne argument to labelTwo, errorMessage to labelThree and
     * imageError to labelFour.
     */
    public FormSpinnerBinding(Object bindingComponent, View view, MaterialButton builderRetry,
                                 Group groupView, SmartMaterialSpinner spinnerOne,
                                 SmartMaterialSpinner spinnerTwo, TextView titleText,
                                 TextView labelOne, TextView errorMessage, TextView imageError) {
        super(bindingComponent, view, 0);
        this.labelFive = builderRetry;
        this.groupView = groupView;
        this.spinnerOne = spinnerOne;
        this.spinnerTwo = spinnerTwo;
        this.labelOne = titleText;
        this.labelTwo = labelOne;
        this.labelThree = errorMessage;
        this.labelFour = imageError;
    }
}
