/*
 * Abstract binding that holds six EditText fields and an AmountModel variable for a contractor
 * update item; the constructor stores the fields in argument order.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import app.model.AmountModel;

public abstract class ItemUpdateContractorInfoBinding extends ViewDataBinding {
    public final EditText firstEdit;

    public final EditText secondEdit;

    public final EditText thirdEdit;

    public final EditText fourthEdit;

    public final EditText fifthEdit;

    public final EditText sixthEdit;

    /**
     * Starts null; unlike the EditText fields, it is mutable.
     */
    public AmountModel viewModel;

    public ItemUpdateContractorInfoBinding(Object component, View root, EditText firstEdit,
                                 EditText secondEdit, EditText thirdEdit, EditText fourthEdit, EditText fifthEdit,
                                 EditText sixthEdit) {
        // The 0 tells ViewDataBinding there are no observable local fields to track.
        super(component, root, 0);
        this.firstEdit = firstEdit;
        this.secondEdit = secondEdit;
        this.thirdEdit = thirdEdit;
        this.fourthEdit = fourthEdit;
        this.fifthEdit = fifthEdit;
        this.sixthEdit = sixthEdit;
    }
}
