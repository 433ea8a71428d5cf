/*
 * Holds the three text views of a consumption list row and a RationItemData field for the row's
 * data. A generated subclass passes in the views, and the 0 given to the superclass means the
 * binding observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.RationItemData;

public abstract class ItemConsumptionListBinding extends ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public RationItemData viewModel;

    public ItemConsumptionListBinding(Object bindingComponent, View root, TextView firstText,
                              TextView secondText, TextView thirdText
    ) {
        super(bindingComponent, root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

}
