/*
 * Holds the views of a tender information form: a submit button, two check boxes, name and amount
 * inputs, a status spinner inside a group, and title and remark text. A generated subclass passes
 * these views to the constructor and implements setViewModel for an AmountModel. The parent layout
 * binding pushes its own model in through that setter, so this form works on the same model
 * instance as the screen around it.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import app.model.AmountModel;

public abstract class ItemUpdateTenderInfoBinding extends ViewDataBinding {

    public final MaterialButton submitButton;
    public final MaterialCheckBox agreeCheckBox;
    public final MaterialCheckBox otherCheckBox;
    public final EditText nameEditText;
    public final EditText amountEditText;
    /**
     * A constraint Group changes the visibility of all the views it references at once.
     */
    public final Group statusGroup;
    public final Spinner statusSpinner;
    public final MaterialTextView titleText;
    public final MaterialTextView remarkText;

    public AmountModel viewModel;

    public ItemUpdateTenderInfoBinding(Object bindingComponent,
                                 View root,
                                 MaterialButton submitButton,
                                 MaterialCheckBox agreeCheckBox,
                                 MaterialCheckBox otherCheckBox,
                                 EditText nameEditText,
                                 EditText amountEditText,
                                 Group statusGroup,
                                 Spinner statusSpinner,
                                 MaterialTextView titleText,
                                 MaterialTextView remarkText) {
        // The 0 means this binding observes no local fields.
        super(bindingComponent, root, 0);
        this.submitButton = submitButton;
        this.agreeCheckBox = agreeCheckBox;
        this.otherCheckBox = otherCheckBox;
        this.nameEditText = nameEditText;
        this.amountEditText = amountEditText;
        this.statusGroup = statusGroup;
        this.statusSpinner = statusSpinner;
        this.titleText = titleText;
        this.remarkText = remarkText;

    }

    /**
     * LayoutUpdateTenderBindingImpl passes its own model down through this whenever its model is set or fully
     * invalidated.
     */
    public abstract void setViewModel(AmountModel viewModel);
}
