/*
 * Abstract binding base for a tender-detail layout. It holds an included header binding, a
 * RecyclerView and eleven TextViews, all given once through the constructor, plus a mutable
 * AmountModel item. Subclasses supply setViewModel to accept the model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.AmountModel;

public abstract class LayoutTenderDetailBinding extends ViewDataBinding {
    /**
     * This field is not final and the constructor does not set it, so it is null until something
     * assigns it.
     */
    public AmountModel item;
    public final ItemHeaderAddWorkMonitoringBinding includedLayout;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final TextView dateView;
    public final TextView amountView;
    public final TextView remarkView;
    public final TextView statusView;
    public final TextView milestoneView;
    public final TextView documentView;
    public final TextView ucView;
    public final TextView footerView;
    public final TextView noteView;
    public final TextView extraView;

    public LayoutTenderDetailBinding(Object obj, View view, ItemHeaderAddWorkMonitoringBinding includedLayout, RecyclerView recyclerView,
            TextView titleView, TextView dateView, TextView amountView, TextView remarkView, TextView statusView,
            TextView milestoneView, TextView documentView, TextView ucView, TextView footerView, TextView noteView,
            TextView extraView) {
        // Registers one local observable field with ViewDataBinding, whatever the arguments are.
        super(obj, view, 1);
        this.includedLayout = includedLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.dateView = dateView;
        this.amountView = amountView;
        this.remarkView = remarkView;
        this.statusView = statusView;
        this.milestoneView = milestoneView;
        this.documentView = documentView;
        this.ucView = ucView;
        this.footerView = footerView;
        this.noteView = noteView;
        this.extraView = extraView;
    }

    /**
     * It is only declared here; what it stores, and whether it triggers a rebind, is up to each
     * subclass.
     */
    public abstract void setViewModel(AmountModel amountModel);
}
