/*
 * Declares an abstract data binding that keeps seven label views and the SanctionDetail shown in
 * them; the concrete subclass implements setViewModel to store the detail and request the rebind
 * that writes its fields into the labels.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.SanctionDetail;

/**
 * Holds seven labels for a sanction detail. Subclasses decide how setViewModel fills viewModel.
 */
public abstract class LayoutGorSanctionDetailBinding extends ViewDataBinding {
    public final TextView labelFive;
    public final TextView labelFour;
    public final TextView labelOne;
    public final TextView labelSeven;
    public final TextView labelSix;
    public final TextView labelThree;
    public final TextView labelTwo;
    /**
     * Public and mutable. The subclass reads it under its lock when binding.
     */
    public SanctionDetail viewModel;

    /**
     * Labels are taken in order one to seven, not in the field order above, so callers must pass
     * views by position.
     */
    public LayoutGorSanctionDetailBinding(Object component, View root, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix, TextView labelSeven) {
        // 0: no observable fields are tracked.
        super(component, root, 0);
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
    }

    /**
     * A null bean leaves every label blank on the next binding pass.
     */
    public abstract void setViewModel(SanctionDetail bean);
}
