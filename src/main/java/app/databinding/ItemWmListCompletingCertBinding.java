/*
 * Declares the view fields of a list row that shows a completion-certificate entry using two
 * recycler views and five labels, plus the view model slot that a concrete subclass fills through
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.WorkMonitoringCompletingCertificate;

public abstract class ItemWmListCompletingCertBinding extends ViewDataBinding {
    public final RecyclerView firstList;
    public final TextView labelOne;
    public final TextView labelThree;
    public final TextView labelTwo;
    public final RecyclerView secondList;
    public final TextView labelFour;
    public final TextView labelFive;
    public WorkMonitoringCompletingCertificate viewModel;

    public ItemWmListCompletingCertBinding(Object component, View root, RecyclerView firstList, RecyclerView secondList, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive) {
        // Zero observable fields are tracked; the constructor only keeps the views handed in by
        // the subclass, whose argument order differs from the field declaration order.
        super(component, root, 0);
        this.firstList = firstList;
        this.secondList = secondList;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
    }

    public abstract void setViewModel(WorkMonitoringCompletingCertificate bean);
}
