/*
 * Declares the views of a work-order update row and two bindable variables, an AmountModel and a
 * Double amount, for a concrete binding subclass to complete. The constructor stores each view it
 * is given in a final field of the same role. setAmount is abstract, so each subclass decides how
 * the amount is kept and shown.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import app.model.AmountModel;

public abstract class ItemUpdateWorkOrderBinding extends ViewDataBinding {

    /**
     * These fields are final and are set once in the constructor to views inside the inflated row.
     */
    public final MaterialButton buttonI;
    public final MaterialButton buttonJ;
    public final MaterialCheckBox checkBoxK;
    public final EditText editTextL;
    public final EditText editTextM;
    public final EditText editTextN;
    public final EditText editTextO;
    public final EditText editTextP;
    public final Group groupQ;
    public final RadioButton radioButtonR;
    public final RadioGroup radioGroupS;
    public final RecyclerView recyclerViewT;
    public final MaterialTextView textViewU;
    public final MaterialTextView textViewV;
    public final MaterialTextView textViewW;
    public final TextView textViewX;
    public final MaterialTextView textViewY;

    /**
     * These fields are not final. This class declares no setter for amountModel; amount is set
     * through the subclass's setAmount.
     */
    public AmountModel amountModel;
    public Double amount;

    public ItemUpdateWorkOrderBinding(Object _bindingComponent, View _root, MaterialButton buttonI, MaterialButton buttonJ, MaterialCheckBox checkBoxK, EditText editTextL, EditText editTextM, EditText editTextN, EditText editTextO, EditText editTextP, Group groupQ, RadioButton radioButtonR, RadioGroup radioGroupS, RecyclerView recyclerViewT, MaterialTextView textViewU, MaterialTextView textViewV, MaterialTextView textViewW, TextView textViewX, MaterialTextView textViewY) {
        // The 0 is the local field count, meaning this binding tracks no observable fields of its
        // own.
        super(_bindingComponent, _root, 0);
        this.buttonI = buttonI;
        this.buttonJ = buttonJ;
        this.checkBoxK = checkBoxK;
        this.editTextL = editTextL;
        this.editTextM = editTextM;
        this.editTextN = editTextN;
        this.editTextO = editTextO;
        this.editTextP = editTextP;
        this.groupQ = groupQ;
        this.radioButtonR = radioButtonR;
        this.radioGroupS = radioGroupS;
        this.recyclerViewT = recyclerViewT;
        this.textViewU = textViewU;
        this.textViewV = textViewV;
        this.textViewW = textViewW;
        this.textViewX = textViewX;
        this.textViewY = textViewY;
    }

    /**
     * The only abstract member here, so each concrete subclass must define how the value is stored
     * and applied to the views.
     */
    public abstract void setAmount(Double amount);
}
