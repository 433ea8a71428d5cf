/*
 * Abstract base for an inspection-detail item binding. It holds a list, four text views and two
 * bound values, viewModel and listener, and leaves setViewModel to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.datepicker.ItemActionHandler;
import app.model.WorkInspectionData;

public abstract class ItemInspectionDetailBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView titleView;

    public final TextView valueView;
    public final TextView unitView;

    public final TextView footerView;

    public WorkInspectionData viewModel;
    public ItemActionHandler listener;

    public ItemInspectionDetailBinding(Object object, View view, RecyclerView rvWorkStatusEntry, TextView titleView, TextView valueView, TextView unitView, TextView footerView) {
        // 0 tells ViewDataBinding that this binding observes no local fields.
        super(object, view, 0);
        this.recyclerView = rvWorkStatusEntry;
        this.titleView = titleView;
        this.valueView = valueView;
        this.unitView = unitView;
        this.footerView = footerView;
    }

    /**
     * Each subclass decides how viewModel is stored and when the views are rebound.
     */
    public abstract void setViewModel(WorkInspectionData viewModel);
}
