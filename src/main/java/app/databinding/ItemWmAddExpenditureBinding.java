/*
 * Abstract binding for an expenditure row that exposes five TextViews and a
 * WorkMonitoringExpenditure view model. The constructor stores the views in argument order and
 * registers no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.WorkMonitoringExpenditure;

public abstract class ItemWmAddExpenditureBinding extends ViewDataBinding {
    public ItemWmAddExpenditureBinding(Object _bindingComponent, View _root, TextView textFirst, TextView textSecond, TextView textThird, TextView textFourth, TextView textFifth) {
        super(_bindingComponent, _root, 0);
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
    }

    public final TextView textFirst;

    public final TextView textSecond;

    public final TextView textThird;

    public final TextView textFourth;

    public final TextView textFifth;

    /**
     * Public and non-final, so it can be assigned directly as well as through setViewModel.
     */
    public WorkMonitoringExpenditure viewModel;

    /**
     * Declared only here; the concrete binding supplies the body.
     */
    public abstract void setViewModel(WorkMonitoringExpenditure viewModel);
}
