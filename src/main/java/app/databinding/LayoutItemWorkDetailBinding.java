/*
 * Abstract binding for a work detail card that holds the card, six text views and a SanctionDetail
 * item, leaving setSummaryItem to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model.SanctionDetail;

public abstract class LayoutItemWorkDetailBinding extends ViewDataBinding {

    public final CardView card;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView amountView;
    public final TextView dateView;
    public final TextView statusView;
    public final TextView countView;
    /**
     * Public and mutable, unlike the view fields, which are fixed at construction.
     */
    public SanctionDetail summaryItem;

    public LayoutItemWorkDetailBinding(Object _bindingComponent, View _root, CardView card, TextView titleView, TextView subtitleView, TextView amountView, TextView dateView, TextView statusView, TextView countView) {
        // Zero observed fields are registered with the superclass.
        super(_bindingComponent, _root, 0);
        this.card = card;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.amountView = amountView;
        this.dateView = dateView;
        this.statusView = statusView;
        this.countView = countView;
    }

    public abstract void setSummaryItem(SanctionDetail builder);

}
