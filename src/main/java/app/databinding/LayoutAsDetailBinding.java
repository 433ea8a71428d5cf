/*
 * Abstract binding for a sanction detail layout: a RecyclerView plus fourteen TextViews, with a
 * SanctionDetail as its view model. The constructor stores each view in the field of the same
 * position and passes zero observable fields to ViewDataBinding. The concrete subclass decides how
 * setViewModel fills the texts.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.SanctionDetail;

public abstract class LayoutAsDetailBinding extends ViewDataBinding {
    /**
     * Argument order must match the subclass call exactly: all fourteen texts share one type, so a
     * swap would still compile.
     */
    public LayoutAsDetailBinding(Object _bindingComponent, View _root, RecyclerView recyclerList, TextView summaryText1, TextView summaryText2, TextView summaryText3, TextView summaryText4, TextView summaryText5, TextView summaryText6, TextView summaryText7, TextView summaryText8, TextView summaryText9, TextView summaryText10, TextView summaryText11, TextView summaryText12, TextView summaryText13, TextView summaryText14) {
        super(_bindingComponent, _root, 0);
        this.recyclerList = recyclerList;
        this.summaryText1 = summaryText1;
        this.summaryText2 = summaryText2;
        this.summaryText3 = summaryText3;
        this.summaryText4 = summaryText4;
        this.summaryText5 = summaryText5;
        this.summaryText6 = summaryText6;
        this.summaryText7 = summaryText7;
        this.summaryText8 = summaryText8;
        this.summaryText9 = summaryText9;
        this.summaryText10 = summaryText10;
        this.summaryText11 = summaryText11;
        this.summaryText12 = summaryText12;
        this.summaryText13 = summaryText13;
        this.summaryText14 = summaryText14;
    }

    public final RecyclerView recyclerList;

    public final TextView summaryText1;

    public final TextView summaryText2;

    public final TextView summaryText3;

    public final TextView summaryText4;

    public final TextView summaryText5;

    public final TextView summaryText6;

    public final TextView summaryText7;

    public final TextView summaryText8;

    public final TextView summaryText9;

    public final TextView summaryText10;

    public final TextView summaryText11;

    public final TextView summaryText12;

    public final TextView summaryText13;

    public final TextView summaryText14;

    /**
     * Public and mutable, so it can be assigned directly as well as through setViewModel.
     */
    public SanctionDetail viewModel;

    /**
     * Only declared here; the subclass implementing it owns how the model reaches the fourteen
     * texts.
     */
    public abstract void setViewModel(SanctionDetail viewModel);
}
