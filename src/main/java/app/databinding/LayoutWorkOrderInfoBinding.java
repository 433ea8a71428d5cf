/*
 * Abstract binding for a work order info layout: a RecyclerView and twelve text views fixed at
 * construction, plus two variables, a WorkOrderDetail issue and an IssueViewState. Both variables
 * are public fields with abstract setters, so the concrete binding decides how each value reaches
 * the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.datepicker.IssueViewState;
import app.model.WorkOrderDetail;

public abstract class LayoutWorkOrderInfoBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final TextView headerView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView detailView;
    public final TextView dateView;
    public final TextView timeView;
    public final TextView statusView;
    public final TextView priceView;
    public final TextView amountView;
    public final TextView countView;
    public final TextView noteView;
    public final TextView footerView;

    /**
     * Starts as null; this class never assigns it, so any value is set from outside or by a
     * subclass.
     */
    public WorkOrderDetail issue;
    public IssueViewState viewState;


    public LayoutWorkOrderInfoBinding(Object bindingComponent,
                            View root,
                            RecyclerView recyclerView,
                            TextView headerView,
                            TextView titleView,
                            TextView subtitleView,
                            TextView detailView,
                            TextView dateView,
                            TextView timeView,
                            TextView statusView,
                            TextView priceView,
                            TextView amountView,
                            TextView countView,
                            TextView noteView,
                            TextView footerView
    ) {
        // A count of 0 means no observable fields are tracked, so this class does not watch
        // changes inside issue or viewState.
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.headerView = headerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.dateView = dateView;
        this.timeView = timeView;
        this.statusView = statusView;
        this.priceView = priceView;
        this.amountView = amountView;
        this.countView = countView;
        this.noteView = noteView;
        this.footerView = footerView;
    }


    public abstract void setViewState(IssueViewState value);

    public abstract void setIssue(WorkOrderDetail value);

}
